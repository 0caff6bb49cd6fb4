/*
 * Declares a Binder IPC contract for a TV's HbbTV features: switching cookie storage on or off,
 * asking whether HbbTV is enabled or an application is running, and passing key codes in. Nested
 * Stub extends Binder for the receiving side, and a private Proxy implements the same contract for
 * the calling side, in the usual Android AIDL layout. Every body in Stub and Proxy, constructor
 * included, throws RuntimeException, so creating a Stub or calling any method here fails.
 */
package com.telteren.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Extends IInterface, so implementers must also supply asBinder() besides the five methods
 * declared here.
 */
public interface ITvHbbTV extends IInterface {
    public void setStoreCookiesEnable(boolean isEnable);

    public boolean getStoreCookiesEnable();

    public boolean isHbbTVEnabled();

    public boolean hbbtvKeyHandler(int iKeyCode);

    public boolean isAnyHbbTVApplicationRunning();

    public static abstract class Stub extends Binder
            implements ITvHbbTV {
        public Stub() {
            throw new RuntimeException("stub");
        }

        /**
         * Throws for any argument, null included, so no ITvHbbTV is ever returned.
         */
        public static ITvHbbTV asInterface(IBinder obj) {
            throw new RuntimeException("stub");
        }

        @Override
        public IBinder asBinder() {
            throw new RuntimeException("stub");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            throw new RuntimeException("stub");
        }

        /**
         * Has only the implicit no-argument constructor, so it holds no IBinder reference to
         * forward calls through.
         */
        private static class Proxy implements ITvHbbTV
        {
            @Override
            public IBinder asBinder() {
                throw new RuntimeException("stub");
            }

            public String getInterfaceDescriptor() {
                throw new RuntimeException("stub");
            }

            public void setStoreCookiesEnable(boolean isEnable) {
                throw new RuntimeException("stub");
            }

            public boolean getStoreCookiesEnable() {
                throw new RuntimeException("stub");
            }

            public boolean isHbbTVEnabled() {
                throw new RuntimeException("stub");
            }

            public boolean hbbtvKeyHandler(int iKeyCode) {
                throw new RuntimeException("stub");
            }

            public boolean isAnyHbbTVApplicationRunning() {
                throw new RuntimeException("stub");
            }
        }
    }
}
