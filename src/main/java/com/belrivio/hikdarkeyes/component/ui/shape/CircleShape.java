/*
 * Draws a circle with PaintShape's paint at the stored center and radius, which stay at the origin
 * and zero until they are set.
 */
package com.belrivio.hikdarkeyes.component.ui.shape;

import android.graphics.Canvas;
import android.graphics.PointF;

public class CircleShape extends PaintShape {

    private PointF center = new PointF();
    private int radius;

    public void draw(Canvas canvas) {
        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    public void setCenter(float x, float y) {
        center.set(x, y);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
