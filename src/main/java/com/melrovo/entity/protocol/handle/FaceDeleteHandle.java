/*
 * Parses a face-delete request by reading the "FPID" array from the body into a list of FPID
 * objects. It returns the list, or formatError() if the key is missing or the JSON is malformed.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.serverData.FPID;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceDeleteHandle extends IsapiHandle<IsapiBean> {
    public FaceDeleteHandle(String op) {
        super(op);
    }

    @Override
    public Object transfor(IsapiBean inputBean) {
        super.transfor(inputBean);
        try {
            JSONArray jsonObject = new JSONObject(inputBean.getData()).getJSONArray("FPID");
            // A TypeToken is needed so that gson knows the element type of the generic list, which
            // is otherwise lost at runtime.
            Type typeList=new TypeToken<ArrayList<FPID>>(){}.getType();
            ArrayList<FPID> fpids=gson.fromJson(jsonObject.toString(),typeList);
            // An empty JSON array yields an empty list and is returned, not treated as an error.
            if (fpids != null){
                return fpids;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatError();
    }
}
