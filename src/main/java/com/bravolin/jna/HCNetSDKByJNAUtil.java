/*
 * Wraps a native device network SDK, reached through JNA via HCNetSDKJNAInstance, in static
 * helpers that act on a device the caller has already logged in to. Arming alarms stores an alarm
 * handle on the shared HikDeviceUtil.logged_devices entry. The registered message callback turns
 * face-match alarms into FaceDomain objects and hands them to the single listener kept in a static
 * field. Most configuration helpers build an ISAPI-style request line such as "GET
 * /ISAPI/Intelligent/FDLib/3" and send it through POST_STD_XML or DELETE_STD_XML, returning the
 * device's XML reply text or a success flag. Face upload opens an upload handle, sends a picture
 * plus XML, then polls the upload state until it succeeds or fails.
 */
package com.bravolin.jna;

import com.melrovo.entity.darkEyessdk.FDLibBaseCfg;
import com.melrovo.cameras.XmlUtils;
import com.google.common.base.Strings;
import com.bravolin.HikDeviceUtil;
import com.bravolin.SDKErrorUtil;
import com.bravolin.jni.HCNetSDKJNIUtil;
import com.hikvision.netsdk.HCNetSDK;
import com.belrivio.hikdarkeyes.component.base2.StringUtils;
import com.belrivio.hikdarkeyes.component.base2.DateUtils;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.base2.StorageUtils;
import com.belrivio.hikdarkeyes.component.http.httpServer.xml.XStreamConfigs;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgExtend;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo.FDDescription;
import com.belrivio.hikdarkeyes.modules.home.model.bean.FaceDomain;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class HCNetSDKByJNAUtil {

    /**
     * Log tag passed to the Logger2 calls in this class.
     */
    private static String TAG="HCNetSDKByJNAUtil";
    /**
     * One process-wide listener for face alarms. invoke reads it on each handled alarm and skips
     * the notification when it is null, so setting a new listener replaces the old one rather than
     * adding to it.
     */
    private static HCNetSDKByJNAUtilCallBack hcNetSDKByJNAUtilCallBack;
    public static HCNetSDKByJNAUtil.HCNetSDKByJNAUtilCallBack getHcNetSDKByJNAUtilCallBack() {
        return hcNetSDKByJNAUtilCallBack;
    }
    /**
     * Replaces the listener that FMSGCallBack notifies; passing null stops notifications.
     */
    public static void setHcNetSDKByJNAUtilCallBack(HCNetSDKByJNAUtil.HCNetSDKByJNAUtilCallBack hcNetSDKByJNAUtilCallBack) {
        HCNetSDKByJNAUtil.hcNetSDKByJNAUtilCallBack = hcNetSDKByJNAUtilCallBack;
    }

    /**
     * Registers fMSFCallBack as the SDK's alarm message handler with a null user pointer. Returns
     * the SDK's success flag and logs the last error code when registration fails.
     */
    public static boolean SetDVRMessageCallBack_V30(){
        boolean bRet = HCNetSDKJNAInstance.getInstance().NET_DVR_SetDVRMessageCallBack_V30(fMSFCallBack, null);
        if (!bRet)
        {
            Logger2.error(TAG,"NET_DVR_SetDVRMessageCallBack_V30 failed:" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
        }
        return bRet;
    }
    /**
     * 　　报警布防
     * @param loginKey 设备登录唯一标识
     */
    public static HikDeviceUtil.Result setupAlarmChan_V41(String loginKey) {
        // Arms alarm upload for a logged-in device and stores the returned alarm handle on its
        // logged_devices entry. The result starts as success with code 0. A missing login or a
        // negative handle turns it into a failure with a code and message; the SDK error text
        // comes from HCNetSDKJNIUtil.NET_DVR_GetErrorMsg.
        HikDeviceUtil.Result result = new HikDeviceUtil.Result(true,"",0);
        if (HikDeviceUtil.logged_devices.containsKey(loginKey)){
            HCNetSDKJNIUtil.LOGGED_DEVICE logged_device = HikDeviceUtil.logged_devices.get(loginKey);
            HCNetSDKByJNA.NET_DVR_SETUPALARM_PARAM netDvrSetupalarmParam = new HCNetSDKByJNA.NET_DVR_SETUPALARM_PARAM();
            // dwSize must equal the structure's native size, and write() copies the Java fields
            // into native memory, because only the structure's pointer reaches the SDK.
            netDvrSetupalarmParam.dwSize = netDvrSetupalarmParam.size();
            netDvrSetupalarmParam.byRetDevInfoVersion = 1;
            netDvrSetupalarmParam.write();
            logged_device.m_lAlarmIDV41 = HCNetSDKJNAInstance.getInstance().NET_DVR_SetupAlarmChan_V41(logged_device.m_iLogID, netDvrSetupalarmParam.getPointer());
            if (logged_device.m_lAlarmIDV41 >= 0) {
                // Puts the same device object back under its key; the handle was already written
                // into it on the line above.
                HikDeviceUtil.logged_devices.put(loginKey, logged_device);
            }else {
                int error = HCNetSDK.getInstance().NET_DVR_GetLastError();
                String errorAll = HCNetSDKJNIUtil.NET_DVR_GetErrorMsg(error);
                result.setRet(false);
                result.setErrorCode(error);
                result.setErrorMsg(errorAll);
                Logger2.error(TAG, "NET_DVR_SetupAlarmChan_V41 ERROR " + error + "_" + errorAll);
            }
        }else{
            Logger2.error(TAG,"please login on device first");
            result.setErrorCode(-1);
            result.setRet(false);
            result.setErrorMsg("please login on device first");
        }
        return result;
    }

    /**
     * 　撤销报警布防。
     *
     * @param loginKey 设备登录唯一标识
     */
    public static HikDeviceUtil.Result closeAlarmChan_V30(String loginKey) {
        // Disarms using the handle saved by setupAlarmChan_V41 and, on success, resets that handle
        // to -1 on the device entry. An unknown loginKey gives code -1 without calling the SDK. An
        // SDK failure replaces the result with the SDK's error code and text.
        HikDeviceUtil.Result result = new HikDeviceUtil.Result(true,"",0);
        if (HikDeviceUtil.logged_devices.containsKey(loginKey)) {
            HCNetSDKJNIUtil.LOGGED_DEVICE logged_device = HikDeviceUtil.logged_devices.get(loginKey);
            if (HCNetSDKJNAInstance.getInstance().NET_DVR_CloseAlarmChan_V30(logged_device.m_lAlarmIDV41)) {
                logged_device.m_lAlarmIDV41 = -1;
                HikDeviceUtil.logged_devices.put(loginKey, logged_device);
            }else {
                int error = HCNetSDK.getInstance().NET_DVR_GetLastError();
                String errorAll = HCNetSDKJNIUtil.NET_DVR_GetErrorMsg(error);
                result = new HikDeviceUtil.Result(false,errorAll,error);
                Logger2.error(TAG,"NET_DVR_CloseAlarmChan_V30 ERROR " + error + "_" + errorAll);
            }
        }else{
            Logger2.error(TAG,"please login on device first");
            result.setErrorCode(-1);
            result.setRet(false);
            result.setErrorMsg("please login on device first");
        }
        return result;
    }

    /**
     * Turns a fixed-size native byte buffer into a String in the platform default charset,
     * dropping trailing padding. The scan runs from the end and stops at the last byte greater
     * than zero, so trailing zero bytes are dropped. Bytes of 0x80 and above are negative in Java,
     * so they are dropped too when they sit at the tail. Example: {65, 66, 0, 0} gives size 2 and
     * "AB"; {0, 0} keeps one byte and yields a single NUL character; an empty array yields "".
     */
    private static String getString(byte[] array) {
        // 至少保留第一个字节，空数组除外
        int size = array.length > 0 ? 1 : 0;
        for (int i = array.length - 1; i > 0; i--) {
            if (array[i] > 0) {
                size = i + 1;
                break;
            }
        }
        byte[] strBuf = new byte[size];
        System.arraycopy(array, 0, strBuf, 0, size);
        return new String(strBuf);
    }

    /**
     * Unpacks a packed date-time int, then round-trips it through SimpleDateFormat so the fields
     * come back zero-padded as "yyyy-MM-dd HH:mm:ss". Bits from 26 upward are years after 2000;
     * masked fields below hold month (4 bits), day, hour (5 bits each), minute and second (6 bits
     * each). SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
     * rolls into the next year instead of failing. If parsing does throw, date stays null and the
     * format call below throws NullPointerException.
     */
    private static String formateTime(int datetime) {
        String datestr = "" + ((datetime >> 26) + 2000) + "-" // year
                + ((datetime >> 22) & 15) + "-" // month
                + ((datetime >> 17) & 31) + " " // day
                + ((datetime >> 12) & 31) + ":" // hour
                + ((datetime >> 6) & 63) + ":" // minute
                + ((datetime >> 0) & 63); // second
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(datestr);
        } catch (ParseException e) {
            Logger2.error(TAG,"DateUtil::stringToCalendar::字符串转日期对象异常", e);
        }
        datestr = sdf.format(date);
        return datestr;
    }

    /**
     * Uses the same bit layout as formateTime but formats by hand as "yyyy/MM/dd HH:mm:ss", giving
     * each field below 10 a leading zero. Example: month 3, day 5, hour 14, minute 7 and second 9
     * give "/03/05 14:07:09" after the year.
     */
    public static String AbsTime2Str(int iAbsTime) {
        StringBuffer buffer = new StringBuffer();
        // The arithmetic shift keeps the sign and no mask is applied, so the year uses every bit
        // from 26 upward; an input with the top bit set yields a year below 2000.
        int iYear = (iAbsTime >> 26) + 2000;
        buffer.append(iYear + "/");
        int iMonth = (iAbsTime >> 22) & 15;
        if (iMonth<10)
        {
            buffer.append("0"+iMonth + "/");
        }
        else
        {
            buffer.append(iMonth + "/");
        }
        int iDay = (iAbsTime >> 17) & 31;
        if (iDay<10)
        {
            buffer.append("0"+iDay + " ");
        }
        else
        {
            buffer.append(iDay + " ");
        }
        int iHour = (iAbsTime >> 12) & 31;
        if (iHour<10)
        {
            buffer.append("0"+iHour + ":");
        }
        else
        {
            buffer.append(iHour + ":");
        }
        int iMinute = (iAbsTime >> 6) & 63;
        if (iMinute<10)
        {
            buffer.append("0"+iMinute + ":");
        }
        else
        {
            buffer.append(iMinute + ":");
        }
        int iSecond = (iAbsTime >> 0) & 63;
        if (iSecond<10)
        {
            buffer.append("0"+iSecond);
        }
        else
        {
            buffer.append(iSecond);
        }

        return buffer.toString();
    }

    /**
     * JNA callback that the SDK calls for each alarm message once SetDVRMessageCallBack_V30 has
     * registered the shared instance. Only command 10498 is handled; any other lCommand matches no
     * case and is ignored. The alarm payload at pAlarmInfo is copied into a Java structure before
     * any field is read.
     */
    public static class FMSGCallBack implements HCNetSDKByJNA.FMSGCallBack {
        //fMSFCallBack回调函数实现
        @Override
        public void invoke(int lCommand, HCNetSDKByJNA.NET_DVR_ALARMER pAlarmer, Pointer pAlarmInfo, int dwBufLen, Pointer pUser) {
            //Dealwith alarm information according to lCommand
            switch (lCommand) {
                /**
                 * 人脸比对报警
                 */
                case 10498: {
                    // Each handled alarm gets its own FaceDomain, so one alarm's data never leaks
                    // into the object built for the next.
                    FaceDomain faceDomain = new FaceDomain();
                    // Maps the structure over the buffer the SDK passed in; read() copies native
                    // memory into the Java fields, and without it every field would keep its
                    // default value.
                    HCNetSDKByJNA.NET_VCA_FACESNAP_MATCH_ALARM struAlarmInfo = new HCNetSDKByJNA.NET_VCA_FACESNAP_MATCH_ALARM(pAlarmInfo);
                    struAlarmInfo.read();
                    HCNetSDKByJNA.NET_VCA_FACESNAP_INFO_ALARM struSnapInfo = struAlarmInfo.struSnapInfo;
                    DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.FORMAT_TIME);
                    Logger2.debug(TAG, "struAlarmInfo.fSimilarity："+struAlarmInfo.fSimilarity);

                    // A non-zero similarity is treated as a match against a list entry, and the
                    // branch pulls in that entry's details. Zero means a plain snapshot with no
                    // list entry.
                    if (struAlarmInfo.fSimilarity != 0) {
                        //抓拍图
                        HCNetSDKByJNA.NET_VCA_BLACKLIST_INFO_ALARM struBlackListInfo = struAlarmInfo.struBlackListInfo;
                        Custom custom = new Custom();
                        // Fills custom with the library ID and person ID decoded from the
                        // description XML; both stay "" if decoding fails with an encoding error.
                        handleCustomID(struBlackListInfo,custom);
                        faceDomain.setSourceUrl(custom.SYSTEMFPID);//SYSTEMFPID
                        String picaddr = null;
                        try {
                            // The name bytes are decoded as GBK and trimmed, and that text is what
                            // becomes the picture URL.
                            picaddr = new String(struBlackListInfo.struBlackListInfo.struAttribute.byName,"GBK").trim();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        faceDomain.setPictureUrl(picaddr);
                        // Copies dwSnapFacePicLen bytes out of the snapshot buffer, so the
                        // FaceDomain holds its own array rather than a view into native memory.
                        byte[] bytes = struSnapInfo.pBuffer1.getPointer().getByteArray(0, struSnapInfo.dwSnapFacePicLen);
                        faceDomain.setFaceImage(bytes);
                        Logger2.error(TAG, "snapPic length:"+bytes.length);
                        faceDomain.setChecked(true);
                        List<String> displayInfo = new ArrayList<>();
                        /**
                         * 处理展示信息
                         */

                        byte bySex = struSnapInfo.bySex;
                        //			bySex=1为男性，bySex=2为女性 ，其他为未知
                        if (bySex == 1) {
                            displayInfo.add("男");
                        } else if(bySex==2){
                            displayInfo.add("女");
                        }else{
                            displayInfo.add("未知");
                        }
                        faceDomain.setImagePaths(displayInfo);

                        // With no listener set, the built FaceDomain is dropped after the call.
                        if (hcNetSDKByJNAUtilCallBack !=null){
                            hcNetSDKByJNAUtilCallBack.onCommSnapMatchAlarmCallback(faceDomain);
                        }
                    }else if(struAlarmInfo.fSimilarity == 0){
                        //抓拍图
                        faceDomain.setEnabled(true);
                        byte[] bytes = struSnapInfo.pBuffer1.getPointer().getByteArray(0, struSnapInfo.dwSnapFacePicLen);
                        faceDomain.setFaceImage(bytes);
                        faceDomain.setChecked(true);
                        List<String> displayInfo = new ArrayList<>();
                        byte bySex = struSnapInfo.bySex;
                        //			bySex=1为男性，bySex=2为女性 ，其他为未知
                        if (bySex == 1) {
                            displayInfo.add("男");
                        } else if(bySex==2){
                            displayInfo.add("女");
                        }else{
                            displayInfo.add("未知");
                        }
                        faceDomain.setImagePaths(displayInfo);
                        if (hcNetSDKByJNAUtilCallBack !=null){
                            hcNetSDKByJNAUtilCallBack.onCommSnapMatchAlarmCallback(faceDomain);
                        }
                    }
                }
                break;
            }
        }

        /**
         * Reads dwFDDescriptionLen bytes from the list entry's description buffer and decodes them
         * as UTF-8. The fdDescription XStream setup turns that XML into an FDDescription, whose
         * custom library ID and custom person ID are copied into custom. Only
         * UnsupportedEncodingException is caught, so an error thrown while parsing propagates to
         * invoke.
         */
        void handleCustomID(HCNetSDKByJNA.NET_VCA_BLACKLIST_INFO_ALARM blacklistinfoalarm, Custom custom) {
            FDDescription libDescription;
            byte[] FDDescription_data = blacklistinfoalarm.struBlackListInfo.pFDDescriptionBuffer.getPointer().getByteArray(
                    0, blacklistinfoalarm.struBlackListInfo.dwFDDescriptionLen);
            String strFDDescription = null;
            try {
                strFDDescription = new String(FDDescription_data,"UTF-8").trim();
                libDescription = (FDDescription) XStreamConfigs.fdDescriptionXStream().fromXML(strFDDescription);
                custom.setSYSTEMFDID(libDescription.getCustomFaceLibID());
                custom.setSYSTEMFPID(libDescription.getCustomHumanID());
            } catch (UnsupportedEncodingException e) {
                Logger2.error(TAG, "获取自定义人脸库ID及自定义人员ID失败", e);
            }

        }

        /**
         * 获取展示信息
         */
        public void handleDisplayInfo(FaceDomain displayInfo, HCNetSDKByJNA.NET_VCA_BLACKLIST_INFO_ALARM alarm, CfgExtend extend){
            // Builds the display list from a list entry's attributes. The list holds a sex label
            // first, then the certificate number when isShowIdCard is 2, then up to two custom
            // values whose flags are 2. Example: flags 2, 1, 2 with custom values ["A", "B"] give
            // [sex, certificate, "B"]. Because setImagePaths runs last, an exception leaves
            // displayInfo unchanged.
            HCNetSDKByJNA.NET_VCA_HUMAN_ATTRIBUTE struAttribute = alarm.struBlackListInfo.struAttribute;
            try {
                List<String> paths = new ArrayList<>();
                byte bySex = struAttribute.bySex;
                //0为男性，1为女性 ，其他为未知
                String facesex = "";
                if (bySex == 0) {
                    facesex = "男";
                } else if (bySex == 1) {
                    facesex = "女";
                } else {
                    facesex = "未知";
                }
                paths.add(facesex);
                if (extend.getIsShowIdCard()==2){
                    paths.add(new String(struAttribute.byCertificateNumber,"UTF-8").trim());
                }

                List<String> customValue = getCustomValue(struAttribute);
                if (extend.getIsShowCustom1()==2){
                    // A flag of 2 with fewer custom values than needed simply adds nothing, so the
                    // list can be shorter than the flags suggest.
                    if (customValue.size()>0){
                        paths.add(customValue.get(0));
                    }
                }
                if (extend.getIsShowCustom2()==2){
                    if (customValue.size()>1){
                        paths.add(customValue.get(1));
                    }
                }
                displayInfo.setImagePaths(paths);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * 获取自定义信息
         */
        private List<String> getCustomValue(HCNetSDKByJNA.NET_VCA_HUMAN_ATTRIBUTE struAttribute){
            // Parses the person-extension XML (dwPersonInfoExtendLen bytes of pPersonInfoExtend,
            // UTF-8). Returns, in document order, the trimmed "value" text of each
            // PersonInfoExtend child of the root. Example: two such elements with values "A" and
            // "B" give ["A", "B"], and an element without a value child adds null. A parse error
            // is printed and the values gathered so far are returned, possibly none.
            List<String> paths = new ArrayList<>();
            byte[] bytes = struAttribute.pPersonInfoExtend.getPointer().getByteArray(0, struAttribute.dwPersonInfoExtendLen);
            String xml = null;
            try {
                xml = new String(bytes,"UTF-8").trim();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                // 禁止DOCTYPE，防止外部实体注入
                SAXReader reader = new SAXReader();
                reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                Document custom = reader.read(new StringReader(xml));
                Element root = custom.getRootElement();
                Iterator PersonInfoiterator = root.elementIterator("PersonInfoExtend");
                while (PersonInfoiterator.hasNext()){
                    Element lastEle = (Element) PersonInfoiterator.next();
                    paths.add(lastEle.elementTextTrim("value"));
                }
            } catch (DocumentException e) {
                e.printStackTrace();
            }
            catch (Exception e){
                e.printStackTrace();
            }

            return paths;
        }

        //写入 黑名单对比数据
        private File writedwBlackListPic(HCNetSDKByJNA.NET_VCA_BLACKLIST_INFO_ALARM test,String... args) {
            // Copies dwBlackListPicLen bytes of the list picture and writes them to a file in
            // BLACKLIST_PIC_DIR, which is created if needed. The file name is each arg followed by
            // "_", then ".jpg": args "12" and "A" give "12_A_.jpg", and no args give ".jpg", so
            // equal args produce the same name.
            StringBuffer fileName = new StringBuffer();
            if (args!=null&&args.length>0){
                int size = args.length;
                for (int i = 0;i<size;i++){
                    fileName.append(args[i]+"_");
                }
            }
            fileName.append(".jpg");
            byte[] bytes = test.pBuffer1.getPointer().getByteArray(0, test.dwBlackListPicLen);
            File file = StorageUtils.createFile(StorageUtils.getOrCreateDir(StorageUtils.BLACKLIST_PIC_DIR).getAbsolutePath(), fileName.toString());
            StorageUtils.writeBytes(bytes,test.dwBlackListPicLen,file);
            return file;
        }
        //写入 背景 全景图
        private File writedwSnapPic(HCNetSDKByJNA.NET_VCA_FACESNAP_MATCH_ALARM test,String... args) {
            // Writes the scene picture (dwSnapPicLen bytes of pSnapPicBuffer) under
            // BACKGROUND_PIC_DIR/year/month/day/hour taken from the current calendar. Calendar
            // months start at 0, so one is added, and no field is zero-padded: month 3, day 5,
            // hour 9 end the path in "/3/5/9". The file name is the args joined as in
            // writedwBlackListPic, then the formatted calendar time and ".jpg".
            StringBuffer fileName = new StringBuffer();
            if (args!=null&&args.length>0){
                int size = args.length;
                for (int i = 0;i<size;i++){
                    fileName.append(args[i]+"_");
                }
            }
            Calendar calendar = Calendar.getInstance();
            fileName.append(DateUtils.formatCalendarTime(calendar)).append(".jpg");
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH)+1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(StorageUtils.BACKGROUND_PIC_DIR).append(File.separator)
                    .append(year).append(File.separator)
                    .append(month).append(File.separator)
                    .append(day).append(File.separator)
                    .append(hour);
            byte[] bytes = test.pSnapPicBuffer.getPointer().getByteArray(0, test.dwSnapPicLen);
            File file = StorageUtils.createFile(StorageUtils.getOrCreateDir(stringBuffer.toString()).getAbsolutePath(), fileName.toString());
            StorageUtils.writeBytes(bytes,test.dwSnapPicLen,file);
            return file;
        }
        //写入 人脸识别 抓拍图
        private File writedwSnapFace(HCNetSDKByJNA.NET_VCA_FACESNAP_INFO_ALARM test,String... args) {
            // Writes the face snapshot (dwSnapFacePicLen bytes of pBuffer1) into
            // BLACKLIST_PIC_DIR, naming it from args exactly as writedwBlackListPic does. Both
            // kinds of picture therefore share one directory and one naming scheme.
            StringBuffer fileName = new StringBuffer();
            if (args!=null&&args.length>0){
                int size = args.length;
                for (int i = 0;i<size;i++){
                    fileName.append(args[i]+"_");
                }
            }
            fileName.append(".jpg");
            byte[] bytes = test.pBuffer1.getPointer().getByteArray(0, test.dwSnapFacePicLen);
            File file = StorageUtils.createFile(StorageUtils.getOrCreateDir(StorageUtils.BLACKLIST_PIC_DIR).getAbsolutePath(), fileName.toString());
            StorageUtils.writeBytes(bytes,test.dwSnapFacePicLen,file);
            return file;
        }

        /**
         * Holder that handleCustomID fills with the custom library ID and custom person ID. Both
         * default to "", so readers get an empty string when decoding did not set them.
         */
        class Custom{
            String SYSTEMFDID = "";
            String SYSTEMFPID = "";

            public String getSYSTEMFDID() {
                return SYSTEMFDID;
            }

            public void setSYSTEMFDID(String SYSTEMFDID) {
                this.SYSTEMFDID = SYSTEMFDID;
            }

            public String getSYSTEMFPID() {
                return SYSTEMFPID;
            }

            public void setSYSTEMFPID(String SYSTEMFPID) {
                this.SYSTEMFPID = SYSTEMFPID;
            }
        }
    }

    /**
     * Listener interface: invoke calls onCommSnapMatchAlarmCallback once per handled alarm with a
     * filled FaceDomain.
     */
    public static interface HCNetSDKByJNAUtilCallBack{
        void onCommUploadFacesnapResultCallback();
        void onCommSnapMatchAlarmCallback(FaceDomain faceDomain);
    }

    /**
     * The one callback instance handed to the SDK. The static field keeps it referenced for as
     * long as the class is loaded, which JNA needs for native code to keep calling it.
     */
    private static HCNetSDKByJNA.FMSGCallBack fMSFCallBack = new FMSGCallBack();

    /**
     * Placeholder tokens in SM_URL. SM_URL is assembled once at class load from the values these
     * fields hold then, so reassigning a token later does not change SM_URL.
     */
    public static String FDID_PLACEHOLDER = "*FDID";//人脸库ID占位符
    public static String FPID_PLACEHOLDER = "*FPID";//图片ID占位符
    public static String SM_IP_PLACEHOLDER = "*IP";//ip
    public static String SM_URL="http://"+SM_IP_PLACEHOLDER+":80/ISAPI/Intelligent/facePic?type=faceLib&libID="+FDID_PLACEHOLDER+"&picID="+FPID_PLACEHOLDER;//请求参数URL


    /**
     * Sends IN_DATA as the body of a POST to the face library collection. Returns the reply text,
     * read from the output buffer up to its first zero byte, or null when the SDK call fails.
     */
    public static String CreateFaceLib(int lUserID ,String IN_DATA){
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT HttpReturn = POST_STD_XML(lUserID,"POST /ISAPI/Intelligent/FDLib",IN_DATA);
        if(HttpReturn == null)
            return null;
        return HttpReturn.lpOutBuffer.getString(0);
    }
    /**
     * Builds a GET request line for one library, or for the whole collection when sFDID is null or
     * empty, in which case customer is ignored. Example: sFDID "3" with customer true gives "GET
     * /ISAPI/Intelligent/FDLib/3?FDType=custom". Returns the reply text or null.
     */
    public static String FindFDLibBaseCfg(int lUserID ,String sFDID,boolean customer){
        String strPost = new String("GET /ISAPI/Intelligent/FDLib");
        if(!Strings.isNullOrEmpty(sFDID)){
            strPost = strPost + "/" + sFDID ;
            if (customer) {
                strPost += "?FDType=custom";
            }
        }
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT HttpReturn = POST_STD_XML(lUserID,strPost,null);
        if(HttpReturn == null)
            return null;
        return HttpReturn.lpOutBuffer.getString(0);
    }
    /**
     * Sends any ISAPI-style request line through NET_DVR_STDXMLConfig; the HTTP method is the
     * first word of sRequestUrl, such as "PUT" or "GET", whatever this method's name says. Returns
     * the output structure so callers read lpOutBuffer themselves, or null after logging the SDK
     * error code.
     */
    public static HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT POST_STD_XML(int lUserID ,String sRequestUrl,String IN_DATA){
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT xml_config_input =  new HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT ();
        xml_config_input.dwSize = xml_config_input.size();
        // The request line is copied into a fixed 1024-byte buffer, and dwRequestUrlLen is its
        // byte count rather than the buffer size. A request line longer than 1024 bytes in the
        // default charset makes arraycopy throw.
        HCNetSDKByJNA.BYTE_ARRAY ptrUrl = new HCNetSDKByJNA.BYTE_ARRAY(1024);
        byte[] urlBytes = sRequestUrl.getBytes();
        System.arraycopy(urlBytes, 0, ptrUrl.byValue, 0, urlBytes.length);
        ptrUrl.write();
        xml_config_input.lpRequestUrl = ptrUrl.getPointer();
        xml_config_input.dwRequestUrlLen = urlBytes.length;
        // A body is attached only when IN_DATA is non-null; GET callers pass null and lpInBuffer
        // stays unset.
        if(IN_DATA != null)
        {
            byte[] bs = IN_DATA.getBytes();
            HCNetSDKByJNA.BYTE_ARRAY ptrByte = new HCNetSDKByJNA.BYTE_ARRAY(bs.length);
            ptrByte.byValue = bs;
            ptrByte.write();
            xml_config_input.lpInBuffer = ptrByte.getPointer();
            xml_config_input.dwInBufferSize = bs.length;
            xml_config_input.write();
        }
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT xml_config_output = new HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT();
        xml_config_output.dwSize = xml_config_output.size();
        // Reply space is allocated on every call: 10 MiB (1024 * 1024 * 10 = 10485760 bytes) for
        // the body and 16 KiB (16384 bytes) for the status XML.
        xml_config_output.lpOutBuffer = new HCNetSDKByJNA.BYTE_ARRAY(1024 * 1024 * 10).getPointer();
        xml_config_output.dwOutBufferSize = 1024 * 1024 * 10;
        xml_config_output.lpStatusBuffer = new HCNetSDKByJNA.BYTE_ARRAY(1024*16).getPointer();
        xml_config_output.dwStatusSize = 1024*16;
        // write() copies the buffer pointers and sizes into native memory so the SDK sees them.
        xml_config_output.write();

        if (!HCNetSDKJNAInstance.getInstance().NET_DVR_STDXMLConfig(lUserID,xml_config_input, xml_config_output)) {
            Logger2.error(TAG,"lpRequestUrl:" + sRequestUrl + "NET_DVR_STDXMLConfig POST failed with:" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
            return null;
        }
        else
        {
            return xml_config_output;
        }
    }
    //向设备发送上传数据
    private static int SendUploadData( String PicPath,String XmlFDInfo,int lUploadHandle)
    {
        // Sends one JPEG file plus its XML description over an open upload handle. The file size
        // comes from available(), the file is read into a native buffer sent as pSendData, and the
        // XML bytes go in pSendAppendData. Returns -1 for a null path, a missing or unreadable
        // file, an empty file or empty XML; otherwise it returns NET_DVR_UploadSend's status,
        // negative on failure. Every return after the file is opened closes the stream first.
        if (PicPath == null)
            return -1;

        int nInData;        //发送XML数据大小
        int nInPicSize;     //发送JPEG数据大小
        FileInputStream pJpegFile;
        try
        {
            pJpegFile = new FileInputStream(new File(PicPath));
            nInPicSize = pJpegFile.available();
        }
        catch (FileNotFoundException e1)
        {
            Logger2.error(TAG,"SendUploadData"+PicPath+"FileNotFoundException");
            return -1;
        }
        catch (IOException e1)
        {
            Logger2.error(TAG,"SendUploadData"+PicPath+"IOException");
            return -1;
        }

        if (nInPicSize <= 0)
        {
            Logger2.error(TAG,"input file dataSize < 0");
            closePicFile(pJpegFile);
            return -1;
        }

        HCNetSDKByJNA.BYTE_ARRAY  ptrPicByte = new HCNetSDKByJNA.BYTE_ARRAY(nInPicSize);
        try
        {
            pJpegFile.read(ptrPicByte.byValue);
            ptrPicByte.write();
        }
        catch (IOException e)
        {
            Logger2.error(TAG,e);
            closePicFile(pJpegFile);
            return -1;
        }

        if(XmlFDInfo != null && XmlFDInfo.length() > 0)
        {
            byte[] bs = XmlFDInfo.getBytes();
            nInData = bs.length;
            HCNetSDKByJNA.BYTE_ARRAY ptrByte = new HCNetSDKByJNA.BYTE_ARRAY(bs.length);
            ptrByte.byValue = bs;
            ptrByte.write();

            HCNetSDKByJNA.NET_DVR_SEND_PARAM_IN struSendParamIn = new HCNetSDKByJNA.NET_DVR_SEND_PARAM_IN();
            struSendParamIn.pSendData = ptrPicByte.getPointer();
            struSendParamIn.dwSendDataLen = nInPicSize;
            struSendParamIn.pSendAppendData = ptrByte.getPointer();
            struSendParamIn.dwSendAppendDataLen = nInData;

            //发送信息不能为空
            if(struSendParamIn.pSendData == null || struSendParamIn.pSendAppendData == null
                    || struSendParamIn.dwSendDataLen == 0 || struSendParamIn.dwSendAppendDataLen == 0)
            {
                Logger2.error(TAG,"input file/xml data err");
                closePicFile(pJpegFile);
                return -1;
            }

            struSendParamIn.byPicType = 1;           //图片类型
            struSendParamIn.dwPicManageNo = 0;      //图片管理编号，0-不替换
            struSendParamIn.write();

            // Null is passed as the output parameter, so the returned status is the only result
            // the caller gets.
            int iStat = HCNetSDKJNAInstance.getInstance().NET_DVR_UploadSend(lUploadHandle, struSendParamIn.getPointer(), null);
            if (iStat < 0)
            {
                Logger2.error(TAG,"NET_DVR_UploadSend fail,error=" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
            }
            closePicFile(pJpegFile);
            return iStat;
        }
        else
        {
            Logger2.error(TAG,"input xml dataSize < 0");
            closePicFile(pJpegFile);
            return -1;
        }
    }

    private static void closePicFile(FileInputStream pJpegFile)
    {
        // Closes the stream and only logs an IOException, so cleanup never turns a result into an
        // exception.
        try
        {
            pJpegFile.close();
        }catch (IOException e){
            Logger2.error(TAG,e);
        }
    }

    /**
     * Uploads one face picture into library faceLibId: opens an upload handle, sends the file and
     * XML, then polls the upload state. On success the picture ID returned by the device is placed
     * in the result's errorMsg and passed to onUploadResult. Failures produce a result with ret
     * false and notify onError when a callback is given. Once a handle is open, every return path
     * closes it.
     */
    public static HikDeviceUtil.Result UploadFaceData(int lUserID, String faceLibId, boolean customer, String picPath, String xmlFDInfo, OnUploadFaceDataMsgCallBack uploadFaceDataMsgCallBack) {
        HikDeviceUtil.Result result = new HikDeviceUtil.Result(true,"",0);

        HCNetSDKByJNA.NET_DVR_FACELIB_COND struAddFaceCond = new HCNetSDKByJNA.NET_DVR_FACELIB_COND();
        struAddFaceCond.dwSize = struAddFaceCond.size();
        // The library ID bytes, in the default charset, replace the szFDID array;
        // byCustomFaceLibID tells the device whether that ID is a custom library ID.
        struAddFaceCond.szFDID = faceLibId.getBytes(); //人脸库id
        if (customer)
            struAddFaceCond.byCustomFaceLibID = (byte)1;  //自定义人脸库时设置为1
        else
            struAddFaceCond.byCustomFaceLibID = (byte)0;

        struAddFaceCond.byConcurrent =(byte) 0;    //是否并发  0-否  1-是
        struAddFaceCond.write();

        int lUploadHandle;    //录入句柄
        int m_UploadStatus;
        //上传类型：人脸库数据
        lUploadHandle = HCNetSDKJNAInstance.getInstance().NET_DVR_UploadFile_V40(lUserID, 39, struAddFaceCond.getPointer(), struAddFaceCond.size(), null, null, 0);

        // A negative handle means nothing was opened, so the method returns without calling
        // NET_DVR_UploadClose.
        if (lUploadHandle < 0)
        {
            int error = HCNetSDK.getInstance().NET_DVR_GetLastError();
            String errorAll = HCNetSDKJNIUtil.NET_DVR_GetErrorMsg(error);
            result = new HikDeviceUtil.Result(false,errorAll,error);
            Logger2.error(TAG, "NET_DVR_UploadFile_V40 fail,error=" + error +"_"+errorAll);
            return result;
        }
        else
        {
            Logger2.info(TAG, "NET_DVR_UploadFile_V40 success");
        }
        //向设备发送上传的数据，根据上传数据类型不同结构不同，增加相应的发送函数
        if(SendUploadData(picPath,xmlFDInfo,lUploadHandle) < 0)
        {
            // The code and text come from the SDK's last error, whichever step inside
            // SendUploadData failed; the handle is then closed and onError receives an empty
            // string.
            int error = HCNetSDK.getInstance().NET_DVR_GetLastError();
            String errorAll = HCNetSDKJNIUtil.NET_DVR_GetErrorMsg(error);
            HCNetSDKJNAInstance.getInstance().NET_DVR_UploadClose(lUploadHandle);
            if (uploadFaceDataMsgCallBack!=null){
                uploadFaceDataMsgCallBack.onError("");
            }
            result = new HikDeviceUtil.Result(false,errorAll,error);
            return result;
        }

        // 获取上传状态
        while (true) {
            // Polls until the state is final. State 1 fetches the result and returns; 2 sleeps 100
            // ms and polls again; -1 or 3 and above leave the loop as failures. A state of 0
            // matches no branch, so the loop polls again at once without sleeping.
            int result_interger = getUploadState(uploadFaceDataMsgCallBack,lUploadHandle);
            //上传成功
            if (result_interger == 1) {
                HCNetSDKByJNA.NET_DVR_UPLOAD_FILE_RET netDvrUploadFileRet = new HCNetSDKByJNA.NET_DVR_UPLOAD_FILE_RET();
                // The result structure's own memory is handed to NET_DVR_GetUploadResult, and
                // read() below copies what the SDK wrote there into sUrl.
                Pointer picPointer = netDvrUploadFileRet.getPointer();
                boolean upFlag = HCNetSDKJNAInstance.getInstance().NET_DVR_GetUploadResult(lUploadHandle, picPointer, netDvrUploadFileRet.size());
                if (!upFlag) {
                    //错误处理
                    if (uploadFaceDataMsgCallBack!=null){
                        uploadFaceDataMsgCallBack.onError("");
                    }
                    int error = HCNetSDK.getInstance().NET_DVR_GetLastError();
                    String errorAll = HCNetSDKJNIUtil.NET_DVR_GetErrorMsg(error);
                    result = new HikDeviceUtil.Result(false,errorAll,error);
                    Logger2.error(TAG, "NET_DVR_GetUploadResult failed with:" + error+"_"+errorAll);
                } else {
                    //操作成功
                    netDvrUploadFileRet.read();
                    // sUrl is decoded in the default charset and trimmed; this picture ID is what
                    // a successful result carries in errorMsg.
                    String getUrl23 = new String(netDvrUploadFileRet.sUrl).trim();
                    if (uploadFaceDataMsgCallBack != null) {
                        uploadFaceDataMsgCallBack.onUploadResult(getUrl23);
                    }
                    Logger2.info(TAG, "NET_DVR_GetUploadResult succ PicID" + getUrl23);

                    result.setErrorMsg(getUrl23);
                }


                HCNetSDKJNAInstance.getInstance().NET_DVR_UploadClose(lUploadHandle);
                return result;
            } else if (result_interger == 2) {
                try {
                    // An interruption is only logged, so polling continues.
                    Thread.sleep(100);
                }catch (InterruptedException e){
                    Logger2.error(TAG,"线程等待出错", e);
                }
            } else if (result_interger >= 3 || result_interger == -1) {
                m_UploadStatus = result_interger;
                break;
            }
        }
        result = new HikDeviceUtil.Result(false,"",m_UploadStatus);
        // onError receives the final state as text, for example "3".
        if (uploadFaceDataMsgCallBack!=null){
            uploadFaceDataMsgCallBack.onError(""+m_UploadStatus);
        }
        Logger2.error(TAG,"m_UploadStatus = " + m_UploadStatus);

        int error = m_UploadStatus;
        // The upload state itself, not the SDK's last error, becomes the result's code, with text
        // from SDKErrorUtil.getUPLOADErrorMsg.
        String errorAll = SDKErrorUtil.getUPLOADErrorMsg(error);
        result = new HikDeviceUtil.Result(false,errorAll,error);

        HCNetSDKJNAInstance.getInstance().NET_DVR_UploadClose(lUploadHandle);
        return result;

    }
    /**
     * 查询上传状态
     * @return 1-上传成功，2-上传中，-1或3及以上-失败
     */
    private static int getUploadState(OnUploadFaceDataMsgCallBack uploadFaceDataMsgCallBack,int lUploadHandle){
        // Queries NET_DVR_GetUploadState once and returns its state as is. For states 1 and 2, the
        // progress written into pUploadProgess is forwarded to onGetUploadState when a callback is
        // set. Other states are only logged together with the SDK's last error.
        int m_UplodaProgess = 0;
        int m_UploadStatus;
        IntByReference pUploadProgess = new IntByReference(0);
        m_UploadStatus = HCNetSDKJNAInstance.getInstance().NET_DVR_GetUploadState(lUploadHandle, pUploadProgess);
        if (m_UploadStatus == -1)
        {
            Logger2.error(TAG, "NET_DVR_GetUploadState fail,error=" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
        }
        else if (m_UploadStatus == 2)
        {
            m_UplodaProgess = pUploadProgess.getValue();
            if (uploadFaceDataMsgCallBack!=null){
                uploadFaceDataMsgCallBack.onGetUploadState(m_UplodaProgess);
            }
        }
        else if (m_UploadStatus == 1)
        {
            m_UplodaProgess = pUploadProgess.getValue();
            if (uploadFaceDataMsgCallBack!=null){
                uploadFaceDataMsgCallBack.onGetUploadState(m_UplodaProgess);
            }
            Logger2.info(TAG, "progress = " + m_UplodaProgess + "Uploading Succ!!!!!");
        }
        else
        {
            Logger2.error(TAG, "NET_DVR_GetUploadState fail  m_UploadStatus="+m_UploadStatus+"," + "error=" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
        }
        return m_UploadStatus;
    }

    /**
     * Callbacks used by UploadFaceData: onGetUploadState gets progress while polling,
     * onUploadResult gets the picture ID, and onError gets an empty string or the failing state.
     * The String values returned by the first two are not used here.
     */
    public interface OnUploadFaceDataMsgCallBack{
        String onGetUploadState(int progress);
        String onUploadResult(String picID);
        void onError(String error);
    }


    /**
     * Reads the DZFaceParam XML of channel StreamId; StreamId "1" gives "GET
     * /ISAPI/Intelligent/channels/1/DZFaceParam". Returns the reply text or null.
     */
    public static String NET_DVR_STDXMLConfig_GET_DZFaceParam(int lUserID,String StreamId){
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT HttpReturn = POST_STD_XML(lUserID,new String("GET /ISAPI/Intelligent/channels/" + StreamId + "/DZFaceParam"),null);
        if(HttpReturn == null)
            return null;
        return HttpReturn.lpOutBuffer.getString(0);
    }

    /**
     * Same path as the getter but sent as PUT with iN_DATA as the body; returns the reply text or
     * null on failure.
     */
    public static String NET_DVR_STDXMLConfig_PUT_DZFaceParam(int lUserID,String StreamId,String iN_DATA){
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT HttpReturn = POST_STD_XML(lUserID,new String("PUT /ISAPI/Intelligent/channels/" + StreamId + "/DZFaceParam") ,iN_DATA);
        if(HttpReturn == null)
            return null;
        return HttpReturn.lpOutBuffer.getString(0);
    }


    /**
     * Reads the faceContrast XML of channel StreamId; returns the reply text or null.
     */
    public static String NET_DVR_STDXMLConfig_GET_faceContrast(int lUserID,String StreamId){
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT HttpReturn = POST_STD_XML(lUserID,new String("GET /ISAPI/Intelligent/channels/" + StreamId + "/faceContrast"),null);
        if(HttpReturn == null)
            return null;
        return HttpReturn.lpOutBuffer.getString(0);
    }

    /**
     * Sends iN_DATA as a PUT to the faceContrast path of channel StreamId; returns the reply text
     * or null.
     */
    public static String NET_DVR_STDXMLConfig_PUT_faceContrast(int lUserID,String StreamId,String iN_DATA){
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT HttpReturn = POST_STD_XML(lUserID,new String("PUT /ISAPI/Intelligent/channels/" + StreamId + "/faceContrast"),iN_DATA);
        if(HttpReturn == null)
            return null;
        return HttpReturn.lpOutBuffer.getString(0);
    }

    /**
     * Reads a face library's linkage settings with the SDK standard config call and command 3962.
     * The condition fixes dwChannel at 1 and copies StreamId's bytes into szFDID, so StreamId must
     * fit that array or arraycopy throws. Only the success flag is returned; the outcome is
     * printed to standard output, with the status XML on failure.
     */
    public static  boolean NET_DVR_GET_FACECONTRAST_TRIGGER(int lUserID,String StreamId,String xmlFormter){
        HCNetSDKByJNA.NET_DVR_FACELIB_GUARD_COND struGuardCond = new HCNetSDKByJNA.NET_DVR_FACELIB_GUARD_COND();
        struGuardCond.dwChannel = 1;
        byte[] bs = StreamId.getBytes();
        System.arraycopy(bs, 0, struGuardCond.szFDID, 0, bs.length);
        struGuardCond.write();
        HCNetSDKByJNA.NET_DVR_HANDLEEXCEPTION_V41 struHandleException = new HCNetSDKByJNA.NET_DVR_HANDLEEXCEPTION_V41();
        HCNetSDKByJNA.NET_DVR_EVENT_TRIGGER struLinkageParam = new HCNetSDKByJNA.NET_DVR_EVENT_TRIGGER();
        struLinkageParam.struHandleException = struHandleException;
        struLinkageParam.write();
        HCNetSDKByJNA.BYTE_ARRAY  ptrRespXml = new HCNetSDKByJNA.BYTE_ARRAY (1024);
        ptrRespXml.write();

        HCNetSDKByJNA.NET_DVR_STD_CONFIG strConfig = new HCNetSDKByJNA.NET_DVR_STD_CONFIG();
        strConfig.lpCondBuffer = struGuardCond.getPointer();
        strConfig.dwCondSize = struGuardCond.size();
        strConfig.lpOutBuffer = struLinkageParam.getPointer();
        strConfig.dwOutSize = struLinkageParam.size();
        strConfig.lpStatusBuffer = ptrRespXml.getPointer();
        strConfig.dwStatusSize = ptrRespXml.size();
        strConfig.write();

        boolean bRet = HCNetSDKJNAInstance.getInstance().NET_DVR_GetSTDConfig(lUserID,3962, strConfig.getPointer());
        if(bRet == false)
        {
            System.out.println("NET_DVR_GET_LOITERING_DETECTION failed:" +HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError() + StringUtils.truncateAtNull(new String(ptrRespXml.byValue)));
        }
        else
        {
            System.out.println("NET_DVR_GET_LOITERING_DETECTION succ" +struHandleException.dwHandleType);
        }

        return bRet;}


    /**
     * Reads the current linkage of library strFormatPara (command 3962), sets dwHandleType to
     * 0x0004 and writes the settings back (command 3963). Fields other than the handle type keep
     * what the read returned. Returns the flag from the set call.
     */
    public static boolean NET_DVR_SET_FACECONTRAST_TRIGGER(int lUserID,String strFormatPara){
        HCNetSDKByJNA.NET_DVR_FACELIB_GUARD_COND struGuardCond = new HCNetSDKByJNA.NET_DVR_FACELIB_GUARD_COND();
        struGuardCond.dwChannel = 1;
        byte[] bs = strFormatPara.getBytes();
        System.arraycopy(bs, 0, struGuardCond.szFDID, 0, bs.length);
        struGuardCond.write();
        HCNetSDKByJNA.NET_DVR_HANDLEEXCEPTION_V41 struHandleException = new HCNetSDKByJNA.NET_DVR_HANDLEEXCEPTION_V41();
        HCNetSDKByJNA.NET_DVR_EVENT_TRIGGER struLinkageParam = new HCNetSDKByJNA.NET_DVR_EVENT_TRIGGER();
        struLinkageParam.struHandleException = struHandleException;
        struLinkageParam.write();
        HCNetSDKByJNA.BYTE_ARRAY  ptrRespXml = new HCNetSDKByJNA.BYTE_ARRAY (1024);
        ptrRespXml.write();

        HCNetSDKByJNA.NET_DVR_STD_CONFIG strConfig = new HCNetSDKByJNA.NET_DVR_STD_CONFIG();
        strConfig.lpCondBuffer = struGuardCond.getPointer();
        strConfig.dwCondSize = struGuardCond.size();
        strConfig.lpOutBuffer = struLinkageParam.getPointer();
        strConfig.dwOutSize = struLinkageParam.size();
        strConfig.lpStatusBuffer = ptrRespXml.getPointer();
        strConfig.dwStatusSize = ptrRespXml.size();
        strConfig.write();

        boolean bRet;
        // read() copies what the SDK wrote into the config, status and linkage structures. A
        // failed get is only logged, and the set below still runs with the linkage left at its
        // initial values.
        if(HCNetSDKJNAInstance.getInstance().NET_DVR_GetSTDConfig(lUserID,3962, strConfig.getPointer() ))
        {
            strConfig.read();
            ptrRespXml.read();
            struLinkageParam.read();
            Logger2.info(TAG , "NET_DVR_GET_FACELIB_TRIGGER succ" + struHandleException.dwHandleType);
        }
        else
        {
            Logger2.error(TAG , "NET_DVR_GET_FACELIB_TRIGGER fail,error=" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError() + StringUtils.truncateAtNull(new String(ptrRespXml.byValue)));
        }


        struHandleException.dwHandleType = 0x0004;

        // A new config structure is built for the set: the linkage now goes in as input
        // (lpInBuffer) instead of output, and the status buffer is reused.
        strConfig = new HCNetSDKByJNA.NET_DVR_STD_CONFIG();
        strConfig.lpCondBuffer = struGuardCond.getPointer();
        strConfig.dwCondSize = struGuardCond.size();
        strConfig.lpStatusBuffer = ptrRespXml.getPointer();
        strConfig.dwStatusSize = ptrRespXml.size();
        strConfig.lpInBuffer = struLinkageParam.getPointer();
        strConfig.dwInSize = struLinkageParam.size();
        // Each structure is written again so native memory holds the changed handle type before
        // the call.
        ptrRespXml.write();
        struLinkageParam.write();
        strConfig.write();
        bRet = HCNetSDKJNAInstance.getInstance().NET_DVR_SetSTDConfig(lUserID,3963, strConfig.getPointer() );
        if(bRet == false)
        {
            Logger2.error(TAG , "NET_DVR_SET_FACELIB_TRIGGER fail,error=" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError() + StringUtils.truncateAtNull(new String(ptrRespXml.byValue)));
        }
        else
        {
            Logger2.info(TAG , "NET_DVR_SET_FACELIB_TRIGGER succ" + struHandleException.dwHandleType);
        }
        return bRet;
    }

    /**
     * Reads the arming schedule of library StreamId with command 3977 on channel 1. On success the
     * config and schedule are read back and struAlarmTime is printed. Returns the SDK flag.
     */
    public static boolean NET_DVR_GET_FACECONTRAST_SCHEDULE(int lUserID,String StreamId){
        HCNetSDKByJNA.NET_DVR_FACELIB_GUARD_COND struGuardCond = new HCNetSDKByJNA.NET_DVR_FACELIB_GUARD_COND();
        struGuardCond.dwChannel = 1;
        byte[] bs = StreamId.getBytes();
        System.arraycopy(bs, 0, struGuardCond.szFDID, 0, bs.length);
        struGuardCond.write();

        HCNetSDKByJNA.BYTE_ARRAY  ptrRespXml = new HCNetSDKByJNA.BYTE_ARRAY (1024);
        ptrRespXml.write();


        HCNetSDKByJNA.NET_DVR_EVENT_SCHEDULE struGuard = new HCNetSDKByJNA.NET_DVR_EVENT_SCHEDULE();

        HCNetSDKByJNA.NET_DVR_STD_CONFIG strConfig = new HCNetSDKByJNA.NET_DVR_STD_CONFIG();
        strConfig.lpCondBuffer = struGuardCond.getPointer();
        strConfig.dwCondSize = struGuardCond.size();

        strConfig.lpOutBuffer = struGuard.getPointer();
        strConfig.dwOutSize = struGuard.size();

        strConfig.lpStatusBuffer = ptrRespXml.getPointer();
        strConfig.dwStatusSize = ptrRespXml.size();
        strConfig.write();

        boolean bRet = HCNetSDKJNAInstance.getInstance().NET_DVR_GetSTDConfig(lUserID,3977, strConfig.getPointer());
        if(bRet == false)
        {
            System.out.println("NET_DVR_GET_LOITERING_DETECTION failed:" +HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError() + StringUtils.truncateAtNull(new String(ptrRespXml.byValue)));
        }
        else
        {
            strConfig.read();
            struGuard.read();
            System.out.println("NET_DVR_GET_LOITERING_DETECTION succ" +struGuard.struAlarmTime);
        }


        return bRet;}

    /**
     * Requests modeling with range=all; returns the reply text or null.
     */
    public static  String ManualModelingAall(int lUserID){
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT HttpReturn = POST_STD_XML(lUserID,new String("GET /ISAPI/Intelligent/FDLib/manualModeling?range=all"),null);
        if(HttpReturn == null)
            return null;
        return HttpReturn.lpOutBuffer.getString(0);
    }



    public static boolean NET_DVR_SET_FACECONTRAST_SCHEDULE(int lUserID,String strFormatPara,String strDataFormat){
        return false;
    }




    /**
     * Reads the overlay settings with command 3961, using a one-int condition buffer that holds 1.
     * Returns only the SDK flag and logs the error code on failure.
     */
    public static boolean NET_DVR_GET_NET_DVR_POSINFO_OVERLAY (int lUserID){

        HCNetSDKByJNA.NET_DVR_POSINFO_OVERLAY struGuard = new HCNetSDKByJNA.NET_DVR_POSINFO_OVERLAY();

        HCNetSDKByJNA.NET_DVR_STD_CONFIG strConfig = new HCNetSDKByJNA.NET_DVR_STD_CONFIG();
        HCNetSDKByJNA.INT_ARRAY struInt = new HCNetSDKByJNA.INT_ARRAY(1);
        struInt.iValue[0] = (1);
        struInt.write();
        strConfig.lpCondBuffer = struInt.getPointer();
        strConfig.dwCondSize = struInt.size();
        strConfig.lpOutBuffer = struGuard.getPointer();
        strConfig.dwOutSize = struGuard.size();
        strConfig.write();


        boolean bRet = HCNetSDKJNAInstance.getInstance().NET_DVR_GetSTDConfig(lUserID, 3961, strConfig.getPointer());
        if(bRet == false)
        {
            Logger2.error("NET_DVR_GET_NET_DVR_POSINFO_OVERLAY failed:" +HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
        }

        return bRet;
    }

    /**
     * Writes the overlay settings with command 3960. Every attribute enable byte is set to 0, and
     * only byEnable takes nEnableValue, cast to byte so values above 127 wrap: 256 becomes 0. It
     * uses the same one-int condition of 1 as the getter.
     */
    public static boolean NET_DVR_SET_NET_DVR_POSINFO_OVERLAY (int lUserID,int nEnableValue){

        HCNetSDKByJNA.NET_DVR_POSINFO_OVERLAY struGuard = new HCNetSDKByJNA.NET_DVR_POSINFO_OVERLAY();
        struGuard.byAgeEnanble = 0;
        struGuard.byBackpackEnanble = 0;
        struGuard.byCarryEnanble = 0;
        struGuard.byEnable = (byte)nEnableValue;
        struGuard.byGlassesEnanble = 0;
        struGuard.byHairEnanble = 0;
        struGuard.byHatEnanble = 0;
        struGuard.byHeightEnanble = 0;
        struGuard.byMaskEnanble = 0;
        struGuard.byPantsTypeEnanble = 0;
        struGuard.bySexEnanble = 0;
        struGuard.bySleeveEnanble = 0;
        struGuard.byRideEnanble = 0;
        struGuard.write();
        HCNetSDKByJNA.NET_DVR_STD_CONFIG strConfig = new HCNetSDKByJNA.NET_DVR_STD_CONFIG();
        HCNetSDKByJNA.INT_ARRAY struInt = new HCNetSDKByJNA.INT_ARRAY(1);
        struInt.iValue[0] = 1;
        struInt.write();
        strConfig.lpCondBuffer = struInt.getPointer();
        strConfig.dwCondSize = struInt.size();
        strConfig.lpInBuffer = struGuard.getPointer();
        strConfig.dwInSize = struGuard.size();
        strConfig.write();

        boolean bRet = HCNetSDKJNAInstance.getInstance().NET_DVR_SetSTDConfig(lUserID, 3960, strConfig.getPointer());
        if(bRet == false)
        {
            Logger2.error("NET_DVR_SET_NET_DVR_POSINFO_OVERLAY failed:" +HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
        }
        return bRet;

    }

    /**
     * Deletes one face library, adding ?FDType=custom when customer is true. A null or empty sFDID
     * targets the collection path itself and ignores customer. Returns DELETE_STD_XML's flag.
     */
    public static boolean DeleteFaceLib(int lUserID ,String sFDID,boolean customer){
        String strPost = new String("DELETE /ISAPI/Intelligent/FDLib");
        if(!Strings.isNullOrEmpty(sFDID)){
            strPost = strPost + "/" + sFDID;
            if (customer) {
                strPost += "?FDType=custom";
            }
        }
        return DELETE_STD_XML(lUserID,strPost);
    }

    /**
     * Sends xmlCfg as a PUT to one library, or to the collection path when sFDID is empty. True
     * only means the SDK call succeeded; the reply body is not inspected.
     */
    public static boolean updateFaceLibCfg(int userId,String sFDID,boolean customer,String xmlCfg){
        String strPost = "PUT /ISAPI/Intelligent/FDLib";
        if(!Strings.isNullOrEmpty(sFDID)){
            strPost = "PUT /ISAPI/Intelligent/FDLib"+ "/" + sFDID;
            if (customer){
                strPost+="?FDType=custom";
            }
        }
        return POST_STD_XML(userId,strPost,xmlCfg) != null;
    }

    /**
     * Fetches a library's settings with the same request line as FindFDLibBaseCfg and converts the
     * reply through XmlUtils.fromXml. An SDK failure yields null. So does any exception during
     * conversion, including a failed cast when the XML maps to another type, which is also logged.
     */
    public static FDLibBaseCfg getFaceLibCfg(int userId,String sFDID,boolean customer){
        String strPost = "GET /ISAPI/Intelligent/FDLib";
        if(!Strings.isNullOrEmpty(sFDID)){
            strPost = "GET /ISAPI/Intelligent/FDLib"+ "/" + sFDID;
            if (customer){
                strPost+="?FDType=custom";
            }
        }
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT HttpReturn = POST_STD_XML(userId,strPost,null);
        if(HttpReturn == null){
            return null;
        }

        try {
            Logger2.info(HttpReturn.lpOutBuffer.getString(0));
            return (FDLibBaseCfg) XmlUtils.fromXml(HttpReturn.lpOutBuffer.getString(0));
        } catch (Exception e) {
            Logger2.error(e.toString());
            return null;
        }
    }

    /**
     * Sends a request line with no body and no reply buffer, only a 16 KiB status buffer, so
     * callers get a success flag and nothing else. The outcome is logged either way.
     */
    public static boolean DELETE_STD_XML(int lUserID ,String sRequestUrl){
        boolean bRet ;
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT xml_config_input =  new HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT ();
        xml_config_input.dwSize = xml_config_input.size();
        HCNetSDKByJNA.BYTE_ARRAY ptrUrl = new HCNetSDKByJNA.BYTE_ARRAY(1024);
        System.arraycopy(sRequestUrl.getBytes(), 0, ptrUrl.byValue, 0, sRequestUrl.length());
        ptrUrl.write();
        xml_config_input.lpRequestUrl = ptrUrl.getPointer();
        xml_config_input.dwRequestUrlLen = sRequestUrl.length();
        xml_config_input.lpInBuffer = null;
        xml_config_input.dwInBufferSize = 0;
        xml_config_input.write();

        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT xml_config_output = new HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT();
        xml_config_output.dwSize = xml_config_output.size();
        xml_config_output.lpOutBuffer = null;
        xml_config_output.dwOutBufferSize = 0;
        xml_config_output.lpStatusBuffer = new HCNetSDKByJNA.BYTE_ARRAY(1024*16).getPointer();
        xml_config_output.dwStatusSize = 1024*16;
        xml_config_output.write();



        if (!HCNetSDKJNAInstance.getInstance().NET_DVR_STDXMLConfig(lUserID,xml_config_input, xml_config_output)) {
            bRet = false;
            Logger2.error(TAG,"lpRequestUrl:" + sRequestUrl + "NET_DVR_STDXMLConfig DELETE failed with:" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
        }
        else
        {
            bRet = true;
            Logger2.info(TAG,"lpRequestUrl:" + sRequestUrl + "NET_DVR_STDXMLConfig DELETE Succ!!!!!!!!!!!!!!!");
        }

        return bRet;
    }
    /**
     * Posts the search XML to FDSearch; the request line ends in CR LF, and those two bytes count
     * toward its length. Returns the reply text or null.
     */
    public static String getAllUserInFaceLib(int id ,String xml){
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT  Return = POST_STD_XML(id,new String("POST /ISAPI/Intelligent/FDLib/FDSearch\r\n"),xml);
        if (Return ==null)
            return null;

        return Return.lpOutBuffer.getString(0);
    }

    /**
     * Fetches one picture record; library "2", picture "7" and customer false give "GET
     * /ISAPI/Intelligent/FDLib/2/picture/7". Returns the reply text or null.
     */
    public static String findFaceById(int lUserID, String FaceLibId, String FacePicId,boolean customer){
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT xml_config_input=new HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT();
        xml_config_input.dwSize=xml_config_input.size();
        String strPost = "GET /ISAPI/Intelligent/FDLib" + "/" + FaceLibId + "/picture/" + FacePicId;
        if (customer){
            strPost+="?FDType=custom";
        }
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT HttpReturn = POST_STD_XML(lUserID,strPost,null);
        if(HttpReturn ==null)
            return null;
        return HttpReturn.lpOutBuffer.getString(0);

    }

    /**
     * 获取照片数据
     */
    public static  byte[]  getPicData(int lUserID){
        // The request line names library 1 and picture 2 directly, so lUserID is the only input.
        // The returned bytes span the structure's dwOutBufferSize field and do not stop at a zero
        // byte, since picture data can contain zeros.
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT HttpReturn = POST_STD_XML(lUserID,new String("GET /ISAPI/Intelligent/facePic?type=faceLib&libID=1&picID=2\r\n"),null);
        if(HttpReturn == null)
            return null;
        return HttpReturn.lpOutBuffer.getByteArray(0,HttpReturn.dwOutBufferSize);
    }

    /**
     * Deletes one picture by its custom ID; it differs from deleteFaceById only by the
     * ?FDType=custom suffix.
     */
    public static boolean deleteFaceByCustomId(int lUserID, String FaceLibId, String FacePicId){
        String strPost = "DELETE /ISAPI/Intelligent/FDLib" + "/" + FaceLibId + "/picture/" + FacePicId + "?FDType=custom";
        return DELETE_STD_XML(lUserID,strPost);
    }
    public static boolean deleteFaceById(int lUserID, String FaceLibId, String FacePicId){
        String strPost = "DELETE /ISAPI/Intelligent/FDLib" + "/" + FaceLibId + "/picture/" + FacePicId;
        return DELETE_STD_XML(lUserID,strPost);
    }
    /**
     * Starts modeling of unmodeled pictures in library FDID, always as a custom library. FDID "5"
     * gives "GET /ISAPI/Intelligent/FDLib/manualModeling?range=unmodeled&FDID=5&FDType=custom".
     */
    public static String doModeling(int lUserID, String FDID){
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT HttpReturn = POST_STD_XML(lUserID,new String("GET /ISAPI/Intelligent/FDLib/manualModeling?range=unmodeled" + "&FDID=" + FDID) + "&FDType=custom",null);
        if(HttpReturn == null)
            return null;
        return HttpReturn.lpOutBuffer.getString(0);
    }

    /**
     * Shrinks a length so that a span of that length centered on center stays within 0 to 1.
     * Example: center 0.2 with length 0.6 would reach -0.1, so the length becomes 0.4. Center 0.9
     * with length 0.3 passes the first test but reaches 1.05, so it becomes 0.2. The checks run in
     * order, so the second can shrink a value the first already set.
     */
    private static float getLenth(float center, float MinELLIPSELength){
        if((center - MinELLIPSELength/2) < 0)
            MinELLIPSELength = center * 2;
        if((center + MinELLIPSELength/2) > 1)
            MinELLIPSELength = (1 - center) * 2;
        return MinELLIPSELength;
    }
}
