/*
 * Handles card modification. transfor applies the same acceptance rules as card adding: non-empty
 * employee and card numbers plus a CmdDataCheck pass, with the card returned in a one-element
 * list. resultString turns a missing or unsuccessful device result into an error response carrying
 * the device's code and message, and leaves successful results to the parent.
 */
package com.melrovo.entity.protocol.handle;

import android.text.TextUtils;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.data.CardInfo;
import com.melrovo.entity.datacheck.CmdDataCheck;
import com.melrovo.entity.protocol.IsapiResponse;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CardMotifyHandle extends IsapiHandle<BaseResultData> {

    public CardMotifyHandle(String op) {
        super(op);
    }

    @Override
    public Object transfor(IsapiBean inputBean) {
        super.transfor(inputBean);
        try {
            List<CardInfo> infoList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(inputBean.getData()).getJSONObject("CardInfo");
            CardInfo cardInfo = gson.fromJson(jsonObject.toString(), CardInfo.class);
            // Rejects the card unless both numbers are non-empty and CmdDataCheck.check accepts it
            // with a null second argument.
            if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getEmployeeNo()) && !TextUtils.isEmpty(cardInfo.getCardNo()) && CmdDataCheck.check(cardInfo, null)) {
                infoList.add(cardInfo);
                return infoList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatError();
    }

    @Override
    public String resultString(BaseResultData baseResultData) {
        // A null result means the device reported nothing, so the default code and the "timeout!!"
        // message are kept. A non-null failure replaces both with the device's own code and
        // message.
        if (baseResultData == null || !baseResultData.isSuccess()) {
            String msg = "timeout!!";
            // error code reported when the device gave no result
            int code = 536870916;
            if (baseResultData != null) {
                code = baseResultData.getCode();
                msg = baseResultData.getMsg();
                Logger2.error("device error : " + baseResultData.getCode() + " msg: " + msg);
            }

            // Builds the error reply from the stored uri and dataFormat together with the chosen
            // code and message.
            return IsapiResponse.getResultString(uri, dataFormat, code, msg);
        }
        return super.resultString(baseResultData);
    }
}
