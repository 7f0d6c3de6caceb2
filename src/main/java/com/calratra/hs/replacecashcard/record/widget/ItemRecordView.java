/*
 * Shows one charge or spend record as a row. The LinearLayout inflates its own data-bound layout
 * when it is built, and bindItem fills in the description, the time and the signed amount. Every
 * constructor leads to the three-argument one, so the binding exists before bindItem can run.
 */
package com.calratra.hs.replacecashcard.record.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.cardrecord.CardRecordListItemEntity;

import java.text.DecimalFormat;
import java.util.Date;

import android.databinding.DataBindingUtil;
import unnamed.DateFormatUtils;
import unnamed.ViewRecordItemBinding;

/**
 * description ： 消费/充值记录  RecyclerView的Item
 */


public class ItemRecordView extends LinearLayout {

    private ViewRecordItemBinding binding;
    /*------------------------------------create method-----------------------------*/
    public ItemRecordView(Context context) {
        this(context, null);
    }

    public ItemRecordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 使用 dataBinding 加载自定义布局
        initBinding();
    }
    /*------------------------------------private method-----------------------------*/

    /**
     * 使用 dataBinding 加载自定义布局
     */
    private void initBinding() {
        // Passing this with attachToRoot true makes the inflated layout a child of this view, so
        // the row needs no further addView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_record_item, this, true);
    }


    /**
     * 绑定Item数据
     * @param type 1 充值记录  其他 消费记录
     * @param entity 记录数据
     */
    public void bindItem(int type, CardRecordListItemEntity entity) {
        // Always two decimals with at least one integer digit: a money of 5 shows as 5.00 and 0.5
        // shows as 0.50.
        DecimalFormat df = new DecimalFormat("#0.00");
        binding.tvChargingRecordDesc.setText(entity.getDesc());

        // createTime is treated as epoch milliseconds and shown down to the minute.
        binding.tvChargingRecordTime.setText(DateFormatUtils.formatDate(new Date(entity.getCreateTime()), DateFormatUtils.DATE_TIME_MINUTE_FORMAT));
        // Only type 1 gets the plus sign and green text; every other value, including 0, is shown
        // with a minus in dark text.
        if (type == 1) {
            // 充值记录 +
            binding.tvChargingRecordTotal.setText("+" + df.format(Double.valueOf(entity.getMoney())));
            binding.tvChargingRecordTotal.setTextColor(getResources().getColor(R.color.green_2c));
        } else {
            // 消费记录
            binding.tvChargingRecordTotal.setText("-" + df.format(Double.valueOf(entity.getMoney())));
            binding.tvChargingRecordTotal.setTextColor(getResources().getColor(R.color.black_23));
        }

    }

}
