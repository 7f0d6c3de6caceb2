/*
 * Inflates a gold-tier card layout into this RelativeLayout, with a detail image that opens
 * GetNewTipActivity and an unlock button that opens InviteUserActivity. Setters switch the open
 * and closed level icons, the current-level icons, the unlock button and a single progress bar
 * scaled 0 to 5, matching the level string against three exact literals. Unmatched levels leave
 * those views unchanged, and a null level throws from the String switch.
 */
package com.calratra.hs.home.homeWidget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.calratra.hs.R;
import com.calratra.hs.user.activity.GetNewTipActivity;
import com.calratra.hs.user.activity.InviteUserActivity;

import android.databinding.DataBindingUtil;
import unnamed.GoldCardViewBinding;

/**
 * 挑战金卡要展示的View
 */
public class GoldCardView extends RelativeLayout {
    /**
     * Created in initView during construction and used by every setter.
     */
    private GoldCardViewBinding binding;

    public GoldCardView(Context context) {
        this(context, null);
    }

    public GoldCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Allows children to draw outside this layout's bounds.
        setClipChildren(false);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gold_card_view, this, true);
        //说明
        binding.ivImgDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GetNewTipActivity.start(getContext());
            }
        });
        binding.gotoLock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //邀请好友
                InviteUserActivity.start(getContext());
            }
        });

    }

    //设置解锁是否可见
    public void setUnLockVis(boolean isShow) {
        // GONE takes the button out of layout entirely.
        binding.gotoLock.setVisibility(isShow ? VISIBLE : GONE);
    }

    //设置钻石开闭
    public void setDiamandVis(boolean isOpen) {
        // Only one of the open and closed level images is visible at a time. INVISIBLE keeps
        // layout positions stable.
        if (isOpen) {
            binding.ivGoldLevelOpen.setVisibility(VISIBLE);
            binding.ivGoldLevelClose.setVisibility(INVISIBLE);
        } else {
            binding.ivGoldLevelOpen.setVisibility(INVISIBLE);
            binding.ivGoldLevelClose.setVisibility(VISIBLE);
        }
    }

    //设置解锁
    public void setUnLockData(String level) {
        // Unlike the score setter's first case, only the first level keeps the unlock button here;
        // both higher levels remove it.
        switch (level) {
            case "普通会员":
                binding.gotoLock.setVisibility(VISIBLE);
                break;
            case "VIP会员":
                binding.gotoLock.setVisibility(GONE);
                break;
            case "钻石VIP会员":
                binding.gotoLock.setVisibility(GONE);
                break;
        }
    }

    public void setCardData(String level, String score) {
        //显示的邀请人数最多为5
        binding.tvGoldInveteNum.setText(Integer.valueOf(score) >= 5 ? "5" : score);
        switch (level) {
            case "普通会员":
                binding.ivCurrentLevelGoldSilver.setVisibility(VISIBLE);
                binding.ivCurrentLevelGoldGold.setVisibility(View.INVISIBLE);

                binding.gotoLock.setVisibility(VISIBLE);
                // Progress is set before the max and then set again. On API 24 and above the
                // second call uses the animated setProgress(int, boolean) overload.
                binding.progressGold.setProgress(Integer.valueOf(score));
                binding.progressGold.setMax(5);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.progressGold.setProgress(Integer.valueOf(score),true);
                } else {
                    binding.progressGold.setProgress(Integer.valueOf(score));
                }
                // A zero score replaces the empty bar with 3 out of 100, a thin sliver. Any later
                // call must set the max back to 5, as the other branches do.
                if (Integer.valueOf(score) == 0) {
                    binding.progressGold.setProgress(3);
                    binding.progressGold.setMax(100);
                }
                break;
            case "VIP会员":
                binding.ivCurrentLevelGoldSilver.setVisibility(View.INVISIBLE);
                binding.ivCurrentLevelGoldGold.setVisibility(VISIBLE);

                // The second and third levels both fill the bar to 5 of 5. Only the second shows
                // the gold current-level icon, and the third hides both current-level icons.
                binding.progressGold.setMax(5);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.progressGold.setProgress(5,true);
                } else {
                    binding.progressGold.setProgress(5);
                }
                binding.gotoLock.setVisibility(GONE);
                break;
            case "钻石VIP会员":
                binding.ivCurrentLevelGoldSilver.setVisibility(View.INVISIBLE);
                binding.ivCurrentLevelGoldGold.setVisibility(View.INVISIBLE);

                binding.progressGold.setMax(5);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.progressGold.setProgress(5,true);
                } else {
                    binding.progressGold.setProgress(5);
                }
                binding.gotoLock.setVisibility(GONE);
                break;
        }
    }


}
