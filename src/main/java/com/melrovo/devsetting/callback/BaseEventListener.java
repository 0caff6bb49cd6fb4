/*
 * Moves the service's event callbacks onto the main thread. Each of the three incoming callbacks
 * posts a Runnable to one Handler bound to the main Looper, and that Runnable calls the matching
 * abstract hook that a subclass implements. Hooks run in arrival order and are always deferred
 * through the queue, never run inline.
 */
package com.melrovo.devsetting.callback;

import android.os.Handler;
import android.os.Looper;

import com.melrovo.devsetting.ConfigEventListener;
import com.melrovo.devsetting.event.Event;

public abstract class BaseEventListener extends ConfigEventListener.Stub {

    /**
     * Bound to the main Looper whatever thread builds the listener.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public abstract void beforeConfigChanged(int type,String value);

    public abstract void onNotifyEvent(Event event);

    public abstract void afterConfigChanged(int type,int errcode,String value);


    @Override
    public void beforeConfigChange(final int type, final String value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                beforeConfigChanged(type, value);
            }
        });
    }

    @Override
    public void notifyEvent(final Event event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onNotifyEvent(event);
            }
        });
    }

    @Override
    public void afterConfigChange(final int type, final int errcode, final String value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                afterConfigChanged(type, errcode, value);
            }
        });
    }
}
