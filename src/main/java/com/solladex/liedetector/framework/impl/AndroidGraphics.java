/*
 * Decodes images and fonts from assets. It draws bitmaps and text through one Canvas that wraps
 * the frame buffer, so every draw lands in that buffer for the render view to copy.
 */
package com.solladex.liedetector.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.solladex.liedetector.framework.Graphics;
import com.solladex.liedetector.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads images and fonts from assets/ and draws into the frame buffer.
 */
public class AndroidGraphics implements Graphics {
    private final AssetManager assets;
    private final Canvas canvas;
    /**
     * A single Paint is reused, so drawText overwrites its colour, size and typeface on every
     * call.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Pixmap newPixmap(String fileName, PixmapFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB565 is the one format there is.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        try (InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null for data it cannot decode, which is turned into the same
            // failure as an I/O error.
            if (bitmap == null) {
                throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
            }
            return new AndroidPixmap(bitmap);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
    }

    @Override
    public Typeface newFont(String fileName) {
        return Typeface.createFromAsset(assets, fileName);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y) {
        // Only AndroidPixmap instances are accepted; any other Pixmap throws ClassCastException.
        // The bitmap is drawn unscaled with its top-left corner at x, y.
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
    }

    @Override
    public void drawText(String text, int color, int size, Typeface typeface, int x, int y) {
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTypeface(typeface);
        canvas.drawText(text, x, y, paint);
    }
}
