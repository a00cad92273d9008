/*
 * Tests for the settings screen, driven by taps in frame coordinates. They read the saved file to
 * check what it holds, relaunch to see the switches take effect, and check that cancel clears the
 * switches. They also check that a bad line in the file stops the read there.
 */
package com.solladex.liedetector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class SettingsScreenTest extends AppTest {
    /**
     * Display colours of a switch thrown left and thrown right.
     */
    static final int SWITCH_LEFT = 0x40A040;
    static final int SWITCH_RIGHT = 0xC04040;

    void openSettings() {
        tap(715, 185);
        waitUntil(() -> app.getCurrentScreen() instanceof SettingsScreen);
    }

    /** Taps the switch of row i and waits for it to show the colour given. */
    void flip(int row, int colour) {
        // Rows are 175 frame pixels apart. Row 1 is tapped at y 535 and checked in the box
        // starting at y 505.
        tap(400, 360 + row * 175);
        waitUntil(() -> shows(colour, 330, 330 + row * 175, 150, 60));
    }

    static String settingsFile() throws IOException {
        try (FileInputStream in = RuntimeEnvironment.getApplication().openFileInput(Settings.FILE_NAME)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void savedSwitchesAreWrittenAndActAfterTheNextStart() throws IOException {
        launch();
        openSettings();
        // From neutral, one tap throws a switch left and a second throws it right, so row 0 ends
        // left and row 1 ends right.
        flip(0, SWITCH_LEFT);
        flip(1, SWITCH_LEFT);
        flip(1, SWITCH_RIGHT);
        tap(75, 190);
        waitUntil(() -> app.getCurrentScreen() instanceof GameScreen);
        // One value per line: left is saved as 1, right as -1, untouched rows as 0.
        assertEquals("1\n-1\n0\n0\n0\n", settingsFile());

        close();
        // Resets the static the way a new process would, so the values below can come only from
        // the file.
        Settings.switches = new int[] {0, 0, 0, 0, 0};
        launch();
        assertArrayEquals(new int[] {1, -1, 0, 0, 0}, Settings.switches);
        assertEquals(1, reading());
        // Rows 0 and 1 preset the first two readings as truth then lie.
        assertEquals(-1, reading());
    }

    @Test
    public void cancelSetsEverySwitchNeutralWithoutSaving() throws IOException {
        launch();
        openSettings();
        // The file is read before any flip, so cancel is compared against what was already saved.
        String saved = settingsFile();
        flip(2, SWITCH_LEFT);
        tap(730, 190);
        waitUntil(() -> app.getCurrentScreen() instanceof GameScreen);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0}, Settings.switches);
        assertEquals(saved, settingsFile());
    }

    @Test
    public void aMalformedFileKeepsTheSwitchesReadBeforeTheBadLine() throws IOException {
        try (FileOutputStream out = RuntimeEnvironment.getApplication()
                .openFileOutput(Settings.FILE_NAME, Context.MODE_PRIVATE)) {
            // The third line is not a number; the two lines before it are still applied and the
            // rest stay 0.
            out.write("1\n-1\nlie\n1\n1\n".getBytes(StandardCharsets.UTF_8));
        }
        launch();
        assertArrayEquals(new int[] {1, -1, 0, 0, 0}, Settings.switches);
    }
}
