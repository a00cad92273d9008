package com.solladex.liedetector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's display, which Robolectric leaves out: once the view is laid out its holder has a
 * live surface, and its canvas draws into a bitmap the size of the view, so the app's own render
 * loop runs and a test sees its frames.
 */
@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private Surface surface = new Surface();
    /**
     * Volatile because the app's render loop sets this while the test thread reads it through
     * display().
     */
    private volatile Bitmap display;

    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Surface getSurface() {
            int width = view.getWidth();
            int height = view.getHeight();
            // The bitmap is made once, on the first call after layout gives a nonzero size; later
            // size changes keep that first size.
            if (display == null && width > 0 && height > 0) {
                // Before this, callers get the plain new Surface from the field.
                surface = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1).getSurface();
                display = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            // Every frame draws into the same bitmap, so display() shows the latest frame over
            // whatever was left from earlier frames.
            return new Canvas(display);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** What the display shows now, or null before the first frame. */
    public Bitmap display() {
        return display;
    }
}
