/*
 * Handles card-count queries: only GET is accepted, and resultString wraps the count it receives
 * in a "CardInfoCount" JSON object.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;

import org.json.JSONObject;

public class CardCountHandle extends IsapiHandle {
    public CardCountHandle(String op) {
        super(op);
    }

    @Override
    public Object transfor(IsapiBean inputBean) {
        super.transfor(inputBean);
        // Any other method, for example POST, gets unsupportError().
        if (inputBean.getMethod().equals("GET")) {
            return inputBean;
        }
        return unsupportError();
    }

    @Override
    public String resultString(Object o) {
        try {
            //构建返回数据
            JSONObject cardCountObj = new JSONObject();
            JSONObject responseObj = new JSONObject();

            cardCountObj.put("CardInfoCount", responseObj);
            // Example: o = 12 gives {"CardInfoCount":{"cardNumber":12}}; a null o is dropped by
            // org.json's put, leaving an empty inner object.
            responseObj.put("cardNumber", o);

            return cardCountObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned only if building the JSON threw.
        return formatError().getResultString(uri);
    }
}
