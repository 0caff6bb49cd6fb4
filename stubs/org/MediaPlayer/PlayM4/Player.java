package org.MediaPlayer.PlayM4;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the stream player: ports take a stream (header, then data), "play" it on the
 * surface they are given (nothing is decoded or drawn) and answer getJPEG and getBMP with a
 * picture of the last frame they were given, whose shade follows that frame's bytes.
 */
public class Player {
    private static final Player INSTANCE = new Player();
    private static final int ERROR_PORT = 2;
    private static final int ERROR_ORDER = 3;

    /** An int the player writes into. */
    public static class MPInteger {
        public int value;
    }

    private static class Port {
        boolean open;
        boolean playing;
        byte[] lastFrame;
        int lastError;
        PlayerCallBack.PlayerDisplayCB displayCB;
        int displayBuf = 15;
    }

    private final Map<Integer, Port> ports = new ConcurrentHashMap<>();
    private int nextPort;

    public static Player getInstance() {
        return INSTANCE;
    }

    public synchronized int getPort() {
        int port = nextPort++;
        ports.put(port, new Port());
        return port;
    }

    public void freePort(int port) {
        ports.remove(port);
    }

    private Port port(int port) {
        return ports.get(port);
    }

    public int getLastError(int port) {
        Port p = port(port);
        return p == null ? ERROR_PORT : p.lastError;
    }

    public boolean setStreamOpenMode(int port, int mode) {
        return port(port) != null;
    }

    public boolean openStream(int port, byte[] header, int length, int bufferSize) {
        Port p = port(port);
        if (p == null || header == null || length <= 0) {
            return false;
        }
        p.open = true;
        return true;
    }

    public boolean closeStream(int port) {
        Port p = port(port);
        if (p == null || !p.open) {
            return false;
        }
        p.open = false;
        p.lastFrame = null;
        return true;
    }

    public boolean setHardDecode(int port, int mode) {
        return port(port) != null;
    }

    public int getDisplayBuf(int port) {
        Port p = port(port);
        return p == null ? -1 : p.displayBuf;
    }

    public boolean setDisplayBuf(int port, int frames) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        p.displayBuf = frames;
        return true;
    }

    public boolean play(int port, SurfaceHolder holder) {
        return start(port, holder != null);
    }

    public boolean playEx(int port, SurfaceTexture texture) {
        return start(port, texture != null);
    }

    private boolean start(int port, boolean hasSurface) {
        Port p = port(port);
        if (p == null || !p.open || !hasSurface) {
            if (p != null) {
                p.lastError = ERROR_ORDER;
            }
            return false;
        }
        p.playing = true;
        return true;
    }

    public boolean inputData(int port, byte[] data, int length) {
        Port p = port(port);
        if (p == null || !p.open) {
            return false;
        }
        p.lastFrame = java.util.Arrays.copyOf(data, length);
        PlayerCallBack.PlayerDisplayCB cb = p.displayCB;
        if (cb != null && p.playing) {
            cb.onDisplay(port, p.lastFrame, length, 64, 64, 0, 0, 0);
        }
        return true;
    }

    public int getSourceBufferRemain(int port) {
        return port(port) == null ? -1 : 0;
    }

    public boolean resetSourceBuffer(int port) {
        return port(port) != null;
    }

    public boolean setDisplayCB(int port, PlayerCallBack.PlayerDisplayCB cb) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        p.displayCB = cb;
        return true;
    }

    public boolean getJPEG(int port, byte[] buffer, int size, MPInteger outSize) {
        return picture(port, Bitmap.CompressFormat.JPEG, buffer, size, outSize);
    }

    public boolean getBMP(int port, byte[] buffer, int size, MPInteger outSize) {
        return picture(port, Bitmap.CompressFormat.PNG, buffer, size, outSize);
    }

    private boolean picture(int port, Bitmap.CompressFormat format, byte[] buffer, int size, MPInteger outSize) {
        Port p = port(port);
        if (p == null || p.lastFrame == null) {
            return false;
        }
        int sum = 0;
        for (byte b : p.lastFrame) {
            sum += b & 0xFF;
        }
        int grey = p.lastFrame.length == 0 ? 0 : sum / p.lastFrame.length;
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000 | grey << 16 | grey << 8 | grey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 90, out);
        byte[] bytes = out.toByteArray();
        if (bytes.length > size) {
            return false;
        }
        System.arraycopy(bytes, 0, buffer, 0, bytes.length);
        outSize.value = bytes.length;
        return true;
    }

    public boolean stop(int port) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        p.playing = false;
        p.open = false;
        return true;
    }

    public boolean setVideoWindow(int port, int region, SurfaceHolder holder) {
        return port(port) != null;
    }

    public boolean setVideoWindowEx(int port, int region, SurfaceTexture texture) {
        return port(port) != null;
    }
}
