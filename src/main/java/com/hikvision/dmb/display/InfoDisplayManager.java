package com.hikvision.dmb.display;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import com.hikvision.annotations.ApiManager;
import com.hikvision.annotations.Check;
import com.melrovo.devsetting.AutoBackLightConfig;
import com.hikvision.dmb.IInfoDisplay;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.LcdHdmiConfig;

/**
 * Thin client over the IInfoDisplay binder. Every public method fetches the service, makes one
 * remote call, and turns a RemoteException into a fixed fallback value. Any other exception
 * reaches the caller unchanged.
 */
@ApiManager
@Check
public class InfoDisplayManager {
	private static final String TAG = "InfoDisplayManager";
	/**
	 * Every getService() call overwrites this field. The methods use the returned reference, not
	 * this field.
	 */
	private static IInfoDisplay mService; 
	
	static volatile InfoDisplayManager mInstance;
	
	/**
	 * Private, so instances come only from getInstance(). The instance holds no state of its own;
	 * the service reference is static.
	 */
	private InfoDisplayManager(){
		
	}
	
	public static InfoDisplayManager getInstance() {
		if(mInstance == null) {
		    synchronized (InfoDisplayManager.class) {
		        if(mInstance == null) {
		            mInstance = new InfoDisplayManager();
		        }
		    }
		}	
		return mInstance;
	}
	
	
	private static IInfoDisplay getService() {
		// Looked up again on every call instead of cached, so each operation uses whatever binder
		// InfoManager currently returns.
		mService = InfoManager.getInstance().getInfoDisplay();
		return mService;
	}

