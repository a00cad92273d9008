/*
 * Tests for the rating prompt, run through real app launches. They seed the "apprater" and "intro"
 * preferences, launch, and check whether the dialog shows. For each button they check the intent
 * started, the toast, and whether the prompt stops for good.
 */
package com.solladex.liedetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.solladex.liedetector.framework.impl.AndroidGame;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AppRaterTest extends AppTest {
    /**
     * Milliseconds in a day: 86,400,000.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Reads the rater's preferences directly, so tests can seed and inspect its counters.
     */
    static SharedPreferences rater() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    }

    /** The intro was dismissed before, and two launches came earlier today: this one prompts. */
    static void dueForPrompt() {
        dismissIntro();
        // clear drops any leftover flags. A count of 2 makes the coming launch the third, and the
        // first-launch time is now.
        rater().edit().clear().putLong("launch_count", 2)
                .putLong("date_firstlaunch", System.currentTimeMillis()).commit();
    }

    static void dismissIntro() {
        // This is the intro's own flag, which must be set before the rater is consulted at all.
        IntroTest.intro().edit().putBoolean("dont_show_intro", true).commit();
    }

    Dialog launchToPrompt() {
        dueForPrompt();
        launch();
        // The static flag is reset by each launch's onCreate, so it reflects only this start.
        assertTrue(AndroidGame.isRateShowing);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void theThirdLaunchOfTheDayPrompts() {
        // Both counters start empty here, so each launch below is counted from zero.
        dismissIntro();
        launch();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(AndroidGame.isRateShowing);
        launch();
        assertTrue(AndroidGame.isRateShowing);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.button_happy).isShown());
    }

    @Test
    public void eachFaceStartsItsIntentThanksAndStopsThePrompt() {
        String mail = "mailto:info@example.com?subject=Lie Detector (com.solladex.liedetector)&body=";
        // The arrays pair up by index: sad and neutral open mail with a feedback toast, and happy
        // opens the store page.
        int[] faces = {R.id.button_sad, R.id.button_neutral, R.id.button_happy};
        String[] targets = {mail, mail, "market://details?id=com.solladex.liedetector"};
        int[] thanks = {R.string.feedback_string, R.string.feedback_string, R.string.rate_question};
        for (int i = 0; i < faces.length; i++) {
            // dueForPrompt clears the rater preferences, so each face gets a fresh prompt.
            Dialog dialog = launchToPrompt();
            dialog.findViewById(faces[i]).performClick();
            assertFalse(dialog.isShowing());
            // getNextStartedActivity removes the intent, so the next iteration sees only its own.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(targets[i], intent.getDataString());
            assertEquals(app.getString(thanks[i]), ShadowToast.getTextOfLatestToast());
            assertTrue(rater().getBoolean("dontshowagain", false));
        }
    }

    @Test
    public void withoutAStoreAppHappyOpensTheStorePageInTheBrowser() {
        Dialog dialog = launchToPrompt();
        String page = "https://play.google.com/store/apps/details?id=com.solladex.liedetector";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // With activity checks on, an intent nothing can handle fails to start. Only the https
        // page is registered, so the test expects happy to fall back to that browser page.
        shadowOf(app.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.button_happy).performClick();
        assertEquals(page, shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(rater().getBoolean("dontshowagain", false));
    }

    @Test
    public void laterLetsItComeBackAtTheNextLaunch() {
        Dialog dialog = launchToPrompt();
        dialog.findViewById(R.id.button_later).performClick();
        assertFalse(dialog.isShowing());
        // later starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        // This launch is due again, since the count is past two and the day has not passed.
        launch();
        assertTrue(AndroidGame.isRateShowing);
    }

    @Test
    public void neverStopsItAndLaunchesAreNoLongerCounted() {
        Dialog dialog = launchToPrompt();
        dialog.findViewById(R.id.button_never).performClick();
        assertFalse(dialog.isShowing());
        launch();
        assertFalse(AndroidGame.isRateShowing);
        // The same dialog means no new prompt was shown. The count of 3 shows the launch after
        // never was not counted.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(3, rater().getLong("launch_count", 0));
    }

    @Test
    public void noPromptPastADayFromTheFirstLaunch() {
        dueForPrompt();
        // Moves the first launch two days back, so the count alone does not prompt.
        rater().edit().putLong("date_firstlaunch", System.currentTimeMillis() - 2 * DAY).commit();
        launch();
        assertFalse(AndroidGame.isRateShowing);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
