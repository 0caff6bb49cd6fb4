/*
 * Holds fixed capability documents as string constants, each describing which fields a resource
 * supports and their limits. The XML documents carry ranges as min/max attributes and choices as
 * opt attributes. The JSON documents carry them as "@min"/"@max" and "@opt" members. The class has
 * no methods or state beyond these strings, so a reader gets the literal text, newlines and
 * indentation included. The limits in SIGNININTERFACE_CAP line up with the fields of
 * SignInInterface.SignInInterfaceBean.
 */
package com.melrovo.entity.protocol.bean;

/**
 * @filename CapbilityConst
 * @describe 能力集
 */

public class CapbilityConst {
    //ACS能力集
    public static String ACCESSCONTROL_CAP = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<AccessControl version=\"2.0\" xmlns=\"http://www.isapi.org/ver20/XMLSchema\">\n    <isSupportDeployInfo>false</isSupportDeployInfo>\n    <isSupportFaceCompareCond>true</isSupportFaceCompareCond>\n    <isSupportUserInfo>true</isSupportUserInfo>\n    <isSupportIdentityTerminal>true</isSupportIdentityTerminal>\n    <isSupportCardInfo>true</isSupportCardInfo>\n    <isSupportUserInfoDetailDelete>true</isSupportUserInfoDetailDelete>\n    <isSupportAcsEvent>true</isSupportAcsEvent>\n    <isSupportAcsEventTotalNum>true</isSupportAcsEventTotalNum>\n</AccessControl>";

    //AcsEvent能力集
    public static String ACSEVENT_CAP = "{\n    \"AcsEvent\" : {\n        \"AcsEventCond\": {  \"searchID\": {\"@min\": 0,\"@max\": 50000},\"searchResultPosition\": {\"@min\": 0,\"@max\": 50000},\n            \"maxResults\": {\"@min\": 0,\"@max\": 50000},\"major\": {\"@opt\": \"0,1,2,3,5\"},\n            \"minorAlarm\": {\"@opt\": \"1024,1025,1026,1027\u2026\"}, \"minorException\": {\"@opt\": \"39,58,59,1024\u2026\"}, \n            \"minorOperation\": {\"@opt\": \"80,90,112,113\u2026\"},\"minorEvent\": {\"@opt\": \"1,2,3,4\u2026\"},\n            \"picEnable\": \"true,false\"\n        }\n    }\n}";

    /**
     * Capability for the event-count query. AcsEventTotalNumCond repeats the major and minor
     * option sets of the event search, bounds startTime and endTime each to 0..32, and caps
     * totalNum at 1000. Tabs and trailing spaces in the text are ignored by JSON parsers.
     */
    public static String ACSNUM_CAP = "{\n\"AcsEvent\": {\n\"AcsEventTotalNumCond\": {\n\"major\": {\n\t\"@opt\": \"0,1,2,3,5\"\n},\n\"minorAlarm\": {\n\t\"@opt\": \"1024,1025,1026,1027\"\n}, \n\"minorException\": {\n\t\"@opt\": \"39,58,59,1024\"\n},\n\"minorOperation\": {\n\t\"@opt\": \"80,90,112,113\"\n},\n\"minorEvent\": {\n\t\"@opt\": \"1,2,3,4\"\n}, \n\"startTime\": {\n\t\"@min\": 0,\n\t\"@max\":32\n},\n\"endTime\": {\n\t\"@min\": 0,\n\t\"@max\":32\n}\n},\n\"totalNum\": {\n\t\"@min\": 0,\n\t\"@max\": 1000\n}\n}\n}";

    /**
     * CardInfo capability: all four verbs in supportFunction, cardNo 1..32, employeeNo 0..50000
     * and six card types. checkCardNo and checkEmployeeNo are the string "true" rather than JSON
     * booleans, so they parse as strings.
     */
    public static String CARD_CAP = "{\n    \"CardInfo\" : {\n        \"supportFunction\": { \n            \"@opt\": \"post,delete,put,get\"\n        },\n        \"cardNo\": {  \n            \"@min\": 1,\n            \"@max\": 32\n        },\n        \"employeeNo\": { \n            \"@min\": 0,\n            \"@max\": 50000\n        },\n        \"cardType\": { \n            \"@opt\": \"normalCard,patrolCard,hijackCard,superCard,dismissingCard,emergencyCard\"\n        },\n        \"checkCardNo\": \"true\",   \n        \"checkEmployeeNo\": \"true\" \n    }\n}";

