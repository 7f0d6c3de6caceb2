/*
 * Rebuilds all children from the adapter whenever the adapter is set or reports a change, and
 * places them on one axis, each one a single item size past the one before, shifted back by
 * scrollOffset. Touch moves change scrollOffset and trigger layout again. On release the offset is
 * rounded to a whole item, the item at the centre is found, and only if it differs are
 * selectedPosition and the listener updated. Child index equals adapter position throughout.
 */
package com.zennotia.support.view.wheelView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;

/**
 * A row (orientation 1) or column (orientation 2) of the adapter's items that the finger drags;
 * on release it snaps to the item nearest the centre, which becomes the selected one. With
 * slot-in-centre the first and last items can reach the centre too. Unselected items are drawn
 * with the unselected alpha.
 */
public class TosGallery extends TosAdapterView<Adapter> {

    /**
     * Any orientation value other than this one lays the items out vertically.
     */
    private static final int HORIZONTAL = 1;

    private int orientation = HORIZONTAL;
    private int gravity = Gravity.CENTER;
    private float unselectedAlpha = 1f;
    private boolean slotInCenter;
    /** How far the items are dragged along the axis, in pixels; item i is centred at i * size. */
    private float scrollOffset;
    private float lastTouch;

    /**
     * Any change in the adapter rebuilds every child and resets the scroll and the selection to
     * the start.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillFromAdapter();
        }
    };

    public TosGallery(Context context) {
        this(context, null);
    }

    public TosGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TosGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setUnselectedAlpha(float unselectedAlpha) {
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setSlotInCenter(boolean slotInCenter) {
        this.slotInCenter = slotInCenter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        fillFromAdapter();
    }

    private void fillFromAdapter() {
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // No convert view is passed, so each fill makes a fresh view for every item.
            View child = adapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            addViewInLayout(child, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
        }
        scrollOffset = 0;
        // The selectionChanged call below runs on every fill, even when the selection was already
        // 0. With no items, the listener gets onNothingSelected.
        selectedPosition = count > 0 ? 0 : -1;
        requestLayout();
        invalidate();
        selectionChanged();
    }

    @Override
    public View getSelectedView() {
        return selectedPosition >= 0 ? getChildAt(selectedPosition) : null;
    }

    private boolean isVertical() {
        return orientation != HORIZONTAL;
    }

    /** The centre of the gallery along its axis, inside the padding. */
    protected int getCenterOfGallery() {
        // Example: width 300 with padding 20 on the left and 40 on the right gives (300 - 60) / 2
        // + 20 = 140.
        return isVertical()
                ? (getHeight() - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop()
                : (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    private int itemSize() {
        View first = getChildAt(0);
        if (first == null) {
            return 0;
        }
        // Only the first child sets the step, so items are expected to share one size along the
        // axis. The step is 0 when there are no children.
        return isVertical() ? first.getMeasuredHeight() : first.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int across = 0, along = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            across = Math.max(across, isVertical() ? child.getMeasuredWidth() : child.getMeasuredHeight());
            along += isVertical() ? child.getMeasuredHeight() : child.getMeasuredWidth();
        }
        int width = (isVertical() ? across : along) + getPaddingLeft() + getPaddingRight();
        int height = (isVertical() ? along : across) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = itemSize();
        // With slot-in-centre, item 0 starts at the gallery's centre. Without it, item 0 sits
        // flush with the leading padding.
        int firstCenter = slotInCenter ? getCenterOfGallery()
                : (isVertical() ? getPaddingTop() : getPaddingLeft()) + size / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Example: size 50, left padding 10, no slot-in-centre and scrollOffset 75 give
            // firstCenter 35, so item 2 is centred at 35 + 100 - 75 = 60.
            int center = firstCenter + i * size - Math.round(scrollOffset);
            int left, top;
            if (isVertical()) {
                top = center - h / 2;
                int hGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                // Left and right gravity respect the padding. Any other horizontal gravity centres
                // the child in the full width.
                left = hGravity == Gravity.LEFT ? getPaddingLeft()
                        : hGravity == Gravity.RIGHT ? r - l - getPaddingRight() - w
                        : (r - l - w) / 2;
            } else {
                left = center - w / 2;
                int vGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                top = vGravity == Gravity.TOP ? getPaddingTop()
                        : vGravity == Gravity.BOTTOM ? b - t - getPaddingBottom() - h
                        : (b - t - h) / 2;
            }
            child.layout(left, top, left + w, top + h);
            // Alpha is set here, so a change of selection shows once the requested layout pass
            // runs.
            child.setAlpha(i == selectedPosition ? 1f : unselectedAlpha);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float position = isVertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = position;
                // Returning true claims the gesture, so the later MOVE and UP events come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                int last = Math.max(0, getChildCount() - 1) * itemSize();
                // Dragging toward the start of the axis raises the offset, which is clamped
                // between item 0 and the last item. Example: 5 items of size 50 allow offsets
                // 0..200.
                scrollOffset = Math.max(0, Math.min(last, scrollOffset + lastTouch - position));
                lastTouch = position;
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int size = itemSize();
                // Rounds to the nearest whole item: an offset of 130 with size 50 gives 2.6, which
                // rounds to 3, so the offset snaps to 150.
                int nearest = size == 0 ? 0 : Math.round(scrollOffset / size);
                scrollOffset = nearest * size;
                requestLayout();
                if (!slotInCenter && size != 0) {
                    int firstCenter = (isVertical() ? getPaddingTop() : getPaddingLeft()) + size / 2;
                    // Without slot-in-centre, the centred item lies a fixed number of steps past
                    // the scrolled-to one. Example: width 300, no padding and size 50 give
                    // firstCenter 25 and centre 150, and (150 - 25) / 50 = 2.5 rounds to 3, so
                    // snapping to item 0 selects item 3. The result is capped at the last item.
                    nearest = Math.min(getChildCount() - 1,
                            nearest + Math.round((getCenterOfGallery() - firstCenter) / (float) size));
                }
                // The bounds check skips an empty gallery, where nearest is 0 but there are no
                // children.
                if (nearest != selectedPosition && nearest < getChildCount()) {
                    selectedPosition = nearest;
                    selectionChanged();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
