package com.melrovo.branding;

import com.melrovo.app.BaseApplication;
import com.hikvision.hikdarkeyes.R;

/**
 * logo显示配置
 */
public interface LogoConfig2 {
    /**
     * 默认logo名称
     */
    String defaultLogoName = BaseApplication.getInstance().getString(R.string.default_logo_name);
}
