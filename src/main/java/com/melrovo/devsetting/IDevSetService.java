/*
 * Defines the Binder contract through which a client reaches a device-settings service: it can
 * fetch two further service interfaces, register or remove a ConfigEventListener, and report an
 * Event. Stub is the service side: it turns each incoming transaction code into a call on its own
 * abstract methods and writes the result into the reply. Proxy is the client side: it packs
 * arguments into a Parcel and sends them to the remote binder under the same codes. asInterface
 * chooses between the local object and a Proxy. A process-wide default implementation, set once
 * through setDefaultImpl, answers calls that the remote side does not handle.
 */
package com.melrovo.devsetting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.melrovo.devsetting.event.Event;

public interface IDevSetService extends IInterface {
    ITermConfigService getTermConfigService() throws RemoteException;

    ITermControlService getTermControlService() throws RemoteException;

    void removeEventListener(ConfigEventListener configEventListener) throws RemoteException;

    void reportEvent(Event event) throws RemoteException;

    void setEventListener(ConfigEventListener configEventListener) throws RemoteException;

    public static abstract class Stub extends Binder implements IDevSetService {
        /**
         * The descriptor is written first into every request and checked by enforceInterface on
         * arrival, so a parcel written for another interface is rejected before any argument is
         * read.
         */
        private static final String DESCRIPTOR = "com.melrovo.devsetting.IDevSetService";
        /**
         * Proxy passes the same numbers to transact as literals, and the switch in onTransact also
         * uses literals, so changing a value here alone changes neither side.
         */
        static final int TRANSACTION_getTermConfigService = 1;
        static final int TRANSACTION_getTermControlService = 2;
        static final int TRANSACTION_removeEventListener = 4;
        static final int TRANSACTION_reportEvent = 5;
        static final int TRANSACTION_setEventListener = 3;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in the same
            // process return it directly, which asInterface relies on to skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process
         * and implements the interface, and otherwise a new Proxy that marshals each call.
         */
        public static IDevSetService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDevSetService)) {
                return new Proxy(binder);
            }
            return (IDevSetService) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the interface token, reads arguments in the order Proxy wrote them and
         * calls the implementation. It then writes the no-exception header before any result,
         * which is the order that Proxy's readException and read calls expect. Returning true
         * marks the code as handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int arg3) throws RemoteException {
            Event event = null;
            IBinder iBinder = null;
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    ITermConfigService _result = getTermConfigService();
                    reply.writeNoException();
                    // A null service is sent as a null binder, which asInterface on the client
                    // turns back into null.
                    if (_result != null) {
                        iBinder = _result.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    ITermControlService _result2 = getTermControlService();
                    reply.writeNoException();
                    if (_result2 != null) {
                        iBinder = _result2.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a raw binder and is wrapped back into a
                    // ConfigEventListener, which is a proxy when the listener lives in another
                    // process.
                    setEventListener(com.melrovo.devsetting.ConfigEventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    removeEventListener(com.melrovo.devsetting.ConfigEventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int says whether an Event follows: 0 means reportEvent receives
                    // null, and any other value means the Event's fields come next.
                    if (data.readInt() != 0) {
                        event = Event.CREATOR.createFromParcel(data);
                    }
                    reportEvent(event);
                    reply.writeNoException();
                    return true;
                // Binder's interface query code; the reply holds only the descriptor, with no
                // exception header.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, arg3);
            }
        }

        private static class Proxy implements IDevSetService {
            /**
             * Because the field is static, one fallback implementation serves every Proxy in the
             * process; it is written only through setDefaultImpl.
             */
            public static IDevSetService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public ITermConfigService getTermConfigService() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default implementation is set, is the call answered
                    // locally instead of from the reply.
                    boolean _status = this.mRemote.transact(1, obtain, obtain2, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTermConfigService();
                    }
                    // readException rethrows an exception reported by the service; it must run
                    // before the result is read because the header comes before the binder in the
                    // reply.
                    obtain2.readException();
                    return com.melrovo.devsetting.ITermConfigService.Stub.asInterface(obtain2.readStrongBinder());
                } finally {
                    // Both parcels come from Parcel's pool and are returned in the finally block,
                    // so they are released even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public ITermControlService getTermControlService() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status = this.mRemote.transact(2, obtain, obtain2, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTermControlService();
                    }
                    obtain2.readException();
                    return com.melrovo.devsetting.ITermControlService.Stub.asInterface(obtain2.readStrongBinder());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void setEventListener(ConfigEventListener configEventListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null listener is sent as a null binder, and the service side then receives
                    // null from asInterface.
                    obtain.writeStrongBinder(configEventListener != null ? configEventListener.asBinder() : null);
                    boolean _status = this.mRemote.transact(3, obtain, obtain2, 0);
                    // If the remote handled the code or no default is set, the reply's exception
                    // header is read and any service-side exception is rethrown; otherwise the
                    // default implementation receives the same listener.
                    if (_status || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().setEventListener(configEventListener);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void removeEventListener(ConfigEventListener configEventListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(configEventListener != null ? configEventListener.asBinder() : null);
                    boolean _status = this.mRemote.transact(4, obtain, obtain2, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().removeEventListener(configEventListener);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void reportEvent(Event event) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Must mirror the flag read in onTransact case 5: write 1 and then the Event,
                    // or 0 alone for null.
                    if (event != null) {
                        obtain.writeInt(1);
                        event.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    boolean _status = this.mRemote.transact(5, obtain, obtain2, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().reportEvent(event);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * Accepts only the first non-null implementation; it returns false when one is already set
         * or the argument is null, so later calls cannot replace it.
         */
        public static boolean setDefaultImpl(IDevSetService iDevSetService) {
            if (Proxy.sDefaultImpl != null || iDevSetService == null) {
                return false;
            }
            Proxy.sDefaultImpl = iDevSetService;
            return true;
        }

        public static IDevSetService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Both service getters and asBinder return null, and the three listener and event methods
     * return without effect.
     */
    public static class Default implements IDevSetService {
        public ITermConfigService getTermConfigService() {
            return null;
        }

        public ITermControlService getTermControlService() {
            return null;
        }

        public void setEventListener(ConfigEventListener configEventListener) {
        }

        public void removeEventListener(ConfigEventListener configEventListener) {
        }

        public void reportEvent(Event event) {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
