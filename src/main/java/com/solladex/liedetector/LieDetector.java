/*
 * Game subclass whose first screen is a new LoadingScreen, which loads assets and opens the game
 * screen.
 */
package com.solladex.liedetector;

import com.solladex.liedetector.framework.Screen;
import com.solladex.liedetector.framework.impl.AndroidGame;

public class LieDetector extends AndroidGame {

    public LieDetector() {

    }

    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }
}
