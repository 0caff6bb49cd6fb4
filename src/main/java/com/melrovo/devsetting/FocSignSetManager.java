/*
 * Wraps the "DEV_SERVICE" system binder as IDevSetService and hands out its config and control
 * sub-services and listener registration. getInstance creates the singleton once but looks the
 * binder up again on every call, replacing the shared static mService when one is found; if the
 * lookup returns null, the previous mService stays. Every other method first checks that mService
 * exists and its binder is alive, and logs and gives up otherwise. A RemoteException's stack trace
 * is printed instead of being passed on.
 */
package com.melrovo.devsetting;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.melrovo.devsetting.callback.BaseEventListener;

public class FocSignSetManager {

    private static final String TAG = "FocSignSetManager";
    /**
     * Static and replaced by getInstance, so all callers share the most recently found connection.
     */
    private static IDevSetService mService;

    /**
     * Marked volatile so the double-checked creation in getInstance publishes a fully built
     * instance to other threads.
     */
    static volatile FocSignSetManager mInstance;

    private FocSignSetManager() {
    }

    public static FocSignSetManager getInstance() {
        if (mInstance == null) {
            synchronized (FocSignSetManager.class) {
                if (mInstance == null) {
                    mInstance = new FocSignSetManager();

                }
            }
        }
        // Runs on every call and outside the lock, so a binder newly registered under this name is
        // used from the next getInstance on.
        IBinder iBinder = ServiceManager.getService("DEV_SERVICE");
        if (iBinder != null) {
            mService = IDevSetService.Stub.asInterface(iBinder);
        } else  {
            Log.d(TAG, "Binder is null!");
        }
        return mInstance;
    }

    /**
     * Returns null when mService is missing or dead and also when the remote call throws, so a
     * caller cannot tell these cases apart from the return value.
     */
    public ITermConfigService getTermConfigService() {
        ITermConfigService service = null;
        Log.d(TAG, "getTermConfigService()");
        if (mService != null && mService.asBinder().isBinderAlive()) {
            try {
                service = mService.getTermConfigService();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            if (mService == null) {
                Log.d(TAG, "mService == null");
                return null;
            }
            if (!mService.asBinder().isBinderAlive()) {
                Log.d(TAG, "mService is not alive"); //iBinder已死
                return null;
            }
        }
        return service;
    }

    public ITermControlService getTermControlService() {
        ITermControlService service = null;
        Log.d(TAG, "getTermControlService()");

        if (mService != null && mService.asBinder().isBinderAlive()) {
            try {
                service = mService.getTermControlService();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            if (mService == null) {
                Log.d(TAG, "mService == null");
                return null;
            }
            if (!mService.asBinder().isBinderAlive()) {
                Log.d(TAG, "mService is not alive"); //iBinder已死
                return null;
            }
        }
        return service;
    }

    /**
     * Uses the same alive check as the getters. With no usable service, the listener is not
     * removed and nothing is reported back to the caller.
     */
    public void removeEventListener(BaseEventListener eventListener){
        Log.d(TAG, "removeEventListener()");

        if (mService != null && mService.asBinder().isBinderAlive()) {
            try {
                mService.removeEventListener(eventListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            if (mService == null) {
                Log.d(TAG, "mService == null");
                return;
            }
            if (!mService.asBinder().isBinderAlive()) {
                Log.d(TAG, "mService is not alive"); //iBinder已死
            }
        }
    }

    public void setEventListener(BaseEventListener eventListener){
        Log.d(TAG, "setEventListener()");

        if (mService != null && mService.asBinder().isBinderAlive()) {
            try {
                mService.setEventListener(eventListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            if (mService == null) {
                Log.d(TAG, "mService == null");
                return;
            }
            if (!mService.asBinder().isBinderAlive()) {
                Log.d(TAG, "mService is not alive"); //iBinder已死
            }
        }
    }

}
