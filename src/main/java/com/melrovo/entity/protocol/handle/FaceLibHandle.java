/*
 * Answers face-library queries for GET only, remembering the request method so that resultString
 * can serialize the result with gson.
 */
package com.melrovo.entity.protocol.handle;

import com.melrovo.communicate.bean.IsapiBean;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

public class FaceLibHandle extends IsapiHandle {

    /**
     * Set by transfor and read by resultString; it stays null until transfor runs, which makes
     * resultString keep the parent's answer.
     */
    String method;

    public FaceLibHandle(String op) {
        super(op);
    }

    @Override
    public Object transfor(IsapiBean inputBean) {
        method = inputBean.getMethod();
        Logger2.info("FaceLibHandle is :" + method);
        if ("GET".equals(method)) {
            return inputBean.getUri();
        }
        return unsupportError();
    }

    @Override
    public String resultString(Object o) {
        String res = super.resultString(o);
        if ("GET".equals(method)) {
            // For GET, the parent's string is replaced by the gson JSON of the result object.
            res = gson.toJson(o);
        }
        return res;
    }
}
