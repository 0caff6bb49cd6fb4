/*
 * Stores one access card as a row of the ORMLite table card_info. Each row is keyed by its card
 * number and linked to a person through employeeNo. The @NotEmpty and @Opt annotations mark the
 * fields that checking code is meant to inspect.
 */
package com.melrovo.entity.data;

import com.melrovo.entity.datacheck.NotEmpty;
import com.melrovo.entity.datacheck.Opt;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "card_info")
public class CardInfo {

    public static final String EMPLOYEE_NO = "employeeNo";
    public static final String CARD_ID = "cardNo";

    @NotEmpty
    @DatabaseField
    String employeeNo;
    /**
     * The card number is the table id, so each card number has at most one row; one employee may
     * still own several cards.
     */
    @NotEmpty
    @DatabaseField(id = true)
    String cardNo;
    @DatabaseField
    private boolean checkCardNo;
    /**
     * Lists the card-type names this field accepts.
     */
    @Opt(data = "normalCard,patrolCard,hijackCard,superCard,dismissingCard,emergencyCard")
    @DatabaseField
    String cardType;
    @DatabaseField
    private String leaderCard;

    public CardInfo() {
    }

    /**
     * Leaves checkCardNo false and leaderCard null.
     */
    public CardInfo(String employeeNo, String cardNo, String cardType) {
        this.employeeNo = employeeNo;
        this.cardNo = cardNo;
        this.cardType = cardType;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getLeaderCard() {
        return leaderCard;
    }

    public void setLeaderCard(String leaderCard) {
        this.leaderCard = leaderCard;
    }

    public boolean isCheckCardNo() {
        return checkCardNo;
    }

    public void setCheckCardNo(boolean checkCardNo) {
        this.checkCardNo = checkCardNo;
    }
}
