/*
 * Callback that receives a build status and whether the database changed.
 */
package com.hikvision.smarteyes.smartdev;

public interface IBuildModelMsg {
    void onBuildModelMsg(boolean isDbChange,int status);
}
