/*
 * Base for request handlers in this package: a caller passes an IsapiBean to transfor, which
 * stores the request and its uri, and each subclass overrides it to parse the body into a data
 * object or return an ErrorInfo. After the work is done, resultString turns the outcome into reply
 * text, reading the request stored by transfor, so it must be called after transfor on the same
 * instance. The shared gson instance and the error helpers, which all build ErrorInfo through
 * getErrorInfo, keep parsing and error replies consistent across subclasses.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.communicate.bean.IsapiConst;
import com.melrovo.entity.datacheck.CmdDataCheck;
import com.melrovo.entity.protocol.IsapiResponse;
import com.melrovo.entity.protocol.bean.ErrorInfo;
import com.melrovo.cameras.BooleanTypeAdapter;
import com.melrovo.cameras.IntegerTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class IsapiHandle<K> {
  /**
   * Parser shared by all subclasses; the registered adapters decide how primitive boolean and int
   * fields are read and written.
   */
  protected Gson gson = new GsonBuilder()
      .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
      .registerTypeAdapter(int.class, new IntegerTypeAdapter()).create();
  ///responsebean所属字符串
  ///
  protected String uri = "";
  ///响应数据响应格式
  ///
  protected String dataFormat;
  ///相应请求
  ///
  protected IsapiBean isapiBean;

  public IsapiHandle(String dataFormat) {
    this.dataFormat = dataFormat;
  }

  ///根据请求类型构造数据对象
  ///@param isapiRequest 请求数据
  ///@return Object 解析后的数据对象，或错误信息
  ///
  public Object transfor(IsapiBean isapiRequest) {
    // A null request leaves uri at its previous value while isapiBean becomes null.
    if (isapiRequest != null) {
      uri = isapiRequest.getUri();
    }
    isapiBean = isapiRequest;
    // The base class supports nothing; subclasses call it only for this bookkeeping and ignore the
    // returned error.
    return unsupportError();
  }

  ///检测对象数据正确性
  ///
  public boolean check(Object object) {
    return CmdDataCheck.check(object, null);
  }

  ///序列化
  ///
  public String resultString(K baseResultData) {
    // The base reply always uses code 1 and an empty message and ignores the result object.
    int code = 1;
    String msg = "";
    if (null == isapiBean) {
      return IsapiResponse.getResultString("", dataFormat, code, msg);
    }
    return IsapiResponse.getResultString(isapiBean.getUri(), dataFormat, code, msg);
  }

  ///格式错误
  ///
  ErrorInfo formatError() {
    ErrorInfo errorInfo;
    // Any other format, including a null dataFormat, selects the second code.
    if ("json".equals(this.dataFormat)) {
      errorInfo = getErrorInfo(1342177282);
    } else {
      errorInfo = getErrorInfo(1342177281);
    }
    return errorInfo;
  }

  ///不支持
  ///
  ErrorInfo unsupportError() {
    ErrorInfo errorInfo = getErrorInfo(IsapiConst.ISAPI_SubStatusCode_notSupport);
    return errorInfo;
  }

  ErrorInfo paramError() {
    return getErrorInfo(1610612737);
  }

  protected ErrorInfo getErrorInfo(int errorType) {
    ErrorInfo errorInfo = new ErrorInfo();
    errorInfo.setFormat(this.dataFormat);
    errorInfo.setErrCode(errorType);
    // The main status code is derived from the detailed code by IsapiConst, so both travel
    // together in one ErrorInfo.
    int mainCode = IsapiConst.getMainCode(errorType);
    errorInfo.setStatusCode(mainCode);
    String msg = IsapiConst.getErrMsg(errorType);
    errorInfo.setErrMsg(msg);
    return errorInfo;
  }
}
