/*
 * Static entry point that initializes three service singletons once and then hands them out by
 * name. init records error 1001 for a null context and 1003 on a repeat call. Otherwise it
 * initializes the communicate, setting and storage services and then sets the flag. getService
 * returns null with error 1002 until that flag is set. destroy shuts down two of the services but
 * leaves the flag set, so a later init records 1003.
 */
package com.melrovo.focsignservice;

import android.content.Context;
import android.util.Log;

import com.melrovo.communicate.openapi.CommunicateApi;
import com.melrovo.devsetting.DevSetApi;
import com.melrovo.status.ErrorMessages;
import com.melrovo.storage.DataAccess;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.atomic.AtomicBoolean;

public class FocSignService {

    private static final String TAG = "FocSignService";

    /**
     * With SOURCE retention this marker has no effect at run time. It only labels the parameter of
     * getService.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceName {

    }

    public static final String SERVICE_COMMUNICATE = "communicate";
    public static final String SERVICE_SET = "setting";
    public static final String SERVICE_STORAGE = "storage";
    private static int errCode = -1;

    private static AtomicBoolean initFlag = new AtomicBoolean(false);

    public static void init(Context context) {
        if (context == null) {
            ErrorMessages.setErrCode(1001);
            return;
        }
        if (initFlag.get()) {
            ErrorMessages.setErrCode(1003);
            return;
        }
        CommunicateApi.get().init(context);
        DevSetApi.getApi().init(context);
        DataAccess.Companion.getInstance().init(context);
        // The flag is set only after all three init calls return, so if one of them throws, init
        // can be called again.
        initFlag.set(true);
    }

    public static Object getService(@ServiceName String serviceName) {
        if (!initFlag.get()) {
            Log.d(TAG, "haven't init !");
            ErrorMessages.setErrCode(1002);
            return null;
        }
        Object service;
        switch (serviceName) {
            case SERVICE_COMMUNICATE:
                service = CommunicateApi.get();
                break;
            case SERVICE_SET:
                service = DevSetApi.getApi();
                break;
            case SERVICE_STORAGE:
                service = DataAccess.Companion.getInstance();
                break;
            default:
                // An unknown name returns null without recording an error code.
                service = null;
        }
        return service;
    }

    public static String getLastError() {
        return ErrorMessages.getErrorMessage();
    }

    public static void destroy() {
        CommunicateApi.get().quit();
        DevSetApi.getApi().destroy();
    }
}
