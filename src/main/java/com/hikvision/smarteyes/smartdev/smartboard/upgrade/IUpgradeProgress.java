/*
 * Callback for upgrade progress values and one final success or failure result.
 */
package com.hikvision.smarteyes.smartdev.smartboard.upgrade;

public interface IUpgradeProgress {

    void onProgress(int progress);

    void onResult(boolean success, String errMsg);

}
