/*
 * Result holder for a user search, pairing a list of Employee records with an amount.
 */
package com.melrovo.entity;

import com.melrovo.entity.data.Employee;

import java.util.List;

public class UserInfoSearchBack {
    public UserInfoSearchBack(List<Employee> userInfos, int amount) {
        this.userInfos = userInfos;
        this.amount = amount;
    }
    /**
     * The no-argument constructor leaves the list null and the amount 0 until the setters are
     * called.
     */
    public UserInfoSearchBack() {
    }

    private List<Employee> userInfos;

    private int amount;

    public List<Employee> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<Employee> userInfos) {
        this.userInfos = userInfos;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
