package com.zennotia.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that grows from a thumbnail's window position and size to its own bounds
 * (transformIn) and shrinks back to them (transformOut), then tells its listener which one ended.
 */
public class SmoothImageView extends ImageView {

    /** The state passed to the listener when transformIn has ended. */
    public static final int STATE_TRANSFORM_IN = 1;
    /** The state passed to the listener when transformOut has ended. */
    public static final int STATE_TRANSFORM_OUT = 2;

    private int originalWidth;
    private int originalHeight;
    private int originalLocationX;
    private int originalLocationY;
    /** A transform asked for before the first layout, started once the view has a size. */
    private int pendingState;
    private OnTransformListener onTransformListener;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        originalWidth = width;
        originalHeight = height;
        originalLocationX = locationX;
        originalLocationY = locationY;
    }

    public void transformIn() {
        transform(STATE_TRANSFORM_IN);
    }

    public void transformOut() {
        transform(STATE_TRANSFORM_OUT);
    }

    public void setOnTransformListener(OnTransformListener listener) {
        this.onTransformListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Replays only once, since transform clears pendingState when it runs.
        if (pendingState != 0) {
            transform(pendingState);
        }
    }

    private void transform(final int state) {
        // Before the first layout there is no size to scale against, so the request is kept for
        // onLayout.
        if (getWidth() == 0 || getHeight() == 0) {
            pendingState = state;
            return;
        }
        pendingState = 0;
        int[] location = new int[2];
        getLocationInWindow(location);
        // This scale makes the view the thumbnail's size. Example: a 100 px thumbnail over a 400
        // px view gives 0.25.
        float scaleX = originalWidth / (float) getWidth();
        float scaleY = originalHeight / (float) getHeight();
        // Adding the current translation takes it back out of getLocationInWindow, so dx is
        // measured from the laid-out position.
        float dx = originalLocationX - location[0] + getTranslationX();
        float dy = originalLocationY - location[1] + getTranslationY();
        boolean in = state == STATE_TRANSFORM_IN;
        // The pivot is the top-left corner, so that corner stays on the thumbnail's window
        // position while scaling.
        setPivotX(0);
        setPivotY(0);
        // Only transformIn jumps to the thumbnail first. transformOut animates from wherever the
        // view is now.
        if (in) {
            setScaleX(scaleX);
            setScaleY(scaleY);
            setTranslationX(dx);
            setTranslationY(dy);
        }
        animate().scaleX(in ? 1 : scaleX).scaleY(in ? 1 : scaleY)
                .translationX(in ? 0 : dx).translationY(in ? 0 : dy)
                .setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (onTransformListener != null) {
                            onTransformListener.onTransform(state);
                        }
                    }
                }).start();
    }

    public interface OnTransformListener {
        /** state: STATE_TRANSFORM_IN or STATE_TRANSFORM_OUT. */
        void onTransform(int state);
    }
}
