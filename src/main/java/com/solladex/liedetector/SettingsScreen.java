/*
 * Shows and edits the five Settings.switches as rows, each with a truth label and green button, a
 * three-position switch, and a lie label and red button. update turns touches into changes: a
 * press on a row flips its switch, and a release on the save or cancel area records the choice in
 * isCancel and moves to a new GameScreen. present redraws every row from the current switch
 * values. pause then either zeroes the switches or saves them, depending on isCancel.
 */
package com.solladex.liedetector;

import android.graphics.Color;

import com.solladex.liedetector.framework.Game;
import com.solladex.liedetector.framework.Graphics;
import com.solladex.liedetector.framework.Input;
import com.solladex.liedetector.framework.Screen;

import java.util.List;

public class SettingsScreen extends Screen {

    private static final int X_TEXT_TRUTH = 95;
    private static final int Y_TEXT_TRUTH = 280;
    private static final int X_BUTTON_GREEN = 180;
    private static final int Y_BUTTON_GREEN = 293;
    private static final int X_SWITCH = 310;
    private static final int Y_SWITCH = 315;
    private static final int X_TEXT_LIE = 445;
    private static final int Y_TEXT_LIE = 280;
    private static final int X_BUTTON_RED = 530;
    private static final int Y_BUTTON_RED = 293;
    /**
     * Vertical distance between rows; row i draws at its base y plus i * 175, so the row 0 texts
     * sit at y 280 and the row 4 texts at 980.
     */
    private static final int OFFSET = 175;
    private static final int W_SWITCH = 195;
    private static final int H_SWITCH = 95;
    private static final int FONT_SIZE = 48;
    /**
     * Set by the last save or cancel tap and read by pause to choose between saving and zeroing
     * the switches.
     */
    private boolean isCancel = false;

    public SettingsScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // The save and cancel taps both act on release, while the switches react to a press.
            if (event.type == Input.TouchEvent.TOUCH_UP) {

                // Save area, x 25 to 125 and y 140 to 240 inclusive, around the save image drawn
                // at (30, 150); clearing isCancel makes pause write the switches.
                if (event.x >= 25 && event.x <= 125 && event.y >= 140 && event.y <= 240) {
                    isCancel = false;
                    Assets.settingsSound.play(1);
                    game.setScreen( new GameScreen(game) );
                }

                else if (event.x >= 680 && event.x <= 780 && event.y >= 140 && event.y <= 240) {
                    // Cancel area, x 680 to 780 and y 140 to 240, around the cancel image at (685,
                    // 150); returning skips the remaining events once the screen has been
                    // replaced.
                    isCancel = true;
                    Assets.settingsSound.play(1);
                    game.setScreen( new GameScreen(game) );
                    return;
                }
            }

            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                for (int j = 0; j < 5; j++) {
                    // Row j's hit box starts 10 left of the switch image, at y j * 175 + 305; with
                    // the strict bounds of inBounds, row 2 accepts x 301 to 493 and y 656 to 748.
                    // The break stops at the first row hit.
                    if (inBounds(event, X_SWITCH - 10, j * OFFSET + 305, W_SWITCH, H_SWITCH)) {
                        // From 0, -1 or any other value the switch goes to 1, and 1 goes to -1, so
                        // taps alternate between 1 and -1 and never bring it back to 0.
                        switch (Settings.switches[j]) {
                            case -1:
                                Settings.switches[j] = 1;
                                break;
                            case 0:
                                Settings.switches[j] = 1;
                                break;
                            case 1:
                                Settings.switches[j] = -1;
                                break;
                            default:
                                Settings.switches[j] = 1;
                                break;
                        }
                        Assets.flipSwitchSound.play(1);
                        break;
                    }
                }
            }
        }
    }

    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        return event.x > x && event.x < x + width -1 &&
                event.y > y && event.y < y + height -1;
    }
    private boolean inBounds(int x, int y, int iX, int iY, int iWidth, int iHeight) {
        return x > iX && x < iX + iWidth -1 &&
                y > iY && y < iY + iHeight -1;
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();

        g.drawPixmap(Assets.background, 0, 0);
        g.drawPixmap(Assets.save, 30, 150);
        g.drawPixmap(Assets.cancel, 685, 150);

        for(int i = 0; i < 5; i++) {

            // -1 lights the red button, colours the lie text red and draws the switch to the
            // right; 1 lights the green button with green truth text and the switch to the left;
            // every other value, 0 included, draws both unlit with the switch in the middle.
            switch(Settings.switches[i]) {
                case -1:
                    g.drawText(Settings.truth, Color.WHITE, FONT_SIZE, Assets.font, X_TEXT_TRUTH, i * OFFSET + Y_TEXT_TRUTH);
                    g.drawPixmap(Assets.greenButtonSettings, X_BUTTON_GREEN, i * OFFSET + Y_BUTTON_GREEN);
                    g.drawPixmap(Assets.switchRight, X_SWITCH, i * OFFSET + Y_SWITCH);
                    g.drawText(Settings.lie, Color.RED, FONT_SIZE, Assets.font, X_TEXT_LIE, i * OFFSET + Y_TEXT_LIE);
                    g.drawPixmap(Assets.redButtonLitSettings, X_BUTTON_RED, i * OFFSET + Y_BUTTON_RED);
                    break;
                default:
                    g.drawText(Settings.truth, Color.WHITE, FONT_SIZE, Assets.font, X_TEXT_TRUTH, i * OFFSET + Y_TEXT_TRUTH);
                    g.drawPixmap(Assets.greenButtonSettings, X_BUTTON_GREEN, i * OFFSET + Y_BUTTON_GREEN);
                    g.drawPixmap(Assets.switchMiddle, X_SWITCH, i * OFFSET + Y_SWITCH);
                    g.drawText(Settings.lie, Color.WHITE, FONT_SIZE, Assets.font, X_TEXT_LIE, i * OFFSET + Y_TEXT_LIE);
                    g.drawPixmap(Assets.redButtonSettings, X_BUTTON_RED, i * OFFSET + Y_BUTTON_RED);
                    break;
                case 1:
                    g.drawText(Settings.truth, Color.GREEN, FONT_SIZE, Assets.font, X_TEXT_TRUTH, i * OFFSET + Y_TEXT_TRUTH);
                    g.drawPixmap(Assets.greenButtonLitSettings, X_BUTTON_GREEN, i * OFFSET + Y_BUTTON_GREEN);
                    g.drawPixmap(Assets.switchLeft, X_SWITCH, i * OFFSET + Y_SWITCH);
                    g.drawText(Settings.lie, Color.WHITE, FONT_SIZE, Assets.font, X_TEXT_LIE, i * OFFSET + Y_TEXT_LIE);
                    g.drawPixmap(Assets.redButtonSettings, X_BUTTON_RED, i * OFFSET + Y_BUTTON_RED);
                    break;

            }
        }
    }

    public void pause() {
        // After cancel every switch is reset to 0 rather than reloaded from the file; otherwise
        // the current values are written with Settings.save.
        if(isCancel) {
            for (int i = 0; i < 5; i++)
                Settings.switches[i] = 0;
        } else {
            Settings.save(game.getFileIO());
        }
    }

    public void resume() {}
    public void dispose() {}
}
