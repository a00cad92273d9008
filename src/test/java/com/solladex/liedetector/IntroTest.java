/*
 * Tests for the intro dialog shown at launch. They check which buttons open the store, which
 * record "dont_show_intro", and what the next launch does after each choice.
 */
package com.solladex.liedetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class IntroTest extends AppTest {

    /**
     * Reads the intro's preferences directly to clear or inspect its flag.
     */
    static SharedPreferences intro() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("intro", 0);
    }

    Dialog launchToIntro() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void theAppRowAndGetAppOpenTheStoreAndEndTheIntro() {
        for (int view : new int[] {R.id.layout_app, R.id.button_get_app}) {
            // Clearing before each pass makes the intro show again for the second view.
            intro().edit().clear().commit();
            Dialog dialog = launchToIntro();
            dialog.findViewById(view).performClick();
            assertFalse(dialog.isShowing());
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.solladex.softshopper",
                    intent.getDataString());
            assertTrue(intro().getBoolean("dont_show_intro", false));
        }
    }

    @Test
    public void neverEndsTheIntroForGood() {
        Dialog dialog = launchToIntro();
        dialog.findViewById(R.id.button_never).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        launch();
        // The same dialog means no new intro or prompt appeared on this launch.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // That launch was the first one counted, so the rate prompt counts only after the intro is
        // gone.
        assertEquals("the rate prompt counts from now", 1, AppRaterTest.rater().getLong("launch_count", 0));
    }

    @Test
    public void exitClosesTheAppAndTheIntroComesBack() {
        Dialog dialog = launchToIntro();
        dialog.findViewById(R.id.button_exit).performClick();
        assertFalse(dialog.isShowing());
        // exit finishes the activity without storing the flag.
        assertTrue(app.isFinishing());
        assertFalse(intro().getBoolean("dont_show_intro", false));
        // A new launch shows a new dialog.
        assertNotSame(dialog, launchToIntro());
    }
}
