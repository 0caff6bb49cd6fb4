/*
 * Declares a PVR control surface with status-code constants and public methods for time-shift,
 * recording, playback, speed and jumps, file and thumbnail listing, USB devices, metadata sorting
 * and event listeners. Every method body, including getInstance and finalize, throws a
 * RuntimeException with the message stub. No call returns a value, and no call order matters. The
 * class has no instance fields, so no method shares state with another, and a setter's value is
 * never kept for its getter.
 */
package com.telteren.android.tv;

import com.telteren.android.tvapi.common.PvrManager;
import com.telteren.android.tvapi.common.vo.CaptureThumbnailResult;
import com.telteren.android.tvapi.common.vo.EnumPvrStatus;
import com.telteren.android.tvapi.common.vo.PvrFileInfo;
import com.telteren.android.tvapi.common.vo.PvrPlaybackSpeed;
import com.telteren.android.tvapi.common.vo.VideoWindowType;

public class TvPvrManager {
    /**
     * The codes run consecutively from 0 to 20. Only 0 and 5 have SUCCESS in their names; every
     * other code names an error, and 20 is the generic one.
     */
    public static final int PVR_STATUS_SUCCESS = 0;

    public static final int PVR_STATUS_ERROR_NO_DISK_DETECTED = 1;

    public static final int PVR_STATUS_ERROR_UNSUPPORTED_FILE_SYSTEM = 2;

    public static final int PVR_STATUS_ERROR_READ_ONLY_FILE_SYSTEM = 3;

    public static final int PVR_STATUS_ERROR_TIMESHIFT_OUT_OF_DISK_SPACE = 4;

    public static final int PVR_STATUS_SUCCESS_CI_PLUS_COPY_PROTECTION = 5;

    public static final int PVR_STATUS_ERROR_CI_PLUS_COPY_PROTECTION = 6;

    public static final int PVR_STATUS_ERROR_CI_PLUS_UNPLUGIN = 7;

    public static final int PVR_STATUS_ERROR_CI_PLUS_UNSUPPORT = 8;
    
    public static final int PVR_STATUS_ERROR_CANT_RECORD_DATA_ONLY_PROGRAM = 9;

    public static final int PVR_STATUS_ERROR_NO_SIGNAL = 10;  
    
    public static final int PVR_STATUS_ERROR_RECORD_OUT_OF_DISK_SPACE = 11;
    
    public static final int PVR_STATUS_ERROR_GINGA_RUNNING = 12;
    
    public static final int PVR_STATUS_ERROR_BAD_VIDEO_AUDIO = 13;
    
    public static final int PVR_STATUS_ERROR_RETENTION_LIMIT_EXPIRED = 14;
    
    public static final int PVR_STATUS_ERROR_MUTE_CH_BLOCKED = 15;
    
    public static final int PVR_STATUS_ERROR_MUTE_RATING_BLOCKED = 16;
    
    public static final int PVR_STATUS_ERROR_MAX_RECORDING_REACHED = 17;
    
    public static final int PVR_STATUS_ERROR_MEHG5_DATA_ONLY_PROGRAM = 18;
    
    public static final int PVR_STATUS_ERROR_CANT_RECORD_VOD_CONTENT = 19;
    
    public static final int PVR_STATUS_ERROR = 20;
    
    /**
     * Equals the count of codes 0 through 20, so it sits one past the last code; a table sized by
     * it has 21 slots and index 20 is the last valid one.
     */
    public static final int PVR_STATUS_NUM = 21;
    

	/**
	 * The garbage collector calls this method. The Java runtime ignores an exception thrown from
	 * finalize, so this throw only ends that object's finalization and never reaches a caller.
	 */
	@Override
	protected void finalize() {
		throw new RuntimeException("stub");
	}

	/**
	 * No constructor is declared, so the implicit public no-argument constructor can still create
	 * instances, even though this factory throws instead of returning one.
	 */
	public static TvPvrManager getInstance(){
		throw new RuntimeException("stub");
	}
    /**
     * Each deprecated method returning EnumPvrStatus has an undeprecated sibling with Pvr in its
     * name that returns an int; both throw alike.
     */
    @Deprecated
    public EnumPvrStatus startTimeShiftRecord() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public EnumPvrStatus startTimeShiftPlayback() {
        throw new RuntimeException("stub");
    }
    
    public int startPvrTimeShiftRecord() {
        throw new RuntimeException("stub");
    }
    
    public int startPvrTimeShiftPlayback() {
        throw new RuntimeException("stub");
    }

    /**
     * Takes a window type and x, y coordinates and returns nothing, so a caller gets no sign of
     * success other than the thrown exception.
     */
    public void setPlaybackWindow(VideoWindowType type, int x, int y) {
        throw new RuntimeException("stub");
    }

