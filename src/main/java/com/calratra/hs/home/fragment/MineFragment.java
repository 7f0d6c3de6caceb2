/*
 * Builds the user's account page: a scroll view of entry rows, user details and unread badges. All
 * clicks go through one onClick that matches the clicked view against binding fields, logs an
 * analytics event for most of them and opens an activity. User details come from LoginManager's
 * LoginInfoGetter and are redrawn when its property callback fires. Three EventBus subscribers
 * redraw the badges from the JPushDataStore unread count and counters in the "config"
 * SharedPreferences. The title bar starts transparent and fades to opaque as the page scrolls,
 * driven by both the fling layout and the scroll view. EventBus is registered in onCreate and the
 * login callback in initData; onDestroy undoes both.
 */
package com.calratra.hs.home.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zennotia.support.view.ObservableScrollView;
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_modle.eventbus.ChangePageEvent;
import com.calratra.hs.core_modle.eventbus.SetRedPointEvent;
import com.calratra.hs.core_modle.eventbus.SetSelfOrderRedPointEvent;
import com.calratra.hs.core_modle.eventbus.SetSelfPddOrderRedPointEvent;
import com.calratra.hs.core_modle.receive.user.userinfo.LoginInfoGetter;
import com.calratra.hs.home.activity.BindInviteCodeActivity;
import com.calratra.hs.home.activity.MainActivity;
import com.calratra.hs.home.activity.MemberLevelActivity;
import com.calratra.hs.mark.MyMarkActivity;
import com.calratra.hs.notice.SystemNoticeActivity;
import com.calratra.hs.order.pddorder.PddOrderAcitivity;
import com.calratra.hs.order.tborder.TBOrderAcitivity;
import com.calratra.hs.set.UserSetActivity;
import com.calratra.hs.shop91.activity.Shop91MyShopActivity;
import com.calratra.hs.user.activity.AboutUsActivity;
import com.calratra.hs.user.activity.CommandQuestionActivity;
import com.calratra.hs.user.activity.GetNewTipActivity;
import com.calratra.hs.user.activity.InviteUserActivity;
import com.calratra.hs.user.activity.TaoIntegrateActivity;
import com.calratra.hs.user.bill.BillListActivity;
import com.calratra.hs.user.feedback.FeedBackActivity;
import com.calratra.hs.user.invitepeople.InvitePeopleAcitivity;
import com.calratra.hs.user.money.GetMoneyActivity;
import com.calratra.hs.user.redpacketdetail.RedPacketDetailActivity;
import com.calratra.hs.user.sendlot.SendLotActivity;
import com.calratra.hs.userguide.UserGuideActivity;
import com.ybao.pullrefreshview.layout.FlingLayout;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.LoginManager;
import unnamed.CallbackObservable;
import unnamed.AnalyticsTracker;
import unnamed.ToastHelper;
import unnamed.FragmentMineBinding;
import unnamed.JPushDataStore;
import unnamed.FaqProvider;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ImageLoader;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;

public class MineFragment extends BKBaseFragment implements View.OnClickListener, ObservableScrollView.OnScrollChangedListener {

