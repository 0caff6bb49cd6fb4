/*
 * Source of raw stream data: it is initialised, prepared asynchronously, then pushes frames to an
 * OnFlowData sink until stopped.
 */
package com.hikvision.smarteyes.smartdev.smartboard.stream;

/**
 * 视频流获取接口
 */

public interface IFlowFetch {
	// 初始化
	void init();

	void prepareAsync(OnPrepearListener onFetchListner);

	void startFetch(OnFlowData onFlowData);

	void stopFetch();

	void release();

}
