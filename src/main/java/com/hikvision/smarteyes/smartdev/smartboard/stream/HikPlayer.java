/*
 * Feeds a live stream into the PlayM4 Player singleton and renders it on a SurfaceView or
 * TextureView. init reserves a player port. Data of type 1 is treated as the stream header and
 * opens and starts the stream, and all other data is pushed into the player's source buffer with
 * short retries. stop and release do port work only while the port is valid. release frees the
 * port and marks it -1, so calls after release skip the port-based steps.
 */
package com.hikvision.smarteyes.smartdev.smartboard.stream;

import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

public class HikPlayer implements IPlayCtrl {
	private static final String TAG = "HikPlayer";
	private int mPlayerPort;
	private SurfaceView mSurfaceView;
	private TextureView mTextureView;
	private boolean isPlayStart;

	@Override
	public void init(SurfaceView surfaceView, TextureView textureView) {
		mSurfaceView = surfaceView;
		mTextureView = textureView;
		mPlayerPort = Player.getInstance().getPort();
		// A negative port is only logged, and isValidPort then keeps data input and stop from
		// using it.
		if (mPlayerPort < 0) {
			Log.e(TAG, "init: Player port get failed");
		}
	}

	@Override
	public void inputRawData(int type, byte[] bytes, int length) {
		// 类型 1 为流头数据
		if (1 == type) {
			Log.d(TAG, "head find: " + length);
			initHikPlayer(type, bytes, length);
		} else if (isValidPort()) {
			// When the source buffer rejects data, this retries up to 20 times with a 2 ms sleep
			// before each try, so at most about 40 ms are spent sleeping.
			if (!Player.getInstance().inputData(mPlayerPort, bytes, length)) {
				int retryTime = 20;
				while (retryTime-- > 0) {
					try {
						Thread.sleep(2);
						if (Player.getInstance().inputData(mPlayerPort, bytes, length)) {
							break;
						}
						Log.d(TAG, "remain : " + Player.getInstance().getSourceBufferRemain(mPlayerPort));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				// A successful break leaves retryTime at 0 or more. Only exhausting all 20 tries
				// drives it to -1, and then the source buffer is reset and its queued data
				// dropped.
				if (retryTime < 0) {
					Log.e(TAG, "retry failed :" + Player.getInstance().getLastError(mPlayerPort));
					Player.getInstance().resetSourceBuffer(mPlayerPort);
				}
			}
		}
	}

	/** The player's stream-open mode for a live stream (1 would be a file stream). */
	private static final int STREAM_REALTIME = 0;

	/**
	 * The order matters. The open mode must be set before openStream, which takes the header bytes
	 * and a 32 MiB (33554432-byte) source buffer, and play comes last, after the decode and
	 * display settings. Input with length 0 or less is ignored. The hardware-decode and
	 * display-buffer steps only log on failure and carry on.
	 */
	private void initHikPlayer(int type, byte[] bytes, int length) {
		if (length > 0) {
			Log.d(TAG,"initHikPlayer" + type);
			if (!Player.getInstance().setStreamOpenMode(mPlayerPort, STREAM_REALTIME)) {// 设置流播放PLAYM4_STREAM_TYPE参数
																				// 打开流模式
				Log.e(TAG, "setStreamOpenMode failed");
				isPlayStart = false;
				return;
			}
			if (!Player.getInstance().openStream(mPlayerPort, bytes, length, 32 * 1024 * 1024)) { // 打开流接口
				Log.e(TAG, "openStream failed");
				isPlayStart = false;
				return;
			}

			//使用硬件解码接口
			if (!Player.getInstance().setHardDecode(mPlayerPort, 1)) {
				Log.e(TAG, "setHardDecode fail, m_iPort=" + mPlayerPort+" error: "+Player.getInstance().getLastError(mPlayerPort));
			} else {
				Log.i(TAG, "setHardDecode success...");
			}

			Log.e(TAG, "initHikPlayer: getDisplayBuf = " + Player.getInstance().getDisplayBuf(mPlayerPort));


			if (!Player.getInstance().setDisplayBuf(mPlayerPort, 6)) {
				Log.e(TAG, "setDisplayBuf fail, m_iPort=" + mPlayerPort+" error: "+Player.getInstance().getLastError(mPlayerPort));
			} else {
				Log.i(TAG, "setDisplayBuf success...");
			}

			Log.e(TAG, "initHikPlayer: getDisplayBuf2 = " + Player.getInstance().getDisplayBuf(mPlayerPort));



			// The SurfaceView takes precedence, and the TextureView's SurfaceTexture is used only
			// when no SurfaceView was given.
			if (mSurfaceView != null) {
				if (!Player.getInstance().play(mPlayerPort, mSurfaceView.getHolder())) {
					Log.e(TAG, "play failed");
					isPlayStart = false;
					return;
				}
			} else {
				if (null == mTextureView) {
					Log.e(TAG, "initHikPlayer: mTextureView == null");
					return;
				}
				if (!Player.getInstance().playEx(mPlayerPort, mTextureView.getSurfaceTexture())) {
					Log.e(TAG, "play failed");
					isPlayStart = false;
					return;
				}
			}
		}
	}


	/**
	 * Registers a display callback that only logs frame details. Then it captures the current
	 * frame as JPEG into a 10110400-byte scratch buffer and returns a copy trimmed to the reported
	 * size.
	 */
	public byte[] getPlayJpeg(){
		boolean b = Player.getInstance().setDisplayCB(mPlayerPort, new PlayerCallBack.PlayerDisplayCB() {
			@Override
			public void onDisplay(int nPort, byte[] pBuf, int a, int nWidth, int nHeight, int nStamp, int nType, int nReserved) {
				Log.i(TAG,"onDisplay: " + nPort +",bytes size = " + pBuf.length + ",i1 = " + a +",i2 = " + nWidth + ",i3 = " + nHeight + ",i4 = " + nStamp + ",i5 = " + nType);
			}
		});
		Log.i(TAG, "getPlayJpeg: setDisplayCB = "+b);
		byte[] outJpgBuffer = new byte[10110400];
		Player.MPInteger outJpgSize = new Player.MPInteger();
		b = Player.getInstance().getJPEG(mPlayerPort, outJpgBuffer, outJpgBuffer.length, outJpgSize);
		Log.i(TAG, "getPlayJpeg: size value = "+outJpgSize.value+",b = " +b);
		// The copy has to be made here, because getBMP below writes into the same scratch buffer
		// and size holder.
		byte [] returnJpg = new byte[outJpgSize.value];
		System.arraycopy(outJpgBuffer,0,returnJpg,0,returnJpg.length);


		b = Player.getInstance().getBMP(mPlayerPort,outJpgBuffer,outJpgBuffer.length,outJpgSize);
		Log.i(TAG, "getPlayJpeg: size value = "+outJpgSize.value+",getBMP b = " +b);
		return returnJpg;
	}

	@Override
	public void pause() {

	}

	@Override
	public void stop() {
		// After stopping, detaches whichever of the two views was supplied from the port.
		if (isValidPort()) {
			Player.getInstance().stop(mPlayerPort);
			if (mSurfaceView != null)
				Player.getInstance().setVideoWindow(mPlayerPort, 1, null);
			if (mTextureView != null)
				Player.getInstance().setVideoWindowEx(mPlayerPort, 1, null);
		}
	}

	@Override
	public void startPlay() {

	}

	@Override
	public void release() {
		// Stops before closing the stream and freeing the port. The -1 afterwards makes
		// isValidPort false.
		stop();
		mSurfaceView = null;
		Player.getInstance().closeStream(mPlayerPort);
		Player.getInstance().freePort(mPlayerPort);
		mPlayerPort = -1;
	}

	private boolean isValidPort() {
		return mPlayerPort >= 0;
	}
}
