/*
 * Binder plumbing for a callback that reports one face rectangle and landmark object together with
 * an int. The Proxy marshals the int and the optional object into transaction
 * FIRST_CALL_TRANSACTION. The Stub's onTransact verifies the interface token, rebuilds the same
 * values and invokes the receiver's faceRectCall. Both halves rely on DESCRIPTOR and the
 * transaction code matching.
 */
package com.hikvision.smarteyes.aidl;

import android.os.IInterface;

import com.hikvision.smarteyes.smartdev.android.FACE_RECT_KEYLANDMARK_DATA;

public interface IFaceRectListener extends IInterface {
    abstract class Stub extends android.os.Binder implements com.hikvision.smarteyes.aidl.IFaceRectListener {
        private static final java.lang.String DESCRIPTOR = "com.hikvision.smarteyes.aidl.IFaceRectListener";

        /**
         * Evaluates to 1, the first code available for user-defined calls; the Proxy and the Stub
         * share it.
         */
        static final int TRANSACTION_faceRectCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local implementation when the binder belongs to this process, so calls skip
         * the Parcel. Otherwise the binder is wrapped in a Proxy, and null stays null.
         */
        public static com.hikvision.smarteyes.aidl.IFaceRectListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.hikvision.smarteyes.aidl.IFaceRectListener))) {
                return ((com.hikvision.smarteyes.aidl.IFaceRectListener) iin);
            }
            return new com.hikvision.smarteyes.aidl.IFaceRectListener.Stub.Proxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with this interface's name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_faceRectCall: {
                    data.enforceInterface(DESCRIPTOR);
                    final int _arg0;
                    _arg0 = data.readInt();
                    final com.hikvision.smarteyes.smartdev.android.FACE_RECT_KEYLANDMARK_DATA _arg1;
                    // Zero means the sender passed null. Any other value means the object's fields
                    // follow; they are decoded by its CREATOR directly rather than through
                    // readParcelable, so no class name is stored in the stream.
                    if ((0 != data.readInt())) {
                        _arg1 = com.hikvision.smarteyes.smartdev.android.FACE_RECT_KEYLANDMARK_DATA.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.faceRectCall(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.hikvision.smarteyes.aidl.IFaceRectListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void faceRectCall(int dataId, com.hikvision.smarteyes.smartdev.android.FACE_RECT_KEYLANDMARK_DATA dataList) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dataId);
                    // The 1 or 0 marker must come before the object so the receiver knows whether
                    // to decode it; writeToParcel then appends the object's fields inline.
                    if ((dataList != null)) {
                        _data.writeInt(1);
                        dataList.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Blocks until the receiver's faceRectCall finishes. readException surfaces
                    // any exception reported back, and the finally block recycles both parcels
                    // either way.
                    mRemote.transact(Stub.TRANSACTION_faceRectCall, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void faceRectCall(int dataId, FACE_RECT_KEYLANDMARK_DATA dataList) throws android.os.RemoteException;
}
