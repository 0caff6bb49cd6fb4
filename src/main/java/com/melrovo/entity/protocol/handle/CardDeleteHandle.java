/*
 * Parses a card-delete request by reading the "CardInfoDelCond" object from the body into a
 * CardInfoDelCond. It returns the condition on success and formatError() on any parse failure.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.serverData.CardInfoDelCond;

import org.json.JSONObject;

public class CardDeleteHandle extends IsapiHandle<IsapiBean> {
    public CardDeleteHandle(String op) {
        super(op);
    }

    @Override
    public Object transfor(IsapiBean inputBean) {
        super.transfor(inputBean);

        try {
            // A missing key or malformed body throws here and is caught below.
            JSONObject jsonObject = new JSONObject(inputBean.getData()).getJSONObject("CardInfoDelCond");
            CardInfoDelCond cardInfoDelCond = gson.fromJson(jsonObject.toString(), CardInfoDelCond.class);
            if (cardInfoDelCond != null) {
                return cardInfoDelCond;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatError();
    }
}
