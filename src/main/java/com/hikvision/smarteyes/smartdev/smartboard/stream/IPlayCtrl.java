/*
 * Player contract driven by HikPreview: it is initialised with a view, fed raw frames through
 * inputRawData, then stopped and released.
 */
package com.hikvision.smarteyes.smartdev.smartboard.stream;

import android.view.SurfaceView;
import android.view.TextureView;

public interface IPlayCtrl {
	void init(SurfaceView surfaceView,TextureView textureView);

	void pause();

	void stop();

	void startPlay();

	void release();

	void inputRawData(int frameType,byte[] rawData,int length);
}
