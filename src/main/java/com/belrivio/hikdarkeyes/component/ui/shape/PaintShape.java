/*
 * Base for shapes that owns one anti-aliased Paint, which subclasses draw with and whose color
 * setPaintColor changes.
 */
package com.belrivio.hikdarkeyes.component.ui.shape;

import android.graphics.Paint;

public abstract class PaintShape {

    protected Paint paint;

    public PaintShape() {
        paint = new Paint();
        // 抗锯齿
        paint.setAntiAlias(true);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }
}