    private FragmentMineBinding binding;
    private LoginInfoGetter loginInfo;
    /**
     * Redraws user info whenever the login info reports a change. It is registered under property
     * id 0 in initData and removed with the same id in onDestroy.
     */
    private CallbackObservable.MainThreadCallback loginListener = new CallbackObservable.MainThreadCallback() {
        @Override
        public void onChanged(Observable observable, int i) {
            refreshUserInfo();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. The @Subscribe methods receive events only
        // between these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstance) {
        super.initData(savedInstance);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_mine, null, false);
        bindRootView(binding.getRoot());
        // Pads the title bar by the status bar height so its content starts below the status bar.
        binding.llTitleBar.setPadding(0, getStatusBarHeight(), 0, 0);
        binding.flingLayout.setCanPullDown(false);
        loginInfo = LoginManager.getInstance(getContext()).getLoginInfo();
        // loginInfo is cached here, and onClick and onDestroy use this field. Only the invite-code
        // branch of onClick asks LoginManager again.
        loginInfo.addOnPropertyChangedCallback(0, loginListener);

        binding.ivGotoSet.setOnClickListener(this);
        binding.tvInviteCode.setOnClickListener(this);
        binding.tvGetCashNow.setOnClickListener(this);
        binding.flGoToNotice.setOnClickListener(this);
        binding.llTaoPoints.setOnClickListener(this);
        binding.llMark.setOnClickListener(this);
        binding.llTaobaoOrder.setOnClickListener(this);
        binding.llGetNewTips.setOnClickListener(this);
        binding.llNewGuide.setOnClickListener(this);
        binding.llNormalQuestion.setOnClickListener(this);
        binding.llInviteFri.setOnClickListener(this);
        binding.llUserLevel.setOnClickListener(this);
        binding.llSuggestion.setOnClickListener(this);
        binding.llAboutApp.setOnClickListener(this);
        binding.scrollView.setOnScrollListener(this);
        binding.llBill.setOnClickListener(this);
        binding.rlPddOrder.setOnClickListener(this);
        binding.llInviteCode.setOnClickListener(this);
        binding.rlRedPacketDetail.setOnClickListener(this);
        binding.rlMyTeam.setOnClickListener(this);
        binding.llSendLot.setOnClickListener(this);
        binding.llSendLot2.setOnClickListener(this);
        binding.rlMyShop91.setOnClickListener(this);
        // The initial state is the colour at alpha 0 and the small avatar fully transparent. Both
        // scroll callbacks then recompute these two values together.
        binding.llTitleBar.setBackground(new ColorDrawable(Color.argb(0, 0xff, 0x6f, 0x00)));
        binding.titleUserHead.setAlpha(0f);

        binding.flingLayout.setOnScrollListener(new FlingLayout.OnScrollListener() {
            @Override
            public void onScrollChange(FlingLayout refreshLayout, int viewIndex) {

            }

            @Override
            public void onScroll(FlingLayout refreshLayout, float flingY) {
                // Adds the absolute fling offset to the absolute scroll view offset. A fling of
                // -40 px over 60 px already scrolled gives 100 px.
                flingY = Math.abs(flingY) + Math.abs(binding.scrollView.getScrollY());
                // Alpha is the offset divided by the R.dimen.x100 pixel value, capped at 1. If
                // that dimension were 200 px, 100 px would give 0.5, which is background alpha 127
                // and avatar alpha 0.5; 300 px would give 1.5, capped to 1.
                float alpha = flingY / (1.0f * getContext().getResources().getDimensionPixelOffset(R.dimen.x100));
                alpha = alpha > 1.0f ? 1.0f : alpha;
                binding.llTitleBar.setBackground(new ColorDrawable(Color.argb((int) (alpha * 255), 0xff, 0x6f, 0x00)));
                binding.titleUserHead.setAlpha(alpha);
            }
        });
    }

