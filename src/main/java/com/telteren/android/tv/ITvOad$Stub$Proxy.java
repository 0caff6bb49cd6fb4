/*
 * Implements ITvOad, giving a body to each of its twenty-five methods plus asBinder and
 * getInterfaceDescriptor. Every body throws RuntimeException with the message "stub", so no call
 * on an instance returns a value, changes state or reaches a binder.
 */
package com.telteren.android.tv;

import com.telteren.android.tvapi.dtv.vo.OadCustomerInfo;

/**
 * Sending side of ITvOad, mirroring every interface method one to one. It is package-private, so
 * code outside com.telteren.android.tv cannot name it and should hold the ITvOad type instead.
 */
class ITvOad$Stub$Proxy implements ITvOad {
	/**
	 * Because this throws, no IBinder can be obtained from an instance.
	 */
	public android.os.IBinder asBinder() {
		throw new RuntimeException("stub");
	}

	/**
	 * Neither ITvOad nor IInterface declares this method, so it can be called only through this
	 * class type, which code outside the package cannot name.
	 */
	public String getInterfaceDescriptor() {
		throw new RuntimeException("stub");
	}

	public void setSoftwareUpdateState(int state) {
		throw new RuntimeException("stub");
	}

	public int getSoftwareUpdateState() {
		throw new RuntimeException("stub");
	}

	public long getOadBroadcastStartTime() {
		throw new RuntimeException("stub");
	}

	public long getOadBroadcastEndTime() {
		throw new RuntimeException("stub");
	}

	public int getOadUpdatedServiceNumber() {
		throw new RuntimeException("stub");
	}

	public OadCustomerInfo getOadCustomerInfo() {
		throw new RuntimeException("stub");
	}

	public int getOadDownloadProgress() {
		throw new RuntimeException("stub");
	}

	public int getOadVersion(int what) {
		throw new RuntimeException("stub");
	}

	public void setOadTime(int year) {
		throw new RuntimeException("stub");
	}

	public int getOadTime() {
		throw new RuntimeException("stub");
	}

	public void setOadScanTime(int minute) {
		throw new RuntimeException("stub");
	}

	public void setOadWakeUpTime(int year) {
		throw new RuntimeException("stub");
	}

	public boolean getOadActiveStandbyMode() {
		throw new RuntimeException("stub");
	}

	public boolean getOadViewerPrompt() {
		throw new RuntimeException("stub");
	}

	public void setOadViewerPrompt(boolean enabled) {
		throw new RuntimeException("stub");
	}

	public void startOad() {
		throw new RuntimeException("stub");
	}

	public void stopOad(boolean isSoftwareUpdate) {
		throw new RuntimeException("stub");
	}

	public void setOadOn() {
		throw new RuntimeException("stub");
	}

	public void setOadOff() {
		throw new RuntimeException("stub");
	}

	/**
	 * resetOad and the boolean methods below never produce a result, because the throw comes
	 * first. A caller checking the result gets the exception instead, and since it is unchecked
	 * the compiler does not force a catch.
	 */
	public boolean resetOad() {
		throw new RuntimeException("stub");
	}

	public boolean standbyCheck() {
		throw new RuntimeException("stub");
	}

	public void startAutoOadScan() {
		throw new RuntimeException("stub");
	}

	public boolean resetForOadUpgrade() {
		throw new RuntimeException("stub");
	}

	public boolean standbyForOadUpgrade() {
		throw new RuntimeException("stub");
	}

	public boolean startOadInStandby() {
		throw new RuntimeException("stub");
	}
}
