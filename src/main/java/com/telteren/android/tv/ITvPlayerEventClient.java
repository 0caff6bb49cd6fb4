/*
 * Declares a callback contract of event methods for signal lock, program info, popup dialogs,
 * screen saver, recording and playback notices, EPG updates, emergency alerts and HbbTV UI events,
 * each taking int codes and returning boolean. Because it extends IInterface, implementers must
 * also supply asBinder. The nested abstract Stub extends Binder and implements the contract,
 * leaving the event methods abstract for subclasses. Its constructor, asInterface, asBinder and
 * onTransact each throw RuntimeException, so making a Stub subclass instance or converting a
 * binder fails at run time.
 */
package com.telteren.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.telteren.android.tvapi.common.vo.HbbtvEventInfo;

/**
	 * Client Callback Interface
	 */
public interface ITvPlayerEventClient extends IInterface{
	public abstract boolean onSignalLock(int iType);
	public abstract boolean onSignalUnLock(int iType);
	public abstract boolean onTvProgramInfoReady(int iType);
	public abstract boolean onPopupDialog(int iType, int dialogBoxID, int dialogBoxMessageID);
	public abstract boolean onScreenSaverMode(int iType, int bOnOff);
	public abstract boolean onPvrNotifyUsbRemoved(int iType, int recordId);
	public abstract boolean onPvrNotifyPlaybackTime(int iType, int playbackTime);
	public abstract boolean onPvrNotifyRecordSize(int iType, int sizeLimitation);
	public abstract boolean onPvrNotifyRecordTime(int iType, int recordTime);
	public abstract boolean onPvrNotifyRecordStop(int iType);
	public abstract boolean onPvrNotifyPlaybackStop(int iType);
	public abstract boolean onPvrNotifyTimeShiftOverwritesBefore(int iType, int eCountingTimeType);
    public abstract boolean onPvrNotifyTimeShiftOverwritesAfter(int iType, int eCountingTimeType);
    public abstract boolean onPvrNotifyPlaybackSpeedChange(int iType);
    public abstract boolean onEpgUpdateList(int type, int extra);
    public abstract boolean onPvrNotifyParentalControl(int iType, int bOnOff);
    public abstract boolean onPvrNotifyPlaybackBegin(int iType);
    public abstract boolean onPvrNotifyAlwaysTimeShiftProgramNotReady(int eCountingTimeType);
    public abstract boolean onPvrNotifyAlwaysTimeShiftProgramReady(int iType);
    public abstract boolean onPvrNotifyCiPlusProtection(int iType);
    public abstract boolean onPvrNotifyCiPlusRetentionLimitUpdate(int iType,int eCountingTimeType);
    public abstract boolean onEmerencyAlert(int cmd, int data,int data1);
    public abstract boolean onPvrNotifyOverRun(int eCountingTimeType);
    /**
     * This is the only event that takes an object argument rather than int codes alone.
     */
    public abstract boolean onHbbtvUiEvent(int type, HbbtvEventInfo data);

	public abstract static class Stub extends Binder implements ITvPlayerEventClient {
		/*throw RuntimeException*/
		public Stub() {
			// Every subclass constructor runs this first, so no Stub subclass can be created.
			throw new RuntimeException("stub");
		}

		/*throw RuntimeException*/
		public static ITvPlayerEventClient asInterface(IBinder obj) {
			// Throws for any argument, null included, before looking at obj.
			throw new RuntimeException("stub");
		}

		/*throw RuntimeException*/
		public IBinder asBinder() {
			throw new RuntimeException("stub");
		}

		/*throw RuntimeException*/
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
			// Any incoming transaction throws here and never reaches the event methods.
			throw new RuntimeException("stub");
		}
	}
}
