/*
 * Interface for a loaded sound that plays at a given volume.
 */
package com.solladex.liedetector.framework;

public interface Sound {
    void play(float volume);
}
