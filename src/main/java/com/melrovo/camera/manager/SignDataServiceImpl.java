/*
 * Routes employee, face, card and event requests to DataRepository for stored records and to
 * CameraManager for the recognition library. It also converts the sign-in screen settings between
 * AppSettings and a SignInInterface in both directions. Face deletes and inserts touch both
 * stores, with the library call issued before the repository change. Sign-in settings travel as
 * strings such as "big" or "fast" and are stored as integer codes. Paired private converters map
 * between the two, and each falls back to a middle value on null or unrecognised input.
 */
package com.melrovo.camera.manager;

import com.melrovo.api.DataService;
import com.melrovo.api.ResultCallback;
import com.melrovo.communicate.bean.IsapiConst;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.EventSearchBack;
import com.melrovo.entity.ExpansionConfig;
import com.melrovo.entity.ExpansionUnknownConfig;
import com.melrovo.entity.FaceSearchBack;
import com.melrovo.entity.LogoConfig;
import com.melrovo.entity.UserInfoSearchBack;
import com.melrovo.entity.WelcomeConfig;
import com.melrovo.entity.data.CardInfo;
import com.melrovo.entity.data.Employee;
import com.melrovo.entity.data.EventNotificationAlert;
import com.melrovo.entity.data.FaceInfo;
import com.melrovo.entity.protocol.bean.SignInInterface;
import com.melrovo.entity.serverData.AcsEventCond;
import com.melrovo.entity.serverData.CardInfoDelCond;
import com.melrovo.entity.serverData.CardInfoSearchCond;
import com.melrovo.entity.serverData.CardSearchBack;
import com.melrovo.entity.serverData.EmployeeNoList;
import com.melrovo.entity.serverData.FPID;
import com.melrovo.entity.serverData.FaceInfoSearchCond;
import com.melrovo.entity.serverData.FaceLibAbility;
import com.melrovo.entity.serverData.FaceLibConfig;
import com.melrovo.entity.serverData.UserInfoDelCond;
import com.melrovo.entity.serverData.UserInfoSearchCond;
import com.melrovo.cameras.StorageUtils;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.util.ArrayList;
import java.util.List;

public class SignDataServiceImpl implements DataService {


    /**
     * Set once by the constructor and read only by signIn to report completion. Methods that take
     * their own ResultCallback parameter shadow this field and never use it.
     */
    ResultCallback callback;

    public SignDataServiceImpl(ResultCallback callback) {
        this.callback = callback;

    }

    @Override
    public BaseResultData addEmployees(List<Employee> employeeList) {
        return DataRepository.getInstance().saveEmployees(employeeList);
    }

    @Override
    public BaseResultData updateEmployees(List<Employee> employeeList) {
        return DataRepository.getInstance().updateEmployees(employeeList);
    }

    /**
     * A null condition is reported as a failed BaseResultData when a callback is given, then the
     * method returns. A null or empty employee list means delete everyone. Otherwise only the
     * listed employees are removed. In both branches the callback goes only to the CameraManager
     * call, so the repository deletes that follow are not reported through it.
     */
    @Override
    public void deleteUsers(UserInfoDelCond delCond, ResultCallback callback) {
        if (delCond == null) {
            if (callback != null){
                callback.onResult(new BaseResultData(false));
            }
            Logger2.warn("deleteEmployees delCond is null");
            return;
        }
        List<EmployeeNoList> employeeNoLists = delCond.getEmployeeNoList();
        // For example, a condition whose employee list is empty clears the whole face library and
        // every card, employee and face record.
        if (employeeNoLists == null || employeeNoLists.size() ==0){
            //需要删除全部
            //1.删除算法库数据
            CameraManager.getInstance().clearAllFaces(callback);
            Logger2.debug("delete all employee");
            //2.删除员工数据
            DataRepository.getInstance().clearCardInfos();
            DataRepository.getInstance().clearEmployees();
            //3.删除对应的人脸数据
            DataRepository.getInstance().clearFaceInfos();
        }else {
            //需要删除对应员工数据
            List<String> fpidList = new ArrayList<>();
            // The employee numbers serve directly as face IDs. The same list feeds the library
            // delete, the employee delete, the card delete by employee number and the face record
            // delete.
            for (EmployeeNoList employeeNoList : employeeNoLists) {
                fpidList.add(employeeNoList.getEmployeeNo());
                Logger2.debug("delete employee id is"+employeeNoList.getEmployeeNo());
            }
            //1.删除算法库数据
            CameraManager.getInstance().deleteFaceData(fpidList, callback);
            //2.删除员工数据
            DataRepository.getInstance().deleteEmployees(fpidList);
            DataRepository.getInstance().deleteCardInfosByEmployeeNo(fpidList);
            //3.删除对应的人脸数据
            DataRepository.getInstance().deleteFaceInfos(fpidList);
        }

    }

