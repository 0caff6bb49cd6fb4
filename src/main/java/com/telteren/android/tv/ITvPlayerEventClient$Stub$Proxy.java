package com.telteren.android.tv;

import android.os.IBinder;

import com.telteren.android.tvapi.common.vo.HbbtvEventInfo;

/**
 * This is a top-level class whose name merely contains $ characters, so Java treats it as
 * unrelated to Stub. Being package-private, it is visible only within com.telteren.android.tv.
 */
class ITvPlayerEventClient$Stub$Proxy implements ITvPlayerEventClient {
	/*throw RuntimeException*/
	public IBinder asBinder() {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public String getInterfaceDescriptor() {
		// ITvPlayerEventClient does not declare this method, so code holding only the interface
		// type cannot call it. Like every method here, it throws RuntimeException.
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onSignalLock(int iType) {
		// Each callback throws RuntimeException whatever its arguments. No Parcel is written and
		// no binder transaction is made, so a boolean is never returned.
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onSignalUnLock(int iType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onTvProgramInfoReady(int iType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPopupDialog(int iType, int dialogBoxID, int dialogBoxMessageID) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onScreenSaverMode(int iType, int bOnOff) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyUsbRemoved(int iType, int recordId) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyPlaybackTime(int iType, int playbackTime) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyRecordSize(int iType, int sizeLimitation) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyRecordTime(int iType, int recordTime) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyRecordStop(int iType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyPlaybackStop(int iType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyTimeShiftOverwritesBefore(int iType, int eCountingTimeType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyTimeShiftOverwritesAfter(int iType, int eCountingTimeType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyPlaybackSpeedChange(int iType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onEpgUpdateList(int type, int extra) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyParentalControl(int iType, int bOnOff) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyPlaybackBegin(int iType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyAlwaysTimeShiftProgramNotReady(int iType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyAlwaysTimeShiftProgramReady(int iType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyCiPlusProtection(int iType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyCiPlusRetentionLimitUpdate(int iType, int eCountingTimeType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onEmerencyAlert(int cmd, int data, int data1) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onPvrNotifyOverRun(int eCountingTimeType) {
		throw new RuntimeException("stub");
	}

	/*throw RuntimeException*/
	public boolean onHbbtvUiEvent(int type, HbbtvEventInfo data) {
		// data is never read, so a null HbbtvEventInfo gives the same RuntimeException as any
		// other value.
		throw new RuntimeException("stub");
	}
}
