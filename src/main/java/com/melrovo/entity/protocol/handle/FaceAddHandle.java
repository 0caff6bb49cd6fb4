/*
 * Handles face adding. transfor parses the whole body into a FaceInfo, downloads the picture from
 * its faceURL to local storage and returns the FaceInfo, or paramError() if the download fails. On
 * success resultString adds the face's FPID to the parent's reply; otherwise it builds an error
 * reply from the device result. FaceMotifyHandle inherits the stored FaceInfo field and the static
 * download method.
 */
package com.melrovo.entity.protocol.handle;

import android.media.ExifInterface;

import com.melrovo.app.BaseApplication;
import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.data.FaceInfo;
import com.melrovo.entity.protocol.IsapiResponse;
import com.melrovo.entity.protocol.RequestHelper;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.io.IOException;

import org.json.JSONObject;

public class FaceAddHandle extends IsapiHandle<BaseResultData> {

    /**
     * Set by transfor and read by resultString for the FPID, so both calls must use the same
     * instance.
     */
    FaceInfo mFaceInfo;
    /**
     * Static, so it is shared by every handler and overwritten at the start of each transfor call.
     */
    public static long startTime = 0;

    public FaceAddHandle(String uri) {
        super(uri);
    }

    @Override
    public Object transfor(IsapiBean inputBean) {
        super.transfor(inputBean);
        startTime = System.currentTimeMillis();
        mFaceInfo = gson.fromJson(inputBean.getData(), FaceInfo.class);
        try {
            // A non-zero download code, including -1 for a missing URL, rejects the request.
            if (downloadFaceData(mFaceInfo) != 0) {
                return paramError();
            }
        } catch (Exception e) {
            // A null mFaceInfo from an empty body throws inside downloadFaceData and is reported
            // as a parameter error here.
            Logger2.error(e.getMessage());
            return paramError();
        }
        return mFaceInfo;
    }

    /**
     * Returns RequestHelper's download code, where 0 means success, or -1 when there is no URL;
     * facePath and picId are set only on success.
     */
    public static int downloadFaceData(FaceInfo mFaceInfo) {
        if (mFaceInfo.getFaceURL() == null) {
            Logger2.error("download failed url is null");
            return -1;
        }

        // The file name is the current time in milliseconds plus ".jpeg", placed under the
        // application's face picture directory.
        String localPath = BaseApplication.facePicDir + System.currentTimeMillis() + ".jpeg";
        int ret = RequestHelper.downloadAndSaveWithRetry(mFaceInfo.getFaceURL(), localPath);
        if (ret == 0) {
            mFaceInfo.setFacePath(localPath);
            //将图片的Orientation改为0 ，防止有的图片旋转
            try {
                mFaceInfo.setPicId(String.valueOf(System.currentTimeMillis()));
                // A failure while rewriting EXIF is only logged; the method still returns 0
                // because the download itself succeeded.
                ExifInterface exifInterface = new ExifInterface(localPath);
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "0");
                exifInterface.saveAttributes();
            } catch (IOException e) {
                e.printStackTrace();
                Logger2.error("error : " + e.getMessage());
            }
        }
        return ret;
    }

    @Override
    public String resultString(BaseResultData baseResultData) {
        String resultString = super.resultString(baseResultData);
        //添加人脸成功返回 FPID 信息
        if (baseResultData != null && baseResultData.isSuccess()) {
            try {
                JSONObject jsonObject = new JSONObject(resultString);
                jsonObject.put("FPID", mFaceInfo.getFPID());
                return jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // error code reported when the device gave no result
            int code = 536870916;
            String msg = "Timeout !!";
            if (baseResultData != null) {
                msg = baseResultData.getMsg();
                code = baseResultData.getCode();
                Logger2.error("device error : " + baseResultData.getCode() + " msg: " + msg);
            }
            return IsapiResponse.getResultString(uri, dataFormat, code, msg);
        }

        return formatError().getResultString(uri);

    }
}
