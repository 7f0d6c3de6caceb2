/*
 * Wraps the search bar layout in a FrameLayout. Every constructor path ends in inflating that
 * layout attached to this view, and callers can then push the bar's content below the status bar.
 */
package com.calratra.hs.home.homeWidget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.calratra.hs.R;

import android.databinding.DataBindingUtil;
import unnamed.SearchBarBinding;

public class SearchBar extends FrameLayout {

    /**
     * Set once during construction, so setStatusBarPadding relies on a constructor having already
     * run inflateBinding.
     */
    private SearchBarBinding binding;

    public SearchBar(@NonNull Context context ) {
        this(context , null );
    }

    public SearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_bar, this, true);
    }

    public void setStatusBarPadding(int statusBarHeight) {
        // Only the top padding is set, and it goes on the inflated root rather than on this frame;
        // left, right and bottom are reset to zero.
        binding.getRoot().setPadding(0, statusBarHeight, 0, 0);
    }
}
