package com.melrovo.entity;

/**
 * A card swipe: the card number and the event time.
 */
public class CardEventBackData {
    private final String cardNo;
    private final String time;

    public CardEventBackData(String cardNo, String time) {
        this.cardNo = cardNo;
        this.time = time;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getTime() {
        return time;
    }
}
