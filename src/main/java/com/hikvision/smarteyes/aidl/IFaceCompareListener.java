/*
 * Binder plumbing for a one-method callback that reports a face comparison as four ints and a
 * float. A caller holding a remote IBinder gets a Proxy from asInterface; the Proxy's
 * faceCompareCall packs the arguments and sends them as transaction 1. On the receiving side, the
 * Stub unpacks them in the same order and calls the subclass's faceCompareCall. Both sides share
 * DESCRIPTOR, which tags every call and is checked before any decoding.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFaceCompareListener extends IInterface {
    abstract class Stub extends Binder implements IFaceCompareListener {
        private static final String DESCRIPTOR = "com.hikvision.smarteyes.aidl.IFaceCompareListener";
        /**
         * Equals IBinder.FIRST_CALL_TRANSACTION; the Proxy and onTransact must use the same code
         * for the call to be routed.
         */
        static final int TRANSACTION_faceCompareCall = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the object itself when the binder lives in this process, so no marshalling
         * happens. Otherwise the binder is wrapped in a Proxy, and a null binder yields null.
         */
        public static IFaceCompareListener asInterface(IBinder ibinder) {
            if (ibinder == null) {
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface != null && (iinterface instanceof IFaceCompareListener)) {
                return (IFaceCompareListener) iinterface;
            } else {
                return new Stub.Proxy(ibinder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_faceCompareCall: {
                    // Throws SecurityException if the caller did not write the matching interface
                    // token, so a stray transaction with this code is rejected before anything is
                    // read.
                    data.enforceInterface(DESCRIPTOR);
                    int handleId = data.readInt();
                    int dataId = data.readInt();
                    int resultId = data.readInt();
                    int status = data.readInt();
                    float compareResult = data.readFloat();
                    this.faceCompareCall(handleId, dataId, resultId, status, compareResult);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IFaceCompareListener {
            private IBinder mRemote;

            Proxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void faceCompareCall(int handleId, int dataId, int resultId, int status, float comparedResult) throws RemoteException {
                // Both parcels come from a shared pool and are returned in the finally block, even
                // when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(handleId);
                    _data.writeInt(dataId);
                    _data.writeInt(resultId);
                    _data.writeInt(status);
                    _data.writeFloat(comparedResult);

                    // Flags 0 make the call synchronous: the caller blocks until the receiver's
                    // faceCompareCall returns. readException then rethrows any exception recorded
                    // in the reply.
                    mRemote.transact(Stub.TRANSACTION_faceCompareCall, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    void faceCompareCall(int handleId, int dataId, int resultId, int status, float comparedResult) throws RemoteException;
}