    /**
     * XML with no declaration, unlike ACCESSCONTROL_CAP and SUBSCRIBEEVENTCAP. Each element
     * carries its range or options as attributes and its value as text. For example, faceScore is
     * in 1..100 and holds 100, and maxDistance picks from 0.5, 1, 1.5, 2 or auto and holds 2.
     * cameraType lists options but has empty text.
     */
    public static String FACECOMPARECOND_CAP = "<FaceCompareCond version=\"2.0\" xmlns=\"http://www.isapi.org/ver20/XMLSchema\">\n<faceScore min=\"1\" max=\"100\">100</faceScore>\n<maxDistance opt=\"0.5,1,1.5,2,auto\">2</maxDistance>\n<similarity min=\"0\" max=\"1\">1</similarity>\n<cameraType opt=\"buildIn,buildOut\"></cameraType>\n<cameraChannel min=\"0\" max=\"100\">100</cameraChannel>\n</FaceCompareCond>";

    /**
     * A current setting rather than a capability: mode is "normalMode", with no option list.
     */
    public static String RECOGNIZE_MODE = "{\n    \"FaceRecognizeMode\": {\n        \"mode\": \"normalMode\"   }\n}";
    public static String SIGNININTERFACE_CAP = "{\n\"SignInInterfaceCap\":{\n\"Title\":{\n\"mainTitle\":{\n\t\"@min\":1,\n\t\"@max\":20\n},\n\"mainFontSize\":{\n\t\"@opt\":[\"big\",\"mid\",\"small\"]\n},\n\"subTitle\":{\n\t\"@min\":1,\n\t\"@max\":30\n},\n\"subFontSize\":{\n\t\"@opt\":[\"big\",\"mid\",\"small\"]\n}\n},\n\"VoiceBroadcast\":{\n\"enabled\":{\n\t\"@opt\":[true,false]\n},\n\"broadcastSpeed\":{\n\t\"@opt\":[\"slower\",\"slow\",\"medium\",\"fast\",\"faster\"]\n},\n\"inLibVoice\":{\n\t\"@min\":1,\n\t\"@max\":20\n},\n\"outLibVoice\":{\n\t\"@min\":1,\n\t\"@max\":20\n}\n},\n\"WelcomeWord\":{\n\"enabled\":{\n\t\"@opt\":[true,false]\n},\n\"inLibWord\":{\n\t\"@min\":1,\n\t\"@max\":20\n},\n\"outLibWord\":{\n\t\"@min\":1,\n\t\"@max\":20\n}\n},\n\"SignCartoon\":{\n\"signCartoonSpeed\":{\n\t\"@opt\":[\"fast\",\"medium\",\"slow\"]\n}\n},\n\"ShowInfo\":{\n\"inLib\":{\n\t\"@opt\":[\"name\",\"gender\",\"certificate\",\"selfDefine1\",\"selfDefine2\",\"signInTime\"]\n},\n\"outLib\":{\n\t\"@opt\":[\"name\",\"gender\",\"signInTime\"]\n},\n\"unknownName\":{\n\t\"@min\":1,\n\t\"@max\":128\n},\n\"showDuration\":{\n\t\"@opt\":[\"always\",\"10s\",\"20s\",\"30s\",\"no\"]\n}\n},\n\"operateType\": {\n\"@opt\": [\"byTerminal\",\"byOrg\",\"byTerminalOrg\"]\n}\n}\n}";

