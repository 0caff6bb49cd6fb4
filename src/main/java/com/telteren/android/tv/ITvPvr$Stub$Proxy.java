/*
 * Gives ITvPvr a concrete class in which each method, including asBinder and the extra
 * getInterfaceDescriptor, throws RuntimeException on entry without reading its arguments. The
 * methods share no state and call nothing else, so no call order is needed. Record, playback,
 * time-shift, USB, metadata and thumbnail calls all fail the same way whenever they are made.
 * RuntimeException is unchecked, so no method declares a throws clause, which matches the
 * declarations in ITvPvr.java.
 */
package com.telteren.android.tv;

/**
 * Package-private, so only code in com.telteren.android.tv can name this class. It declares no fields
 * and only has the implicit no-argument constructor, so it keeps no IBinder and no state. Every
 * method here, asBinder and getInterfaceDescriptor included, throws RuntimeException. A call
 * through this class therefore always fails at run time, and a caller gets no return value and no
 * side effect from it.
 */
class ITvPvr$Stub$Proxy implements com.telteren.android.tv.ITvPvr {
    /**
     * asBinder comes from android.os.IInterface, which ITvPvr extends. Because it throws, no
     * IBinder can be obtained from an instance to hand to Binder APIs or to
     * ITvPvr.Stub.asInterface.
     */
    @Override
    public android.os.IBinder asBinder() { throw new RuntimeException("stub"); }
    public String getInterfaceDescriptor() { throw new RuntimeException("stub"); }

    @Override
    public boolean getIsBootByRecord() { throw new RuntimeException("stub"); }

    @Override
    public void setIsBootByRecord(boolean isBootByRecord) { throw new RuntimeException("stub"); }

    /**
     * Throws before index or deviceId is read, so no range check or device lookup happens. A
     * negative index, an out-of-range index and a valid one all give the same RuntimeException.
     */
    @Override
    public com.telteren.android.tvapi.common.vo.PvrFileInfo getPvrFileInfo(int index, int deviceId) {
        throw new RuntimeException("stub");
    }

    @Override
    public int getPvrFileNumber() { throw new RuntimeException("stub"); }

    /**
     * Throws before path is read, so a null path raises RuntimeException rather than
     * NullPointerException, and no file is touched for any index.
     */
    @Override
    public void deletefile(int index, String path) { throw new RuntimeException("stub"); }

    @Override
    public int getFileLcn(int index) { throw new RuntimeException("stub"); }

    @Override
    public boolean changeDevice(int deviceId) { throw new RuntimeException("stub"); }

    @Override
    public int getUsbDeviceNumber() { throw new RuntimeException("stub"); }

    @Override
    public int getUsbPartitionNumber() { throw new RuntimeException("stub"); }

    @Override
    public int getUsbDeviceIndex() { throw new RuntimeException("stub"); }

    /**
     * The long argument is never read, so zero, negative and very large values all lead to the
     * same exception.
     */
    @Override
    public void setTimeShiftFileSize(long timeByte) { throw new RuntimeException("stub"); }

    @Override
    public String getPvrMountPath() { throw new RuntimeException("stub"); }

    @Override
    public boolean createMetadata(String folderName) { throw new RuntimeException("stub"); }

    @Override
    public void clearMetadata() { throw new RuntimeException("stub"); }

    @Override
    public String getFileEventName(String filePath) { throw new RuntimeException("stub"); }

    @Override
    public String getFileServiceName(String filePath) { throw new RuntimeException("stub"); }

    @Override
    public int getRecordedFileDurationTime(String filePath) { throw new RuntimeException("stub"); }

    @Override
    public int checkUsbSpeed() { throw new RuntimeException("stub"); }

    /**
     * Declared to return int, but the exception propagates before any value exists. Since no state
     * is kept, calling pauseRecord, resumeRecord or stopRecord before or after this makes no
     * difference.
     */
    @Override
    public int startRecord() { throw new RuntimeException("stub"); }

    @Override
    public void stopRecord() { throw new RuntimeException("stub"); }

    @Override
    public void pauseRecord() { throw new RuntimeException("stub"); }

    @Override
    public void resumeRecord() { throw new RuntimeException("stub"); }

    @Override
    public boolean isPlaybackParentalLock() { throw new RuntimeException("stub"); }

    /**
     * A caller that tests the int result never reaches that test, because the RuntimeException
     * leaves the call first. This is true whether fileName is null, empty or a real name.
     */
    @Override
    public int startPlayback(String fileName) { throw new RuntimeException("stub"); }

    @Override
    public void setPlaybackSpeed(int speed) { throw new RuntimeException("stub"); }

    @Override
    public int getPlaybackSpeed() { throw new RuntimeException("stub"); }

    @Override
    public boolean unlockPlayback() { throw new RuntimeException("stub"); }

    @Override
    public void stopPlayback() { throw new RuntimeException("stub"); }

    @Override
    public boolean isPlaybacking() { throw new RuntimeException("stub"); }

    @Override
    public void pausePlayback() { throw new RuntimeException("stub"); }

    @Override
    public boolean isPlaybackPaused() { throw new RuntimeException("stub"); }

