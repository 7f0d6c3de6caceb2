/*
 * A header view that inflates the activity header layout and opens _11_RuleActivity when the rule
 * button is tapped. setData writes the money text, then inflates one row per ranked user and one
 * per order. The rows are appended to the two containers, after whatever they already hold.
 */
package com.calratra.hs.home.homeWidget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive._11_activitiy.OrdersEntity;
import com.calratra.hs.core_modle.receive._11_activitiy.UsersEntity;
import com.calratra.hs.core_modle.receive._11_activitiy._11_activityEntity;
import com.calratra.hs.home.activity._11_RuleActivity;

import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.ItemTimingRankBinding;
import unnamed.RankBookItemBinding;
import unnamed.Activity11HeaderBinding;

/**
 * 功能: 活动顶部 显示金额、排行榜等的view
 */

public class JLActivityHeader extends LinearLayout{
    private Activity11HeaderBinding binding;

    public JLActivityHeader(Context context) {
        this(context,null);
    }

    public JLActivityHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JLActivityHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_11_activity_header, this, true);
        binding.ruleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                _11_RuleActivity.start(getContext());
            }
        });
    }

    /**
     * data and both of its lists must be non-null, because the for-each loops go over them
     * directly.
     */
    public void setData(_11_activityEntity data){
        binding.tvMoney.setText(data.getMoney());
        setBookRanking(data.getUsers());
        setTimingRank(data.getOrders());
    }

    private void setTimingRank(List<OrdersEntity> orders) {
        for (OrdersEntity order : orders) {
            // The row is inflated without a parent, so the layout attributes on its root are not
            // applied. addView gives it the container's default params instead.
            ItemTimingRankBinding timingRankBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_timing_rank_view, null, false);
            timingRankBinding.tvRankMoney.setText(order.getMoney());
            timingRankBinding.tvRankUserName.setText(order.getMobile());
            timingRankBinding.tvRankTime.setText(order.getCreateTimeStr());
            binding.timingRankContainer.addView(timingRankBinding.getRoot());
        }
    }

    private void setBookRanking(List<UsersEntity> users) {
        for (UsersEntity user : users) {
            // This local binding hides the field. The field is reached below as this.binding.
            RankBookItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_rank_book_view, null, false);
            // Switching on a null ranking string throws a NullPointerException. Values other than
            // "1" to "5" keep the icon from the layout.
            switch (user.getRanking()){
                case "1" : binding.rankIcon.setImageResource(R.drawable.ic_rank_top);
                        break;
                case "2" : binding.rankIcon.setImageResource(R.drawable.ic_rank_sec);
                        break;
                case "3" : binding.rankIcon.setImageResource(R.drawable.ic_rank_third);
                        break;
                case "4" : binding.rankIcon.setImageResource(R.drawable.ic_rank_fourth);
                        break;
                case "5" : binding.rankIcon.setImageResource(R.drawable.ic_rank_five);
                        break;
            }

            binding.rankMoney.setText(user.getMoney());
            binding.rankUserName.setText(user.getMobile());

            this.binding.bookRankContainer.addView(binding.getRoot());
        }
    }
}
