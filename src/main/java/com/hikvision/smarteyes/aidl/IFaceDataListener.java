/*
 * Binder plumbing for a callback that delivers face data as two ints, a path string and an
 * optional file descriptor. The Proxy's faceDataCall serializes these values and issues
 * transaction 1. The Stub's onTransact checks the interface token, decodes the values in the same
 * order and dispatches them to the receiver's faceDataCall. asInterface chooses between the local
 * object and a new Proxy.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IFaceDataListener extends IInterface {
    abstract class Stub extends Binder implements IFaceDataListener {
        private static final String DESCRIPTOR = "com.hikvision.smarteyes.aidl.IFaceDataListener";
        static final int TRANSACTION_faceDataCall = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * An in-process caller gets the Stub directly and no Parcel is built; a null binder gives
         * null.
         */
        public static IFaceDataListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = (IInterface)obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IFaceDataListener) {
                return (IFaceDataListener)iin;
            }
            return new IFaceDataListener.Stub.Proxy(obj);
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
                case TRANSACTION_faceDataCall: {
                    data.enforceInterface(DESCRIPTOR);
                    final int _arg0;
                    _arg0 = data.readInt();  //handleId

                    final int _arg1;
                    _arg1 = data.readInt(); //dataId

                    final java.lang.String _arg2;
                    // readString returns null when the sender wrote a null path.
                    _arg2 = data.readString(); //faceImagePath

                    final android.os.ParcelFileDescriptor _arg3;
                    // A leading int tells whether a descriptor follows: non-zero means one was
                    // written, and zero means the argument was null. This mirrors the Proxy's 1/0
                    // marker and must stay in step with it.
                    if ((0 != data.readInt())) {
                        _arg3 = android.os.ParcelFileDescriptor.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    // The Stub does not close the decoded descriptor, so that is left to
                    // faceDataCall.
                    this.faceDataCall(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IFaceDataListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void faceDataCall(int handleId, int dataId, String faceImagePath, ParcelFileDescriptor parcel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(handleId);
                    _data.writeInt(dataId);
                    _data.writeString(faceImagePath);
                    // Writing with flags 0 rather than PARCELABLE_WRITE_RETURN_VALUE leaves the
                    // caller's own descriptor open after the call.
                    if (parcel != null) {
                        _data.writeInt(1);
                        parcel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Synchronous transaction: the call blocks until the receiver returns, and
                    // readException rethrows any failure recorded in the reply. The finally block
                    // then recycles both parcels.
                    mRemote.transact(Stub.TRANSACTION_faceDataCall, _data, _reply, 0);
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

    void faceDataCall(int handleId, int dataId, String faceImagePath, ParcelFileDescriptor parcel) throws RemoteException;
}