    /**
     * heartbeat is limited to 60..600, and channelMode and eventMode offer only "all". The single
     * Event entry gives its minor codes as hexadecimal strings, unlike the decimal codes in the
     * JSON AcsEvent constants. pictureURLType offers three types and has an empty def attribute.
     */
    public static String SUBSCRIBEEVENTCAP = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<SubscribeEventCap version=\"2.0\" xmlns=\"http://www.isapi.org/ver20/XMLSchema\">\n    <heartbeat min=\"60\" max=\"600\" />\n    <channelMode opt=\"all\" />\n    <eventMode opt=\"all\" />\n    <EventList>\n        <Event>\n            <type>AccessControllerEvent</type>\n            <minorAlarm opt=\"0x400,0x401,0x402,0x403\"></minorAlarm>\n            <minorException opt=\"0x400,0x401,0x402,0x403\"></minorException>\n            <minorOperation opt=\"0x400,0x401,0x402,0x403\"></minorOperation>\n            <minorEvent opt=\"0x01,0x02,0x03,0x04\"></minorEvent>\n            <pictureURLType opt=\"binary,localURL,cloudStorageURL\" def=\"\"/>\n        </Event>\n</EventList>\n</SubscribeEventCap>";

    /**
     * A search returns 1..500 results and may name up to 50000 employee numbers, each in 1..50000;
     * deletion reuses the same list shape. Valid.enable is the string "false", checkUser is one
     * comma string, and PersonInfoExtends allows 3 entries whose name and value are bounded 0..2.
     */
    public static final String USER_INFO_CAP = "{\n    \"UserInfo\" : {\n        \"supportFunction\": { \n            \"@opt\": \"post,delete,put,get\"\n        },\n        \"UserInfoSearchCond\": {   \n            \"maxResults\": {   \n                \"@min\": 1,\n                \"@max\": 500\n            },\n            \"EmployeeNoList\" : {\n                \"maxSize\": 50000,\n                \"employeeNo\": {\n                    \"@min\":1 ,\n                    \"@max\":50000\n                }\n            }\n        },\n        \"UserInfoDelCond\" : {\n            \"EmployeeNoList\" : {   \n                \"maxSize\": 50000,\n                \"employeeNo\": { \n                    \"@min\":1 ,\n                    \"@max\":50000\n                }\n            }\n        },\n        \"employeeNo\": {\n            \"@min\":1 ,\n            \"@max\":50000\n        },\n        \"userType\": {\n            \"@opt\": \"normal,visitor,blackList\"\n        },\n        \"Valid\" : {\n            \"enable\": \"false\", \n            \"beginTime\": {    \n                \"@min\": 1,\n                \"@max\": 32\n            },\n            \"endTime\": {  \n                \"@min\": 1,\n                \"@max\": 32\n            }\n        },\n        \"userVerifyMode\": { \n            \"@opt\": \"cardAndPw,card,cardOrPw,fp,fpAndPw,fpOrCard,fpAndCard,fpAndCardAndPw,faceOrFpOrCardOrPw,faceAndFp,faceAndPw,faceAndCard,face,employeeNoAndPw,fpOrPw,employeeNoAndFp,employeeNoAndFpAndPw,faceAndFpAndCard,faceAndPwAndFp,employeeNoAndFace,faceOrfaceAndCard,fpOrface,cardOrfaceOrPw\"\n        },\n        \"checkUser\": \"true,false\",\n        \"maxRecordNum\":50000, \n        \"gender\":   \n        { \n            \"@opt\":  \"male,female,unknown\"\n        },\n        \"PersonInfoExtends\": {\n            \"maxSize\":3,  \n            \"name\":{   \n                \"@min\": 0,\n                \"@max\": 2\n            }, \n            \"value\":{    \n                \"@min\": 0,\n                \"@max\": 2\n            }\n        }\n    }\n}";

    /**
     * Pairs with isSupportUserInfoDetailDelete in ACCESSCONTROL_CAP; the only choice is mode,
     * either all or byEmployeeNo.
     */
    public static final String USER_INFO_DELTE_CAP = "{\n    \"UserInfoDetail\" : {\n        \"mode\": {\n            \"@opt\": \"all,byEmployeeNo\"\n        }\n    }\n}";

}
