/*
 * Handles face searches. transfor parses the whole body as a FaceInfoSearchCond, and resultString
 * extends the parent's JSON reply with a MatchList. Each face's local picture is uploaded in the
 * process and its returned URL is stored on the face. The static matchParam checks that every
 * query key in a URI, apart from "format", is present in a parameter map.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.FaceSearchBack;
import com.melrovo.entity.data.FaceInfo;
import com.melrovo.entity.protocol.RequestHelper;
import com.melrovo.entity.serverData.FaceInfoSearchCond;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceSearchHandle extends IsapiHandle {

    private boolean matchMotify = false;

    public FaceSearchHandle(String op) {
        super(op);
    }

    @Override
    public Object transfor(IsapiBean inputBean) {
        super.transfor(inputBean);
        try {

            FaceInfoSearchCond faceInfoSearchCond = gson.fromJson(inputBean.getData(), FaceInfoSearchCond.class);
            Logger2.debug("parse result  : " + faceInfoSearchCond);
            if (faceInfoSearchCond != null) {
                return faceInfoSearchCond;
            }
        } catch (Exception e) {
            Logger2.error("e : " + e.getMessage());
        }
        return formatError();
    }

    /**
     * Returns false for a null map or for the first query key missing from params, and true
     * otherwise. Example: "/x?FDID=1&faceLibType=a&format=json" with params {FDID, faceLibType}
     * gives true, and without faceLibType gives false. A URI without "?", or with more than one,
     * is not checked and gives true.
     */
    public static boolean matchParam(String uri, Map<String, String> params) {
        if (params == null) {
            Logger2.error("param is null");
            return false;
        }

        if (uri.contains("?")) {
            String[] splits = uri.split("[?]");
            if (splits != null && splits.length == 2) {
                String[] kvs = splits[1].split("&");
                if (kvs != null) {
                    for (String kv : kvs) {
                        // The key is whatever precedes the first "=", trimmed, so "FDID=1" checks
                        // "FDID" and a bare "FDID" checks the same key.
                        String key = kv.split("=")[0].trim();
                        if (!"format".equals(key) && !params.containsKey(key)) {
                            Logger2.error("param key no found:" + key);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public String resultString(Object o) {
        // The parent's reply is the base object; if it is not valid JSON, the parse below throws
        // and the format error is returned.
        String result = super.resultString(o);
        try {
            FaceSearchBack searchBack = (FaceSearchBack) o;
            List<FaceInfo> faceInfos = searchBack.getFaceInfos();
            int totalMitches = searchBack.getAmount();

            JSONObject faceResultObject = new JSONObject(result);
            JSONArray matchList = new JSONArray();
            // A null face list or a null search result throws inside the try and ends in the
            // format-error reply.
            for (FaceInfo faceInfo : faceInfos) {
                Logger2.info("local file path is："+faceInfo.getFacePath());
                // Uploads the stored local file and keeps the returned URL on the face before it
                // is written out.
                faceInfo.setFaceURL(RequestHelper.uploadImageRetry(faceInfo.getFacePath()));
                JSONObject faceObj = new JSONObject();
                faceObj.put("FDID", faceInfo.getFDID());
                faceObj.put("faceURL", faceInfo.getFaceURL());
                faceObj.put("name", faceInfo.getName());
                faceObj.put("gender", faceInfo.getGender());
                faceObj.put("bornTime", faceInfo.getBornTime());
                faceObj.put("city", faceInfo.getCity());
                faceObj.put("certificateType", faceInfo.getCertificateType());
                faceObj.put("certificateNumber", faceInfo.getCertificateNumber());
                faceObj.put("caseInfo", faceInfo.getCaseInfo());
                faceObj.put("tag", faceInfo.getTag());
                faceObj.put("address", faceInfo.getAddress());
                faceObj.put("customInfo", faceInfo.getCustomInfo());
                faceObj.put("FPID", faceInfo.getFPID());
                faceObj.put("faceURL", faceInfo.getFaceURL());

                matchList.put(faceObj);
            }
            faceResultObject.put("numOfMatches", matchList.length());
            faceResultObject.put("totalMatches", totalMitches);
            faceResultObject.put("MatchList", matchList);
            faceResultObject.put("statusString", "OK");
            // Example: 10 faces listed with a total of 25 gives MORE, and 25 of 25 gives OK.
            if (matchList.length() < totalMitches){
                faceResultObject.put("responseStatusStrg", "MORE");
            }else {
                faceResultObject.put("responseStatusStrg", "OK");
            }
            return faceResultObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formatError().getResultString(uri);
    }
}
