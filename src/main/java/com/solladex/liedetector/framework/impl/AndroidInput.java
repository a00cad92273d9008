/*
 * Touch listener on the game view that records presses and releases as frame-coordinate events.
 * The list is filled on the UI thread and drained by the render thread, so both sides lock on it.
 */
package com.solladex.liedetector.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.solladex.liedetector.framework.Input;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the view's presses and releases, scaled from view to frame coordinates, until the
 * game loop takes them.
 */
public class AndroidInput implements Input, View.OnTouchListener {
    private final int frameWidth;
    private final int frameHeight;
    private final List<TouchEvent> touchEvents = new ArrayList<>();

    public AndroidInput(View view, int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the first finger's down and the last finger's up become events; moves and extra
        // pointers are dropped.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            TouchEvent touchEvent = new TouchEvent();
            touchEvent.type = action == MotionEvent.ACTION_DOWN
                    ? TouchEvent.TOUCH_DOWN : TouchEvent.TOUCH_UP;
            // Scales view pixels to frame pixels. For example, x 540 in a 1080-wide view gives 540
            // * 800 / 1080 = 400; the cast truncates.
            touchEvent.x = (int) (event.getX() * frameWidth / view.getWidth());
            touchEvent.y = (int) (event.getY() * frameHeight / view.getHeight());
            synchronized (touchEvents) {
                touchEvents.add(touchEvent);
            }
        }
        // Consuming every event keeps the view receiving the rest of each gesture.
        return true;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        synchronized (touchEvents) {
            // The events are copied and cleared under one lock, so each event is returned exactly
            // once, and the list is empty when nothing came.
            List<TouchEvent> events = new ArrayList<>(touchEvents);
            touchEvents.clear();
            return events;
        }
    }

    @Override
    public List<KeyEvent> getKeyEvents() {
        return Collections.emptyList();
    }
}
