/*
 * Handles a request whose JSON body contains a PictureServerInformation object. transfor extracts
 * that object with org.json, maps it with fastjson, logs it and stores it through CameraStore,
 * then returns the original request. A parse failure returns the format error.
 */
package com.melrovo.entity.protocol.handle;

import com.alibaba.fastjson.JSON;
import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.protocol.bean.PictureServerInformation;
import com.melrovo.cameras.CameraStore;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import org.json.JSONObject;

public class PictureServerHandler extends IsapiHandle {

  public PictureServerHandler(String dataFormat) {
    super(dataFormat);
  }


  @Override
  public Object transfor(IsapiBean isapiBean) {
    super.transfor(isapiBean);
    try {
      // getJSONObject throws when the key is missing, so a body without PictureServerInformation
      // ends in the format error.
      JSONObject json =
          new JSONObject(isapiBean.getData()).getJSONObject("PictureServerInformation");
      if (null != json) {

        PictureServerInformation pictureServerInformation = JSON
            .parseObject(json.toString(), PictureServerInformation.class);
        Logger2.info("get server Information: " + pictureServerInformation);
        if (null != pictureServerInformation) {
          CameraStore.savePictureServerInfo(pictureServerInformation);
        }
      }
      // The request itself is returned as the result whether or not anything was stored.
      return isapiBean;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return formatError();
  }


}