    public boolean setPvrParams(String file_name, short pip_flag){
    	throw new RuntimeException("stub");
    }
    public void stopTimeShift() {
        throw new RuntimeException("stub");
    }
    @Deprecated
    public EnumPvrStatus startRecord() {
        throw new RuntimeException("stub");
    }
    
    public int startPvrRecord() {
        throw new RuntimeException("stub");
    }

    public void stopRecord() {
        throw new RuntimeException("stub");
    }
    @Deprecated
    public EnumPvrStatus startPlayback(String fileName) {
        throw new RuntimeException("stub");
    }
    
    public int startPvrPlayback(String fileName) {
        throw new RuntimeException("stub");
    }

    public void pausePlayback() {
        throw new RuntimeException("stub");
    }
    
    public void pauseRecord(){
        throw new RuntimeException("stub");
    }
    
    public void resumePlayback() {
        throw new RuntimeException("stub");
    }
    
    public void resumeRecord() {
        throw new RuntimeException("stub");
    }
    
    public void stopPlayback() {
        throw new RuntimeException("stub");
    }
    
    public void doPlaybackFastForward() {
        throw new RuntimeException("stub");
    }
    
    public void doPlaybackFastBackward() {
        throw new RuntimeException("stub");
    }
    
    /**
     * Pairs with setPlaybackSpeed through PvrPlaybackSpeed.EnumPvrPlaybackSpeed. With no field
     * behind them, a speed that is set is never read back.
     */
    public PvrPlaybackSpeed.EnumPvrPlaybackSpeed getPlaybackSpeed() {
    	throw new RuntimeException("stub");
    }
    
    public void setPlaybackSpeed(PvrPlaybackSpeed.EnumPvrPlaybackSpeed enPvrSpeed)
    {
        throw new RuntimeException("stub");
    }
    
    public int getCurRecordTimeInSecond() {
    	throw new RuntimeException("stub");
    }
    
    public int getCurPlaybackTimeInSecond() {
    	throw new RuntimeException("stub");
    }
    
    /**
     * Unlike doPlaybackJumpForward and doPlaybackJumpBackward, this method takes an explicit
     * position in seconds and declares a boolean result.
     */
    public boolean jumpPlaybackTime(int second) {
    	throw new RuntimeException("stub");
    }
    
    public void doPlaybackJumpForward() {
        throw new RuntimeException("stub");
    }
    
    public void doPlaybackJumpBackward() {
        throw new RuntimeException("stub");
    }
    
    public int getPvrFileNumber() {
    	throw new RuntimeException("stub");
    }
    
    /**
     * Takes both an index and a pagenum; deletefile also takes a pagenum alongside a file path.
     */
    public PvrFileInfo getPvrFileInfo(int index, int pagenum) {
    	throw new RuntimeException("stub");
    }
    
    public int getThumbnailNumber() {
    	throw new RuntimeException("stub");
    }
    
    /**
     * The thumbnail accessors share an int index with jumpToThumbnail, and getThumbnailNumber
     * gives the count they would range over.
     */
    public String getThumbnailPath(int index) {
    	throw new RuntimeException("stub");
    }
    
    public String getThumbnailDisplay(int index) {
    	throw new RuntimeException("stub");
    }
    
    public void deletefile(int pagenum, String file_path) {
    	throw new RuntimeException("stub");
    }
    
    public boolean jumpToThumbnail(int index) {
    	throw new RuntimeException("stub");
    }
    
    public String getCurRecordingFileName() {
    	throw new RuntimeException("stub");
    }
    
    public String getCurPlaybackingFileName() {
    	throw new RuntimeException("stub");
    }
    
    public CaptureThumbnailResult captureThumbnail() {
    	throw new RuntimeException("stub");
    }
   
    public int getUsbDeviceNumber() {
    	throw new RuntimeException("stub");
    }
    
    public String getPvrMountPath() {
    	throw new RuntimeException("stub");
    }
    
	public boolean assignThumbnailFileInfoHandler(String path){
		throw new RuntimeException("stub");
	}
	
    /**
     * Takes a start and an end time and is paired with stopPlaybackLoop, which takes no arguments.
     */
    public void startPlaybackLoop(int start_time, int end_time) {
        throw new RuntimeException("stub");
    }
    
	public void stopPlaybackLoop(){
		throw new RuntimeException("stub");
	}
	
    @Deprecated
    public EnumPvrStatus pauseAlwaysTimeShiftPlayback(boolean bStop) {
        throw new RuntimeException("stub");
    }
    
    public int pausePvrAlwaysTimeShiftPlayback(boolean bStop) {
        throw new RuntimeException("stub");
    }
    
