package com.belrivio.hikdarkeyes.component.base2;

import android.content.Context;

public class DpUtil {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
