/*
 * Shows one pushed notice record as a list row with a title, content and a friendly arrival time.
 * All constructors funnel into the three-argument one, which inflates the layout so binding exists
 * before setData. A click marks the record read, saves it through JPushDataStore and hands its uri
 * to UrlRouter.
 */
package com.calratra.hs.notice.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.greendao.JPushData;

import android.databinding.DataBindingUtil;
import unnamed.DateFormatUtils;
import unnamed.ItemTextNoticeBinding;
import unnamed.JPushDataStore;
import unnamed.UrlRouter;

public class ItemTextNoticeView extends LinearLayout {

    public ItemTextNoticeView(Context context) {
        this(context, null);
    }

    public ItemTextNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTextNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private ItemTextNoticeBinding binding;

    private void initBinding() {
        // With attachToRoot true, the layout becomes a child of this view, and binding.getRoot()
        // is that child, which takes the click listener.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_text_notice_view, this, true);
    }

    /**
     * Each call overwrites the three texts and replaces the click listener, so a recycled row
     * always acts on the record bound last.
     */
    public void setData(final JPushData data) {
        binding.tvNoticeContent.setText(data.getContent());
        binding.tvNoticeTitle.setText(data.getTitle());
        String time = DateFormatUtils.getFriendlyTime(data.getArriveTime());
        binding.tvNoticeTime.setText(time);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the record read in the store before routing to its uri, which is passed
                // unchecked.
                data.setIsRead(true);
                JPushDataStore.getInstance(getContext()).update(data);
                String uri = data.getUri();
                UrlRouter.route(getContext(), uri);
            }

        });
    }
}
