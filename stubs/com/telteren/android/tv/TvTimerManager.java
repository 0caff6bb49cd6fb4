package com.telteren.android.tv;

import android.util.Log;

import com.telteren.android.tvapi.common.vo.StandardTime;

import java.util.Locale;

/**
 * Stand-in for the TV platform's timer manager: it keeps the power-on and power-off timers, their
 * switches and the clock it is given.
 */
public class TvTimerManager {
    private static final String TAG = "TvTimerManager";
    private static final TvTimerManager INSTANCE = new TvTimerManager();

    private final StandardTime onTimer = new StandardTime();
    private final StandardTime offTimer = new StandardTime();
    private boolean onTimerEnable;
    private boolean offTimerEnable;
    private long clockTime;

    public static TvTimerManager getInstance() {
        return INSTANCE;
    }

    /** A copy of the power-on time. */
    public synchronized StandardTime getOnTimer() {
        StandardTime copy = new StandardTime();
        copy.set(onTimer);
        return copy;
    }

    public synchronized void setOnTimer(StandardTime time) {
        onTimer.set(time);
        Log.i(TAG, "on timer " + fields(time));
    }

    public synchronized void setOffTimer(StandardTime time) {
        offTimer.set(time);
        Log.i(TAG, "off timer " + fields(time));
    }

    /** The time's fields as given, its month as the caller counts it. */
    private static String fields(StandardTime time) {
        return String.format(Locale.ROOT, "%04d-%02d-%02d %02d:%02d:%02d", time.year, time.month,
                time.monthDay, time.hour, time.minute, time.second);
    }

    public synchronized void setOnTimerEnable(boolean enable) {
        onTimerEnable = enable;
        Log.i(TAG, "on timer enabled " + enable);
    }

    public synchronized void setOffTimerEnable(boolean enable) {
        offTimerEnable = enable;
        Log.i(TAG, "off timer enabled " + enable);
    }

    public synchronized void setClkTime(long millis, boolean save) {
        clockTime = millis;
        Log.i(TAG, "clock " + millis + (save ? " saved" : ""));
    }
}
