/*
 * Carries two lists of selectors, one of EmployeeNoList items and one of CardNoList items, through
 * plain getters and setters with no checks, so either list may be null or empty.
 */
package com.melrovo.entity.serverData;

import java.util.List;

public class CardInfoDelCond {

    private List<EmployeeNoList> EmployeeNoList;

    private List<CardNoList> CardNoList;

    public List<EmployeeNoList> getEmployeeNoList() {
        return EmployeeNoList;
    }

    public void setEmployeeNoList(List<EmployeeNoList> employeeNoList) {
        EmployeeNoList = employeeNoList;
    }

    public List<CardNoList> getCardNoList() {
        return CardNoList;
    }

    public void setCardNoList(List<CardNoList> cardNoList) {
        CardNoList = cardNoList;
    }

    @Override
    public String toString() {
        // A list that was never set prints as null.
        return "CardInfoDelCond{" +
                "EmployeeNoList=" + EmployeeNoList +
                ", CardNoList=" + CardNoList +
                '}';
    }
}
