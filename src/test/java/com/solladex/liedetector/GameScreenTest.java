/*
 * Drives the main screen through touches in frame coordinates and checks pixels on the display. It
 * covers the scan and the verdict lamps, early release, the preset switches, the share intent, and
 * the log written on the way to settings.
 */
package com.solladex.liedetector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.solladex.liedetector.framework.impl.AndroidGame;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

public class GameScreenTest extends AppTest {

    @Test
    public void holdingThePadScansThenLightsOneLamp() {
        // Switch 0 set to 1 fixes the first reading as truth.
        Settings.switches[0] = 1;
        launch();
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        touch(MotionEvent.ACTION_DOWN, PAD_X, PAD_Y);
        waitUntil(vibrator::isVibrating);
        // The pattern alternates off and on times starting with off: buzz 25 ms, pause 10, three
        // times. The repeat index 0 starts again from the beginning until cancelled.
        assertArrayEquals(new long[] {0, 25, 10, 25, 10, 25}, vibrator.getPattern());
        assertEquals(0, vibrator.getRepeat());
        // Both colour boxes must show while the scan runs.
        waitUntil(() -> shows(YELLOW, 175, 550, 380, 50) && shows(0x40B0F0, 300, 700, 180, 250));

        waitUntil(() -> litLamp() != 0);
        assertEquals(1, litLamp());
        assertTrue("truth word in green", shows(GREEN_LIT, 40, 320, 140, 50));
        assertFalse("lie word in red", shows(RED_LIT, 395, 320, 120, 50));
        // The repeating vibration has stopped once the verdict is lit.
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void releasingBeforeTheVerdictAsksToTryAgain() {
        launch();
        // The box is checked empty first, so the yellow that appears after the tap comes from the
        // early release.
        assertFalse(shows(YELLOW, 45, 550, 120, 50));
        tap(PAD_X, PAD_Y);
        waitUntil(() -> shows(YELLOW, 45, 550, 120, 50));
        assertEquals(0, litLamp());
    }

    @Test
    public void presetsDecideTheFirstFiveReadingsOfEachCycle() {
        // Switch values map to readings in order: -1 lie, 1 truth, 0 either.
        Settings.switches = new int[] {-1, 1, 0, -1, 1};
        launch();
        assertEquals(-1, reading());
        assertEquals(1, reading());
        assertTrue("a neutral switch still gives a verdict", reading() != 0);
        assertEquals(-1, reading());
        assertEquals(1, reading());
        // The sixth reading uses switch 0 again, so the presets repeat every five readings.
        assertEquals("the next cycle starts over", -1, reading());
    }

    @Test
    public void shareOffersTheStoreLink() {
        launch();
        // The tap is in frame coordinates and is scaled to the view by touch.
        tap(60, 180);
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Lie Detector: market://details?id=com.solladex.liedetector",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void goingToSettingsAsksForTheInsert() {
        launch();
        tap(715, 185);
        waitUntil(() -> app.getCurrentScreen() instanceof SettingsScreen);
        // Exactly one log entry under this tag is expected on the way to settings.
        assertEquals(1, ShadowLog.getLogsForTag("MobAssist").size());
    }

    @Test
    public void noInsertWhenTheRateDialogShowedAtThisStart() {
        // This makes the rate dialog show at this start.
        AppRaterTest.dueForPrompt();
        launch();
        assertTrue(AndroidGame.isRateShowing);
        tap(715, 185);
        waitUntil(() -> app.getCurrentScreen() instanceof SettingsScreen);
        assertTrue(ShadowLog.getLogsForTag("MobAssist").isEmpty());
    }
}
