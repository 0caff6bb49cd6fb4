/*
 * Binder callback base with empty onError and onCompleted, so subclasses override only the
 * callbacks they need.
 */
package com.melrovo.communicate.jar;

import com.melrovo.communicate.aidl.IUpgradeListener;

public abstract class UpgradeListener extends IUpgradeListener.Stub {
    @Override
    public void onError(int code) {

    }

    @Override
    public void onCompleted() {

    }
}
