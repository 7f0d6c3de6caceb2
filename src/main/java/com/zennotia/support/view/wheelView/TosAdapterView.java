package com.zennotia.support.view.wheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A view whose children come from an Adapter and one of which is selected; the listener hears of
 * each change of selection.
 */
public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {

    protected T adapter;
    /** The selected item's position, -1 when there is none. */
    protected int selectedPosition = -1;
    private OnItemSelectedListener onItemSelectedListener;

    public TosAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void setAdapter(T adapter);

    /** The child view of the selected item, or null. */
    public abstract View getSelectedView();

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Runs when the selection has moved to another item. */
    protected void selectionChanged() {
        // Without a listener the selected view is not even looked up.
        if (onItemSelectedListener == null) {
            return;
        }
        View selectedView = getSelectedView();
        // A null selected view, as with position -1, is reported as nothing selected.
        if (selectedView == null) {
            onItemSelectedListener.onNothingSelected(this);
        } else {
            // An adapter must be set whenever a view is selected, since the id comes from it.
            onItemSelectedListener.onItemSelected(this, selectedView, selectedPosition,
                    adapter.getItemId(selectedPosition));
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(TosAdapterView<?> parent);
    }
}
