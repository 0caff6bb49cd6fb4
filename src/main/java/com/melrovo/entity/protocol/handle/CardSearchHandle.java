/*
 * Handles card searches. transfor parses the "CardInfoSearchCond" object from the body and keeps
 * it in a field, and resultString uses it to echo the searchID in a "CardInfoSearch" reply listing
 * each card. Because of that shared field, transfor must have succeeded on the same instance
 * before resultString is called.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.data.CardInfo;
import com.melrovo.entity.serverData.CardInfoSearchCond;
import com.melrovo.entity.serverData.CardSearchBack;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardSearchHandle extends IsapiHandle<CardSearchBack> {

    /**
     * Written by transfor and read by resultString; a null value there throws inside the try and
     * produces the format-error reply.
     */
    private CardInfoSearchCond cardInfoSearchCond;

    public CardSearchHandle(String op) {
        super(op);
    }

    @Override
    public Object transfor(IsapiBean inputBean) {
        super.transfor(inputBean);
        try {
            JSONObject jsonObject = new JSONObject(inputBean.getData()).getJSONObject("CardInfoSearchCond");
            cardInfoSearchCond = gson.fromJson(jsonObject.toString(), CardInfoSearchCond.class);
            if (cardInfoSearchCond != null) {
                return cardInfoSearchCond;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formatError();
    }

    @Override
    public String resultString(CardSearchBack cardSearchBack) {

        try {
            List<CardInfo> cardInfos = cardSearchBack.getCardInfoList();
            // A null card list is treated as zero matches.
            int numOfMatches = cardInfos != null ? cardInfos.size() : 0;

            //构建返回数据
            JSONObject cardCountObj = new JSONObject();
            JSONObject responseObj = new JSONObject();
            JSONArray cardArray = new JSONArray();

            cardCountObj.put("CardInfoSearch", responseObj);
            responseObj.put("searchID", cardInfoSearchCond.getSearchID());
            responseObj.put("numOfMatches", numOfMatches);
            responseObj.put("totalMatches", cardSearchBack.getAmount());

            // The array is attached before it is filled; org.json holds the reference, so the
            // cards added later still appear.
            responseObj.put("CardInfo", cardArray);
            // Example: 20 cards returned with amount 45 gives MORE and 45 of 45 gives OK. With a
            // null list and a positive amount the status is MORE with an empty array.
            if (numOfMatches < cardSearchBack.getAmount()) {
                responseObj.put("responseStatusStrg", "MORE");
            }else {
                responseObj.put("responseStatusStrg", "OK");
            }

            // Substitutes an empty list for null so the loop simply does nothing.
            for (CardInfo cardInfo : cardInfos != null ? cardInfos : new java.util.ArrayList<CardInfo>()) {
                JSONObject cardInfoObj = new JSONObject();
                cardInfoObj.put("employeeNo", cardInfo.getEmployeeNo());
                cardInfoObj.put("cardNo", cardInfo.getCardNo());
                cardInfoObj.put("cardType", cardInfo.getCardType());
                cardInfoObj.put("leaderCard", cardInfo.getLeaderCard());
                cardArray.put(cardInfoObj);
            }

            return cardCountObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formatError().getResultString(uri);
    }
}
