/*
 * Runs the main detector screen. Holding a finger on the pad starts a vibration loop and a timed
 * scan animation; after twelve animation steps, a truth or lie verdict lights the green or red
 * button and plays its sound. update turns touches into state: the press start time, whether the
 * pad is held, the verdict and a step counter. It also stamps the current time each frame. present
 * draws from that state, and while the pad is held, drawAnimatedPad works out the elapsed time
 * from the two timestamps and calls setTruth once per press. Releasing before a verdict shows a
 * try-again message, and two corner icons open the settings screen or a share chooser.
 */
package com.solladex.liedetector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;

import com.mobbanana.host.MobAssist;
import com.solladex.liedetector.framework.Game;
import com.solladex.liedetector.framework.Graphics;
import com.solladex.liedetector.framework.Input;
import com.solladex.liedetector.framework.Screen;
import com.solladex.liedetector.framework.impl.AndroidGame;

import java.util.List;
import java.util.Random;

public class GameScreen extends Screen {
    private static final int FONT_SIZE = 68;
    private static final int X_SCANNING = 175;
    private static final int Y_SCANNING = 600;
    public static final boolean IS_GOOGLE = true;
    private static final int X_TRUTH_TEXT = 40;
    private static final int X_LIE_TEXT = 395;

    /**
     * start is set when the pad is pressed and stop at the top of every update, so stop - start is
     * how long the current press has lasted.
     */
    private long start, stop;

    /**
     * Posted to the UI thread when leaving for settings. It asks the ad helper to show an insert
     * only if the interstitial has loaded and the rate dialog is not showing.
     */
    public Runnable mainRunnable = new Runnable() {
        @SuppressWarnings("deprecation")
        public void run() {

            if (AndroidGame.interstitialAd != null) {
                if (AndroidGame.interstitialAd.isLoaded()
                        && !AndroidGame.isRateShowing) {
                    MobAssist.showOtherInsert();
                }
            }
        }
    };

    /**
     * Hit box and draw position of the finger pad; update and present both use these values.
     */
    private int xFingerPad = 260;
    private int yFingerPad = 650;
    private int fingerPadHeight = 347;
    private int fingerPadWidth = 260;
    /**
     * Counts frames in scan steps 1, 7 and 13 and is reset in the step after each; the scanning
     * sound plays on the frame it reaches 1.
     */
    private long playSoundIndex = 0;
    /**
     * Verdict read by present: 0 means none, -1 means lie (red) and 1 means truth (green).
     */
    private long randomTruth = 0;
    /**
     * Counts frames spent in scan step 13. The verdict is taken when it first becomes 1, so
     * setTruth runs once per hold.
     */
    private long determineTruth = 0;
    private boolean isWarningShown = false;
    private Vibrator vibrator;
    /**
     * Index into the five preset Settings.switches slots; it advances after each verdict and wraps
     * from 5 back to 0.
     */
    private int playCount = 0;
    private boolean isPadTouched = false;

    public GameScreen(Game game) {
        super(game);
        // The game object is also the activity, so this cast gives access to the system vibrator.
        vibrator = (Vibrator) ((Activity) game).getSystemService(Activity.VIBRATOR_SERVICE);
    }


    /**
     * Returns the package segment right after "com.", e.g. "com.solladex.liedetector" gives
     * "solladex"; it throws if no "." follows that segment.
     */
    public static String getPubName(Context context) {

        String pkg = context.getPackageName();
        pkg = pkg.substring(pkg.indexOf("com.") + 4);
        pkg = pkg.substring(0, pkg.indexOf("."));
        return pkg;
    }

