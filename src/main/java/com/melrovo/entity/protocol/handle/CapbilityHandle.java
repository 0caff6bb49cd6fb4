/*
 * Serves fixed capability descriptions chosen by request URI. transfor only stores the incoming
 * bean in a field and returns its URI, and resultString then compares that URI against a list of
 * known paths and returns the matching JSON text. Most answers are constants from CapbilityConst
 * or inline literals; only the face-library path serializes the object it is given. This means
 * transfor must be called first on the same instance, or resultString falls back to the parent's
 * answer.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.protocol.bean.CapbilityConst;
import com.melrovo.entity.serverData.FaceLibAbility;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

public class CapbilityHandle extends IsapiHandle {

    /**
     * Shared between the two overridden methods; resultString reads the bean that the last
     * transfor call stored.
     */
    IsapiBean inputBean;

    public CapbilityHandle(String op) {
        super(op);
    }

    @Override
    public String resultString(Object o) {
        // Guards the case where resultString runs before any transfor call.
        if (inputBean == null) {
            return super.resultString(o);
        }
        String uri = inputBean.getUri();
        String cap = null;
        // URIs are compared as whole strings, query part included, so "?format=json" must be
        // present or absent exactly as written. Any other query, or a different parameter order,
        // falls through every branch.
        if (uri.equals("/ISAPI/Intelligent/FDLib/capabilities?format=json")) {
            // Only this branch uses the argument; it must be a FaceLibAbility or the cast throws
            // ClassCastException.
            FaceLibAbility ability = (FaceLibAbility) o;
            cap = gson.toJson(ability);
        } else if (uri.equals("/ISAPI/AccessControl/UserInfo/capabilities?format=json")) {
            // Fixed user-info capability. "@opt" entries list the accepted comma-separated values
            // and "@min"/"@max" pairs give numeric bounds, for example maxResults from 1 to 500
            // and employeeNo from 1 to 50000.
            cap = "{\n" +
                    "    \"UserInfo\" : {\n" +
                    "        \"supportFunction\": { \n" +
                    "            \"@opt\": \"post,delete,put,get\"\n" +
                    "        },\n" +
                    "        \"UserInfoSearchCond\": {   \n" +
                    "            \"maxResults\": {   \n" +
                    "                \"@min\": 1,\n" +
                    "                \"@max\": 500\n" +
                    "            },\n" +
                    "            \"EmployeeNoList\" : {\n" +
                    "                \"maxSize\": 50000,\n" +
                    "                \"employeeNo\": {\n" +
                    "                    \"@min\":1 ,\n" +
                    "                    \"@max\":50000\n" +
                    "                }\n" +
                    "            }\n" +
                    "        },\n" +
                    "        \"UserInfoDelCond\" : {\n" +
                    "            \"EmployeeNoList\" : {   \n" +
                    "                \"maxSize\": 50000,\n" +
                    "                \"employeeNo\": { \n" +
                    "                    \"@min\":1 ,\n" +
                    "                    \"@max\":50000\n" +
                    "                }\n" +
                    "            }\n" +
                    "        },\n" +
                    "        \"employeeNo\": {\n" +
                    "            \"@min\":1 ,\n" +
                    "            \"@max\":50000\n" +
                    "        },\n" +
                    "        \"userType\": {\n" +
                    "            \"@opt\": \"normal,visitor,blackList\"\n" +
                    "        },\n" +
                    "        \"Valid\" : {\n" +
                    "            \"enable\": \"false\", \n" +
                    "            \"beginTime\": {    \n" +
                    "                \"@min\": 1,\n" +
                    "                \"@max\": 32\n" +
                    "            },\n" +
                    "            \"endTime\": {  \n" +
                    "                \"@min\": 1,\n" +
                    "                \"@max\": 32\n" +
                    "            }\n" +
                    "        },\n" +
                    "        \"userVerifyMode\": { \n" +
                    "            \"@opt\": \"cardAndPw,card,cardOrPw,fp,fpAndPw,fpOrCard,fpAndCard,fpAndCardAndPw,faceOrFpOrCardOrPw,faceAndFp,faceAndPw,faceAndCard,face,employeeNoAndPw,fpOrPw,employeeNoAndFp,employeeNoAndFpAndPw,faceAndFpAndCard,faceAndPwAndFp,employeeNoAndFace,faceOrfaceAndCard,fpOrface,cardOrfaceOrPw\"\n" +
                    "        },\n" +
                    "        \"checkUser\": \"true,false\",\n" +
                    "        \"maxRecordNum\":50000, \n" +
                    "        \"gender\":   \n" +
                    "        { \n" +
                    "            \"@opt\":  \"male,female,unknown\"\n" +
                    "        },\n" +
                    "        \"PersonInfoExtends\": {\n" +
                    "            \"maxSize\":3,  \n" +
                    "            \"name\":{   \n" +
                    "                \"@min\": 0,\n" +
                    "                \"@max\": 2\n" +
                    "            }, \n" +
                    "            \"value\":{    \n" +
                    "                \"@min\": 0,\n" +
                    "                \"@max\": 2\n" +
                    "            }\n" +
                    "        }\n" +
                    "    }\n" +
                    "}";
        } else if (uri.equals("/ISAPI/AccessControl/CardInfo/capabilities?format=json")) {
            cap = CapbilityConst.CARD_CAP;
        } else if (uri.equals("/ISAPI/AccessControl/UserInfoDetail/Delete/capabilities")) {
            // Delete-detail capability offering the two modes "all" and "byEmployeeNo".
            cap = "{\n" +
                    "    \"UserInfoDetail\" : {\n" +
                    "        \"mode\": {\n" +
                    "            \"@opt\": \"all,byEmployeeNo\"\n" +
                    "        }\n" +
                    "    }\n" +
                    "}";
        } else if (uri.equals("/ISAPI/AccessControl/AcsEvent/capabilities?format=json")) {
            cap = CapbilityConst.ACSEVENT_CAP;
        }else if(uri.equals("/ISAPI/AccessControl/AcsEventTotalNum/capabilities?format=json")){
            cap = CapbilityConst.ACSNUM_CAP;
        }else if(uri.equals("/ISAPI/Publish/TerminalMgr/terminals/signInInterface/capabilities?format=json")){
            cap = CapbilityConst.SIGNININTERFACE_CAP;
        }else if(uri.equals("/ISAPI/AccessControl/capabilities")){
            cap = CapbilityConst.ACCESSCONTROL_CAP;
        }else if (uri.equals("/ISAPI/Event/notification/subscribeEventCap")){
            cap = CapbilityConst.SUBSCRIBEEVENTCAP;
        }else if (uri.equals("/ISAPI/AccessControl/FaceRecognizeMode?format=json")) {
            cap = CapbilityConst.RECOGNIZE_MODE;
        } else if (uri.equals("/ISAPI/AccessControl/FaceCompareCond/capabilities") || uri.equals("/ISAPI/AccessControl/FaceCompareCond")) {
            cap = CapbilityConst.FACECOMPARECOND_CAP;
        }
        // cap is still null here when no branch matched, and that null is what gets returned.
        Logger2.info("capbility : \n" + cap);
        return cap;
    }

    @Override
    public Object transfor(IsapiBean inputBean) {
        this.inputBean = inputBean;
        return inputBean.getUri();
    }
}
