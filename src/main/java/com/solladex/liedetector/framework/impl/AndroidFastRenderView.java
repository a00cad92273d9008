/*
 * Game loop on a dedicated thread. Each pass updates and presents the current screen, which draws
 * into the shared 800 x 1280 frame buffer, then stretches that buffer onto the surface. resume
 * starts a new loop thread and pause stops it and waits for it, so the two must alternate.
 */
package com.solladex.liedetector.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the game loop on its own thread: update and present the current screen, then draw the
 * frame buffer scaled to the surface.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    private final AndroidGame game;
    private final Bitmap frameBuffer;
    private final SurfaceHolder holder;
    private Thread renderThread;
    /**
     * Volatile so the loop thread sees the false that pause writes from another thread.
     */
    private volatile boolean running;

    public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    @Override
    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            // Spins without drawing until the surface exists. startTime is not reset, so the first
            // frame afterwards gets the whole wait as its delta.
            if (!holder.getSurface().isValid()) {
                continue;
            }
            // Nanoseconds become seconds. For example, 16,666,667 ns gives about 0.0167.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            game.getCurrentScreen().update(deltaTime);
            // The current screen is read again, so if update switched screens, present runs on the
            // new one.
            game.getCurrentScreen().present(deltaTime);

            Canvas canvas = holder.lockCanvas();
            // The clip bounds cover the whole surface, so the null source rectangle stretches the
            // full buffer. On a 1080 x 1920 surface it is scaled by 1.35 x 1.5.
            canvas.getClipBounds(dstRect);
            canvas.drawBitmap(frameBuffer, null, dstRect, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Once this returns, no frame is in progress. An interrupted join is retried until the thread
     * has ended.
     */
    public void pause() {
        running = false;
        while (true) {
            try {
                renderThread.join();
                return;
            } catch (InterruptedException e) {
                // retry until the loop has ended
            }
        }
    }
}
