/*
 * Declares an Android IInterface with twenty-five OAD calls that get or set update state, times,
 * version and viewer prompt, and that start, stop, reset or schedule OAD. A nested abstract Stub
 * extends Binder and implements the interface, and every Stub member throws RuntimeException, its
 * constructor included.
 */
package com.telteren.android.tv;

import android.os.IInterface;

import com.telteren.android.tvapi.dtv.vo.OadCustomerInfo;

public interface ITvOad extends IInterface {

	void setSoftwareUpdateState(int state);

	int getSoftwareUpdateState();

	long getOadBroadcastStartTime();

	long getOadBroadcastEndTime();

	int getOadUpdatedServiceNumber();

	OadCustomerInfo getOadCustomerInfo();

	int getOadDownloadProgress();

	int getOadVersion(int what);

	void setOadTime(int year);

	int getOadTime();

	void setOadScanTime(int minute);

	void setOadWakeUpTime(int year);

	boolean getOadActiveStandbyMode();

	boolean getOadViewerPrompt();

	void setOadViewerPrompt(boolean enabled);

	void startOad();

	void stopOad(boolean isSoftwareUpdate);

	void setOadOn();

	void setOadOff();

	boolean resetOad();

	boolean standbyCheck();

	void startAutoOadScan();

	boolean resetForOadUpgrade();

	boolean standbyForOadUpgrade();

	boolean startOadInStandby();

	// -----------------------------------------------------------------------------
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements ITvOad {
		/**
		 * Any subclass constructor runs this one first, so no Stub subclass can be created.
		 */
		public Stub() {
			throw new RuntimeException("stub");
		}

		/**
		 * This throws for every obj, including null, so no ITvOad is obtained from an IBinder.
		 */
		public static ITvOad asInterface(android.os.IBinder obj) {
			throw new RuntimeException("stub");
		}

		public android.os.IBinder asBinder() {
			throw new RuntimeException("stub");
		}

		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
			throw new RuntimeException("stub");
		}
	}
}
