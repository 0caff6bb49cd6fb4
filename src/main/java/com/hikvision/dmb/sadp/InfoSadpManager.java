/*
 * Exposes SADP and password operations through a lazily created singleton that forwards each call
 * to an IInfoSadp service obtained from InfoManager. Every public method fetches the service
 * through getService, calls the remote method of the same name and returns its result unchanged. A
 * RemoteException is printed and replaced by a fixed fallback of 0, -1, false or null. Other
 * exceptions are not caught.
 */
package com.hikvision.dmb.sadp;

import android.os.RemoteException;
import android.util.Log;

import com.hikvision.annotations.ApiManager;
import com.hikvision.annotations.Check;
import com.hikvision.dmb.IInfoSadp;
import com.hikvision.dmb.InfoManager;

@ApiManager
@Check
public class InfoSadpManager {
    private final static String TAG = "InfoSadpManager";
    /**
     * Overwritten by every getService call; the methods use the value getService returns, not this
     * field.
     */
    private static IInfoSadp mService;
    /**
     * Volatile so that a thread seeing a non-null instance outside the lock also sees it fully
     * constructed, which the double-checked getInstance relies on.
     */
    static volatile InfoSadpManager mInstance;

    private InfoSadpManager() {

    }


    /**
     * api:InfoSadpManager.getInstance()
     */
    public static InfoSadpManager getInstance() {
        // This unlocked check lets every call after the first return without taking the class
        // lock.
        if (null == mInstance) {
            synchronized (InfoSadpManager.class) {
                // Checked again under the lock because two threads can both pass the outer check;
                // only the first to enter creates the instance.
                if (null == mInstance) {
                    mInstance = new InfoSadpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Looks the service up on every call rather than caching it, so each call uses whatever
     * InfoManager returns at that moment.
     */
    private static IInfoSadp getService() {
        mService = InfoManager.getInstance().getInfoSadp();
        return mService;
    }
    
    /**
     * api:InfoSadpManager.passwordVerifiers
     */
    public int passwordVerifiers(String password) {
        IInfoSadp mInfoSadp = getService();
        try {
            return mInfoSadp.passwordVerifiers(password);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed remote call yields 0 here, while modifyPassword and setSadpEnable fall back to
        // -1.
        return 0;
    }
    
    /**
     * api:InfoSadpManager.isOnline
     */
    public boolean isOnline() {
        Log.d(TAG, "isOnline()");
        IInfoSadp mInfoSadp = getService();
        try {
            return mInfoSadp.isOnline();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * api:InfoSadpManager.isActivate
     */
    public boolean isActivate() {
        Log.d(TAG, "isActivate()");
        IInfoSadp mInfoSadp = getService();
        try {
            return mInfoSadp.isActivate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * api:InfoSadpManager.startSadp
     *
     * @param softVersion 软件版本号
     * @return -1：启动失败
     */
    public int startSadp(String softVersion) {
        Log.d(TAG, "startSadp()  paras softVersion = " + softVersion);
        IInfoSadp mInfoSadp = getService();
        try {
            return mInfoSadp.startSadp(softVersion);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback -1 is the documented start-failure code, so to the caller a RemoteException
        // looks the same as the service failing to start.
        return -1;
    }

    /**
     * api:InfoSadpManager.stopSadp
     */
    public void stopSadp() {
        Log.d(TAG, "isActivate()");
        IInfoSadp mInfoSadp = getService();
        try {
            mInfoSadp.stopSadp();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
            
    /**
     * api:InfoSadpManager.modifyPassword
     */
    public int modifyPassword(String newPassword) {
        IInfoSadp mInfoSadp = getService();
        try {
            return mInfoSadp.modifyPassword(newPassword);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * api:InfoSadpManager.recovery
     */
    public boolean recovery() {
        Log.d(TAG, "recoery()");
        IInfoSadp mInfoSadp = getService();
        try {
            return mInfoSadp.recovery();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * api:InfoSadpManager.getPassword()
     */
    public String getPassword() {
        IInfoSadp mInfoSadp = getService();
        try {
            return mInfoSadp.getPassword();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null signals a failed remote call, so callers must check the result before using the
        // password.
        return null;
    }
    
    /**
     * api:InfoSadpManager.setSadpEnable()
     */
    public int setSadpEnable(String password, boolean enable) {
        IInfoSadp mInfoSadp = getService();
        try {
            return mInfoSadp.setSadpEnable(password, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * api:InfoSadpManager.getSadpEnable()
     */
    public int getSadpEnable() {
        IInfoSadp mInfoSadp = getService();
        try {
            return mInfoSadp.getSadpEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
