/*
 * Converts a user-add request into Employee records and formats the reply. transfor reads the
 * UserInfo object from the JSON body, parses it with gson, validates it with CmdDataCheck and maps
 * it through the static transfor(UserInfo) into a one-element Employee list. Any failure returns
 * the format error. resultString reports success with the base reply and failures with the code
 * and message from BaseResultData. UserMotifyHandle reuses the static mapper.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.data.Employee;
import com.melrovo.entity.data.PersonInfoExtend;
import com.melrovo.entity.data.Valid;
import com.melrovo.entity.datacheck.CmdDataCheck;
import com.melrovo.entity.protocol.IsapiResponse;
import com.melrovo.entity.protocol.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

///添加用户
///
public class UserAddHandle extends IsapiHandle<BaseResultData> {

  public UserAddHandle(String dataFormat) {
    super(dataFormat);
  }


  @Override
  public Object transfor(IsapiBean isapiBean) {
    super.transfor(isapiBean);
    try {
      JSONObject json = new JSONObject(isapiBean.getData()).getJSONObject("UserInfo");
      UserInfo userInfo = gson.fromJson(json.toString(), UserInfo.class);
      if (null != userInfo) {
        boolean check = CmdDataCheck.check(userInfo, null);
        if (check) {
          // The UserInfo argument selects the static overload, not a recursive call on the
          // request.
          return transfor(userInfo);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return formatError();
  }


  @Override
  public String resultString(BaseResultData baseResultData) {
    // A null result falls through to the base success reply at the end.
    if (null != baseResultData) {
      if (baseResultData.isSuccess()) {
        return super.resultString(baseResultData);
      } else {
        // The error reply uses the request's own format rather than dataFormat.
        if (null != isapiBean) {
          return IsapiResponse
              .getResultString(isapiBean.getUri(), isapiBean.getFormat(), baseResultData.getCode(),
                  baseResultData.getMsg());
        } else {
          // Without a stored request the uri is empty and the format is fixed to "json".
          return IsapiResponse
              .getResultString("", "json", baseResultData.getCode(),
                  baseResultData.getMsg());
        }
      }
    }
    return super.resultString(baseResultData);
  }

  /**
   * Always returns a list holding exactly one Employee built from the UserInfo. The userInfo's
   * valid block must be non-null, or the mapping throws.
   */
  public static List<Employee> transfor(UserInfo userInfo) {
    List<Employee> employees = new ArrayList<>();
    Employee employee = new Employee();

    employee.setEmployeeNo(userInfo.getEmployeeNo());
    employee.setEmployeeName(userInfo.getName());
    employee.setBelongGroup(userInfo.getBelongGroup());
    employee.setGender(userInfo.getGender());
    employee.setDoorRight(userInfo.getDoorRight());
    employee.setPassword(userInfo.getPassword());
    employee.setCheckUser(userInfo.isCheckUser());
    // The employee is added before its Valid and extras are set; the list holds the same object,
    // so later setters still show in the result.
    employees.add(employee);
    Valid valid = new Valid();
    UserInfo.ValidBean validBean = userInfo.getValid();
    valid.setEnable(validBean.isEnable());
    valid.setBeginTime(validBean.getBeginTime());
    valid.setEndTime(validBean.getEndTime());
    valid.setTimeType(validBean.getTimeType());
    // The Valid record's id is the employee number, so a user numbered 1001 gets validId 1001.
    valid.setValidId(userInfo.getEmployeeNo());
    employee.setValid(valid);
    List<UserInfo.PersonInfoExtendsBean> personInfoExtends = userInfo.getPersonInfoExtends();
    // When absent, personInfoExtends stays unset; otherwise each name and value pair is copied in
    // order.
    if (null != personInfoExtends) {
      List<PersonInfoExtend> list = new ArrayList<>();
      for (UserInfo.PersonInfoExtendsBean personInfoExtendsBean : personInfoExtends) {
        list.add(new PersonInfoExtend(personInfoExtendsBean.getName(), personInfoExtendsBean.getValue()));
      }
      employee.setPersonInfoExtends(list);
    }
    return employees;
  }
}
