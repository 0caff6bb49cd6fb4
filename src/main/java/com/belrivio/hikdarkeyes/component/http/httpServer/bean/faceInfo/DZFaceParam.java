/*
 * Holds one string setting, failEnable, through a getter and setter; until set it stays null.
 */
package com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo;

public class DZFaceParam {
    private String failEnable;

    public String getFailEnable() {
        return failEnable;
    }

    public void setFailEnable(String failEnable) {
        this.failEnable = failEnable;
    }
}
