/*
 * Interface through which game code loads a sound by file name.
 */
package com.solladex.liedetector.framework;

public interface Audio {
    Sound newSound(String fileName);
}
