/*
 * Collects device registration fields through chained setters and turns them into registration
 * info of type 1. regInfo delegates to build, which returns an explicitly set configPath as is.
 * Only when that is null or empty does build pass the eight device fields to
 * SecretUtil.createDevInfoFile and return its result.
 */
package com.melrovo.communicate.bean;

import android.text.TextUtils;

import com.melrovo.communicate.SecretUtil;

public class EzRegInfo implements BaseRegInfo {

    String serialNum;
    String devType;
    String verifyCode;
    String mac;
    String devCode;
    String platform;
    String version;
    String configPath;
    String firmWareIdentifyCode;

    /**
     * A non-empty configPath makes build skip SecretUtil entirely, so the other fields are then
     * ignored.
     */
    public EzRegInfo setConfigPath(String configPath) {
        this.configPath = configPath;
        return this;
    }

    public EzRegInfo setSerialNum(String serialNum) {
        this.serialNum = serialNum;
        return this;
    }

    public EzRegInfo setDevType(String devType) {
        this.devType = devType;
        return this;
    }

    public EzRegInfo setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public EzRegInfo setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public EzRegInfo setDevCode(String devCode) {
        this.devCode = devCode;
        return this;
    }

    public EzRegInfo setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public EzRegInfo setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getFirmWareIdentifyCode() {
        return firmWareIdentifyCode;
    }

    public EzRegInfo setFirmWareIdentifyCode(String firmWareIdentifyCode) {
        this.firmWareIdentifyCode = firmWareIdentifyCode;
        return this;
    }

    /**
     * 构建配置信息
     *
     * @return 返回构建的配置路径
     */
    public String build() {
        // TextUtils.isEmpty treats both null and "" as empty, so either falls through to
        // createDevInfoFile.
        if (!TextUtils.isEmpty(configPath)) {
            return configPath;
        }
        return SecretUtil.createDevInfoFile(serialNum, devType, verifyCode, mac,
            devCode, platform, version, firmWareIdentifyCode);
    }

    @Override
    public String regInfo() {
        // Each call runs build again, so without configPath createDevInfoFile is called every
        // time.
        return build();
    }

    @Override
    public int type() {
        // Same type code as EzInitInfo.
        return 1;
    }
}
