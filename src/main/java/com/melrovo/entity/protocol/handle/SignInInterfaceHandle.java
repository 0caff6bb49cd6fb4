/*
 * Handles GET and PUT for a SignInInterface resource. transfor keeps the request in input and
 * returns the request for GET or the gson-parsed body for PUT. resultString branches on the same
 * stored method, so it must follow transfor.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.protocol.bean.SignInInterface;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

public class SignInInterfaceHandle extends IsapiHandle {

  IsapiBean input;

  public SignInInterfaceHandle(String dataFormat) {
    super(dataFormat);
  }

  @Override
  public Object transfor(IsapiBean isapiRequest) {
    super.transfor(isapiRequest);
    this.input = isapiRequest;
    try {
      // A null request throws here and ends in the format error.
      if ("GET".equals(isapiRequest.getMethod())) {
        return isapiRequest;
      } else if ("PUT".equals(isapiRequest.getMethod())) {
        SignInInterface signInInterface = gson
            .fromJson(isapiRequest.getData(), SignInInterface.class);
        if (null != signInInterface) {
          return signInInterface;
        }
      }

    } catch (Exception e) {
      Logger2.error("e : " + e.getMessage());
    }
    // Reached for other methods, an empty PUT body or any exception.
    return formatError();
  }


  @Override
  public String resultString(Object baseResultData) {
    // PUT replies use the base success reply.
    if ("PUT".equals(input.getMethod())) {
      return super.resultString(baseResultData);
    } else if ("GET".equals(input.getMethod())) {
      // For GET the caller must pass a SignInInterface, otherwise the cast throws.
      SignInInterface requestBean = (SignInInterface) baseResultData;
      String result = gson.toJson(requestBean);
      Logger2.info("result : " + result);
      return result;
    } else {

      Logger2.info("method is  :" + input.getMethod());
      // Other methods get the unsupported error, addressed with the stored uri.
      return unsupportError().getResultString(uri);
    }
  }
}
