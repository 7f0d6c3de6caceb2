/*
 * Renders one bill entry as a list row: its description, creation time, and an amount with a sign
 * and color. All three constructors lead to the three-argument one, which inflates the layout into
 * this view once, so binding is set before callers use setData.
 */
package com.calratra.hs.user.bill.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.bill.BillListItemEntity;

import android.databinding.DataBindingUtil;
import unnamed.BillItemBinding;

public class ItemBillView extends LinearLayout {
    private BillItemBinding binding;

    public ItemBillView(Context context) {
        this(context, null);
    }

    public ItemBillView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemBillView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    private void inflateView() {
        // Passing this with attach set to true makes the inflated layout a child of this
        // LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_bill_item, this, true);
    }


    public void setData(BillListItemEntity entity) {
        binding.descText.setText(entity.getDesc());
        binding.timeText.setText(entity.getCreateTime());
        // Only the exact credit type string gets a plus sign. Any other type, including null,
        // takes the minus branch and the dark color.
        if ("入账".equals(entity.getType())) {
            binding.moneyText.setText("+" + entity.getMoney());
            // Credits whose description contains either transfer marker are shown green. Other
            // credits are shown yellow.
            if (entity.getDesc().contains("(转移到可提现列表)")||entity.getDesc().contains("(转移到可提现账号)")){
                binding.moneyText.setTextColor(getResources().getColor(R.color.green_2c));
            }else {
                binding.moneyText.setTextColor(getResources().getColor(R.color.yellow_ff30));
            }
        } else {
            binding.moneyText.setText("-" + entity.getMoney());
            binding.moneyText.setTextColor(getResources().getColor(R.color.black_23));
        }
    }
}
