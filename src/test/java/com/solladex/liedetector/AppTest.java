package com.solladex.liedetector;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import java.util.function.BooleanSupplier;

/**
 * Starts LieDetector as the launcher does and drives it through its view, in frame coordinates
 * (800 x 1280), reading what its display shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDisplaySurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    /**
     * Plain RGB without alpha; shows() compares the colour channels only.
     */
    static final int GREEN_LIT = 0x00FF00;
    static final int RED_LIT = 0xFF0000;
    static final int YELLOW = 0xFFFF00;
    /**
     * Pad centre, in frame units.
     */
    static final int PAD_X = 390;
    static final int PAD_Y = 820;

    ActivityController<LieDetector> controller;
    LieDetector app;

    @Before
    public void newProcess() {
        // Statics outlive a test in Robolectric's sandbox; a new process starts with them fresh.
        Settings.switches = new int[] {0, 0, 0, 0, 0};
        // A quicker scan, still of 13 steps.
        Settings.millisec = 100;
    }

    @After
    public void close() {
        if (controller != null) {
            // Full teardown, so the render thread has joined before the next launch or test.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** Starts the app and waits for the main screen's first frame. */
    LieDetector launch() {
        // Any earlier activity closes first, as on a restart of the process.
        close();
        controller = Robolectric.buildActivity(LieDetector.class).setup();
        app = controller.get();
        // display() stays null until the surface has posted a frame.
        waitUntil(() -> app.getCurrentScreen() instanceof GameScreen && display() != null);
        return app;
    }

    void waitUntil(BooleanSupplier condition) {
        // A 20 s cap; the render thread runs in real time, so this sleeps between checks.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs main-looper tasks such as dialogs and toasts.
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(5);
        }
        // One last idle, so work posted as the condition turned true has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    View gameView() {
        return ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
    }

    Bitmap display() {
        return ((ShadowDisplaySurfaceView) Shadow.extract(gameView())).display();
    }

    void touch(int action, int x, int y) {
        View view = gameView();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                x * view.getWidth() / 800f, y * view.getHeight() / 1280f, 0));
    }

    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** 1 when the truth lamp is lit, -1 for the lie lamp, 0 for none. */
    int litLamp() {
        // The truth box is checked first; if both show, 1 wins.
        return shows(GREEN_LIT, 200, 440, 40, 40) ? 1 : shows(RED_LIT, 552, 440, 40, 40) ? -1 : 0;
    }

    /** Holds the pad until a verdict shows, then lets go; returns the lamp lit. */
    int reading() {
        touch(MotionEvent.ACTION_DOWN, PAD_X, PAD_Y);
        // Waits for the last verdict to clear first, so an old lamp isn't read.
        waitUntil(() -> litLamp() == 0);
        waitUntil(() -> litLamp() != 0);
        int verdict = litLamp();
        touch(MotionEvent.ACTION_UP, PAD_X, PAD_Y);
        return verdict;
    }

    /** Whether the display shows a colour near rgb anywhere in the frame box. */
    boolean shows(int rgb, int x, int y, int width, int height) {
        Bitmap display = display();
        float scaleX = display.getWidth() / 800f;
        float scaleY = display.getHeight() / 1280f;
        // The frame box scaled to display pixels; the end edges are excluded.
        for (int dy = (int) (y * scaleY); dy < (int) ((y + height) * scaleY); dy++) {
            for (int dx = (int) (x * scaleX); dx < (int) ((x + width) * scaleX); dx++) {
                int pixel = display.getPixel(dx, dy);
                // Each channel within 23, which tolerates RGB565 rounding and anti-aliased edges.
                if (Math.abs(Color.red(pixel) - Color.red(rgb)) < 24
                        && Math.abs(Color.green(pixel) - Color.green(rgb)) < 24
                        && Math.abs(Color.blue(pixel) - Color.blue(rgb)) < 24) {
                    return true;
                }
            }
        }
        return false;
    }
}
