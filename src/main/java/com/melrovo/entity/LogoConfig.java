/*
 * Logo and unit-name text, each with a size. Both names default to Android string resources,
 * looked up through the application instance when the object is built. The sizes default to
 * DEFAULT_LOGO_SIZE (2) and DEFAULT_SUB_LOGO_SIZE (1).
 */
package com.melrovo.entity;

import com.melrovo.app.BaseApplication;
import com.hikvision.hikdarkeyes.R;

public class LogoConfig {
    public static final int DEFAULT_LOGO_SIZE = 2;
    public static final int DEFAULT_SUB_LOGO_SIZE = 1;
    /**
     * 公司logo名称
     */
    private String logoName = BaseApplication.getInstance().getString(R.string.default_logo_name);
    /**
     * 公司logo大小
     */
    private int logoSize = DEFAULT_LOGO_SIZE;
    /**
     * 单位名称
     */
    private String subLogoName = BaseApplication.getInstance().getString(R.string.default_unit_name);
    /**
     * 单位名称大小
     */
    private int subLogoSize = DEFAULT_SUB_LOGO_SIZE;

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public int getLogoSize() {
        return logoSize;
    }

    public void setLogoSize(int logoSize) {
        this.logoSize = logoSize;
    }

    public String getSubLogoName() {
        return subLogoName;
    }

    public void setSubLogoName(String subLogoName) {
        this.subLogoName = subLogoName;
    }

    public int getSubLogoSize() {
        return subLogoSize;
    }

    public void setSubLogoSize(int subLogoSize) {
        this.subLogoSize = subLogoSize;
    }
}
