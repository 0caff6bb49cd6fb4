/*
 * Defines a Binder callback with three methods: one before a configuration change is applied, one
 * after it with a result code, and one that delivers Event objects. It also holds the Stub and
 * Proxy that carry these calls between processes. Stub.asInterface returns a local object
 * directly; otherwise a Proxy packs the arguments into a Parcel under a transaction code, and the
 * remote Stub.onTransact unpacks them in the same order and calls the implementation. A static
 * default implementation can be set once, and a Proxy uses it when a transaction returns false.
 */
package com.melrovo.devsetting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.melrovo.devsetting.event.Event;

/**
 * 终端主动速报配置事件
 * Proxy Format: (int conifgFlag,String configValue)  (int config,int Result,String configValue)
 **/
public interface ConfigEventListener extends IInterface {

    public void beforeConfigChange(int config, String value) throws RemoteException;

    public void notifyEvent(Event event) throws RemoteException;

    public void afterConfigChange(int config, int resultCode, String value) throws RemoteException;

    public static abstract class Stub extends Binder implements ConfigEventListener {
        /**
         * Proxy writes this descriptor as the interface token and onTransact checks it with
         * enforceInterface, so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.melrovo.devsetting.ConfigEventListener";
        /**
         * Codes 1 to 3 select the method in onTransact, and changing one needs the same change on
         * the calling side.
         */
        static final int TRANSACTION_beforeConfigChange = 1;
        static final int TRANSACTION_notifyEvent = 2;
        static final int TRANSACTION_afterConfigChange = 3;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when the caller and the stub share a process.
            this.attachInterface(this, DESCRIPTOR);

        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns null for a null binder, the same object for an in-process stub, and a new Proxy
         * for a remote binder.
         */
        public static ConfigEventListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof ConfigEventListener) ? (ConfigEventListener) iin : new ConfigEventListener.Stub.Proxy(obj);
            }
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query, and it is answered
                // without an interface token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_beforeConfigChange:
                    data.enforceInterface(DESCRIPTOR);
                    this.beforeConfigChange(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_notifyEvent:
                    data.enforceInterface(DESCRIPTOR);
                    Event _arg0;
                    // A leading int of 0 marks a null Event, and any other value means the Event's
                    // parcel data follows, matching what Proxy.notifyEvent writes.
                    if ((0 != data.readInt())) {
                        _arg0 = Event.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.notifyEvent(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_afterConfigChange:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the two ints and the string are
                    // read in the order Proxy.afterConfigChange writes them.
                    this.afterConfigChange(data.readInt(), data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ConfigEventListener {

            /**
             * Shared by all proxies and set only through Stub.setDefaultImpl.
             */
            public static ConfigEventListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void beforeConfigChange(int config, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(config);
                    _data.writeString(value);
                    // Flags 0 makes this a two-way call that waits for the reply. A false result
                    // means the remote side did not handle the code, and the default
                    // implementation then runs locally instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_beforeConfigChange, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().beforeConfigChange(config, value);
                        return;
                    }
                    // Rethrows on this side any exception the remote side recorded in the reply.
                    _reply.readException();
                } finally {
                    // Both parcels came from the pool through obtain, and they are returned in
                    // finally even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyEvent(Event event) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((event != null)) {
                        _data.writeInt(1);
                        event.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_notifyEvent, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().notifyEvent(event);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void afterConfigChange(int config, int resultCode, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(config);
                    _data.writeInt(resultCode);
                    _data.writeString(value);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_afterConfigChange, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().afterConfigChange(config, resultCode, value);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The first non-null implementation wins, and later calls return false and leave it
         * unchanged.
         */
        public static boolean setDefaultImpl(ConfigEventListener impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ConfigEventListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

    }

    /**
     * A no-op listener whose asBinder returns null, so it has no Binder to hand to another
     * process.
     */
    static class Default implements ConfigEventListener {

        @Override
        public void beforeConfigChange(int configFlag, String jsonString) {
        }

        @Override
        public void notifyEvent(Event event) {
        }

        @Override
        public void afterConfigChange(int config, int resultCode, String value) {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }


}
