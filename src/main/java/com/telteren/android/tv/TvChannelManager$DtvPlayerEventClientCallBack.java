/*
 * Receives DTV player events as a subclass of IDtvPlayerEventClient.Stub, with one
 * boolean-returning override per event and the int event code what as the first parameter. Most
 * handlers take only what; six add an int arg1, four add a boolean enabled, one adds two ints and
 * one a DtvEventScan. Every method carries @Override, so each signature is fixed by the interface,
 * and changing a name or parameter type stops compilation.
 */
package com.telteren.android.tv;

import com.telteren.android.tvapi.dtv.vo.DtvEventScan;

class TvChannelManager$DtvPlayerEventClientCallBack extends IDtvPlayerEventClient.Stub {
    /**
     * The only handler in this class that receives an object, a DtvEventScan, alongside the event
     * code.
     */
    @Override
    public boolean onDtvAutoTuningScanInfo(int what, DtvEventScan scanInfo) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onDtvAutoUpdateScan(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onDtvChannelNameReady(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onUiOPServiceList(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onUiOPExitServiceList(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onUiOPRefreshQuery(int what) {
	throw new RuntimeException("stub");
    }
    /**
     * onSignalLock and onSignalUnLock appear here with the same int-only signatures as in the ATV
     * and TV callback classes.
     */
    @Override
    public boolean onSignalLock(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onSignalUnLock(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onTsChange(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onDtvProgramInfoReady(int what) {
	throw new RuntimeException("stub");
    }
    /**
     * Each of the three Mheg5 handlers takes what plus one int arg1.
     */
    @Override
    public boolean onMheg5ReturnKey(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onMheg5EventHandler(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    /**
     * One of four handlers here whose extra argument is a boolean enabled rather than an int.
     */
    @Override
    public boolean onAudioModeChange(int what, boolean enabled) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onDtvPriComponentMissing(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onChangeTtxStatus(int what, boolean enabled) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onRctPresence(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onMheg5StatusMode(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onHbbtvStatusMode(int what, boolean enabled) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onGingaStatusMode(int what, boolean enabled) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onEpgTimerSimulcast(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    /**
     * The only handler in this class with two extra int arguments, arg1 and arg2.
     */
    @Override
    public boolean onOadHandler(int what, int arg1, int arg2) {
	throw new RuntimeException("stub");
    }
    /**
     * The three popup scan dialog handlers carry nothing beyond what.
     */
    @Override
    public boolean onPopupScanDialogFrequencyChange(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPopupScanDialogLossSignal(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onPopupScanDialogNewMultiplex(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onOadTimeout(int what, int arg1) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onCiLoadCredentialFail(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onOadDownload(int what, int arg1) {
	throw new RuntimeException("stub");
    }
}
