/*
 * Wraps the shop search bar layout in a FrameLayout, inflated by every constructor path. It lets
 * callers set the top padding for the status bar and set or reach the current district label.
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
import android.widget.TextView;

import com.calratra.hs.R;

import android.databinding.DataBindingUtil;
import unnamed.ShopSearchBarBinding;

public class ShopSearchBar extends FrameLayout {
    private ShopSearchBarBinding binding;

    public ShopSearchBar(@NonNull Context context) {
        this(context, null);
    }

    public ShopSearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopSearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * This four-argument constructor uses the FrameLayout super constructor added in Lollipop, and
     * it inflates the same layout as the others.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopSearchBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding();
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_shop_search_bar, this, true);
    }

    public void setStatusBarPadding(int statusBarHeight) {
        // Sets only the top padding of the inflated root; the other three sides become zero.
        binding.getRoot().setPadding(0, statusBarHeight, 0, 0);
    }

    public void setCurrentDistrict(String districtShort) {
        // Writes straight to the district label; getTvCurrentDis hands out that same TextView so
        // callers can act on it directly.
        binding.tvCurrentDis.setText(districtShort);
    }

    public TextView getTvCurrentDis() {
        return binding.tvCurrentDis;
    }
}
