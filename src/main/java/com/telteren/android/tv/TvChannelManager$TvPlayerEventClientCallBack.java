/*
 * Receives general TV player events as a subclass of ITvPlayerEventClient.Stub, with one
 * boolean-returning override per event and the int event code what first. Most handlers are named
 * for PVR recording, playback and time-shift notices. The others cover signal lock, program info,
 * popups, screen saver, HbbTV UI, EPG updates and alerts. Extra arguments are at most two ints,
 * except onHbbtvUiEvent, which takes an HbbtvEventInfo.
 */
package com.telteren.android.tv;

import com.telteren.android.tvapi.common.vo.HbbtvEventInfo;

class TvChannelManager$TvPlayerEventClientCallBack extends ITvPlayerEventClient.Stub {
    @Override
    public boolean onSignalLock(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onSignalUnLock(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onTvProgramInfoReady(int what) {
	throw new RuntimeException("stub");
    }
    /**
     * One of two handlers here taking two ints after what; onEmerencyAlert is the other.
     */
    @Override
    public boolean onPopupDialog(int what, int arg1, int arg2) {
	throw new RuntimeException("stub");
    }
    /**
     * Pairs what with a single int arg1, as do the record-size, playback-time, USB-removed,
     * parental-control and time-shift overwrite handlers below.
     */
    @Override
    public boolean onPvrNotifyRecordTime(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyRecordSize(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyRecordStop(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyPlaybackTime(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyPlaybackBegin(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyPlaybackStop(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyUsbRemoved(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyParentalControl(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyTimeShiftOverwritesBefore(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyTimeShiftOverwritesAfter(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyPlaybackSpeedChange(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onScreenSaverMode(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyCiPlusProtection(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyOverRun(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyCiPlusRetentionLimitUpdate(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    /**
     * The only handler in this class whose payload is an object, HbbtvEventInfo, rather than ints.
     */
    @Override
    public boolean onHbbtvUiEvent(int what, HbbtvEventInfo eventInfo) {
	throw new RuntimeException("stub");
    }
    /**
     * The always-time-shift pair takes only what, so ready and not ready are told apart by which
     * method is called.
     */
    @Override
    public boolean onPvrNotifyAlwaysTimeShiftProgramNotReady(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPvrNotifyAlwaysTimeShiftProgramReady(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onEpgUpdateList(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onEmerencyAlert(int what, int arg1, int arg2) {
	throw new RuntimeException("stub");
    }
}
