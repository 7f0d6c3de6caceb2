package com.github.chrisbanes.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for chrisbanes' PhotoView (not served under this package): an ImageView that reports
 * a tap with its point as fractions of the view's width and height. No zooming.
 */
public class PhotoView extends ImageView {

    private float lastTouchX;
    private float lastTouchY;

    public PhotoView(Context context) {
        super(context);
    }

    public void setOnPhotoTapListener(final OnPhotoTapListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fractions of the view, unlike PhotoView's of the drawable.
                listener.onPhotoTap(PhotoView.this, lastTouchX / getWidth(), lastTouchY / getHeight());
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        return super.onTouchEvent(event);
    }
}
