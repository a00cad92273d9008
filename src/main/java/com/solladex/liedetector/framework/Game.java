package com.solladex.liedetector.framework;

/**
 * What a screen reaches of the running game: input, drawing, sound, files and the screen change.
 */
public interface Game {
    Input getInput();

    FileIO getFileIO();

    Graphics getGraphics();

    Audio getAudio();

    /**
     * Pauses and disposes the current screen before the new one takes over.
     */
    void setScreen(Screen screen);

    Screen getStartScreen();
}
