/*
 * Loads each sound file from the app's assets into one shared SoundPool and wraps the id that
 * comes back in an AndroidSound. That sound later plays through the same pool.
 */
package com.solladex.liedetector.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solladex.liedetector.framework.Audio;
import com.solladex.liedetector.framework.Sound;

import java.io.IOException;

/**
 * Short sounds from assets/, played through one SoundPool.
 */
public class AndroidAudio implements Audio {
    private final AssetManager assets;
    private final SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // While this activity is in front, the hardware volume keys adjust the music stream.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // Up to 20 sounds can play at the same time from this pool.
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Sound newSound(String fileName) {
        // The descriptor is closed when the block ends, even if load throws.
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            return new AndroidSound(soundPool, soundPool.load(descriptor, 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}
