package com.telteren.android.tvapi.dtv.common;

/**
 * Stand-in for a type of the TV platform that the compile-only TV classes name; it carries no behaviour.
 */
public class CaManager {
    public interface OnCaEventListener {}

    public static CaManager getInstance() {
        throw new RuntimeException("stub");
    }

    public boolean registerCaEventClientCallBack(com.telteren.android.tv.ICaEventClient client) {
        throw new RuntimeException("stub");
    }

    public boolean unregisterCaEventClientCallBack(com.telteren.android.tv.ICaEventClient client) {
        throw new RuntimeException("stub");
    }
}
