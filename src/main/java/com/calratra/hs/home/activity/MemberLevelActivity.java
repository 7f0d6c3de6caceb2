package com.calratra.hs.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.home.homeWidget.DiamandCardView;
import com.calratra.hs.home.homeWidget.GoldCardView;
import com.calratra.hs.home.homeWidget.SilverCardView;
import com.calratra.hs.home.homeWidget.SwiperLayout;
import com.calratra.hs.user.activity.GetRedPacketRuleActivity;

import unnamed.ActivityMemberLevelBinding;
import unnamed.ActivityRouter;
import unnamed.DataBindingUtil;
import unnamed.LoginManager;
import unnamed.Messenger;

/**
 * Shows the member level cards stacked in the SwiperLayout. The child that is last in order is the
 * one treated as current: it gets the unlock data and the diamond marker.
 */
public class MemberLevelActivity extends BKBaseActivity implements View.OnClickListener {
    private ActivityMemberLevelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_level);
        // Top padding equal to the status bar height keeps the title clear of the status bar.
        binding.title.setPadding(0, getStatusBarHeight(), 0, 0);
        final String memberLevel = LoginManager.getInstance(this).getLoginInfo().getMemberLevel();
        String number = LoginManager.getInstance(this).getLoginInfo().getFansCount();
        DiamandCardView diamandCardView = new DiamandCardView(this);
        GoldCardView goldCardView = new GoldCardView(this);
        SilverCardView silverCardView = new SilverCardView(this);
        // An empty level or fans count logs out, closes this screen and opens the main activity.
        // No cards are added and no listeners are set.
        if (TextUtils.isEmpty(memberLevel) || TextUtils.isEmpty(number)) {
            LoginManager.getInstance(this).logout();
            finish();
            MainApplication.getActivityJumpManager().startMainActivity(this, new Intent());
        } else {
            // Every card gets the same level and count. Only its position among the swipe children
            // decides how it is shown.
            diamandCardView.setCardData(memberLevel, number);
            goldCardView.setCardData(memberLevel, number);
            silverCardView.setCardData(memberLevel, number);
            // A String switch uses equals, so the level must match a label exactly. Unmatched
            // levels fall to default, which uses the same order as the top-tier group. The order
            // of addView sets which card ends up last: silver for the first label, gold for the
            // second, and diamond otherwise.
            switch (memberLevel) {
                case "普通会员":
                    binding.swipe.addView(diamandCardView);
                    binding.swipe.addView(goldCardView);
                    binding.swipe.addView(silverCardView);
                    break;
                case "VIP会员":
                    binding.swipe.addView(silverCardView);
                    binding.swipe.addView(diamandCardView);
                    binding.swipe.addView(goldCardView);
                    break;
                case "钻石VIP会员":
                case "总代理":
                case "运营商":
                    binding.swipe.addView(goldCardView);
                    binding.swipe.addView(silverCardView);
                    binding.swipe.addView(diamandCardView);
                    break;
                default:
                    binding.swipe.addView(goldCardView);
                    binding.swipe.addView(silverCardView);
                    binding.swipe.addView(diamandCardView);
                    break;
            }
            // Each finished cycle can change which child is last, so the unlock state and diamond
            // marker are applied again.
            binding.swipe.setListener(new SwiperLayout.OnCycleListener() {
                @Override
                public void onCycleFinished() {
                    applyUnlockData(memberLevel);
                    updateDiamondVisibility();
                }
            });
            // Runs once after the first layout pass. The listener removes itself first, so later
            // layouts do not apply the state again.
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    applyUnlockData(memberLevel);
                    updateDiamondVisibility();
                }
            });
            binding.flBack.setOnClickListener(this);
            binding.ivActivityRule.setOnClickListener(this);
            binding.tvActivityRule.setOnClickListener(this);
        }
    }

    /**
     * Marks only the last child. With three cards, index 2 gets true and indexes 0 and 1 get
     * false. With no children, last is -1 and nothing is marked.
     */
    private void updateDiamondVisibility() {
        int count = binding.swipe.getChildCount();
        int last = count - 1;
        for (int i = 0; i < binding.swipe.getChildCount(); i++) {
            View child = binding.swipe.getChildAt(i);
            if (child instanceof SilverCardView) {
                ((SilverCardView) child).setDiamandVis(i == last);
            }else if (child instanceof GoldCardView){
                ((GoldCardView) child).setDiamandVis(i == last);
            }else if (child instanceof DiamandCardView) {
                ((DiamandCardView) child).setDiamandVis(i == last);
            }
        }
    }

    /**
     * Only diamond and gold cards carry unlock views; silver cards are not touched. The last child
     * gets the unlock data for the level, and the others hide their unlock view.
     */
    private void applyUnlockData(String memberLevel) {
        for (int i = 0; i < binding.swipe.getChildCount(); i++) {
            View child = binding.swipe.getChildAt(i);
            if (child instanceof DiamandCardView) {
                if (i == binding.swipe.getChildCount() - 1) {
                    ((DiamandCardView) child).setUnLockData(memberLevel);
                } else {
                    ((DiamandCardView) child).setUnLockVis(false);
                }
            }else if (child instanceof GoldCardView){
                if (i == binding.swipe.getChildCount() - 1) {
                    ((GoldCardView) child).setUnLockData(memberLevel);
                } else {
                    ((GoldCardView) child).setUnLockVis(false);
                }
            }
        }
    }

    /**
     * Opens only for a logged-in user. Otherwise it shows a toast and hands an empty intent to
     * jumpToLogin.
     */
    public static void start(Context context) {
        if (LoginManager.getInstance(context).isLoggedIn()) {
            Intent intent = new Intent(context, ActivityRouter.resolveAlias(MemberLevelActivity.class));
            context.startActivity(intent);
        } else {
            Messenger.getInstance(context).showToast("请先登录");
            MainApplication.getActivityJumpManager().jumpToLogin(context, new Intent());
        }
    }

    @Override
    public void onClick(View v) {
        // Compares references with the bound views. The rule icon and the rule text open the same
        // page.
        if (binding.flBack == v) {
            finish();
        } else if (binding.tvActivityRule == v || binding.ivActivityRule == v) {
            GetRedPacketRuleActivity.start(this);
        }
    }
}
