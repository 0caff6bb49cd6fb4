/*
 * Communication API whose events all carry the EZSDK protocol tag.
 */
package com.melrovo.communicate.openapi.impl;

/**
 * EzApi 接口的实现
 */
public class EzApi extends DefaultApiImpl {

    public EzApi() {
        this.protocol = "EZSDK";
    }

}
