/*
 * Runs a paged user search. transfor parses the UserInfoSearchCond object from the JSON body and
 * keeps it in userInfoBeans, because resultString later echoes its searchID; resultString must
 * therefore follow a successful transfor on the same instance. The reply maps the returned
 * Employee list to UserInfo entries, counts them, sets the total and a MORE or OK status, and
 * nests the gson output under a UserInfoSearch key.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.UserInfoSearchBack;
import com.melrovo.entity.data.Employee;
import com.melrovo.entity.data.PersonInfoExtend;
import com.melrovo.entity.protocol.bean.UserInfo;
import com.melrovo.entity.protocol.bean.UserInfoSearch;
import com.melrovo.entity.serverData.UserInfoSearchCond;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

///搜索用户
///
public class UserSearchHandle extends IsapiHandle<UserInfoSearchBack> {

  public UserSearchHandle(String dataFormat) {
    super(dataFormat);
  }

  /**
   * Shared between transfor and resultString; a thrown parse error leaves the previous value in
   * place.
   */
  private UserInfoSearchCond userInfoBeans;

  @Override
  public Object transfor(IsapiBean isapiRequest) {
    super.transfor(isapiRequest);
    try {
      JSONObject json = new JSONObject(isapiRequest.getData()).getJSONObject("UserInfoSearchCond");
      String jsonString = json.toString();
      userInfoBeans = gson.fromJson(jsonString, UserInfoSearchCond.class);
      if (null != userInfoBeans) {
        return userInfoBeans;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return formatError();
  }


  @Override
  public String resultString(UserInfoSearchBack baseResultData) {
    // A missing result yields the format error for the stored uri.
    if (null == baseResultData) {
      return formatError().getResultString(uri);
    }
    UserInfoSearch userInfoSearch = new UserInfoSearch();
    List<UserInfo> list = employ2UserInfo(baseResultData.getUserInfos());
    // Zero stays when the mapper returns null for no employees.
    userInfoSearch.setNumOfMatches(0);
    if (null != list) {
      userInfoSearch.setNumOfMatches(list.size());
    }
    userInfoSearch.setUserInfo(list);
    userInfoSearch.setTotalMatches(baseResultData.getAmount());
    userInfoSearch.setSearchID(userInfoBeans.getSearchID());
    // 10 returned out of 35 total gives MORE; 35 of 35, or more returned than the total, gives OK.
    if (userInfoSearch.getNumOfMatches() < userInfoSearch.getTotalMatches()) {
      userInfoSearch.setResponseStatusStrg("MORE");
    } else {
      userInfoSearch.setResponseStatusStrg("OK");
    }
    // The gson output is reparsed by org.json only to nest it under the UserInfoSearch key.
    String resultJsonString = gson.toJson(userInfoSearch);
    JSONObject jsonObject = new JSONObject();

    try {
      jsonObject.put("UserInfoSearch", new JSONObject(resultJsonString));
      return jsonObject.toString();
    } catch (Exception e) {
      // Reached if the gson text cannot be parsed by org.json; the format error is returned
      // instead.
      e.printStackTrace();
    }
    return formatError().getResultString(uri);

  }


  /**
   * Returns null for null or empty input, so both cases report zero matches and a null user list.
   */
  private List<UserInfo> employ2UserInfo(List<Employee> employees) {
    if (null == employees || employees.size() == 0) {
      return null;
    }
    List<UserInfo> userInfos = new ArrayList<>();

    for (Employee employee : employees) {
      UserInfo userInfo = new UserInfo();
      userInfo.setEmployeeNo(employee.getEmployeeNo());
      userInfo.setName(employee.getEmployeeName());
      // The open door times are copied here although the add mapper never sets them.
      userInfo.setOpenDoorTime(employee.getOpenDoorTime());
      userInfo.setMaxOpenDoorTime(employee.getMaxOpenDoorTime());
      userInfo.setGender(employee.getGender());
      List<PersonInfoExtend> personInfoExtends = employee.getPersonInfoExtends();
      // Valid is copied only when present, and its id is not carried back into UserInfo.
      if (null != employee.getValid()) {
        UserInfo.ValidBean validBean = new UserInfo.ValidBean();
        validBean.setBeginTime(employee.getValid().getBeginTime());
        validBean.setEndTime(employee.getValid().getEndTime());
        validBean.setEnable(employee.getValid().isEnable());
        validBean.setTimeType(employee.getValid().getTimeType());
        userInfo.setValid(validBean);
      }
      // Each extra name and value pair is copied in order; without extras the field stays unset.
      if (null != personInfoExtends) {
        List<UserInfo.PersonInfoExtendsBean> list = new ArrayList<>();

        for (PersonInfoExtend personInfoExtend : personInfoExtends) {
          UserInfo.PersonInfoExtendsBean personInfoExtendsBean = new UserInfo.PersonInfoExtendsBean();
          personInfoExtendsBean.setName(personInfoExtend.getName());
          personInfoExtendsBean.setValue(personInfoExtend.getValue());
          list.add(personInfoExtendsBean);
        }
        userInfo.setPersonInfoExtends(list);
      }

      userInfos.add(userInfo);

    }

    return userInfos;
  }
}
