package com.melrovo.communicate.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in: the app'\''s receiver of the messages of the communicate service; the answer goes back to the platform (AIDL interface).
 */
public interface IDataCallback extends IInterface {
    MsgEvent onData(MsgEvent event) throws RemoteException;

    abstract class Stub extends Binder implements IDataCallback {
        public static final String DESCRIPTOR = "com.melrovo.communicate.aidl.IDataCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDataCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDataCallback ? (IDataCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
