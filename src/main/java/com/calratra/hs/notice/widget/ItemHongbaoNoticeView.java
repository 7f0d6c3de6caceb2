/*
 * Shows one pushed notice record as a list row with its content text and a friendly form of its
 * arrival time. Every constructor chains to the three-argument one, which inflates the layout, so
 * binding is set before setData can run. A click saves the record to JPushDataStore as read and
 * hands its uri to UrlRouter.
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
import unnamed.HongbaoNoticeBinding;
import unnamed.JPushDataStore;
import unnamed.UrlRouter;

public class ItemHongbaoNoticeView extends LinearLayout {

    public ItemHongbaoNoticeView(Context context) {
        this(context,null);
    }

    public ItemHongbaoNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ItemHongbaoNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }
    private HongbaoNoticeBinding binding;
    private void initBinding(){
        // attachToRoot is true, so the inflated layout is added as a child of this LinearLayout
        // and getRoot() returns that child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_hongbao_notice_view, this, true);
    }

    /**
     * The listener captures data, so each call replaces the previous handler and a click always
     * acts on the record bound last.
     */
    public void setData(final JPushData data) {

        binding.contentText.setText(data.getContent());
        String time = DateFormatUtils.getFriendlyTime(data.getArriveTime());
        binding.timeText.setText(time);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is marked read in the store before routing. The uri goes to the
                // router unchecked.
                data.setIsRead(true);
                JPushDataStore.getInstance(getContext()).update(data);
                String uri = data.getUri();
                UrlRouter.route(getContext(), uri);
            }

        });
    }
}