    @Override
    public void stepInPlayback() { throw new RuntimeException("stub"); }

    @Override
    public boolean isRecording() { throw new RuntimeException("stub"); }

    @Override
    public void stopTimeShift() { throw new RuntimeException("stub"); }

    @Override
    public boolean isRecordPaused() { throw new RuntimeException("stub"); }

    @Override
    public int startTimeShiftRecord() { throw new RuntimeException("stub"); }

    @Override
    public void stopTimeShiftRecord() { throw new RuntimeException("stub"); }

    @Override
    public boolean isTimeShiftRecording() { throw new RuntimeException("stub"); }

    @Override
    public int startTimeShiftPlayback() { throw new RuntimeException("stub"); }

    @Override
    public void stopTimeShiftPlayback() { throw new RuntimeException("stub"); }

    @Override
    public void doPlaybackJumpForward() { throw new RuntimeException("stub"); }

    @Override
    public void doPlaybackJumpBackward() { throw new RuntimeException("stub"); }

    @Override
    public void doPlaybackFastForward() { throw new RuntimeException("stub"); }

    @Override
    public void doPlaybackFastBackward() { throw new RuntimeException("stub"); }

    /**
     * The seconds value is neither range-checked nor read, so 0, -5 and 3600 all end in the same
     * exception rather than a false return.
     */
    @Override
    public boolean jumpPlaybackTime(int second) { throw new RuntimeException("stub"); }

    @Override
    public int getCurPlaybackTimeInSecond() { throw new RuntimeException("stub"); }

    @Override
    public void setAlwaysTimeShift(boolean isAlwaysTimeShift) { throw new RuntimeException("stub"); }

    @Override
    public boolean isAlwaysTimeShift() { throw new RuntimeException("stub"); }

    @Override
    public int startAlwaysTimeShiftRecord() { throw new RuntimeException("stub"); }

    @Override
    public int stopAlwaysTimeShiftRecord() { throw new RuntimeException("stub"); }

    @Override
    public boolean isAlwaysTimeShiftRecording() { throw new RuntimeException("stub"); }

    @Override
    public int startAlwaysTimeShiftPlayback() { throw new RuntimeException("stub"); }

    @Override
    public void stopAlwaysTimeShiftPlayback() { throw new RuntimeException("stub"); }

    @Override
    public int pauseAlwaysTimeShiftRecord() { throw new RuntimeException("stub"); }

    /**
     * bPause is not examined, so true and false take the same path and no int status comes back
     * for either.
     */
    @Override
    public int pauseAlwaysTimeShiftPlayback(boolean bPause) { throw new RuntimeException("stub"); }

    @Override
    public boolean isAlwaysTimeShiftPlaybackPaused() { throw new RuntimeException("stub"); }

    /**
     * Makes no check that startTimeSec is below endTimeSec. The pairs (10, 5) and (5, 10) both
     * throw identically, before either bound is used.
     */
    @Override
    public void startPlaybackLoop(int startTimeSec, int endTimeSec) { throw new RuntimeException("stub"); }

    @Override
    public void stopPlaybackLoop() { throw new RuntimeException("stub"); }

    @Override
    public String getCurPlaybackingFileName() { throw new RuntimeException("stub"); }

    @Override
    public String getCurRecordingFileName() { throw new RuntimeException("stub"); }

    @Override
    public int getCurRecordTimeInSecond() { throw new RuntimeException("stub"); }

    @Override
    public void setMetadataSortAscending(boolean ascending) { throw new RuntimeException("stub"); }

    @Override
    public boolean isMetadataSortAscending() { throw new RuntimeException("stub"); }

    @Override
    public void setMetadataSortKey(int index) { throw new RuntimeException("stub"); }

    @Override
    public int getMetadataSortKey() { throw new RuntimeException("stub"); }

    /**
     * No CaptureThumbnailResult is built, so callers see neither an object nor null, only the
     * exception.
     */
    @Override
    public com.telteren.android.tvapi.common.vo.CaptureThumbnailResult captureThumbnail() { throw new RuntimeException("stub"); }

    @Override
    public int getThumbnailNumber() { throw new RuntimeException("stub"); }

    @Override
    public String getThumbnailDisplay(int index) { throw new RuntimeException("stub"); }

    @Override
    public String getThumbnailPath(int index) { throw new RuntimeException("stub"); }

    @Override
    public boolean jumpToThumbnail(int index) { throw new RuntimeException("stub"); }

    @Override
    public boolean stopPvr() { throw new RuntimeException("stub"); }

    @Override
    public boolean setPvrParams(String path, int timeMilliSec) { throw new RuntimeException("stub"); }

    @Override
    public boolean assignThumbnailFileInfoHandler(String path) { throw new RuntimeException("stub"); }

    /**
     * Throws before videoWinInfo, appWidth or appHeight is read. A null window type, or widths and
     * heights of zero, therefore raise the same RuntimeException as valid values.
     */
    @Override
    public void setPlaybackWindow(
            com.telteren.android.tvapi.common.vo.VideoWindowType videoWinInfo, int appWidth, int appHeight) {
        throw new RuntimeException("stub");
    }
}
