/*
 * Answers a user count query. transfor accepts only GET, returning the request for GET and null
 * otherwise. resultString wraps the amount from a UserInfoSearchBack as a UserInfoCount object, so
 * an amount of 12 gives {"UserInfoCount":{"userNumber":12}}.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.UserInfoSearchBack;

import org.json.JSONObject;

///查询用户个数
///
public class UserInfoCount  extends IsapiHandle{

  public UserInfoCount(String dataFormat) {
    super(dataFormat);
  }

  @Override
   public Object transfor(IsapiBean isapiRequest) {
    super.transfor(isapiRequest);
    // The request and its method must be non-null, or this throws.
    if(isapiRequest.getMethod().equals("GET")){
      return isapiRequest;
    }
    return null;
  }

  @Override
  public String resultString(Object obj){
    try {
      UserInfoSearchBack result = (UserInfoSearchBack) obj;
      JSONObject jsonObject = new JSONObject();
      JSONObject userInfoCount = new JSONObject();
      jsonObject.put("UserInfoCount", userInfoCount);
      userInfoCount.put("userNumber", result.getAmount());
      return jsonObject.toString();
    } catch (Exception e) {
      return formatError().getResultString(uri);
    }
  }

}
