package com.misano.epsy.ui.profile.medicaldevice;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ortiz.touchview.TouchImageView;

public final class ImageZoomTouchListener implements View.OnTouchListener {

    // Zoomable view within the parent.
    public final TouchImageView imageView;
    // Parent view.
    public final ViewGroup parent;

    public ImageZoomTouchListener(TouchImageView imageView, ViewGroup parent) {
        this.imageView = imageView;
        this.parent = parent;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // With two or more pointers, or while both views can still scroll horizontally,
        // keep the parent from intercepting the gesture.
        if (event.getPointerCount() >= 2 || (v.canScrollHorizontally(1) && imageView.canScrollHorizontally(-1))) {
            // Returning false on ACTION_DOWN and ACTION_MOVE lets the view's own touch handling
            // see the event. ACTION_UP gives interception back to the parent. Any other action
            // returns true and leaves the parent's setting as it was.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    parent.requestDisallowInterceptTouchEvent(true);
                    return false;
                case MotionEvent.ACTION_UP:
                    parent.requestDisallowInterceptTouchEvent(false);
                    return true;
            }
        } else {
            return true;
        }
        return true;
    }
}
