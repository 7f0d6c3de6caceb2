/*
 * Inflates a member card layout into this RelativeLayout and wires two buttons: the detail image
 * opens GetNewTipActivity and the unlock button opens InviteUserActivity. Public setters then
 * switch the card's open and closed icons, the unlock button, the current-level icons and two
 * stacked progress bars, the first scaled 0 to 5 and the second 0 to 95. They do this from a level
 * string that must match one of three exact literals. Any other level leaves those views as they
 * were.
 */
package com.calratra.hs.home.homeWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.calratra.hs.R;
import com.calratra.hs.user.activity.GetNewTipActivity;
import com.calratra.hs.user.activity.InviteUserActivity;

import android.databinding.DataBindingUtil;
import unnamed.DiamandCardViewBinding;

/**
 * 钻石会员卡片
 */
public class DiamandCardView extends RelativeLayout {
    /**
     * Set once in initView during construction; every setter reads its child views through it.
     */
    private DiamandCardViewBinding binding;

    public DiamandCardView(Context context) {
        this(context, null);
    }

    public DiamandCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiamandCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Lets child views draw past this layout's bounds instead of being cut off at its edges.
        setClipChildren(false);
        // attachToRoot is true, so the inflated layout becomes a child of this view and the
        // binding holds references to its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.diamand_card_view, this, true);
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
        // GONE also removes the button's space from layout, unlike the INVISIBLE used for the
        // icons below.
        binding.gotoLock.setVisibility(isShow ? VISIBLE : GONE);
    }

    //设置钻石开闭
    public void setDiamandVis(boolean isOpen) {
        // Exactly one of the open and closed images is visible. INVISIBLE keeps the hidden one's
        // space, so the visible image does not shift.
        if (isOpen) {
            binding.ivDiamandOpen.setVisibility(VISIBLE);
            binding.ivDiamandClose.setVisibility(View.INVISIBLE);
        } else {
            binding.ivDiamandOpen.setVisibility(View.INVISIBLE);
            binding.ivDiamandClose.setVisibility(VISIBLE);
        }
    }

    //根据会员等级设置解锁是否可见
    public void setUnLockData(String level) {
        // A null level throws NullPointerException from the String switch. An unmatched level
        // changes nothing. The unlock button stays visible for the first two levels and is removed
        // only for the third.
        switch (level) {
            case "普通会员":
                binding.gotoLock.setVisibility(VISIBLE);
                break;
            case "VIP会员":
                binding.gotoLock.setVisibility(VISIBLE);

                break;
            case "钻石VIP会员":
                binding.gotoLock.setVisibility(GONE);
                break;
        }
    }

    //设置卡片等级
    public void setCardData(String level, String score) {
        // The score text is shown exactly as given, with no cap.
        binding.tvDiamandInviteNum.setText(score);
        switch (level) {
            case "普通会员":
                binding.gotoLock.setVisibility(VISIBLE);
                binding.ivCurrentLevelDiamandSilver.setVisibility(VISIBLE);
                binding.ivCurrentLevelDiamandGold.setVisibility(View.INVISIBLE);
                binding.ivCurrentLevelDiamandDiamand.setVisibility(INVISIBLE);

                binding.progressDiamandGold.setMax(5);
                // Integer.valueOf throws NumberFormatException for a score that is not an integer.
                // At the first level the lower bar shows the score out of 5 and the upper bar is
                // emptied.
                binding.progressDiamandGold.setProgress(Integer.valueOf(score));
                binding.progressDiamandDiamand.setProgress(0);
                binding.progressDiamandDiamand.setMax(100);
                break;
            case "VIP会员":
                binding.gotoLock.setVisibility(VISIBLE);
                binding.ivCurrentLevelDiamandSilver.setVisibility(View.INVISIBLE);
                binding.ivCurrentLevelDiamandGold.setVisibility(VISIBLE);
                binding.ivCurrentLevelDiamandDiamand.setVisibility(View.INVISIBLE);

                // At the second level the lower bar is full, and the upper bar counts the score
                // beyond 5 out of 95. For example, score "20" gives 15 of 95.
                binding.progressDiamandGold.setProgress(5);
                binding.progressDiamandGold.setMax(5);
                binding.progressDiamandDiamand.setProgress(Integer.valueOf(score) - 5);
                binding.progressDiamandDiamand.setMax(95);
                break;
            case "钻石VIP会员":
                binding.gotoLock.setVisibility(GONE);
                binding.ivCurrentLevelDiamandSilver.setVisibility(View.INVISIBLE);
                binding.ivCurrentLevelDiamandGold.setVisibility(View.INVISIBLE);
                binding.ivCurrentLevelDiamandDiamand.setVisibility(VISIBLE);

                // At the third level both bars are shown full, and the score is not parsed at all.
                binding.progressDiamandGold.setProgress(5);
                binding.progressDiamandGold.setMax(5);
                binding.progressDiamandDiamand.setProgress(95);
                binding.progressDiamandDiamand.setMax(95);
                break;
        }

    }
}
