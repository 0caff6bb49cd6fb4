/*
 * Receives playback events from AVPlaySdk: success, picture size change, load end, play end, file
 * index and capture results.
 */
package com.melrolor.avplayer;

public interface AVPlaySdkCallBack
{
    /**
     * 播放成功
     **/
     void PlaySuccessNotify();

	    /**
     * 图片大小变化
     */

     void PictureSizeChgNotify();
    
    /**
     * 回放加载结束消息通知
     */
    void MediaStreamLoadEndNotify(int iResult);

    /**
     * 播放结束消息通知
     */
    void PlayEndNotify(int iResult);

    /**
     * 回放文件索引信息通知
     */
    void FileIndexNotify(int iIndex, boolean bIsPlayEnd);

    /**
     * 抓拍成功通知
     */
    void    CaptrueSuccessNotify(int[] imagebuffer,int length,int time);
}
