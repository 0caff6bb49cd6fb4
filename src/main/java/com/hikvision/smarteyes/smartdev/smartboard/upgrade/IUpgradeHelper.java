/*
 * Contract for an upgrade backend: init, start with callback, stop, validation, type, error.
 */
package com.hikvision.smarteyes.smartdev.smartboard.upgrade;

public interface IUpgradeHelper {

    void init();

    void startUpgrade(String path, int upgradeType, IUpgradeProgress progress);

    boolean stopUpgrade();

    String errMsg();

    int getType();

    boolean isPkgValid(String path);
}
