package com.hikvision.smarteyes.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * Binder interface of the face service: face tasks and frames, the face library in shared memory
 * (ParcelFileDescriptor with its length), face configuration and the data listener.
 */
public interface FaceRemoteInterface extends IInterface {
    abstract class Stub extends Binder implements FaceRemoteInterface {
        private static final String DESCRIPTOR = "com.hikvision.smarteyes.aidl.FaceRemoteInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static FaceRemoteInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof FaceRemoteInterface ? (FaceRemoteInterface) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    int setFaceTask(String task) throws RemoteException;

    int setFrameData(ParcelFileDescriptor frame, int length, String param) throws RemoteException;

    int addCloudFaceList(ParcelFileDescriptor list, int length) throws RemoteException;

    int RegisterFaceDataListener(IFaceDataListener listener) throws RemoteException;

    int UnRegisterFaceDataListener(IFaceDataListener listener) throws RemoteException;

    ParcelFileDescriptor getCloudFaceData(String peopleId, int type) throws RemoteException;

    int delCloudFaceData(String peopleId) throws RemoteException;

    int delAllFaceData() throws RemoteException;

    ParcelFileDescriptor getAllCloudFace() throws RemoteException;

    ParcelFileDescriptor getfaceBuildResult() throws RemoteException;

    String getFaceConfig() throws RemoteException;

    int setFaceConfig(String config) throws RemoteException;

    int faceBuildModel(ParcelFileDescriptor faces, int length) throws RemoteException;
}
