/*
 * Message payload that carries a class name, a body string and a uri, and uses its own whole
 * serialized form as the message body.
 */
package com.melrovo.communicate.bean;

import com.alibaba.fastjson.JSON;

public class BinaryBean extends RemoteData{


    private String clsName;
    private String beanBody;
    private String uri;




    /**
     * fastjson serializes through public getters, so clsName, beanBody and uri all appear in the
     * body, along with any public getters this class inherits.
     */
    @Override
    public String msgBody() {
        return JSON.toJSONString(this);
    }

    @Override
    public String getUri() {
        return uri;
    }

    public BinaryBean() {
    }

    public String getBeanBody() {
        return beanBody;
    }

    public void setBeanBody(String beanBody) {
        this.beanBody = beanBody;
    }

    public String getClsName() {
        return clsName;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

}
