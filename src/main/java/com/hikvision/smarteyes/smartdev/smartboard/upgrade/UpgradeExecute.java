/*
 * Binds an IUpgradeHelper to one package path, type and optional callback, usually assembled with
 * Builder. start validates the package through the helper and then delegates to it, and stop
 * delegates directly.
 */
package com.hikvision.smarteyes.smartdev.smartboard.upgrade;

import android.support.annotation.NonNull;

public class UpgradeExecute {

    private String path;
    private int type;
    private IUpgradeHelper mUpgradeHelper;
    private IUpgradeProgress mUpgradeProgress;

    /**
     * init runs here, so calling build() already initialises the helper, which must not be null.
     */
    public UpgradeExecute(@NonNull String path, int type, @NonNull IUpgradeHelper upgradeHelper, IUpgradeProgress progress) {
        this.path = path;
        this.type = type;
        this.mUpgradeHelper = upgradeHelper;
        this.mUpgradeProgress = progress;

        this.mUpgradeHelper.init();
    }

    /**
     * 开始升级
     */
    public void start() {
        //验证升级包合法性
        if (this.mUpgradeHelper.isPkgValid(path)) {
            this.mUpgradeHelper.startUpgrade(path, type, mUpgradeProgress);
        } else {
            if (mUpgradeProgress != null)
                mUpgradeProgress.onResult(false, "package valid failed :" + this.mUpgradeHelper.errMsg());
        }

    }

    public void stop() {
        this.mUpgradeHelper.stopUpgrade();
    }

    public static class Builder {
        private String path;
        private int type;
        private IUpgradeHelper helper;
        private IUpgradeProgress progress;

        public Builder() {

        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setUpgradeImpl(IUpgradeHelper helper) {
            this.helper = helper;
            return this;
        }

        public Builder setOnProgres(IUpgradeProgress progress) {
            this.progress = progress;
            return this;
        }

        /**
         * Setters that were never called leave path, helper and callback null and type 0.
         */
        public UpgradeExecute build() {
            return new UpgradeExecute(path, type, helper, progress);
        }
    }

}
