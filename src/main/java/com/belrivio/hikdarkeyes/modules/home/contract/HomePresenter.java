package com.belrivio.hikdarkeyes.modules.home.contract;

import android.view.SurfaceView;

import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgStream;
import com.belrivio.hikdarkeyes.component.player.PreviewManager;
import com.melrolor.avplayer.AVPlaySdkUtil;

/**
 * Plays a network camera's live stream on a surface: a player for the surface, the camera's stream
 * through PreviewManager, and PreviewManager's results to the listener.
 */
public class HomePresenter {
    private final HomeContracts.ResultListener listener;
    private AVPlaySdkUtil player;

    public HomePresenter(HomeContracts.ResultListener listener) {
        this.listener = listener;
        PreviewManager.getInstance().addListener(listener);
    }

    /** Plays the stream of the logged-in camera deviceIndex in window (0 for the one window). */
    public void startPlay(SurfaceView surfaceView, int window, CfgStream stream, String deviceIndex) {
        if (player == null) {
            player = new AVPlaySdkUtil();
        }
        player.startPlayer(surfaceView, false, false, false, 0);
        PreviewManager.getInstance().startPreview(player, stream, deviceIndex);
    }

    public void stopPlay(String deviceIndex) {
        PreviewManager.getInstance().stopPreview(deviceIndex);
        if (player != null) {
            player.stopPlayer();
        }
    }

    public void destroy() {
        PreviewManager.getInstance().removeListener(listener);
        player = null;
    }
}
