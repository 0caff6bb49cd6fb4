package org.MediaPlayer.PlayM4;

/**
 * Stand-in: the stream player's callbacks.
 */
public class PlayerCallBack {
    /** Gets each frame the player shows. */
    public interface PlayerDisplayCB {
        void onDisplay(int port, byte[] buffer, int size, int width, int height, int stamp, int type, int reserved);
    }
}
