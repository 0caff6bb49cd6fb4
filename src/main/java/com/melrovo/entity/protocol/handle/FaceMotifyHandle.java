/*
 * Handles face modification by reusing FaceAddHandle. It parses the body, takes faceLibType from
 * the request's query parameters and downloads the picture through the inherited static method. It
 * then returns the face in a one-element list and leaves the FPID-adding resultString to the
 * parent.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.data.FaceInfo;

import java.util.ArrayList;
import java.util.List;

public class FaceMotifyHandle extends FaceAddHandle {

    public FaceMotifyHandle(String uri) {
        super(uri);
    }

    @Override
    public Object transfor(IsapiBean inputBean) {
        mFaceInfo = gson.fromJson(inputBean.getData(), FaceInfo.class);
        mFaceInfo.setFaceLibType((String) (inputBean.getParams().get("faceLibType")));
        List<FaceInfo> infos=new ArrayList<>();
        // The download code is not checked here, so on failure the face goes on with facePath and
        // picId as they were parsed.
        downloadFaceData(mFaceInfo);
        infos.add(mFaceInfo);
        return infos;
    }
}
