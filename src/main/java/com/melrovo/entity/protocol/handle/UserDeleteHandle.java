/*
 * Parses a user-delete request into UserInfoDelCond and builds the reply. transfor logs the start
 * time, extracts the UserInfoDelCond object from the JSON body and returns the gson result or the
 * format error. resultString starts from the base success reply and replaces it with an error
 * reply when the result is null or unsuccessful.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.protocol.IsapiResponse;
import com.melrovo.entity.serverData.UserInfoDelCond;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import org.json.JSONObject;

///删除用户
///
public class UserDeleteHandle extends IsapiHandle<BaseResultData> {

	/**
	 * Low bits of the error code sent for a failed delete.
	 */
	private static final int BASE_STATUS_CODE = 4;

	public UserDeleteHandle(String dataFormat) {
		super(dataFormat);
	}


	@Override
	public Object transfor(IsapiBean isapiRequest) {
		super.transfor(isapiRequest);
		Logger2.info("UserInfoDelCond start：" + System.currentTimeMillis());

		try {
			JSONObject json = new JSONObject(isapiRequest.getData()).getJSONObject("UserInfoDelCond");
			String jsonString = json.toString();
			UserInfoDelCond userInfoDelCond = gson.fromJson(jsonString, UserInfoDelCond.class);
			if(null != userInfoDelCond) {
				return userInfoDelCond;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return formatError();
	}


	@Override
	public String resultString(BaseResultData baseResultData) {
		String resultString = super.resultString(baseResultData);
		// Used when no result object arrives at all.
		String errorMsg = "timeout!!";
		if(null == baseResultData || !baseResultData.isSuccess()) {
			if(null != baseResultData) {
				errorMsg = baseResultData.getMsg();
			}
			// 4 | 0x20000000 gives 0x20000004; the code does not depend on the result's own code.
			int errorCode = BASE_STATUS_CODE | 0x20000000;
			// Uses the stored uri and dataFormat, not the request's format.
			resultString = IsapiResponse.getResultString(this.uri, this.dataFormat, errorCode, errorMsg);
		}
		return resultString;
	}

}
