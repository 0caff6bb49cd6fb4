/*
 * An animator update listener whose callback does nothing on each frame.
 */
package com.belrivio.hikdarkeyes.component.ui;

import android.animation.ValueAnimator;

class CircleImageViewShaderListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
