/*
 * Loads every image, every sound and the font into the static Assets fields on its first update,
 * reads the saved settings, then hands over to the game screen. All of this happens inside that
 * one update call. present therefore has nothing to draw, and the game screen is created only
 * after the assets and settings it reads are in place.
 */
package com.solladex.liedetector;

import com.solladex.liedetector.framework.Game;
import com.solladex.liedetector.framework.Graphics;
import com.solladex.liedetector.framework.Graphics.PixmapFormat;
import com.solladex.liedetector.framework.Screen;

public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
        // Images are requested in RGB565 format; GameScreen later draws them through this same
        // Graphics object.
        Assets.background = g.newPixmap("background.png", PixmapFormat.RGB565);
        Assets.fingerPad = g.newPixmap("finger_pad.png", PixmapFormat.RGB565);
        Assets.fingerPad1 = g.newPixmap("finger_pad_1.png", PixmapFormat.RGB565);
        Assets.fingerPad2 = g.newPixmap("finger_pad_2.png", PixmapFormat.RGB565);
        Assets.fingerPad3 = g.newPixmap("finger_pad_3.png", PixmapFormat.RGB565);
        Assets.fingerPad4 = g.newPixmap("finger_pad_4.png", PixmapFormat.RGB565);
        Assets.fingerPad5 = g.newPixmap("finger_pad_5.png", PixmapFormat.RGB565);
        Assets.fingerPad6 = g.newPixmap("finger_pad_6.png", PixmapFormat.RGB565);
        Assets.fingerPad7 = g.newPixmap("finger_pad_7.png", PixmapFormat.RGB565);
        Assets.greenButton = g.newPixmap("green_button.png", PixmapFormat.RGB565);
        Assets.greenButtonLit = g.newPixmap("green_button_lit.png", PixmapFormat.RGB565);
        Assets.redButton = g.newPixmap("red_button.png", PixmapFormat.RGB565);
        Assets.redButtonLit = g.newPixmap("red_button_lit.png", PixmapFormat.RGB565);
        Assets.greenButtonSettings = g.newPixmap("green_button_settings.png", PixmapFormat.RGB565);
        Assets.greenButtonLitSettings = g.newPixmap("green_button_lit_settings.png", PixmapFormat.RGB565);
        Assets.redButtonSettings = g.newPixmap("red_button_settings.png", PixmapFormat.RGB565);
        Assets.redButtonLitSettings = g.newPixmap("red_button_lit_settings.png", PixmapFormat.RGB565);
        Assets.switchMiddle = g.newPixmap("switch_middle.png", PixmapFormat.RGB565);
        Assets.switchRight = g.newPixmap("switch_right.png", PixmapFormat.RGB565);
        Assets.switchLeft = g.newPixmap("switch_left.png", PixmapFormat.RGB565);
        Assets.menuSettings = g.newPixmap("ic_settings_white_48dp.png", PixmapFormat.RGB565);
        Assets.menuNoAdsGame = g.newPixmap("ic_shopping_cart_white_48dp.png", PixmapFormat.RGB565);
        Assets.menuShare = g.newPixmap("ic_share_white_48dp.png", PixmapFormat.RGB565);
        Assets.save = g.newPixmap("ic_save_white_48dp.png", PixmapFormat.RGB565);
        Assets.cancel = g.newPixmap("ic_cancel_white_48dp.png", PixmapFormat.RGB565);
        // Sounds are created through the game's audio object; GameScreen plays them with play(1).
        Assets.scanningSound = game.getAudio().newSound("scanningSound.mp3");
        Assets.settingsSound = game.getAudio().newSound("settings.mp3");
        Assets.greenSound = game.getAudio().newSound("sound_green.mp3");
        Assets.redSound = game.getAudio().newSound("sound_red.mp3");
        Assets.flipSwitchSound = game.getAudio().newSound("flip_switch.mp3");
        Assets.font = g.newFont("digital_tech.otf");

        // Settings must be loaded before GameScreen is built, because its drawing reads the
        // Settings texts and its verdicts read Settings.switches.
        Settings.load(game.getFileIO());
        // Switching screens here ends loading, so these loads run once rather than on every frame.
        game.setScreen(new GameScreen(game));

    }

    @Override
    public void present(float deltaTime) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
