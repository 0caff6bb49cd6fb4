/*
 * Communication API whose events all carry the EHOME protocol tag.
 */
package com.melrovo.communicate.openapi.impl;

/**
 * 该API服务于Isup协议
 */
public class IsupApi extends DefaultApiImpl {

    public IsupApi() {
        this.protocol = "EHOME";
    }

}
