/*
 * Gates an operation behind the terminal's screen lock and reports through a ResultCallback
 * whether it may go ahead. When the session timer is active, or the screen lock setting is not 1,
 * the callback gets true at once. Otherwise a still-valid login only shows a toast and gets false,
 * while an invalid one opens a password dialog. A correct password marks the session active and
 * answers true, and each wrong one answers false. Failures are counted in the singleton's field,
 * and the fifth one closes the dialog.
 */
package com.melrovo.camera.manager;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import com.melrovo.api.ResultCallback;
import com.melrovo.app.BaseApplication;
import com.melrovo.devsetting.api.TerminalConfigApi;
import com.melrovo.entity.BaseResultData;
import com.hikvision.dmb.sadp.InfoSadpApi;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.SessionTimer;
import com.belrivio.hikdarkeyes.component.ui.ToastUtils;
import com.belrivio.hikdarkeyes.component.ui.dialog.BaseDialog;
import com.belrivio.hikdarkeyes.component.ui.dialog.PasswordDialog;

/**
 * Manage the screen lock
 */
public class ScreenLockManager {

    /**
     * Wrong passwords since the last success or lockout; it lives on the singleton, so the count
     * carries over between dialogs.
     */
    private int failedAttempts = 0;

    /**
     * Created on the first call to getInstance; it also holds the application context used for
     * toasts, resources and the dialog.
     */
    private static final class InstanceHolder {
        private static ScreenLockManager instance = new ScreenLockManager();
        private static Context appContext = BaseApplication.getInstance();

    }
    private ScreenLockManager() {

    }

    public static ScreenLockManager getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * requests a screen lock check, the result is delivered to the callback
     */
    public void requestScreenLockCheck(FragmentManager fm, ResultCallback resultCallback) {
        // All the work happens in checkScreenLock, and the callback may run later from the dialog
        // rather than before this method returns.
        checkScreenLock(fm,resultCallback);
    }

    /**
     * check screen is lock and process the screen lock if necessary
     *
     * the callback gets true if the current operation may go on, false if it is not processed
     */
    private void checkScreenLock(FragmentManager fm, ResultCallback resultCallback) {

        if (!SessionTimer.checkActive() && TerminalConfigApi.getEnableScreenLock() == 1) {
            // session timeout, wait for re-login
            if (SessionTimer.isLoginValid()) {
                ToastUtils.makeText(InstanceHolder.appContext, InstanceHolder.appContext.getResources()
                        .getString(R.string.SubDialogToast3),Toast.LENGTH_SHORT,
                        true).show();
                resultCallback.onResult(new BaseResultData<>(false));
            } else {
                new PasswordDialog(InstanceHolder.appContext, null,
                        new BaseDialog.ResultCallback<String>() {
                            @Override
                            public void onConfirm(DialogInterface dialog,
                                                  String result) {
                                if (result.equals(InfoSadpApi.getPassword())) {
                                    // reset failed attempts count
                                    failedAttempts = 0;
                                    // check password success, set active
                                    SessionTimer.setLastActive(System.currentTimeMillis());

                                    dialog.dismiss();
                                    resultCallback.onResult(new BaseResultData<>(true));
                                } else {
                                    failedAttempts += 1;

                                    Resources resources = InstanceHolder.appContext.getResources();
                                    // The fifth failure closes the dialog, starts the count anew and
                                    // records a new login time, which isLoginValid then sees on the next check.
                                    if (failedAttempts == 5) { // allow 5 times failed
                                        ToastUtils.makeText(InstanceHolder.appContext,
                                                resources.getString(R.string.LockerDialogToast1),
                                                Toast.LENGTH_SHORT, true).show();

                                        SessionTimer.setLastLogin(System.currentTimeMillis());
                                        failedAttempts = 0;
                                        dialog.dismiss();
                                    } else {
                                        // show the remaining attempts
                                        int times = 5 - failedAttempts;
                                        // Remaining tries are 5 minus the failures; for example,
                                        // after two failures the toast shows 3 through the plural
                                        // resource for time.
                                        String msg = resources.getString(R.string.LockerDialogToast2,
                                                resources.getQuantityString(
                                                        R.plurals.time,
                                                        times, times));
                                        ToastUtils.makeText(InstanceHolder.appContext,
                                                msg, Toast.LENGTH_SHORT, true).show();
                                    }
                                    // Every wrong entry answers false; the dialog stays open for
                                    // another try except after the fifth failure.
                                    resultCallback.onResult(new BaseResultData<>(false));
                                }
                            }
                        })
                .show2(fm,InstanceHolder.appContext.getResources()
                        .getString(R.string.password_check));
            }
        } else {
            resultCallback.onResult(new BaseResultData<>(true));
        }
    }

}
