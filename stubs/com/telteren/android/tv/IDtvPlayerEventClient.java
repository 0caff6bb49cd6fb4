package com.telteren.android.tv;

import com.telteren.android.tvapi.common.vo.ProgramInfo;
import com.telteren.android.tvapi.dtv.vo.DtvEventScan;

/**
 * Stand-in for a type of the TV platform that the compile-only TV classes name; it carries no behaviour.
 */
public interface IDtvPlayerEventClient extends android.os.IInterface {
    boolean onDtvAutoTuningScanInfo(int what, DtvEventScan scanInfo) throws android.os.RemoteException;

    boolean onDtvAutoUpdateScan(int what) throws android.os.RemoteException;

    boolean onDtvChannelNameReady(int what) throws android.os.RemoteException;

    boolean onUiOPServiceList(int what) throws android.os.RemoteException;

    boolean onUiOPExitServiceList(int what) throws android.os.RemoteException;

    boolean onUiOPRefreshQuery(int what) throws android.os.RemoteException;

    boolean onSignalLock(int what) throws android.os.RemoteException;

    boolean onSignalUnLock(int what) throws android.os.RemoteException;

    boolean onTsChange(int what) throws android.os.RemoteException;

    boolean onDtvProgramInfoReady(int what) throws android.os.RemoteException;

    boolean onMheg5ReturnKey(int what, int arg1) throws android.os.RemoteException;

    boolean onMheg5EventHandler(int what, int arg1) throws android.os.RemoteException;

    boolean onAudioModeChange(int what, boolean enabled) throws android.os.RemoteException;

    boolean onDtvPriComponentMissing(int what) throws android.os.RemoteException;

    boolean onChangeTtxStatus(int what, boolean enabled) throws android.os.RemoteException;

    boolean onRctPresence(int what) throws android.os.RemoteException;

    boolean onMheg5StatusMode(int what, int arg1) throws android.os.RemoteException;

    boolean onHbbtvStatusMode(int what, boolean enabled) throws android.os.RemoteException;

    boolean onGingaStatusMode(int what, boolean enabled) throws android.os.RemoteException;

    boolean onEpgTimerSimulcast(int what, int arg1) throws android.os.RemoteException;

    boolean onOadHandler(int what, int arg1, int arg2) throws android.os.RemoteException;

    boolean onPopupScanDialogFrequencyChange(int what) throws android.os.RemoteException;

    boolean onPopupScanDialogLossSignal(int what) throws android.os.RemoteException;

    boolean onPopupScanDialogNewMultiplex(int what) throws android.os.RemoteException;

    boolean onOadTimeout(int what, int arg1) throws android.os.RemoteException;

    boolean onCiLoadCredentialFail(int what) throws android.os.RemoteException;

    boolean onOadDownload(int what, int arg1) throws android.os.RemoteException;


    abstract class Stub extends android.os.Binder implements IDtvPlayerEventClient {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
