package com.hikvision.dmb.network;

import android.os.RemoteException;
import android.util.Log;

import com.hikvision.annotations.ApiManager;
import com.hikvision.annotations.Check;
import com.hikvision.dmb.EthernetConfig;
import com.hikvision.dmb.IInfoNetwork;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.WifiProbeCallback;

/**
 * Thin client over the IInfoNetwork binder with the same pattern: a fresh service lookup per call,
 * and a RemoteException mapped to a fixed fallback value.
 */
@ApiManager
@Check
public class InfoNetworkManager {
	private static final String TAG = "InfoNetworkManager";
	private static IInfoNetwork mService; 
	
	static volatile InfoNetworkManager mInstance;
	
	private InfoNetworkManager(){
		
	}
	
	public static InfoNetworkManager getInstance() {
		if(mInstance == null) {
		    synchronized (InfoNetworkManager.class) {
		        if(mInstance == null) {
		            mInstance = new InfoNetworkManager();
		        }
		    }
		}	
		return mInstance;
	}
	
	private static IInfoNetwork getService() {
		// Fetched anew on each call rather than cached, so a binder that InfoManager replaces is
		// picked up.
		mService = InfoManager.getInstance().getInfoNetwork();
		return mService;
	}

	/*
	 * get the ethernet config info
	 * @param  void
	 * @return EthernetConfig instance which are saved in system
	 */
	public EthernetConfig getEthernetConfig() {
		Log.d(TAG, "getSavedConfig()");
		IInfoNetwork service = getService();
		try{
			return service.getEthernetConfig();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		// null on failure, not an empty config, so callers must check before reading fields.
		return null;
	}
	
	

	/*
	 * update ethernet config info
	 * @param  EthernetConfig instance will be saved if all are correct
	 * @return fail return -1
	 */
	public int updateEthernetConfig(EthernetConfig config) {
		Log.d(TAG, "updateDevInfo()");
		IInfoNetwork service = getService();
		try{
			return service.updateEthernetConfig(config);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	
	/*
	 * get the Optimal IP
	 *  @param  void
	 *  @return given an optimal host ip that we could use.
	 */
	public String getOptimalIp(){
		Log.d(TAG, "getOptimalIp()");
		IInfoNetwork service = getService();
		try{
			return service.getOptimalIp();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return "0.0.0.0";
	}
	
	
	
	/**
	 * set ethernet enable or disable
	 * 
	 * @param isEnable the enable of ethernet
	 * @return true return success ,false return fail.
	 */
	public boolean setEthernetEnabled(boolean isEnable) {
		Log.d(TAG, "setEthernetEnabled()");
		IInfoNetwork service = getService();
		try{
			return service.setEthernetEnabled(isEnable);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		// false covers both a refusal by the service and a failed remote call.
		return false;
	}
	
	
	/**
	 * start the wifi probe to catch the probe request.
	 * 
	 * @param callback wifi probe callback
	 * @return true return success ,false return fail.
	 */
	public boolean startWifiprobeScan(WifiProbeCallback callback) {
		Log.d(TAG, "swingCard()");
		IInfoNetwork service = getService();
		try{
			// The callback is handed to the remote service. A RemoteException gives false, the
			// same as a refused start.
			return service.startWifiprobeScan(callback);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * stop the wifi probe scan service.
	 * 
	 * @param callback wifi probe callback
	 * @return true return success ,false return fail.
	 */
	public boolean unregisterWifiprobe(WifiProbeCallback callback) {
		Log.d(TAG, "unregisterWifiprobe()");
		IInfoNetwork service = getService();
		try{
			return service.unregisterWifiprobe(callback);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
}
