package com.solladex.liedetector.framework;

import android.graphics.Typeface;

/**
 * Draws into the frame buffer, in frame coordinates.
 */
public interface Graphics {
    /**
     * RGB565 has no alpha channel, matching the frame buffer's config.
     */
    enum PixmapFormat {
        RGB565
    }

    Pixmap newPixmap(String fileName, PixmapFormat format);

    Typeface newFont(String fileName);

    /**
     * x and y place the pixmap's top-left corner, in frame units.
     */
    void drawPixmap(Pixmap pixmap, int x, int y);

    /** Draws text with its baseline at y; color is an ARGB int. */
    void drawText(String text, int color, int size, Typeface typeface, int x, int y);
}
