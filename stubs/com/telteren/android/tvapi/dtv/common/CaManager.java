package com.telteren.android.tvapi.dtv.common;

/**
 * Stand-in for a type of the TV platform that the compile-only TV classes name; it carries no behaviour.
 */
public class CaManager {
    /** The UI side of CA events, as TvCaManager forwards them. */
    public interface OnCaEventListener {
        boolean onActionRequest(int slot, int msgType, int event);
        boolean onDetitleReceived(int slot, int msgType, int event);
        boolean onEmailNotifyIcon(int slot, int msgType, int event);
        boolean onEntitleChanged(int slot, int msgType, int event);
        boolean onHideIPPVDlg(int slot, int msgType, int event);
        boolean onHideOSDMessage(int slot, int msgType, int event);
        boolean onLockService(int slot, int msgType, int event, com.telteren.android.tvapi.dtv.vo.CaLockService lockInfo);
        boolean onOtaState(int slot, int msgType, int event);
        boolean onRequestFeeding(int slot, int msgType, int event);
        boolean onShowBuyMessage(int slot, int msgType, int event);
        boolean onShowFingerMessage(int slot, int msgType, int event);
        boolean onShowOSDMessage(int slot, int msgType, int event, String strMessageUTF8);
        boolean onShowProgressStrip(int slot, int msgType, int event);
        boolean onStartIppvBuyDlg(int slot, int msgType, int event, com.telteren.android.tvapi.dtv.vo.CaStartIPPVBuyDlgInfo data);
        boolean onUNLockService(int slot, int msgType, int event);
    }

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
