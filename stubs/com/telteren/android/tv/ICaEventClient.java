package com.telteren.android.tv;


/**
 * Stand-in for a type of the TV platform that the compile-only TV classes name; it carries no behaviour.
 */
public interface ICaEventClient extends android.os.IInterface {

    abstract class Stub extends android.os.Binder implements ICaEventClient {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
