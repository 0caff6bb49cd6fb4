/*
 * Parses a card-add request. It reads the "CardInfo" object from the body, accepts it only when
 * both card number and employee number are non-empty and CmdDataCheck passes, and wraps the
 * accepted card in a one-element list. Any other outcome gives formatError().
 */
package com.melrovo.entity.protocol.handle;

import android.text.TextUtils;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.data.CardInfo;
import com.melrovo.entity.datacheck.CmdDataCheck;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CardAddHandle extends IsapiHandle<IsapiBean> {
    public CardAddHandle(String op) {
        super(op);
    }

    @Override
    public Object transfor(IsapiBean inputBean) {
        super.transfor(inputBean);
        List<CardInfo> infoList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(inputBean.getData()).getJSONObject("CardInfo");
            CardInfo cardInfo = gson.fromJson(jsonObject.toString(), CardInfo.class);
            // TextUtils.isEmpty is true for both null and "", so either one rejects the card.
            if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getCardNo()) && !TextUtils.isEmpty(cardInfo.getEmployeeNo()) && CmdDataCheck.check(cardInfo, null)) {
                infoList.add(cardInfo);
                return infoList;
            }
        } catch (Exception e) {
            // Parse failures, including a missing "CardInfo" key, end here and fall through to the
            // format error.
            e.printStackTrace();
        }
        return formatError();
    }

}
