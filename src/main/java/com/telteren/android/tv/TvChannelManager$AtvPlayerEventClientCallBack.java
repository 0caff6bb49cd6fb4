/*
 * Receives ATV player events as a subclass of IAtvPlayerEventClient.Stub. Each of its five
 * overrides returns boolean and takes the int event code what. The manual and auto tuning scan
 * handlers also take an AtvEventScan.
 */
package com.telteren.android.tv;

import com.telteren.android.tvapi.atv.vo.AtvEventScan;

class TvChannelManager$AtvPlayerEventClientCallBack extends IAtvPlayerEventClient.Stub {
    @Override
    public boolean onSignalLock(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onSignalUnLock(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onAtvProgramInfoReady(int what) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onAtvManualTuningScanInfo(int what, AtvEventScan scanInfo) {
	throw new RuntimeException("stub");
    }
    @Override
    public boolean onAtvAutoTuningScanInfo(int what, AtvEventScan scanInfo) {
	throw new RuntimeException("stub");
    }
}
