/*
 * Static logging front end that prints messages to the Android console and, when asked, hands them
 * to a background file writer. For each level, the shorthand overloads fill in a default tag and
 * record=true, then call one three-argument method. That method prints to logcat and, if record is
 * set, passes the entry to log(), which queues it on the shared FileLog. Entries reach the file
 * only after init() has run, and closeFileLog() stops the writer and clears it.
 */
package com.hikvision.smarteyes.utils.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DFLog {

	private static boolean DEBUG = true;
	private static boolean LOG_FILE = true;
	private static final String E = "E";
	private static final String D = "D";
	private static final String W = "W";
	private static final String I = "I";
	private static final String TAG = "faceSdk";
	private static final String EXCT = "faceSdkexc";
	public static final String logFileName = "face_sdk_log.txt";

	private static FileLog fileLog;
	/**
	 * Appends "name:value, " to the builder, and a null value yields "name:, ".
	 */
	public static void outLog(StringBuilder builder,
			String name, Object value) {
		builder.append(name).append(":");
		builder.append(value == null ? "" : value.toString()).append(", ");
	}

	public static void init() {
		// Creates the writer only on the first call, and later calls keep the existing FileLog.
		if(LOG_FILE && fileLog == null)
		fileLog = new FileLog( logFileName);
	}

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void i(String msg, boolean record) {
		i(TAG, msg, record);
	}

	public static void i(String tag, String msg) {
		i(tag, msg, true);
	}

	public static void i(String tag, String msg, boolean record) {
		// DEBUG gates only the console output of i and d, while w and e always print to logcat.
		if (DEBUG)
			Log.i(tag, msg);
		if (record)
			log(I, tag, msg);
	}

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		d(tag, msg, true);
	}

	public static void d(String msg, boolean record) {
		d(TAG, msg, record);
	}

	public static void d(String tag, String msg, boolean record) {
		if (DEBUG)
			Log.d(tag, msg);
		if (record)
			log(D, tag, msg);
	}

	public static void w(String msg) {
		w(TAG, msg);
	}

	public static void w(String tag, String msg) {
		w(tag, msg, true);
	}

	public static void w(String tag, String msg, boolean record) {
		Log.w(tag, msg);
		if (record)
			log(W, tag, msg);
	}

	public static void e(String msg) {
		// Unlike the other shorthand overloads, this one uses the EXCT tag instead of TAG.
		e(EXCT, msg);
	}

	public static void e(String tag, String msg) {
		e(tag, msg, true);
	}

	public static void e(String tag, String msg, boolean record) {
		Log.e(tag, msg);
		if (record)
			log(E, tag, msg);
	}

	private static String getString(Throwable thr){
		// A null throwable produces an empty message.
		if(thr == null) return "";
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			thr.printStackTrace(pw);
			// Appends the trace of each cause in the chain after the top trace, and if anything
			// throws, only thr.toString() is returned.
			for (Throwable cause = thr.getCause(); cause != null; cause = cause.getCause())
				cause.printStackTrace(pw);
			pw.close();
			return sw.toString();
		} catch(Exception ex) {
			return thr.toString();
		}
	}

	public static void e(Throwable thr) {
		e(TAG,thr);
	}

	public static void e(String tag, Throwable thr) {
		e(tag, thr, true);
	}

	public static void e(String tag, Throwable thr, boolean record) {
		String msg = getString(thr);
		Log.e(tag, msg);
		if (record)
			log(E, tag, msg);
	}
	public static void closeFileLog() {
		if(fileLog == null) return;
		fileLog.onDestroy();
		fileLog = null;
	}

	private static void log(String level, String tag, String msg) {
		// Reads the field once, so the null check and the write use the same instance even if
		// closeFileLog() clears the field meanwhile.
		FileLog current = fileLog;
		if(current == null) return;
		if (LOG_FILE)
			current.write(level, tag, msg);
	}
}
