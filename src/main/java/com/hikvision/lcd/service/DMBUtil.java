/*
 * Controls display hardware through the TV platform's picture and timer managers. It switches the
 * backlight, schedules a power-off and a power-on, and sets the clock. Each method is static,
 * keeps no state, and fetches the manager singleton it needs on every call. Scheduling either
 * disables both timers, or writes the off time, then the on time, and only then enables both.
 */
package com.hikvision.lcd.service;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.telteren.android.tv.TvPictureManager;
import com.telteren.android.tv.TvTimerManager;
import com.telteren.android.tvapi.common.vo.StandardTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 背光、定时开关机及系统时间工具.
 */
public class DMBUtil {
	
	private static final String TAG = "hik_log";
	
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	
	private DMBUtil() {
	}
	
	/**
	 * 开关背光.
	 * @param enable 是否开启背光.
	 */
	public static void sendBackLightBroadcast(boolean enable){
		StringBuffer sb = new StringBuffer();
		sb.append("BackLight:").append(enable);
		Log.i(TAG, sb.toString());
		
		TvPictureManager tvPictureMgr = TvPictureManager.getInstance();
		if(enable)
			tvPictureMgr.enableBacklight();
		else
			tvPictureMgr.disableBacklight();
	}
	
	/**
	 * 设置定时开关机.
	 * @param context 上下文.
	 * @param powerEnable 开关机使能.
	 * @param on 开机时间.
	 * @param off 关机时间.
	 */
	public static void sendPowerBroadcast(Context context,
			boolean powerEnable, long on, long off) {
		boolean onEnable = false;
		if (!powerEnable) {
			Log.i(TAG, "power switch is disable.");
			TvTimerManager tvTimerMgr = TvTimerManager.getInstance();
			tvTimerMgr.setOffTimerEnable(onEnable);
			tvTimerMgr.setOnTimerEnable(onEnable);
			return;
		}
		
		StringBuffer sb = new StringBuffer();
		sb.append("power time:on[");
		sb.append(on).append("],off[").append(off).append("]");
		Log.i(TAG, sb.toString());
		
		// 关机时间需早于开机时间
		if (on <= 0 || off <= 0 || off >= on) {
			return;
		}
		// Here both times are positive and off comes before on. An invalid pair returned above
		// without touching the timers, which leaves any earlier schedule active.
		Calendar calOff = Calendar.getInstance();
		calOff.setTimeInMillis(off);
		TvTimerManager tvTimerMgr = TvTimerManager.getInstance();
		// This object is reused: it is filled with the off time here, then refilled with the on
		// time. Fields not set below keep the values read from the on timer.
		StandardTime standardTime = tvTimerMgr.getOnTimer();
		standardTime.year = calOff.get(Calendar.YEAR);
		// Calendar months start at zero, so January becomes 1; all fields are taken in the default
		// time zone.
		standardTime.month = calOff.get(Calendar.MONTH) + 1;
		standardTime.monthDay = calOff.get(Calendar.DAY_OF_MONTH);
		standardTime.hour = calOff.get(Calendar.HOUR_OF_DAY);
		standardTime.minute = calOff.get(Calendar.MINUTE);
		standardTime.second = calOff.get(Calendar.SECOND);
		tvTimerMgr.setOffTimer(standardTime);
		
		Calendar calOn = Calendar.getInstance();
		calOn.setTimeInMillis(on);
		standardTime.year = calOn.get(Calendar.YEAR);
		standardTime.month = calOn.get(Calendar.MONTH) + 1;
		standardTime.monthDay = calOn.get(Calendar.DAY_OF_MONTH);
		standardTime.hour = calOn.get(Calendar.HOUR_OF_DAY);
		standardTime.minute = calOn.get(Calendar.MINUTE);
		standardTime.second = calOn.get(Calendar.SECOND);
		tvTimerMgr.setOnTimer(standardTime);
		
		onEnable = true;
		tvTimerMgr.setOffTimerEnable(onEnable);
		tvTimerMgr.setOnTimerEnable(onEnable);
		
		sb = new StringBuffer();
		SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
		sb.append("on[").append(sdf.format(calOn.getTime()));
		sb.append("],off[").append(sdf.format(calOff.getTime())).append("]");
		Log.i(TAG, sb.toString());
	}
	
	/**
	 * 设置系统时间.
	 * @param date 系统时间.
	 */
	public static void setRtcRealTime(Date date) {
		if (null != date) {
			// A null date is ignored; otherwise the same millisecond value goes to the platform
			// clock first, then to the system clock.
			TvTimerManager.getInstance().setClkTime(date.getTime(), true);
			SystemClock.setCurrentTimeMillis(date.getTime());
		}
	}
}
