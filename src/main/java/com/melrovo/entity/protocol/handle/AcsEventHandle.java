/*
 * Answers access-control event searches. transfor pulls the "AcsEventCond" object out of the
 * request body, parses it with gson and keeps it in a field. resultString later turns the search
 * result into an "AcsEvent" JSON reply that echoes that condition's searchID, so transfor must run
 * on the same handler before resultString. While the reply is built, each returned event's local
 * picture is uploaded and the resulting URL is stored on the event.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.EventSearchBack;
import com.melrovo.entity.data.AccessControllerEvent;
import com.melrovo.entity.data.EventNotificationAlert;
import com.melrovo.entity.protocol.RequestHelper;
import com.melrovo.entity.serverData.AcsEventCond;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AcsEventHandle extends IsapiHandle {

    /**
     * Set by transfor and read by resultString for the searchID; it stays null until a parse
     * succeeds.
     */
    private AcsEventCond acsEventCond;

    public AcsEventHandle(String op) {
        super(op);
    }

    @Override
    public Object transfor(IsapiBean inputBean) {
        try {
            // org.json's getJSONObject throws when the key is absent, so a body without
            // "AcsEventCond" lands in the catch and the handler returns formatError().
            JSONObject recordJobj = new JSONObject(inputBean.getData()).getJSONObject("AcsEventCond");
            if (recordJobj != null) {
                acsEventCond = gson.fromJson(recordJobj.toString(), AcsEventCond.class);
                Logger2.info("acsEventCond :" + acsEventCond.toString());
                return acsEventCond;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatError();
    }

    @Override
    public String resultString(Object o) {
        EventSearchBack searchBack = (EventSearchBack) o;
        List<EventNotificationAlert> infoList = searchBack.getNotificationAlerts();

        // A null list counts as zero matches rather than failing.
        int numOfMatches = infoList != null ? infoList.size() : 0;

        JSONObject acsNumObjs = new JSONObject();
        JSONObject responseObj = new JSONObject();
        JSONArray infoArray = new JSONArray();
        try {
            // The nested object and array are attached first and filled afterwards; org.json keeps
            // the references, so the later puts still show up in the output.
            acsNumObjs.put("AcsEvent", responseObj);
            responseObj.put("searchID", acsEventCond.getSearchID());
            responseObj.put("numOfMatches", numOfMatches);
            responseObj.put("totalMatches", searchBack.getAmount());
            responseObj.put("InfoList", infoArray);
            if (infoList != null) {
                // Example: 30 events returned with an amount of 100 gives MORE, and 100 of 100
                // gives OK. A null list writes no status at all and leaves InfoList empty.
                if (infoList.size() < searchBack.getAmount()) {
                    responseObj.put("responseStatusStrg", "MORE");
                } else {
                    responseObj.put("responseStatusStrg", "OK");
                }

                for (EventNotificationAlert alter : infoList) {
                    AccessControllerEvent acce = alter.getAccessControllerEvent();
                    // Uploads the event's local picture, with retries handled inside
                    // RequestHelper, and keeps the returned URL on the event object.
                    String url = RequestHelper.uploadImageRetry(acce.getPicPath());
                    acce.setPictureURL(url);
                    infoArray.put(getInfo(alter));
                }
            }

            return acsNumObjs.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON threw JSONException.
        return super.resultString(o);
    }

    /**
     * Copies one event's fields into a flat JSON object. org.json's put removes a key whose value
     * is null, so missing fields are left out instead of written as null. The "alert" key is
     * filled from the alert's MAC address and "deviceNo" from the device name.
     */
    private JSONObject getInfo(EventNotificationAlert alter) {
        JSONObject object = new JSONObject();
        try {
            AccessControllerEvent acce = alter.getAccessControllerEvent();
            object.put("major", acce.getMajorEventType());
            object.put("minor", acce.getSubEventType());
            object.put("time", alter.getDateTime());
            object.put("remoteHostAddr", alter.getIpAddress());
            object.put("alert", alter.getMacAddress());

            object.put("MACAddr", acce.getMACAddr());
            object.put("cardNo", acce.getCardNo());
            object.put("cardType", acce.getCardType());
            object.put("cardReaderKind", acce.getCardReaderKind());
            object.put("swipeCardType", acce.getSwipeCardType());
            object.put("employeeNoString", acce.getEmployeeNoString());
            object.put("deviceNo", acce.getDeviceName());
            object.put("type", acce.getType());
            object.put("currentVerifyMode", acce.getCurrentVerifyMode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
