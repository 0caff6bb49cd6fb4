package com.belrivio.hikdarkeyes.component.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivio.hikdarkeyes.component.base2.ActivityTracker;

/**
 * Toasts of the app; show, showError and showSuccess may be called from any thread.
 */
public class ToastUtils {

    /** A toast with the text; centered on the screen when center is true. */
    public static Toast makeText(Context context, String text, int duration, boolean center) {
        Toast toast = Toast.makeText(context, text, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        return toast;
    }

    public static void show(String text) {
        showColored(text, Color.WHITE);
    }

    public static void showError(String text) {
        showColored(text, Color.RED);
    }

    public static void showSuccess(String text) {
        showColored(text, Color.GREEN);
    }

    private static void showColored(String text, int color) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Context context = ActivityTracker.getApplication();
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setBackgroundColor(Color.DKGRAY);
            view.setPadding(24, 12, 24, 12);
            Toast toast = makeText(context, text, Toast.LENGTH_SHORT, true);
            toast.setView(view);
            toast.show();
        });
    }
}