	/*
	 * get the input source
	 * @param  void
	 * @return the signal source, fail return 0
	 */
	public int getInputSource() {
		Log.d(TAG, "getInputSource()" + 1);
		IInfoDisplay service = getService();
		try{
			return service.getInputSource();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		// Failure yields 0 here, not the -1 the other getters use, so a caller checking for -1
		// will not detect it.
		return 0;
	}

	/*
	 * get backlight value 
	 * @param  void
	 * @return if the request was failed, the return value is -1 ,the else is the value of backlight.
	 */
	public int getBacklightValue() {
		Log.d(TAG, "getBacklightValue()");
		IInfoDisplay service = getService();
		// This check only logs. The call below runs either way, and a dead binder surfaces as a
		// RemoteException that maps to -1.
		if (service.asBinder().isBinderAlive()) {
			Log.d(TAG, "isBinderAlive()");
		}else{
			Log.d(TAG, "1isBinderAlive()");
		}
		try{
			int res = service.getBacklightValue();
			return res;
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
		
	/*
	 * set backlight value 
	 * @param value : the brightness value
	 * @return fail return -1
	 */
	public int setBacklightValue(int value) {
		Log.d(TAG, "setBacklightValue(), paras value = " + value);
		IInfoDisplay service = getService();
		try{
			// No range check is made here; the service alone decides what value it accepts.
			return service.setBacklightValue(value);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
/*
 * disble backlight.
 * @param void
 * @return void
 */
	public void disableBacklight() {
		Log.d(TAG, "disableBacklight()");
		IInfoDisplay service = getService();	
		try{
			// Nothing is reported back. A failed remote call is only printed, so the caller cannot
			// tell it from success.
			service.disableBacklight();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * enable backlight.
	 * @param void
	 * @return void
	 */
    public void enableBacklight() {
    	Log.d(TAG, "enableBacklight()");
		IInfoDisplay service = getService();
		try{
			// As with disableBacklight(), a failure is only printed and the caller sees no
			// difference.
			service.enableBacklight();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
	}
    
    /*
	 * get screen type
     * @param void
     * @return return the screen type, fail return -1
     */
	public int getScreenType() {
		Log.d(TAG, "getScreenType()");
		IInfoDisplay service = getService();	
		try{
			return service.getScreenType();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	/*
	 * set screen type
     * @param type: the screen type
     * @return fail return -1
     */
	public int setScreenType(int type) {
		Log.d(TAG, "setScreenType(),paras type = " + type);
		IInfoDisplay service = getService();	
		try{
			return service.setScreenType(type);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/*
	 * get screen polar
	 * @param void
	 * @return the screen polar, fail return -1
	 */
	public int getScreenPolar() {
		Log.d(TAG, "getScreenType()");
		IInfoDisplay service = getService();
		try{
			return service.getScreenPolar();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/*
	 * set screen polar
	 * @param polar: the screen polar
	 * @return fail return -1
	 */
	public int setScreenPolar(int polar) {
		Log.d(TAG, "setScreenPolar(),paras polar = " + polar);
		IInfoDisplay service = getService();
		try{
			return service.setScreenPolar(polar);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/*
     * get the screen rotate direction 
     * @param void
     * @return  the screen rotate direction, fail return -1
     */
	public int getScreenRotate() {
		Log.d(TAG, "getScreenRotate()");
		IInfoDisplay service = getService();
		try{
			return service.getScreenRotate();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/*
     * set the screen rotate direction 
     * @param the screen rotate direction
     * @return fail return -1
     */
	public int setScreenRotate(int rotate) {
		Log.d(TAG, "setScreenRotate(),paras rotate = " + rotate);
		IInfoDisplay service = getService();
		try{
			return service.setScreenRotate(rotate);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/*
	 * update auto backlight para
	 * @param the auto backlight para
	 * @return fail return -1.
	 */
	 public int updateAutoBackLight(AutoBackLightConfig autoBackLight) {
		Log.d(TAG, "updateAutoBackLight()");
		IInfoDisplay service = getService();
		try{
			return service.updateAutoBackLight(autoBackLight);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	 
	 
    /*
     * get auto light para.
     * @param void
     * @return AutoBackLightConfig auto light para, fail return null;
     */
	public AutoBackLightConfig getAutoBackLight() {
		Log.d(TAG, "getAutoBackLight()");
		IInfoDisplay service = getService();
		try{
			return service.getAutoBackLight();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		// null on failure, so callers must check before reading any field of the config.
		return null;
	}
	
	
	/*
	 * @param res the hdmi force resolution setting
	 * @return fail return -1
	 */
	public int setHdmiForceResolution(int res) {
		Log.d(TAG, "setHdmiForceResolution(),res: " + res);
		IInfoDisplay service = getService();
		try{
			return service.setHdmiForceResolution(res);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/*
	 * @param void
	 * @return the hdmi current resolution, error return -1.
	 */
	public int getHdmiForceResolution() {
		Log.d(TAG, "getHdmiForceResolution()");
		IInfoDisplay service = getService();
		try{
			return service.getHdmiForceResolution();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	
	/*
	 * get screen support 4k or not.
     * @param void
     * @return error return -1
     */
	public int getHik4kSupport() {
		Log.d(TAG, "getScreenType()");
		IInfoDisplay service = getService();	
		try{
			return service.getHik4kSupport();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	
	/*
	 * set Screen support 4k or nor
     * @param support whether 4k is supported
     * @return fail return -1
     */
	public int setHik4kSupport(int support) {
		Log.d(TAG, "setScreenType(),paras type = " + support);
		IInfoDisplay service = getService();	
		try{
			return service.setHik4kSupport(support);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	
	/*
	 * get current screen shot bitmap
	 * @param the bitmap shoot size.
	 * @return the screen shot bitmap, fail return null.
	 */
	public Bitmap screenShot(int width, int height) {
		Log.d(TAG, "screenShot(),paras wdith = " + width);
		IInfoDisplay service = getService();
		try{
			// width and height are passed to the service unchanged. A failure returns null rather
			// than an empty bitmap.
			return service.screenShot(width, height);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/*
	 * get current screen show or not.
	 * @param void
	 * @return whether the screen is bright, fail return true.
	 */
	public boolean isScreenBright() {
		Log.d(TAG, "isScreenBright ");
		IInfoDisplay service = getService();
		try{
			return service.isScreenBright();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		// Failure reports the screen as bright, so a caller acting on this value treats an
		// unreachable service as "on".
		return true;
	}
	
	
	/*
	 *  get current resolution
	 *  @param void
	 *  @return the resolution, fail return empty string
	 */
	public String getResolution() {
		Log.d(TAG, "getResolution ");
		IInfoDisplay service = getService();
		try{
			return service.getResolution();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		// On a RemoteException this path returns an empty string, never null.
		return "";
	}
	

	/**
	 * 
	 ** get display Color temperature
     * @return success return temperature,failure return -1
     */
	public int getColorTemp() {
		Log.d(TAG, "getColorTemp ");
		IInfoDisplay service = getService();
		try{
			return service.getColorTemp();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/**
     *  set display Color temperature
     * @return failure return -1
     */
	public int setColorTemp(int temperature) {
		Log.d(TAG, "getColorTemp ");
		IInfoDisplay service = getService();
		try{
			return service.setColorTemp(temperature);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/**
	 * 
	 *  get Ltr303luxvalue
     * @return success return ltr303luxvalue,failure return -1
     */
	public int getLtr303LuxValue() {
		Log.d(TAG, "getLtr303LuxValue ");
		IInfoDisplay service = getService();
		try{
			return service.getLtr303LuxValue();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/*
	 * get the status bar enable or disable
	 * @param void
	 * @return ture(enable),flase(disable) 
	 */
	public boolean getStatusBarEnable(){
		Log.d(TAG, "getStatusBarEnable ");
		IInfoDisplay service = getService();
		try{
			return service.getStatusBarEnable();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		// false on failure is the same value as "disabled", so the two cannot be told apart.
		return false;
	}
	
	
    /*
     * set the status bar enable or disable.
     * @param the status bar enable , success return 0. fail return -1.
     */
	public int setStatusBarEnable(boolean enable){
		Log.d(TAG, "setStatusBarEnable, enable = " + enable);
		IInfoDisplay service = getService();
		try{
			// The service call returns nothing. 0 only means the remote call completed without a
			// RemoteException.
			service.setStatusBarEnable(enable);
			return 0;
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/*
	 * get the navigation bar enable or disable
	 * @param void
	 * @return ture(enable),flase(disable) 
	 */
	public boolean getNavigationBarEnable(){
		Log.d(TAG, "getStatusBarEnable ");
		IInfoDisplay service = getService();
		try{
			return service.getNavigationBarEnable();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		// false on failure is the same value as "disabled", so the two cannot be told apart.
		return false;
	}
	
	
    /*
     * set the Navigation bar enable or disable.
     * @param the Navigation bar enable , success return 0. fail return -1.
     */
	public int setNavigationBarEnable(boolean enable){
		Log.d(TAG, "setNavigationBarEnable, enable = " + enable);
		IInfoDisplay service = getService();
		try{
			// As with setStatusBarEnable(), 0 only means the remote call completed without a
			// RemoteException.
			service.setNavigationBarEnable(enable);
			return 0;
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/**
	 * 
	 * get backlight min value .
     * @return success return backlight_value，failure return -1
     */
	public int getBacklightMinValue(){
		Log.d(TAG, "getBacklightMinValue ");
		IInfoDisplay service = getService();
		try{
			return service.getBacklightMinValue();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * 
	 * get backlight max value .
     * @return success return backlight_value，failure return -1
     */
	public int getBacklightMaxValue(){
		Log.d(TAG, "getBacklightMaxValue ");
		IInfoDisplay service = getService();
		try{
			return service.getBacklightMaxValue();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * 
	 * get pixel density.
     * @return success return pixel density，failure return -1
     */
	public int getPixelDensity() {
		Log.d(TAG, "getPixelDensity ");
		IInfoDisplay service = getService();
		try{
			return service.getPixelDensity();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/**
	 * 
	 * set pixel density.
     * @param density the pixel density
     * @return failure return -1
     */
	public int setPixelDensity(int density) {
		Log.d(TAG, "setPixelDensity ");
		IInfoDisplay service = getService();
		try{
			return service.setPixelDensity(density);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/**
	 * 配置高拍LED显示分辨率
	 */
	public int setLedHdmiRes(LcdHdmiConfig lcdHdmiConfig) {
		Log.d(TAG, "setLedHdmiRes ");
		IInfoDisplay service = getService();
		try{
			return service.setLedHdmiRes(lcdHdmiConfig);
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/**
	 * 获取高拍LED显示分辨率
	 */
	public LcdHdmiConfig getLedHdmiRes() {
		Log.d(TAG, "getLedHdmiRes ");
		IInfoDisplay service = getService();
		try{
			return service.getLedHdmiRes();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
		// null on failure, so callers must check before reading the config.
		return null;
	}

	/**
	 * 关闭屏幕
	 */
	public void closeScreen() {
		Log.d(TAG, "closeScreen ");
		IInfoDisplay service = getService();
		try{
			// A failed remote call is only printed and the method returns normally.
			service.closeScreen();
		}catch(RemoteException e) {
			e.printStackTrace();
		}
	}
	
}
