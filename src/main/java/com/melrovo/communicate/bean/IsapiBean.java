/*
 * Represents an ISAPI message, holding the raw request text plus the method, uri and data parsed
 * from it. Factory methods create an upload (type 0) or a return (type 1) bean around a header,
 * and handleStr fills method, uri and data from isapiStr. The bean is turned into JSON with
 * fastjson by toJson and msgBody, and read back with parse.
 */
package com.melrovo.communicate.bean;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * android端一些区分信息协议
 * 以下都是上传/ISAPI
 */
public class IsapiBean extends RemoteData {

    /**
     * Only 0 and 1 are set by the factory methods; other values are not checked.
     */
    private int type;//0为主动上传 1为返回
    private int seq;
    private String method;
    private String uri;
    private String data;
    private Map<String,String> params;
    private String format;
    private String isapiStr;//消息原始体

    public IsapiBean() {//创建ISAPI消息体 header都创建为ISAPI
        header.setMsgType(BasicHeader.MSG_ISAPI);
    }

    /**
     * Sets the same ISAPI message type as the no-arg constructor but also fills protocol, type,
     * seq and raw text; method, uri and data stay unset until handleStr runs.
     */
    public IsapiBean(String protocol, int type, int seq, String isapiStr) {
        this.type = type;
        this.seq = seq;
        this.isapiStr = isapiStr;
        header.setProtocol(protocol);
        header.setMsgType(BasicHeader.MSG_ISAPI);
    }

    /**
     * 创建客户端主动上传ISAPI信息
     *
     * @param protocol
     * @return 生成ISAPI MSG
     */
    public static IsapiBean createUpload(String protocol) {
        IsapiBean isapiBean = new IsapiBean();
        isapiBean.header.setProtocol(protocol);
        isapiBean.setType(0);//客户端主动发起该ISAPI请求
        return isapiBean;
    }

    /**
     * 创建ISAPI返回信息
     *
     * @param header 之前客户端主动发送的ISAPI MSG
     * @return 获得返回ISAPI MSG
     */
    public static IsapiBean createReturn(BasicHeader header) {
        // No seq or raw text is set here; the three-argument overload carries them.
        IsapiBean ret = new IsapiBean();
        ret.setHeader(header);
        ret.setType(1);
        return ret;
    }

    /**
     * 创建ISAPI返回信息，并带上参数
     *
     * @param header
     * @return 用来被动的请求
     */
    public static IsapiBean createReturn(BasicHeader header, int seq, String isapiStr) {
        IsapiBean ret = new IsapiBean();
        ret.setHeader(header);
        ret.setType(1);
        ret.setSeq(seq);
        ret.setIsapiStr(isapiStr);
        return ret;
    }


    /**
     * 解析ISAPI消息 拿到解析后的MSG Json
     *
     * @param msg
     * @return
     */
    public static IsapiBean parse(String msg) {
        // fastjson builds the bean through the no-arg constructor and public setters, so the
        // header gets MSG_ISAPI before any JSON fields are applied.
        IsapiBean isapiBean = JSONObject.parseObject(msg, IsapiBean.class);
        return isapiBean;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // data and isapiStr are left out of this text.
        return "IsapiBean" + "<" +
                "header" + header.toString() +
                "type = " + type + "," +
                "seq = " + seq + "," +
                "method = " + method + "," +
                "uri = " + uri + "," +
                "format = " + format + "," +
                ">";
    }

    public String toJson() {
        // Serializes through public getters, so method comes out trimmed, and type, seq, uri,
        // data, params, format and isapiStr are all included.
        return JSONObject.toJSONString(this);
    }


    /**
     * Requires isapiStr to be set. Example: "GET /ISAPI/a/b\nxyz" gives method "GET " (trimmed by
     * getMethod), uri "/ISAPI/a/b" and data "xyz"; data is everything after the first line.
     */
    public void handleStr() {
        // A null isapiStr throws here. split drops trailing empty strings, so only text made
        // solely of newlines, such as "\n", yields zero lines.
        String[] lines = isapiStr.split("\n");
        if (lines.length == 0) {
            Log.i("IsapiBean","handleStr failed!");
        } else {
            // Everything before the first "/ISAPI" is the method. The uri is rebuilt with that
            // prefix, and trim removes a trailing '\r' from a CRLF line.
            String[] s1 = lines[0].split("/ISAPI");
            if (s1.length > 1) {
                setMethod(s1[0]);
                uri = "/ISAPI" + s1[1];
                this.uri = uri.trim();
                Log.i("IsapiBean", "s2 split method = " + method + ",uri = " + uri);
            } else {
                Log.i("IsapiBean", "s2 split failed");
            }
            // Checking lines.length rather than the raw text means "GET /ISAPI/a\n" leaves data
            // unset, since split drops the trailing empty line.
            if(lines.length > 1){
                data = isapiStr.substring(isapiStr.indexOf('\n') + 1);
            }

        }
        Log.d("IsapiBean","handleStr result = "+toString());
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getIsapiStr() {
        return isapiStr;
    }

    public void setIsapiStr(String isapiStr) {
        this.isapiStr = isapiStr;
    }

    public String getMethod() {
        // Trimmed on read because handleStr stores the method with the space that preceded the
        // uri.
        if(method != null){
            return method.trim();
        }else{
            return null;
        }

    }

    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public String msgBody() {
        return toJson();
    }
}
