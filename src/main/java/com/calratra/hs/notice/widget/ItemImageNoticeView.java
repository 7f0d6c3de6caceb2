package com.calratra.hs.notice.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.greendao.JPushData;

import unnamed.DataBindingUtil;
import unnamed.DateFormatUtils;
import unnamed.ImageLoader;
import unnamed.ImageNoticeBinding;
import unnamed.JPushDataStore;
import unnamed.UrlRouter;

/**
 * Notice row with a title, an image, a description and the arrival time, inflated into this view
 * itself.
 */
public class ItemImageNoticeView extends LinearLayout {

    public ItemImageNoticeView(Context context) {
        this(context,null);
    }

    public ItemImageNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ItemImageNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }
    private ImageNoticeBinding binding;
    private void initBinding(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_image_notice_view, this, true);
    }

    public void setData(final JPushData data) {
        // Marks the record read as soon as it is bound, in memory only. The store is written only
        // on click.
        data.setIsRead(true);
        binding.titleText.setText(data.getTitle());
        String time = DateFormatUtils.getFriendlyTime(data.getArriveTime());
        binding.timeText.setText(time);
        // The placeholder drawable fills the image slot for the record's image.
        ImageLoader.load(data.getImage(), binding.noticeImage, R.drawable.ic_empty_img_notice);
        binding.descText.setText(data.getContent());
        // Replaces any earlier listener, so a reused view routes only the latest record.
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JPushDataStore.getInstance(getContext()).update(data);
                String uri = data.getUri();
                UrlRouter.route(getContext(), uri);
            }

        });
    }
}
