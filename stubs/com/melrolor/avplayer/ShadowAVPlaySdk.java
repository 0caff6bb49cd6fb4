package com.melrolor.avplayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native stream player library "AVPlaySdk" behind AVPlaySdk (a Robolectric
 * shadow, registered in robolectric.properties): it keeps a handle per opened stream, takes the
 * stream data it is given, and reports play success once a stream has delivered data after its
 * header. It decodes and renders nothing; the native methods it does not name do nothing.
 */
@Implements(AVPlaySdk.class)
public class ShadowAVPlaySdk {
    private static final AtomicLong handles = new AtomicLong();

    @RealObject
    private AVPlaySdk realPlayer;
    private long packets;

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    public static int InitLib() {
        return 0;
    }

    @Implementation
    protected long CreateHandle() {
        return handles.incrementAndGet();
    }

    @Implementation
    protected int OpenStream(long handle, int bufferSize) {
        packets = 0;
        return handle == 0 ? -1 : 0;
    }

    @Implementation
    protected int InputStream(long handle, byte[] buffer, int size) {
        if (handle == 0 || buffer == null || size <= 0) {
            return -1;
        }
        if (++packets == 2) {
            realPlayer.PlaySuccessNotify();
        }
        return 0;
    }
}