	public void stepInPlayback() {
		throw new RuntimeException("stub");
	}
	
	public void setTimeShiftFileSize(long size) {
		throw new RuntimeException("stub");
	}
	
	public int getUsbPartitionNumber() {
	    throw new RuntimeException("stub");
	}

	/**
	 * None of the is* queries can report state, because each one throws before returning a
	 * boolean.
	 */
	public boolean isPlaybacking() {
		throw new RuntimeException("stub");
	}
	
	public boolean isPlaybackPaused() {
		throw new RuntimeException("stub");
	}
	
	public boolean isRecording() {
		throw new RuntimeException("stub");
	}
	
	public boolean isRecordPaused() {
		throw new RuntimeException("stub");
	}
	
	public boolean isTimeShiftRecording() {
		throw new RuntimeException("stub");
	}

    public boolean isPlaybackParentalLock() {
        throw new RuntimeException("stub");
    }

    public boolean unlockPlayback() {
        throw new RuntimeException("stub");
    }

	public boolean isAlwaysTimeShift() {
		throw new RuntimeException("stub");
	}
	
	public void setAlwaysTimeShift(boolean enable) {
		throw new RuntimeException("stub");
	}
	
	public int getRecordedFileDurationTime(String file_path) {
		throw new RuntimeException("stub");
	}
	
	/**
	 * Forms a getter/setter pair with setIsBootByRecord, but no field stores the flag between the
	 * calls.
	 */
	public boolean getIsBootByRecord() {
		throw new RuntimeException("stub");
	}
	
	public void setIsBootByRecord(boolean isBootByRecord) {
		throw new RuntimeException("stub");
	}
    
    public short getUsbDeviceIndex() {
        throw new RuntimeException("stub");
    }

	public int getFileLcn(int index){
	    throw new RuntimeException("stub");
	}

	public String getFileServiceName(String pathName){
	    throw new RuntimeException("stub");
	}

	public String getFileEventName(String pathName){
	    throw new RuntimeException("stub");
	}

	/**
	 * The metadata methods pair up as clear/create, set/get sort key and set/is ascending. Each
	 * one throws, so a sort key or order that is set is never returned.
	 */
	public void clearMetadata(){
		throw new RuntimeException("stub");
	}

	public boolean createMetadata(String extDeviceName){
	    throw new RuntimeException("stub");
	}

	public void setMetadataSortKey(int sortKey){
		throw new RuntimeException("stub");
	}

	public int getMetadataSortKey(){
	    throw new RuntimeException("stub");
	}

	public void setMetadataSortAscending(boolean flag){
		throw new RuntimeException("stub");
	}

	public boolean isMetadataSortAscending(){
	    throw new RuntimeException("stub");
	}

    /**
     * The always-time-shift record and playback starters return a short, not the int or
     * EnumPvrStatus used by the other start methods.
     */
    public short startAlwaysTimeShiftRecord() {
        throw new RuntimeException("stub");
    }

    public short pauseAlwaysTimeShiftRecord() {
        throw new RuntimeException("stub");
    }

    public short stopAlwaysTimeShiftRecord() {
        throw new RuntimeException("stub");
    }

    public boolean isAlwaysTimeShiftRecording() {
        throw new RuntimeException("stub");
    }

    public short startAlwaysTimeShiftPlayback() {
        throw new RuntimeException("stub");
    }

    public void stopAlwaysTimeShiftPlayback() {
        throw new RuntimeException("stub");
    }

    public boolean isAlwaysTimeShiftPlaybackPaused() {
        throw new RuntimeException("stub");
    }

    public void stopTimeShiftPlayback() {
        throw new RuntimeException("stub");
    }

    public void stopTimeShiftRecord() {
        throw new RuntimeException("stub");
    }
    
	/**
	 * Declares a boolean result for stopping PVR activity, unlike the void stopRecord,
	 * stopPlayback and stopTimeShift.
	 */
	public boolean stopPvr() {
		throw new RuntimeException("stub");
	}
	public int checkUsbSpeed() {
		throw new RuntimeException("stub");
	}
	
	/**
	 * Takes a short device index, the same type that getUsbDeviceIndex returns.
	 */
	public boolean changeDevice(short deviceIndex){
		throw new RuntimeException("stub");
	}

	/**
	 * Registration is not synchronized. unregisterOnPvrEventListener is declared synchronized and
	 * so takes this instance's monitor before it throws.
	 */
	public boolean registerOnPvrEventListener(PvrManager.OnPvrEventListener listener){
		throw new RuntimeException("stub");
	}

	public synchronized boolean unregisterOnPvrEventListener(PvrManager.OnPvrEventListener listener){
		throw new RuntimeException("stub");
	}
}
