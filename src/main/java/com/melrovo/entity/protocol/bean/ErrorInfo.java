/*
 * Holds an error code, a message and a status code, and turns the code and message into a response
 * body through IsapiResponse.getResultString.
 */
package com.melrovo.entity.protocol.bean;

import com.melrovo.entity.protocol.IsapiResponse;

public class ErrorInfo {
	private int errCode;
	private String errMsg;
	private String resultString;
	private int statusCode;
	private String format = "json";
	public int getErrCode() {
		return errCode;
	}
	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}
	public String getErrMsg() {
		return errMsg;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	/**
	 * Rebuilds and caches the body on every call from the current code, message and format, which
	 * defaults to "json". Any value given to setResultString is overwritten here.
	 */
	public String getResultString(String operation) {
		resultString = IsapiResponse.getResultString(operation, format, errCode, errMsg);
		return resultString;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public void setResultString(String resultString) {
		this.resultString = resultString;
	}
	public int getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	
}
