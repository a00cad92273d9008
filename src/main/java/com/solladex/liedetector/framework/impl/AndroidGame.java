/*
 * Base activity that builds the frame buffer, render view, graphics, audio, input and file access,
 * then hands the start screen to the render loop. onResume resumes the screen before starting the
 * loop. onPause stops the loop before pausing the screen, so screen callbacks never overlap a
 * frame. setScreen retires the old screen and resumes the new one before the loop sees it.
 */
package com.solladex.liedetector.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;
import com.solladex.liedetector.AppRater;
import com.solladex.liedetector.Intro;
import com.solladex.liedetector.R;
import com.solladex.liedetector.Settings;
import com.solladex.liedetector.framework.Audio;
import com.solladex.liedetector.framework.FileIO;
import com.solladex.liedetector.framework.Game;
import com.solladex.liedetector.framework.Graphics;
import com.solladex.liedetector.framework.Input;
import com.solladex.liedetector.framework.Screen;

/**
 * The activity that runs a game: a portrait frame buffer drawn by the render view's loop, which
 * calls the current screen's update and present.
 */
public abstract class AndroidGame extends Activity implements Game {
    /**
     * Size of the portrait frame that all drawing and touch coordinates use.
     */
    private static final int FRAME_WIDTH = 800;
    private static final int FRAME_HEIGHT = 1280;

    /**
     * Static, so it is shared by every instance and outlives this activity.
     */
    public static InterstitialAd interstitialAd;
    /** True when the rate dialog was shown at this start. */
    public static boolean isRateShowing;

    private AndroidFastRenderView renderView;
    private Graphics graphics;
    private Audio audio;
    private Input input;
    private FileIO fileIO;
    private Screen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One bitmap is shared: AndroidGraphics draws into it and the render view copies it to the
        // surface.
        Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.RGB_565);
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        // Touches on the render view are scaled from view size to this frame size.
        input = new AndroidInput(renderView, FRAME_WIDTH, FRAME_HEIGHT);

        // These strings are filled before the start screen is built below.
        Settings.truth = getString(R.string.truth_string);
        Settings.lie = getString(R.string.lie_string);
        Settings.scanning = getString(R.string.scanning_string);
        Settings.tryAgain = getString(R.string.try_again_string);

        screen = getStartScreen();
        setContentView(renderView);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd();
        // The rate prompt is only asked for once the intro is gone, so one dialog shows at a time.
        isRateShowing = Intro.getIntro().dontShow(this)
                && AppRater.getAppRater().app_launched(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen resumes before the loop thread starts, so the first update runs on a resumed
        // screen.
        screen.resume();
        renderView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Joining the loop thread first keeps screen.pause from racing a running update or
        // present.
        renderView.pause();
        screen.pause();
        // dispose runs only when the activity is finishing, not on every pause.
        if (isFinishing()) {
            screen.dispose();
        }
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // The old screen is paused and disposed, and the new one is resumed before it becomes
        // current.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }
}