    /**
     * The parameter is a search condition despite its name. Amount and user list come from two
     * separate queries with the same condition, so amount is the count query's result rather than
     * the size of the returned list.
     */
    @Override
    public UserInfoSearchBack searchUsers(UserInfoSearchCond delCond) {
        UserInfoSearchBack userInfoSearchBack = new UserInfoSearchBack();
        userInfoSearchBack.setAmount(DataRepository.getInstance().countEmployees(delCond));
        userInfoSearchBack.setUserInfos(DataRepository.getInstance().searchEmployees(delCond));
        return userInfoSearchBack;
    }

    @Override
    public FaceSearchBack searchFaces(FaceInfoSearchCond faceInfoSearchCond) {
        FaceSearchBack faceSearchBack = new FaceSearchBack();
        faceSearchBack.setFaceInfos(DataRepository.getInstance().searchFaceInfos(faceInfoSearchCond));
        faceSearchBack.setAmount(DataRepository.getInstance().countFaceInfos(faceInfoSearchCond));
        return faceSearchBack;
    }

    /**
     * The face is sent to the library with the callback, then saved as a single-item list in the
     * repository without waiting for the library outcome. The debug line is logged whatever the
     * save does.
     */
    @Override
    public void addFace(FaceInfo faceInfo, ResultCallback callback) {
        CameraManager.getInstance().insertFaceData(faceInfo, callback);
        //insert impl
        List<FaceInfo> faceInfoList = new ArrayList<>();
        faceInfoList.add(faceInfo);
        DataRepository.getInstance().saveFaceInfos(faceInfoList);
        Logger2.debug("save FaceInfo faceInfoList success");
    }

    /**
     * The input is rejected when the list is null or empty; any callback then receives a failure
     * carrying the FACEDATAISEMPTY error code. Otherwise the old paths are collected, the records
     * are updated, and only after a successful update are the old files removed and the faces sent
     * to the library.
     */
    @Override
    public void addFaces(List<FaceInfo> faceInfoList, ResultCallback callback) {
        if (faceInfoList == null || faceInfoList.size() == 0){
            if (callback != null){
                //列表为空，直接返回错误
                BaseResultData backResultData = new BaseResultData(false);
                backResultData.setCode(IsapiConst.ISAPI_ERRORCODE_FACEDATAISEMPTY);
                callback.onResult(backResultData);

            }
            return;
        }

        // Old image files are removed once the records are updated, so a replaced face does not
        // leave its previous file on storage.
        List<String> oldFacePaths = new ArrayList<>();
        // Stored paths must be read before updateFaceInfos overwrites the records. A face with no
        // stored record, or a stored record with a null path, adds nothing to the list.
        for (FaceInfo info : faceInfoList) {
            FaceInfo saveFaceInfo = DataRepository.getInstance().getFaceInfo(info.getFPID());
           if (saveFaceInfo != null && saveFaceInfo.getFacePath() != null){
               oldFacePaths.add(saveFaceInfo.getFacePath());
           }
        }
        BaseResultData baseResultData = DataRepository.getInstance().updateFaceInfos(faceInfoList);
        // If the update fails, no old file is deleted, so the stored records still point to
        // existing files.
        if (baseResultData.isSuccess()){
            for (String oldFacePath : oldFacePaths) {
                //删除对应的文件
                StorageUtils.deleteFileByPath(oldFacePath);
                Logger2.debug("updateFaceInfo delete old faceInfo path ："+oldFacePath);
            }
        }
        // On success the callback is handed to insertFaceList, which reports the final outcome. On
        // failure the repository's own result is passed back directly.
        if (baseResultData.isSuccess()){
            CameraManager.getInstance().insertFaceList(faceInfoList, callback);
        }else if (callback != null) {
            callback.onResult(baseResultData);
        }
    }

