package com.hikvision.hikdarkeyes.console;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's surface views (registered in robolectric.properties): their holder hands out a
 * live Surface, as a screen's does, where Robolectric's gives none. Device creates and destroys
 * them with their screen.
 */
@Implements(SurfaceView.class)
public class ShadowDeviceSurfaceView extends ShadowSurfaceView {
    private final Holder holder = new Holder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return holder;
    }

    static class Holder extends FakeSurfaceHolder {
        // the screen's surface stays valid while its view lives; the stand-in players draw nothing on it
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };

        @Override
        public Surface getSurface() {
            return surface;
        }
    }
}
