package com.telteren.android.tv;


/**
 * Stand-in for a type of the TV platform that the compile-only TV classes name; it carries no behaviour.
 */
public interface IPvrEventClient extends android.os.IInterface {
    boolean onPvrNotifyPlaybackBegin(int i,int j,int result) throws android.os.RemoteException;

    boolean onPvrNotifyPlaybackStop(int i,int j,int result) throws android.os.RemoteException;

    boolean onPvrNotifyUsbInserted(int i,int j,int result) throws android.os.RemoteException;

    boolean onPvrNotifyUsbRemoved(int i,int j,int result) throws android.os.RemoteException;

    boolean onPvrNotifyFormatFinished(int i,int j,int result) throws android.os.RemoteException;


    abstract class Stub extends android.os.Binder implements IPvrEventClient {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