    /**
     * A null list returns silently. There is no callback here, so null is passed to the library
     * delete, and the face records are then removed with the same ID strings.
     */
    @Override
    public void removeFpids(List<FPID> fpidList) {
        if (fpidList == null){
            return;
        }
        List<String> fpStrings = new ArrayList<>();
        for (FPID fpid : fpidList) {
            fpStrings.add(fpid.getValue());
        }
        CameraManager.getInstance().deleteFaceData(fpStrings, null);
        //delete from database
        DataRepository.getInstance().deleteFaceInfos(fpStrings);
    }



    /**
     * List and amount come from separate queries with the same condition, as in searchUsers.
     */
    @Override
    public CardSearchBack searchCards(CardInfoSearchCond cardCond) {
        CardSearchBack cardSearchBack = new CardSearchBack();
        cardSearchBack.setCardInfoList(DataRepository.getInstance().searchCardInfos(cardCond));
        cardSearchBack.setAmount(DataRepository.getInstance().countCardInfos(cardCond));
        return cardSearchBack;
    }

    @Override
    public void saveCards(List<CardInfo> cardInfoList) {
        DataRepository.getInstance().saveCardInfos(cardInfoList);
        Logger2.debug("insertCardInfo success " +" size is"+cardInfoList.size());
    }

    @Override
    public void deleteCards(CardInfoDelCond cardInfoDelCond) {
        DataRepository.getInstance().deleteCardInfos(cardInfoDelCond);
    }

    /**
     * Cards are added through updateCardInfos, which receives the callback and reports the result.
     */
    @Override
    public void addCards(List<CardInfo> cardInfoList, ResultCallback callback) {
        DataRepository.getInstance().updateCardInfos(cardInfoList, callback);
    }

    /**
     * The event list and the amount are separate queries over the same condition.
     */
    @Override
    public EventSearchBack searchEvents(AcsEventCond acsEventCond) {
        List<EventNotificationAlert> eventNotificationAlerts =DataRepository.getInstance().searchEventAlerts(acsEventCond);
        int amount = DataRepository.getInstance().countEventAlerts(acsEventCond);
        EventSearchBack eventSearchBack =  new EventSearchBack(eventNotificationAlerts, amount);
        return eventSearchBack;
    }

    /**
     * Only the request URL is filled in; every other field keeps the FaceLibAbility defaults.
     */
    @Override
    public FaceLibAbility getFaceLibAbility(String requestUrl) {
        FaceLibAbility libCapabilities = new FaceLibAbility();
        libCapabilities.setRequestURL(requestUrl);
        return libCapabilities;
    }

    /**
     * The answer is fixed and not read from any store: one default FDLib entry, error and status
     * code 1, the status string IsapiConst gives for 1, and substatus "ok".
     */
    @Override
    public FaceLibConfig getFaceLibConfig(String requestUrl) {
        FaceLibConfig faceLibConfig = new FaceLibConfig();
        faceLibConfig.setRequestURL(requestUrl);
        List<FaceLibConfig.FDLibBean> fdLibBeans= new ArrayList<>();
        fdLibBeans.add(new FaceLibConfig.FDLibBean());
        faceLibConfig.setFDLib(fdLibBeans);
        faceLibConfig.setErrorCode(1);
        faceLibConfig.setStatusCode(1);
        faceLibConfig.setStatusString(IsapiConst.getStatusMsg(1));
        faceLibConfig.setSubStatusCode("ok");
        return faceLibConfig;
    }

    /**
     * The count comes from the card records, not from employees or faces.
     */
    @Override
    public int getCount() {
        return DataRepository.getInstance().getCardInfoCount();
    }

    /**
     * The flag is stored as the session-ready state in AppSettings.
     */
    @Override
    public void setEnabled(boolean enabled) {
        Logger2.info("onEventsEnabled："+enabled);
        AppSettings.getInstance().setSessionReady(enabled);
    }





