package com.melrovo.communicate.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in: the platform communicate service behind COMMUNICATE_SERVICE; its stand-in is CommunicateService (AIDL interface).
 */
public interface ICommunicateInterface extends IInterface {
    int sendMsg(MsgEvent event) throws RemoteException;

    void addDataCallback(IDataCallback callback, String cookie) throws RemoteException;

    void removeDataCallback(IDataCallback callback, String cookie) throws RemoteException;

    abstract class Stub extends Binder implements ICommunicateInterface {
        public static final String DESCRIPTOR = "com.melrovo.communicate.aidl.ICommunicateInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommunicateInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICommunicateInterface ? (ICommunicateInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
