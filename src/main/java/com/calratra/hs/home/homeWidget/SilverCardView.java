/*
 * Shows the silver membership card. Inflation fills the progress bar, setDiamandVis swaps two
 * state icons, and setCardData marks the current level by toggling two level icons.
 */
package com.calratra.hs.home.homeWidget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.calratra.hs.R;

import android.databinding.DataBindingUtil;
import unnamed.SilverCardViewBinding;

//首页白银会员自定义
public class SilverCardView extends RelativeLayout {
    private SilverCardViewBinding binding;

    public SilverCardView(Context context) {
        this(context, null);
    }

    public SilverCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SilverCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    private void initBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.silver_card_view, this, true);
        // Max and progress are both 5, so the bar always starts full; on API 24 and above the fill
        // is animated.
        binding.progressSilver.setMax(5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressSilver.setProgress(5, true);
        } else {
            binding.progressSilver.setProgress(5);
        }

    }

    public void setDiamandVis(boolean currentDiamand) {
        // INVISIBLE rather than GONE keeps the space of both icons reserved, so the card layout
        // does not shift when they are toggled.
        if (currentDiamand) {
            binding.ivSilverOpen.setVisibility(VISIBLE);
            binding.ivSilverClose.setVisibility(INVISIBLE);
        } else {
            binding.ivSilverOpen.setVisibility(INVISIBLE);
            binding.ivSilverClose.setVisibility(VISIBLE);
        }
    }

    public void setCardData(String currentLevel, String rewardCommission) {
        // Each of the three level strings sets both icons, and the third hides both; any other
        // level leaves the icons as they were. A null level throws, because a switch on a String
        // calls hashCode.
        switch (currentLevel) {
            case "普通会员":
                binding.ivCurrentLevelSilverSilver.setVisibility(VISIBLE);
                binding.ivCurrentLevelSilverGold.setVisibility(INVISIBLE);
                break;
            case "VIP会员":
                binding.ivCurrentLevelSilverSilver.setVisibility(INVISIBLE);
                binding.ivCurrentLevelSilverGold.setVisibility(VISIBLE);
                break;
            case "钻石VIP会员":
                binding.ivCurrentLevelSilverSilver.setVisibility(INVISIBLE);
                binding.ivCurrentLevelSilverGold.setVisibility(INVISIBLE);
                break;
        }
    }
}