    /**
     * Builds the sign-in settings from the current AppSettings. Each integer code is turned into
     * its string form by the codeTo converters, and each display-field flag becomes a named entry
     * in a list.
     */
    @Override
    public SignInInterface getSignInInfo() {
        SignInInterface signInInterface = new SignInInterface();

        AppSettings appSettings = AppSettings.getInstance();
        SignInInterface.SignInInterfaceBean signInInterfaceBean = new SignInInterface.SignInInterfaceBean();
        signInInterface.setSignInInterface(signInInterfaceBean);
        // 1. 设置背景
        signInInterfaceBean.setBackgroundSignEnabled(AppSettings.getInstance().isShowEventBackground());

        //2. 文本
        SignInInterface.SignInInterfaceBean.TitleBean titleBean = new SignInInterface.SignInInterfaceBean.TitleBean();
        LogoConfig logoConfig = appSettings.getLogoConfig();
        titleBean.setMainTitle(logoConfig.getLogoName());
        titleBean.setSubTitle(logoConfig.getSubLogoName());
        // For example, a stored logo size of 3 becomes "big", and an unknown code such as 7
        // becomes "mid".
        titleBean.setMainFontSize(codeToFontSize(logoConfig.getLogoSize()));
        titleBean.setSubFontSize(codeToFontSize(logoConfig.getSubLogoSize()));
        signInInterfaceBean.setTitle(titleBean);

        WelcomeConfig welcomeConfig = appSettings.getWelcomeConfig();
        //2. 语音播报
        SignInInterface.SignInInterfaceBean.VoiceBroadcastBean voiceBroadcastBean = new SignInInterface.SignInInterfaceBean.VoiceBroadcastBean();
        voiceBroadcastBean.setEnabled(appSettings.isVoiceBroadcast());
        voiceBroadcastBean.setInLibVoice(welcomeConfig.getSuccessSpeech());
        voiceBroadcastBean.setOutLibVoice(welcomeConfig.getFailedSpeech());
        // Speech speed uses the five-level scale, so a stored mode of 4 is reported as "fast".
        voiceBroadcastBean.setBroadcastSpeed(codeToBroadcastSpeed(appSettings.getSpeechSpeedMode()));
        signInInterfaceBean.setVoiceBroadcast(voiceBroadcastBean);

        // 3. 显示文字
        SignInInterface.SignInInterfaceBean.WelcomeWordBean welcomeWordBean = new SignInInterface.SignInInterfaceBean.WelcomeWordBean();
        welcomeWordBean.setEnabled(appSettings.isShowWelcomeSpeech());
        welcomeWordBean.setInLibWord(welcomeConfig.getSuccessShow());
        welcomeWordBean.setOutLibWord(welcomeConfig.getFailedShow());

        signInInterfaceBean.setWelcomeWord(welcomeWordBean);

        // 4. 签到动画
        SignInInterface.SignInInterfaceBean.SignCartoonBean signCartoonBean = new SignInInterface.SignInInterfaceBean.SignCartoonBean();

        // Animation speed uses the three-level scale, where 1 is "fast" and 3 is "slow".
        signCartoonBean.setSignCartoonSpeed(codeToCartoonSpeed(appSettings.getSignSpeedMode()));
        signInInterfaceBean.setSignCartoon(signCartoonBean);

        SignInInterface.SignInInterfaceBean.ShowInfoBean showInfoBean = new SignInInterface.SignInInterfaceBean.ShowInfoBean();
        showInfoBean.setShowDuration(appSettings.getEventRecordShowTime()); //TODO 最大最小的限制

        showInfoBean.setUnknownName(welcomeConfig.getFailedName());
        // Names are added in a fixed order. For example, with only the name and time flags on, the
        // list is ["name", "signInTime"]. signIn reads the list with contains, so order does not
        // matter on the way back.
        List<String> inLibList = new ArrayList<>();
        ExpansionConfig sourceInLibConfig = appSettings.getExpansionConfig();
        ExpansionUnknownConfig sourceOutLibConfig = appSettings.getExpansionUnknownConfig();

        if (sourceInLibConfig.isShowName()) {
            inLibList.add("name");
        }
        if (sourceInLibConfig.isShowSex()) {
            inLibList.add("gender");
        }

        if (sourceInLibConfig.isShowIdCard()) {
            inLibList.add("certificate");
        }

        if (sourceInLibConfig.isShowTime()) {
            inLibList.add("signInTime");
        }
        if (sourceInLibConfig.isShowCustom1()) {
            inLibList.add("selfDefine1");
        }
        if (sourceInLibConfig.isShowCustom2()) {
            inLibList.add("selfDefine2");
        }
        showInfoBean.setInLib(inLibList);

        // The out-of-library list supports only gender, name and signInTime, matching the three
        // flags that signIn writes to ExpansionUnknownConfig.
        List<String> outLibList = new ArrayList<>();

        if (sourceOutLibConfig.isShowSex()) {
            outLibList.add("gender");
        }
        if (sourceOutLibConfig.isShowName()) {
            outLibList.add("name");
        }

        if (sourceOutLibConfig.isShowTime()) {
            outLibList.add("signInTime");
        }

        showInfoBean.setOutLib(outLibList);

        signInInterfaceBean.setShowInfo(showInfoBean);

        // The whole built object is logged at warn level on every call.
        Logger2.warn("get signInInterface："+signInInterface.toString());
        return signInInterface;
    }

