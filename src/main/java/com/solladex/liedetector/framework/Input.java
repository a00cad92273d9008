package com.solladex.liedetector.framework;

import java.util.List;

/**
 * Hands each frame the events that came since the last call.
 */
public interface Input {
    class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;

        public int type;
        public int x, y;
    }

    class KeyEvent {
    }

    /**
     * Returns the pending events and empties the queue, so take them once per frame.
     */
    List<TouchEvent> getTouchEvents();

    List<KeyEvent> getKeyEvents();
}
