/*
 * Holds every image, the font and the sounds as static fields that all screens share.
 * LoadingScreen fills them in its first update. Until then they are null, so no screen may draw
 * before loading has run.
 */
package com.solladex.liedetector;

import android.graphics.Typeface;

import com.solladex.liedetector.framework.Pixmap;
import com.solladex.liedetector.framework.Sound;

public class Assets {


    public static Pixmap cancel;
    public static Pixmap fingerPad;
    public static Pixmap fingerPad1;
    public static Pixmap fingerPad2;
    public static Pixmap fingerPad3;
    public static Pixmap fingerPad4;
    public static Pixmap fingerPad5;
    public static Pixmap fingerPad6;
    public static Pixmap fingerPad7;
    public static Pixmap greenButton;
    public static Pixmap greenButtonLit;
    public static Pixmap greenButtonLitSettings;
    public static Pixmap greenButtonSettings;
    public static Pixmap menuNoAdsGame;
    public static Pixmap menuSettings;
    public static Pixmap menuShare;
    public static Pixmap redButton;
    public static Pixmap redButtonLit;
    public static Pixmap redButtonLitSettings;
    public static Pixmap redButtonSettings;
    public static Pixmap save;
    public static Pixmap switchLeft;
    public static Pixmap switchMiddle;
    public static Pixmap switchRight;
    public static Pixmap background;
    public static Typeface font;
    /**
     * The sounds are created through the game's audio object; GameScreen plays the scanning,
     * green, red and settings sounds.
     */
    public static Sound scanningSound;
    public static Sound settingsSound;
    public static Sound greenSound;
    public static Sound redSound;
    public static Sound flipSwitchSound;


}
