/*
 * Turns taps on the pinned header painted by a ViewBounds decoration into onPinnedHeaderClick
 * calls with that header's adapter position. A down inside the reported bounds is intercepted so
 * rows underneath never receive it, and headerPressed tracks the press through onTouchEvent.
 * Dragging out of the bounds hands the gesture back to normal list handling. Without a listener, a
 * ViewBounds decoration, or valid bounds and position, both touch methods behave as a plain
 * RecyclerView.
 */
package com.calratra.hs.user.bill.list;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.ViewBounds;

/**
 * RecyclerView that reports clicks on the pinned header drawn by its decoration.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    private OnPinnedHeaderClickListener listener;

    /**
     * True only between a down inside the header bounds and the up, cancel or next down that ends
     * that gesture.
     */
    private boolean headerPressed;

    public PinnedHeaderRecyclerView(Context context) {
        super(context);
    }

    public PinnedHeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPinnedHeaderClickListener(OnPinnedHeaderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener == null)
            return super.onInterceptTouchEvent(ev);

        ViewBounds decoration = getPinnedHeaderDecoration();
        if (decoration == null)
            return super.onInterceptTouchEvent(ev);

        final Rect headerRect = decoration.getBounds();
        final int headerPosition = decoration.getPosition();
        if (headerRect == null || headerPosition == RecyclerView.NO_POSITION)
            return super.onInterceptTouchEvent(ev);

        // getAction() is compared whole, so secondary-pointer actions, which carry a pointer
        // index, do not match these cases.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (headerRect.contains((int) ev.getX(), (int) ev.getY())) {
                    // Returning true on the down takes the gesture from child rows; this down and
                    // the later events of the gesture go to onTouchEvent.
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        if (listener == null)
            return super.onTouchEvent(e);

        ViewBounds decoration = getPinnedHeaderDecoration();
        if (decoration == null)
            return super.onTouchEvent(e);

        final Rect headerRect = decoration.getBounds();
        final int headerPosition = decoration.getPosition();
        if (headerRect == null || headerPosition == RecyclerView.NO_POSITION)
            return super.onTouchEvent(e);


        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on every down, so a press left over from an earlier gesture cannot trigger
                // a click.
                headerPressed = false;

                if (headerRect.contains((int) e.getX(), (int)e.getY())) {
                    headerPressed = true;
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (headerPressed) {

                    // Leaving the header hands the gesture back to the list as a fresh down event
                    if (!headerRect.contains((int) e.getX(),(int)e.getY())) {
                        MotionEvent cancelEvent = MotionEvent.obtain(e);
                        // The cancel ends the header press for the list's own handling. The copied
                        // event turned into a down then starts a new gesture at the current finger
                        // position, which the list can scroll from.
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancelEvent);
                        cancelEvent = MotionEvent.obtain(e);
                        cancelEvent.setAction(MotionEvent.ACTION_DOWN);
                        return super.dispatchTouchEvent(cancelEvent);
                    } else {
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                headerPressed = false;
                break;

            case MotionEvent.ACTION_UP:
                final float x = e.getX();
                final float y = e.getY();
                // The click fires only if the press began and ended inside the bounds. For
                // example, with bounds 0..1080 by 0..70, down at (100,30) and up at (120,40)
                // clicks, while an up at (120,200) does not.
                if (headerPressed && headerRect.contains((int) x, (int)y)) {
                    listener.onPinnedHeaderClick(headerPosition);
                    headerPressed = false;
                    return true;
                }
                headerPressed = false;
                break;
        }

        return super.onTouchEvent(e);
    }

    /**
     * Returns the first decoration implementing ViewBounds, or null if no attached decoration
     * implements it.
     */
    public ViewBounds getPinnedHeaderDecoration() {
        // Decorations are checked in the order they were added; the loop also stops early and
        // returns null if it meets a null decoration.
        for (int i = 0; i < getItemDecorationCount(); i++) {
            ItemDecoration itemDecoration = getItemDecorationAt(i);
            if (itemDecoration instanceof ViewBounds) {
                return (ViewBounds)itemDecoration;
            }

            if (itemDecoration == null)
                return null;
        }
        return null;
    }

    public interface OnPinnedHeaderClickListener {
        void onPinnedHeaderClick(int position);
    }
}
