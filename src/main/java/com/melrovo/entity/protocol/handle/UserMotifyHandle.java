/*
 * Handles user edit requests like adds: transfor pulls UserInfo from the JSON body, maps it with
 * UserAddHandle.transfor(UserInfo) and returns the Employee list when CmdDataCheck accepts the
 * UserInfo; otherwise it returns the format error. resultString builds the same replies as
 * UserAddHandle.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.data.Employee;
import com.melrovo.entity.datacheck.CmdDataCheck;
import com.melrovo.entity.protocol.IsapiResponse;
import com.melrovo.entity.protocol.bean.UserInfo;

import java.util.List;

import org.json.JSONObject;

///编辑用户
///
public class UserMotifyHandle extends IsapiHandle<BaseResultData> {

  public UserMotifyHandle(String dataFormat) {
    super(dataFormat);
  }


  @Override
  public Object transfor(IsapiBean isapiBean) {
    super.transfor(isapiBean);
    try {
      JSONObject json = new JSONObject(isapiBean.getData()).getJSONObject("UserInfo");
      UserInfo userInfo =
          gson.fromJson(json.toString(), UserInfo.class);
      // Mapping runs before validation, so a missing valid block throws in the mapper and ends in
      // the format error instead of failing the check.
      List<Employee> employees = UserAddHandle.transfor(userInfo);
      if (null != employees) {
        boolean check = CmdDataCheck.check(userInfo, null);
        if (check) {
          return employees;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return formatError();
  }


  @Override
  public String resultString(BaseResultData baseResultData) {
    if (null != baseResultData) {
      if (baseResultData.isSuccess()) {
        return super.resultString(baseResultData);
      } else {
        // Failure replies carry the result's code and message in the request's format.
        if (null != isapiBean) {
          return IsapiResponse
              .getResultString(isapiBean.getUri(), isapiBean.getFormat(), baseResultData.getCode(),
                  baseResultData.getMsg());
        } else {
          // Without a stored request the uri is empty and the format is "json".
          return IsapiResponse
              .getResultString("", "json", baseResultData.getCode(),
                  baseResultData.getMsg());
        }
      }
    }
    return super.resultString(baseResultData);
  }
}
