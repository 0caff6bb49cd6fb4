/*
 * Pairs a list of CardInfo results with an int amount that is set separately rather than counted
 * from the list, so the two can disagree; the list starts null.
 */
package com.melrovo.entity.serverData;

import com.melrovo.entity.data.CardInfo;

import java.util.List;

public class CardSearchBack {

    private List<CardInfo> mCardInfoList;
    private int amount;

    public List<CardInfo> getCardInfoList() {
        return mCardInfoList;
    }

    public void setCardInfoList(List<CardInfo> cardInfoList) {
        mCardInfoList = cardInfoList;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