    /**
     * A null object or a null inner bean returns without calling the callback. Each present
     * section overwrites its AppSettings values, and absent sections leave their AppSettings
     * fields alone. WelcomeConfig is the exception: a new one is always built and saved, so fields
     * from a missing section keep a fresh WelcomeConfig's values rather than the previous ones.
     */
    @Override
    public void signIn(SignInInterface signInInterface) {
        if (signInInterface == null){
            return;
        }
        SignInInterface.SignInInterfaceBean signInInterfaceBean = signInInterface.getSignInInterface();
        if (signInInterfaceBean==null) return;
        AppSettings.getInstance().setShowEventBackground(signInInterfaceBean.isBackgroundSignEnabled());

        //save config
        AppSettings appSettings = AppSettings.getInstance();
        SignInInterface.SignInInterfaceBean.TitleBean title = signInInterfaceBean.getTitle();
        SignInInterface.SignInInterfaceBean.VoiceBroadcastBean voiceBroadcast = signInInterfaceBean.getVoiceBroadcast();
        SignInInterface.SignInInterfaceBean.WelcomeWordBean welcomeWord = signInInterfaceBean.getWelcomeWord();
        SignInInterface.SignInInterfaceBean.SignCartoonBean signCartoon = signInInterfaceBean.getSignCartoon();
        SignInInterface.SignInInterfaceBean.ShowInfoBean showInfo = signInInterfaceBean.getShowInfo();

        if (title!=null){
            LogoConfig logoConfig = new LogoConfig();
            logoConfig.setLogoName(title.getMainTitle());
            logoConfig.setSubLogoName(title.getSubTitle());
            // For example, "big" maps to 3. A null or unknown size maps to 2.
            logoConfig.setLogoSize(fontSizeToCode(title.getMainFontSize()));
            logoConfig.setSubLogoSize(fontSizeToCode(title.getSubFontSize()));
            appSettings.setLogoConfig(logoConfig);
        }


        WelcomeConfig welcomeConfig = new WelcomeConfig();

        if (voiceBroadcast!=null){
            appSettings.setVoiceBroadcast(voiceBroadcast.isEnabled());
            welcomeConfig.setSuccessSpeech(voiceBroadcast.getInLibVoice());
            welcomeConfig.setFailedSpeech(voiceBroadcast.getOutLibVoice());
            // For example, "faster" maps to 5 and null maps to 3.
            appSettings.setSpeechSpeedMode(broadcastSpeedToCode(voiceBroadcast.getBroadcastSpeed()));
        }

        if (welcomeWord!=null){
            appSettings.setShowWelcomeSpeech(welcomeWord.isEnabled());
            welcomeConfig.setSuccessShow(welcomeWord.getInLibWord());
            welcomeConfig.setFailedShow(welcomeWord.getOutLibWord());
        }

        if (signCartoon!=null){
            // The animation scale runs the other way from the broadcast scale: here "fast" is 1
            // and "slow" is 3.
            appSettings.setSignSpeedMode(speedToCode(signCartoon.getSignCartoonSpeed()));
        }

        if (showInfo!=null){
            welcomeConfig.setFailedName(showInfo.getUnknownName());
            appSettings.setEventRecordShowTime(showInfo.getShowDuration()); //TODO 需要限制大小上下限
            List<String> inLib = showInfo.getInLib();
            // A null or empty list leaves the stored ExpansionConfig unchanged. Otherwise each
            // flag is set to 2 when its name is listed and 1 when it is not. For example, ["name"]
            // yields name 2 and every other flag 1.
            if (inLib!=null && inLib.size()>0) {
                ExpansionConfig expansionConfig = new ExpansionConfig();
                expansionConfig.setIsShowName(inLib.contains("name") ? 2 : 1);
                expansionConfig.setIsShowSex(inLib.contains("gender") ? 2 : 1);
                expansionConfig.setIsShowIdCard(inLib.contains("certificate") ? 2 : 1);
                expansionConfig.setIsShowTime(inLib.contains("signInTime") ? 2 : 1);
                expansionConfig.setIsShowCustom1(inLib.contains("selfDefine1") ? 2 : 1);
                expansionConfig.setIsShowCustom2(inLib.contains("selfDefine2") ? 2 : 1);
                AppSettings.getInstance().setExpansionConfig(expansionConfig);
            }
            List<String> outLib = showInfo.getOutLib();
            // A non-empty list sets showUnidentified to 2 and replaces the unknown-person config.
            // A null or empty list sets it to 1 and keeps the previously stored
            // ExpansionUnknownConfig.
            if (outLib!=null&&outLib.size()!=0){
                welcomeConfig.setShowUnidentified(2);
                ExpansionUnknownConfig outLibConfig = new ExpansionUnknownConfig();
                outLibConfig.setIsShowName(outLib.contains("name")? 2:1);
                outLibConfig.setIsShowSex(outLib.contains("gender")? 2:1);
                outLibConfig.setIsShowTime(outLib.contains("signInTime")?2:1);
                appSettings.setExpansionUnknownConfig(outLibConfig);
            }else {
                welcomeConfig.setShowUnidentified(1);
            }
        }
        appSettings.setWelcomeConfig(welcomeConfig);

        // Completion is reported through the constructor's callback with a default BaseResultData.
        callback.onResult(new BaseResultData<>());

    }

