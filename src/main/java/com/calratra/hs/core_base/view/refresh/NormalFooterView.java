/*
 * Pull-refresh footer holding one centred TextView. The library's BaseFooterView calls
 * onStateChanged with the loading flag, which swaps between two fixed labels.
 */
package com.calratra.hs.core_base.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.ybao.pullrefreshview.layout.BaseFooterView;

/**
 * Load-more footer that says whether the next page is loading.
 */
public class NormalFooterView extends BaseFooterView {
    private TextView stateText;

    public NormalFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Called once with false so the idle label shows before the library first changes the
        // state.
        onStateChanged(false);
    }

    @Override
    protected void onStateChanged(boolean loading) {
        stateText.setText(loading ? "正在加载..." : "上拉加载更多");
    }
}
