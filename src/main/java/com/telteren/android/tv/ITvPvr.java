/*
 * Declares ITvPvr as an android.os.IInterface carrying file and USB queries, recording, playback,
 * time-shift, metadata sorting and thumbnail operations. Its nested abstract Stub combines
 * android.os.Binder with ITvPvr. A subclass must supply all the interface operations, while Stub
 * supplies asBinder, onTransact, asInterface and a constructor, and each of those throws
 * RuntimeException. ITvPvr$Stub$Proxy in the same package implements the interface with bodies
 * that also throw.
 */
package com.telteren.android.tv;

public interface ITvPvr extends android.os.IInterface {
    /**
     * Implicitly public and static, as every member type of an interface is. It leaves each ITvPvr
     * operation abstract, so a concrete subclass must implement all of them.
     */
    abstract class Stub extends android.os.Binder implements com.telteren.android.tv.ITvPvr
    {
        /**
         * Every subclass constructor runs this one first, so creating an instance of any Stub
         * subclass throws before the subclass's own constructor body executes.
         */
        public Stub() { throw new RuntimeException("stub"); }
        /**
         * Throws for every obj, null included, so this method never returns an ITvPvr, whether
         * local or remote.
         */
        public static com.telteren.android.tv.ITvPvr asInterface(android.os.IBinder obj)  { throw new RuntimeException("stub"); }
        @Override
        public android.os.IBinder asBinder() { throw new RuntimeException("stub"); }
        /**
         * Throws for every code and flags value, so no incoming transaction reaches a subclass's
         * implementations through this path. Binder's own onTransact declares RemoteException, and
         * this override narrows that to no checked exception.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) { throw new RuntimeException("stub"); }
    }
    /**
     * No method below declares a throws clause. Implementations may therefore throw only unchecked
     * exceptions, and callers need no catch for RemoteException.
     */
    public boolean getIsBootByRecord();
    public void setIsBootByRecord(boolean isBootByRecord);
    public com.telteren.android.tvapi.common.vo.PvrFileInfo getPvrFileInfo(int index, int deviceId);
    public int getPvrFileNumber();
    public void deletefile(int index, String path);
    public int getFileLcn(int index);
    public boolean changeDevice(int deviceId);
    public int getUsbDeviceNumber();
    public int getUsbPartitionNumber();
    public int getUsbDeviceIndex();
    public void setTimeShiftFileSize(long timeByte);
    public String getPvrMountPath();
    public boolean createMetadata(String folderName);
    public void clearMetadata();
    public String getFileEventName(String filePath);
    public String getFileServiceName(String filePath);
    public int getRecordedFileDurationTime(String filePath);
    public int checkUsbSpeed();
    public int startRecord();
    public void stopRecord();
    public void pauseRecord();
    public void resumeRecord();
    public boolean isPlaybackParentalLock();
    public int startPlayback(String fileName);
    public void setPlaybackSpeed(int speed);
    public int getPlaybackSpeed();
    public boolean unlockPlayback();
    public void stopPlayback();
    public boolean isPlaybacking();
    public void pausePlayback();
    public boolean isPlaybackPaused();
    public void stepInPlayback();
    public boolean isRecording();
    public void stopTimeShift();
    public boolean isRecordPaused();
    public int startTimeShiftRecord();
    public void stopTimeShiftRecord();
    public boolean isTimeShiftRecording();
    public int startTimeShiftPlayback();
    public void stopTimeShiftPlayback();
    public void doPlaybackJumpForward();
    public void doPlaybackJumpBackward();
    public void doPlaybackFastForward();
    public void doPlaybackFastBackward();
    public boolean jumpPlaybackTime(int second);
    public int getCurPlaybackTimeInSecond();
    public void setAlwaysTimeShift(boolean isAlwaysTimeShift);
    public boolean isAlwaysTimeShift();
    public int startAlwaysTimeShiftRecord();
    public int stopAlwaysTimeShiftRecord();
    public boolean isAlwaysTimeShiftRecording();
    public int startAlwaysTimeShiftPlayback();
    public void stopAlwaysTimeShiftPlayback();
    public int pauseAlwaysTimeShiftRecord();
    public int pauseAlwaysTimeShiftPlayback(boolean bPause);
    public boolean isAlwaysTimeShiftPlaybackPaused();
    public void startPlaybackLoop(int startTimeSec, int endTimeSec);
    public void stopPlaybackLoop();
    public String getCurPlaybackingFileName();
    public String getCurRecordingFileName();
    public int getCurRecordTimeInSecond();
    public void setMetadataSortAscending(boolean ascending);
    public boolean isMetadataSortAscending();
    public void setMetadataSortKey(int index);
    public int getMetadataSortKey();
    public com.telteren.android.tvapi.common.vo.CaptureThumbnailResult captureThumbnail();
    public int getThumbnailNumber();
    public String getThumbnailDisplay(int index);
    public String getThumbnailPath(int index);
    public boolean jumpToThumbnail(int index);
    public boolean stopPvr();
    public boolean setPvrParams(String path, int timeMilliSec);
    public boolean assignThumbnailFileInfoHandler(String path);
    /**
     * VideoWindowType comes from the same com.telteren.android.tvapi.common.vo package as
     * PvrFileInfo and CaptureThumbnailResult, so implementers need that package on the classpath.
     */
    public void setPlaybackWindow(com.telteren.android.tvapi.common.vo.VideoWindowType videoWinInfo, int appWidth, int appHeight);
}
