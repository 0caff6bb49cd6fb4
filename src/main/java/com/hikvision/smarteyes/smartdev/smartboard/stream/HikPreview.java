/*
 * Connects a stream source to a player through an IFlowFetch and an IPlayCtrl, both of which must
 * be set before doPreview. doPreview initialises both and prepares the source asynchronously. On
 * success it starts fetching with this object as the sink, so each frame reaching onData goes
 * straight to the player's inputRawData.
 */
package com.hikvision.smarteyes.smartdev.smartboard.stream;

import android.view.SurfaceView;
import android.view.TextureView;

import com.hikvision.smarteyes.utils.log.DFLog;

public class HikPreview implements OnFlowData {
	private static final String TAG = "HikPreview";
	private IFlowFetch mFlowFetch;
	private IPlayCtrl mPlayCtrl;
	private boolean isInited() {
		return (mFlowFetch != null && mPlayCtrl != null);
	}

	public void setFlowFetch(IFlowFetch flowFetch) {
		mFlowFetch = flowFetch;
	}

	public void setPlayCtrl(IPlayCtrl playCtrl) {
		mPlayCtrl = playCtrl;
	}

	public void doPreview(SurfaceView surfaceView,TextureView textureView) {
		if (!isInited()) {
			DFLog.e(TAG, "doPreview: failed not init");
			return;
		}
		mFlowFetch.init();
		mPlayCtrl.init(surfaceView,textureView);
		mFlowFetch.prepareAsync(new OnPrepearListener() {
			@Override
			public void onSuccess() {
				mFlowFetch.startFetch(HikPreview.this);
			}

			@Override
			public void onErr(int errCode, String errMsg) {

			}
		});
	}

	public void stopPreview(){
		if (isInited()) {
			mFlowFetch.stopFetch();
			mPlayCtrl.stop();
		}
	}

	/**
	 * Clears both references, so every later call is a no-op until the setters run again.
	 */
	public void release(){
		if (isInited()) {
			mFlowFetch.release();
			mPlayCtrl.release();
			mFlowFetch = null;
			mPlayCtrl = null;
		}
	}

	@Override
	public void onData(int frameType, byte[] bytes, int length) {
		if (isInited()) {
			mPlayCtrl.inputRawData(frameType, bytes, length);
		}
	}

	@Override
	public void onResult(boolean bResult) {

	}
}
