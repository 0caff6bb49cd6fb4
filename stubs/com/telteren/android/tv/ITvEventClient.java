package com.telteren.android.tv;


/**
 * Stand-in for a type of the TV platform that the compile-only TV classes name; it carries no behaviour.
 */
public interface ITvEventClient extends android.os.IInterface {
    boolean onDtvReadyPopupDialog(int param1, int param2, int param3) throws android.os.RemoteException;

    boolean onAtscPopupDialog(int param1, int param2, int param3) throws android.os.RemoteException;

    boolean onScartMuteOsdMode(int param1) throws android.os.RemoteException;

    boolean onSignalLock(int param1) throws android.os.RemoteException;

    boolean onSignalUnlock(int param1) throws android.os.RemoteException;

    boolean onUnityEvent(int param1, int param2, int param3) throws android.os.RemoteException;

    boolean onScreenSaverMode(int param1, int param2, int param3) throws android.os.RemoteException;


    abstract class Stub extends android.os.Binder implements ITvEventClient {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