    /**
     * Reads loginInfo again if the field is null. Details are written only when logged in. The
     * name falls back to the mobile number when the nickname is null or empty, and both avatar
     * views load the same portrait with the default head as placeholder.
     */
    private void refreshUserInfo() {
        if (loginInfo == null) {
            loginInfo = LoginManager.getInstance(getContext()).getLoginInfo();
        }
        if (loginInfo.isLogined()) {
            String name = TextUtils.isEmpty(loginInfo.getNickName()) ? loginInfo.getMobile() : loginInfo.getNickName();
            binding.tvUserName.setText(name);
            binding.tvInviteCode.setText("邀请码：" + loginInfo.getInviteCode());
            binding.tvSaveMoney.setText(loginInfo.getTotalMoney());

            ImageLoader.load(loginInfo.getPortraitPath(), binding.userHeadImage, R.drawable.ic_default_head);
            ImageLoader.load(loginInfo.getPortraitPath(), binding.titleUserHead, R.drawable.ic_default_head);
        }

        // The level badge is set whether or not the user is logged in. The drawable is chosen by
        // exact match against five fixed level names. A null level or an unmatched name leaves the
        // current image untouched.
        String levelStr = loginInfo.getMemberLevel();
        if (levelStr != null) {
            int resId = -1;
            switch (levelStr) {
                case "普通会员":
                    resId = R.drawable.ic_mine_silver_level;
                    break;
                case "VIP会员":
                    resId = R.drawable.ic_mine_gold_level;
                    break;
                case "钻石VIP会员":
                    resId = R.drawable.ic_mine_diamond_level;
                    break;
                case "运营商":
                    resId = R.drawable.ic_yunyingshang;
                    break;
                case "总代理":
                    resId = R.drawable.ic_all_proxy;
                    break;
            }
            if (resId != -1) {
                binding.ivUserLevel.setImageResource(resId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redPointEvent(SetRedPointEvent event) {
        refreshRedPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redSelfOrderPointEvent(SetSelfOrderRedPointEvent event) {
        refreshSelfOrderPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redSelfPddOrderPointEvent(SetSelfPddOrderRedPointEvent event) {
        refreshPddOrderPoint();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // A logged-out user triggers a ChangePageEvent(0) and is sent to login, only when the host
        // is MainActivity. Other hosts just show the page as it is.
        if (LoginManager.getInstance(getContext()).isLoggedIn()) {
            // All four refreshes run each time the page becomes visible, so the page reflects
            // stored values even if no event arrived while it was hidden.
            refreshUserInfo();
            refreshRedPoint();
            refreshSelfOrderPoint();
            refreshPddOrderPoint();
        } else if (getContext() instanceof MainActivity) {
            EventBus.getDefault().post(new ChangePageEvent(0));
            MainApplication.getActivityJumpManager().jumpToLogin(getContext(), new Intent());
        }
    }

    private void refreshRedPoint() {
        // Counts push records whose read state is false. The text is capped: 150 shows "99+", 7
        // shows "7". At 0 the badge becomes INVISIBLE, which keeps its layout space.
        long count = JPushDataStore.getInstance(getContext()).countByReadState(false);
        if (count > 99) {
            binding.tvNoticeUnreadNum.setText("99+");
        } else {
            binding.tvNoticeUnreadNum.setText(String.valueOf(count));
        }
        binding.tvNoticeUnreadNum.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void refreshSelfOrderPoint() {//淘宝自己的订单
        // Reads "newSelfOrder" from "config", defaulting to 0 when the key is absent. A non-zero
        // count sets the same capped text on both badge views, but only tvTaobaoOrderUnreadNum has
        // its visibility changed here.
        SharedPreferences sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        int newSelfOrder = sp.getInt("newSelfOrder", 0);
        if (newSelfOrder == 0) {
            binding.tvTaobaoOrderUnreadNum.setVisibility(View.INVISIBLE);
        } else {
            binding.tvTaobaoOrderUnreadNum.setVisibility(View.VISIBLE);
            if (newSelfOrder > 99) {
                binding.tvTaobaoOrderUnreadNum.setText("99+");
                binding.tvTaobaoOrderUnreadNumUnvis.setText("99+");
            } else {
                binding.tvTaobaoOrderUnreadNum.setText(newSelfOrder + "");
                binding.tvTaobaoOrderUnreadNumUnvis.setText(newSelfOrder + "");
            }
        }
    }

    private void refreshPddOrderPoint() {
        // Same capping as above with the "newSelfPddOrder" key. ivPddOrderNew is set INVISIBLE in
        // both branches.
        SharedPreferences sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        int newSelfOrder = sp.getInt("newSelfPddOrder", 0);
        if (newSelfOrder == 0) {
            binding.tvPddOrderUnreadNum.setVisibility(View.INVISIBLE);
            binding.ivPddOrderNew.setVisibility(View.INVISIBLE);
        } else {
            binding.ivPddOrderNew.setVisibility(View.INVISIBLE);
            binding.tvPddOrderUnreadNum.setVisibility(View.VISIBLE);
            if (newSelfOrder > 99) {
                binding.tvPddOrderUnreadNum.setText("99+");
            } else {
                binding.tvPddOrderUnreadNum.setText(newSelfOrder + "");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the same callback object under the same id 0 used in initData, then unregisters
        // from EventBus before the base teardown runs.
        loginInfo.removeOnPropertyChangedCallback(0, loginListener);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity and the first match wins. A view not listed here does
        // nothing.
        if (binding.ivGotoSet == v) {
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "SetBtn");
            UserSetActivity.launch(getContext());
        } else if (binding.tvInviteCode == v) {
            // The invite code is copied to the clipboard as plain text only when logged in.
            // Otherwise the user gets a toast and is sent to login.
            if (loginInfo.isLogined()) {
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("inviteCode", loginInfo.getInviteCode());
                clipboardManager.setPrimaryClip(clipData);
                showToast("邀请码已复制到剪切板");
            } else {
                showToast("请先登录");
                MainApplication.getActivityJumpManager().jumpToLogin(getContext(), new Intent());
            }
        } else if (binding.llTaobaoOrder == v) {
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "MineTBDDBtn");
            TBOrderAcitivity.start(getContext());
        } else if (binding.flGoToNotice == v) {
            SystemNoticeActivity.start(getContext());
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "SystemMsgBtn");
        } else if (binding.llMark == v) {
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "MineSCBtn");
            MyMarkActivity.start(getContext());
        } else if (binding.tvGetCashNow == v) {
            GetMoneyActivity.start(getContext());
        } else if (binding.llTaoPoints == v) {
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "MineTJFBtn");
            TaoIntegrateActivity.start(getContext(), false);
        } else if (binding.llGetNewTips == v) {
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "MineLXGLBtn");
            GetNewTipActivity.start(getContext());
        } else if (binding.llNewGuide == v) {
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "MineXSZYBtn");
            UserGuideActivity.launch(getContext());
        } else if (binding.llNormalQuestion == v) {
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "MineCJWTBtn");
            // The FAQ list passed to the question page comes from FaqProvider for the current
            // context.
            CommandQuestionActivity.start(getContext(), FaqProvider.getCashbackFaqs(getContext()));
        } else if (binding.llInviteFri == v) {
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "MineYQHYBtn");
            InviteUserActivity.start(getContext());
        } else if (binding.llUserLevel == v) {
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "MineHYDJBtn");
            MemberLevelActivity.start(getContext());
        } else if (binding.llSuggestion == v) {
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "MineYJFKBtn");
            FeedBackActivity.start(getContext());
        } else if (binding.llAboutApp == v) {
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "MineGYAPPBtn");
            AboutUsActivity.start(getContext());
        } else if (binding.rlMyShop91 == v) {
            AnalyticsTracker.getInstance().onEventFromContext(getContext(), "MineMYSHOPBtn");
            // The current user's id from the cached login info is passed to the opened page.
            Shop91MyShopActivity.start(getContext(), loginInfo.getUserID());
        } else if (binding.llBill == v) {
            BillListActivity.start(getContext());
        } else if (binding.rlPddOrder == v) {
            PddOrderAcitivity.start(getContext());
        } else if (binding.rlRedPacketDetail == v) {
            RedPacketDetailActivity.launch(getContext(), 0);
        } else if (binding.llInviteCode == v) {
            // Reads the bound-invite-code flag from a fresh LoginManager lookup. If already bound,
            // it shows a 1300 ms success toast instead of opening the bind page.
            if (LoginManager.getInstance(getContext()).getLoginInfo().isBingInviteCode()) {
                ToastHelper.getInstance(getContext()).showToast("已绑定邀请码", R.drawable.ic_focus_suc, 1300);
            } else {
                BindInviteCodeActivity.start(getContext());
            }
        } else if (binding.rlMyTeam == v) {
            InvitePeopleAcitivity.start(getContext());
        } else if (binding.llSendLot == v || binding.llSendLot2 == v) {
            startActivity(new Intent(getContext(), SendLotActivity.class));
        }
    }

    @Override
    public void onScrollChanged(int currentY) {
        // Same alpha formula as the fling callback but uses only the scroll view's offset, so a
        // callback from either source overwrites the other's last value.
        currentY = Math.abs(currentY);
        float alpha = currentY / (1.0f * getContext().getResources().getDimensionPixelOffset(R.dimen.x100));
        alpha = alpha > 1.0f ? 1.0f : alpha;
        binding.llTitleBar.setBackground(new ColorDrawable(Color.argb((int) (alpha * 255), 0xff, 0x6f, 0x00)));
        binding.titleUserHead.setAlpha(alpha);
    }
}
