/*
 * Launches the app, waits until two regions of its display show their expected colours, checks
 * five more regions, then saves the current frame as a PNG.
 */
package com.solladex.liedetector;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;

import java.io.FileOutputStream;

public class StartTest extends AppTest {

    /** The README's start command runs this; the last frame is kept in target/lie-detector.png. */
    @Test
    public void startShowsTheMainScreen() throws Exception {
        launch();
        // Polling first gives the app time to draw its frames before the single-shot assertions
        // below read the display.
        waitUntil(() -> shows(0x1E5A1E, 200, 440, 40, 40) && shows(0x5A1E1E, 552, 440, 40, 40));
        assertTrue("truth word", shows(0xFFFFFF, 40, 320, 140, 50));
        assertTrue("lie word", shows(0xFFFFFF, 395, 320, 120, 50));
        assertTrue("finger pad", shows(0x707880, 300, 700, 180, 250));
        assertTrue("share icon", shows(0x2080FF, 40, 160, 50, 50));
        assertTrue("settings icon", shows(0xC8C8C8, 695, 160, 50, 50));
        // This runs only after every assertion has passed, so a failing run writes no file.
        try (FileOutputStream out = new FileOutputStream("target/lie-detector.png")) {
            display().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
