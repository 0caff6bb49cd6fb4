package com.melrovo.entity.serverData;

/**
 * One entry of an ISAPI "CardNoList".
 */
public class CardNoList {
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }
}
