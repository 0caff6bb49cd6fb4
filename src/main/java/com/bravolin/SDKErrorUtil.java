/*
 * Chooses the Chinese or English upload message table by exact match of the default locale with
 * zh_CN; zh_TW, plain zh and all other locales get English.
 */
package com.bravolin;

import java.util.Locale;

/**
 * SDKErrorUtil get the error msg
 *
 */

public class SDKErrorUtil {
    public static String getUPLOADErrorMsg(int errorCode) {
        if (Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE)) {
            return SDKErrorZHMsg.getCHUPLOADErrorMsg(errorCode);
        } else {
            return SDKErrorENMsg.getENUPLOADErrorMsg(errorCode);
        }
    }
}