    /**
     * Inverse of codeToFontSize, so the three names round-trip through codes 1 to 3 unchanged.
     */
    private int fontSizeToCode(String fontSize){
        if (fontSize==null) return 2;
        switch (fontSize) {
            case "big":
                return 3;
            case "mid":
                return 2;
            case "small":
                return 1;
        }
        return 2;
    }

    /**
     * Paired with codeToCartoonSpeed. Unknown or null input falls back to 2, medium.
     */
    private int speedToCode(String speed){
        if (speed==null) return 2;
        switch (speed) {
            case "fast":
                return 1;
            case "medium":
                return 2;
            case "slow":
                return 3;
        }
        return 2;
    }

    /**
     * Paired with codeToBroadcastSpeed. Codes run from 1 for slowest to 5 for fastest, and unknown
     * or null input falls back to 3.
     */
    private int broadcastSpeedToCode(String speed){
        if (speed==null) return 3;
        switch (speed) {
            case "slower":
                return 1;
            case "slow":
                return 2;
            case "medium":
                return 3;
            case "fast":
                return 4;
            case "faster":
                return 5;
        }
        return 3;
    }
    /**
     * A code outside 1 to 3 reads as "mid", the same value fontSizeToCode gives for unknown names.
     */
    private String codeToFontSize(int code){
        switch (code) {
            case 1:
                return "small";
            case 2:
                return "mid";
            case 3:
                return "big";
        }
        return "mid";
    }

    /**
     * A code outside 1 to 3 reads as "medium", which speedToCode turns back into 2.
     */
    private String codeToCartoonSpeed(int code){
        switch (code) {
            case 1:
                return "fast";
            case 2:
                return "medium";
            case 3:
                return "slow";
        }
        return "medium";
    }

    /**
     * A code outside 1 to 5 reads as "medium", which broadcastSpeedToCode turns back into 3.
     */
    private String codeToBroadcastSpeed(int code){
        switch (code) {
            case 1:
                return "slower";
            case 2:
                return "slow";
            case 3:
                return "medium";
            case 4:
                return "fast";
            case 5:
                return "faster";
        }

        return "medium";
    }
}