    @Override
    public void update(float deltaTime) {
        // Stamped before events are read. On the frame a press arrives, stop is therefore slightly
        // earlier than start, and the negative elapsed time falls into the first step of
        // drawAnimatedPad.
        stop = System.currentTimeMillis();
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        for (int i = 0; i < touchEvents.size(); i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                if (inBounds(event, xFingerPad, yFingerPad, fingerPadWidth, fingerPadHeight)) {
                    start = System.currentTimeMillis();
                    isPadTouched = true;
                    // Clearing the result on each new press makes a release before the verdict
                    // show the try-again warning; a release soon after the last verdict leaves
                    // determineTruth above 1, so it starts over too.
                    randomTruth = 0;
                    determineTruth = 0;
                    // Starts the repeating buzz pattern; any release cancels it, and so does a
                    // verdict.
                    vibrate();

                }
            }
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                // Cancelling on every release, not just releases on the pad, stops the buzz even
                // when the finger has slid off the pad.
                vibrator.cancel();
                // A press begun on the pad ends wherever the finger is lifted.
                if (isPadTouched
                        || inBounds(event, xFingerPad, yFingerPad, fingerPadWidth, fingerPadHeight)) {
                    isPadTouched = false;
                    // No verdict yet means the finger was lifted during the scan, so the try-again
                    // text is flagged for present.
                    if (randomTruth == 0) {
                        isWarningShown = true;
                    } else {
                        isWarningShown = false;
                    }


                } else if (inBounds(event, 675, 145, 80, 80)) {
                    // Checked only after the pad branch, so a pad press released over an icon does
                    // not open it. The 80x80 boxes at (675,145) and (25,145) surround the icons
                    // drawn at (685,150) and (30,150).
                    Assets.settingsSound.play(1);
                    ((Activity) game).runOnUiThread(mainRunnable);
                    game.setScreen(new SettingsScreen(game));
                } else if (inBounds(event, 25, 145, 80, 80)) {
                    // The share text is the app label followed by a store link built from the
                    // package name; the chooser title is empty.
                    AndroidGame androidGame = (AndroidGame) game;

                    int stringId = androidGame.getApplicationInfo().labelRes;
                    String appName = androidGame.getString(stringId);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, appName + ": market://details?id=" + androidGame.getPackageName());
                    androidGame.startActivity(Intent.createChooser(shareIntent, ""));

                }

            }

        }
    }

    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
                             int height) {
        // Bounds are strict on both sides. For the pad (x 260, width 260, y 650, height 347), only
        // x from 261 to 518 and y from 651 to 995 count.
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void present(float deltaTime) {

        Graphics g = game.getGraphics();
        g.drawPixmap(Assets.background, 0, 0);

        g.drawPixmap(Assets.menuShare, 30, 150);
        g.drawPixmap(Assets.menuSettings, 685, 150);

        // The verdict picks which label is coloured and which button is lit. In each of the three
        // states the plain pad is drawn, and while the pad is held the animation frame covers it.
        if (randomTruth == 0) {
            g.drawText(Settings.truth, Color.WHITE, FONT_SIZE, Assets.font, X_TRUTH_TEXT, 370);
            g.drawPixmap(Assets.greenButton, 180, 400);
            g.drawText(Settings.lie, Color.WHITE, FONT_SIZE, Assets.font, X_LIE_TEXT, 370);
            g.drawPixmap(Assets.redButton, 532, 400);
            g.drawPixmap(Assets.fingerPad, xFingerPad, yFingerPad);
        } else if (randomTruth == -1) {
            g.drawText(Settings.truth, Color.WHITE, FONT_SIZE, Assets.font, X_TRUTH_TEXT, 370);
            g.drawPixmap(Assets.greenButton, 180, 400);
            g.drawText(Settings.lie, Color.RED, FONT_SIZE, Assets.font, X_LIE_TEXT, 370);
            g.drawPixmap(Assets.redButtonLit, 532, 400);
            g.drawPixmap(Assets.fingerPad, xFingerPad, yFingerPad);
        } else if (randomTruth == 1) {
            g.drawText(Settings.truth, Color.GREEN, FONT_SIZE, Assets.font, X_TRUTH_TEXT, 370);
            g.drawPixmap(Assets.greenButtonLit, 180, 400);
            g.drawText(Settings.lie, Color.WHITE, FONT_SIZE, Assets.font, X_LIE_TEXT, 370);
            g.drawPixmap(Assets.redButton, 532, 400);
            g.drawPixmap(Assets.fingerPad, xFingerPad, yFingerPad);
        }
        // Holding takes priority, so the try-again text only appears after a release that came
        // before the verdict.
        if (isPadTouched) {
            drawAnimatedPad(g, stop - start);
        } else if (isWarningShown) {
            g.drawText(Settings.tryAgain, Color.YELLOW, 58, Assets.font, 45, 600);
        }

    }

    /**
     * For counts 0 to 4, uses the preset in Settings.switches when it is non-zero, and a random
     * result otherwise; any other count falls back to random. Example: switches[2] = -1 makes the
     * third verdict of each cycle a lie.
     */
    public void setTruth(int playCount) {

        if (playCount > -1 && playCount < 5) {
            if (Settings.switches[playCount] == 0) {
                randomTruth = getRandom();
            } else {
                randomTruth = Settings.switches[playCount];
            }
        } else {
            randomTruth = getRandom();
        }

        if (randomTruth == -1) {
            Assets.redSound.play(1);
        } else if (randomTruth == 1) {

            Assets.greenSound.play(1);
        }
    }

    /**
     * Returns -1 or 1 with equal odds, drawn from a fresh generator.
     */
    public int getRandom() {
        Random r = new Random();
        return r.nextInt(2) == 0 ? -1 : 1;
    }

    @Override
    public void pause() {

        // Stops the buzz, which would otherwise keep looping, and saves the settings.
        vibrator.cancel();
        Settings.save(game.getFileIO());
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {


    }

    public void vibrate() {
        // Waits 0 ms, then buzzes 25 ms and pauses 10 ms, three times over. Repeat index 0 loops
        // the pattern until cancel is called.
        long[] pattern = {0, 25, 10, 25, 10, 25};
        vibrator.vibrate(pattern, 0);
    }

    /**
     * Splits the press into steps of Settings.millisec each. Over steps 1 to 13 the pad frames run
     * 1 to 7 and back down to 1, with the scanning text on odd steps. Example: with millisec 200,
     * a hold of 2,450 ms is in step 13 (2,400 to 2,600 ms), where the verdict is set; past 2,600
     * ms, frame 4 stays on screen and the counters reset.
     */
    public void drawAnimatedPad(Graphics g, long pressedTime) {

        // A zero or negative duration also lands here.
        if (pressedTime <= Settings.millisec) {
            g.drawPixmap(Assets.fingerPad1, xFingerPad, yFingerPad);
            g.drawText(Settings.scanning, Color.YELLOW, 60, Assets.font, X_SCANNING, Y_SCANNING);
            playSoundIndex++;
        } else if (pressedTime > Settings.millisec && pressedTime <= Settings.millisec * 2) {
            g.drawPixmap(Assets.fingerPad2, xFingerPad, yFingerPad);
            playSoundIndex = 0;
        } else if (pressedTime > Settings.millisec * 2 && pressedTime <= Settings.millisec * 3) {
            g.drawPixmap(Assets.fingerPad3, xFingerPad, yFingerPad);
            g.drawText(Settings.scanning, Color.YELLOW, 60, Assets.font, X_SCANNING, Y_SCANNING);
        } else if (pressedTime > Settings.millisec * 3 && pressedTime <= Settings.millisec * 4) {
            g.drawPixmap(Assets.fingerPad4, xFingerPad, yFingerPad);
        } else if (pressedTime > Settings.millisec * 4 && pressedTime <= Settings.millisec * 5) {
            g.drawPixmap(Assets.fingerPad5, xFingerPad, yFingerPad);
            g.drawText(Settings.scanning, Color.YELLOW, 60, Assets.font, X_SCANNING, Y_SCANNING);
        } else if (pressedTime > Settings.millisec * 5 && pressedTime <= Settings.millisec * 6) {
            g.drawPixmap(Assets.fingerPad6, xFingerPad, yFingerPad);
        } else if (pressedTime > Settings.millisec * 6 && pressedTime <= Settings.millisec * 7) {
            g.drawPixmap(Assets.fingerPad7, xFingerPad, yFingerPad);
            g.drawText(Settings.scanning, Color.YELLOW, 60, Assets.font, X_SCANNING, Y_SCANNING);
            playSoundIndex++;
        } else if (pressedTime > Settings.millisec * 7 && pressedTime <= Settings.millisec * 8) {
            g.drawPixmap(Assets.fingerPad6, xFingerPad, yFingerPad);
            playSoundIndex = 0;
        } else if (pressedTime > Settings.millisec * 8 && pressedTime <= Settings.millisec * 9) {
            g.drawPixmap(Assets.fingerPad5, xFingerPad, yFingerPad);
            g.drawText(Settings.scanning, Color.YELLOW, 60, Assets.font, X_SCANNING, Y_SCANNING);
        } else if (pressedTime > Settings.millisec * 9 && pressedTime <= Settings.millisec * 10) {
            g.drawPixmap(Assets.fingerPad4, xFingerPad, yFingerPad);
        } else if (pressedTime > Settings.millisec * 10 && pressedTime <= Settings.millisec * 11) {
            g.drawPixmap(Assets.fingerPad3, xFingerPad, yFingerPad);
            g.drawText(Settings.scanning, Color.YELLOW, 60, Assets.font, X_SCANNING, Y_SCANNING);
        } else if (pressedTime > Settings.millisec * 11 && pressedTime <= Settings.millisec * 12) {
            g.drawPixmap(Assets.fingerPad2, xFingerPad, yFingerPad);
        } else if (pressedTime > Settings.millisec * 12 && pressedTime <= Settings.millisec * 13) {
            g.drawPixmap(Assets.fingerPad1, xFingerPad, yFingerPad);
            g.drawText(Settings.scanning, Color.YELLOW, 60, Assets.font, X_SCANNING, Y_SCANNING);
            playSoundIndex++;
            determineTruth++;
        } else if (pressedTime > Settings.millisec * 13) {
            g.drawPixmap(Assets.fingerPad4, xFingerPad, yFingerPad);
            playSoundIndex = 0;
            // Past step 13 the counter stays 0, so holding on does not give a second verdict.
            determineTruth = 0;
        }

        // Fires only on the frame the counter reaches 1, not on every frame of the step.
        if (playSoundIndex == 1) {
            Assets.scanningSound.play(1);
        }

        if (isPadTouched) {
            if (determineTruth == 1) {
                vibrator.cancel();
                // Passes the current count, then advances it; from 4 it becomes 5 and is wrapped
                // to 0 below.
                setTruth(playCount++);

                if (playCount > 4) {
                    playCount = 0;
                }
            }
        }

    }
}
