/*
 * Pull-refresh header holding one centred TextView. BaseHeaderView calls onStateChanged with the
 * refreshing flag, which swaps between two fixed labels.
 */
package com.calratra.hs.core_base.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.ybao.pullrefreshview.layout.BaseHeaderView;

/**
 * Pull-to-refresh header that says whether a refresh is running.
 */
public class NormalHeaderView extends BaseHeaderView {
    private TextView stateText;

    public NormalHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Called once with false so the idle label shows before the first refresh starts.
        onStateChanged(false);
    }

    @Override
    protected void onStateChanged(boolean refreshing) {
        stateText.setText(refreshing ? "正在刷新..." : "下拉刷新");
    }
}
