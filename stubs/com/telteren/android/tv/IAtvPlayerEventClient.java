package com.telteren.android.tv;

import com.telteren.android.tvapi.atv.vo.AtvEventScan;
import com.telteren.android.tvapi.common.vo.ProgramInfo;

/**
 * Stand-in for a type of the TV platform that the compile-only TV classes name; it carries no behaviour.
 */
public interface IAtvPlayerEventClient extends android.os.IInterface {
    boolean onSignalLock(int what) throws android.os.RemoteException;

    boolean onSignalUnLock(int what) throws android.os.RemoteException;

    boolean onAtvProgramInfoReady(int what) throws android.os.RemoteException;

    boolean onAtvManualTuningScanInfo(int what, AtvEventScan scanInfo) throws android.os.RemoteException;

    boolean onAtvAutoTuningScanInfo(int what, AtvEventScan scanInfo) throws android.os.RemoteException;


    abstract class Stub extends android.os.Binder implements IAtvPlayerEventClient {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
