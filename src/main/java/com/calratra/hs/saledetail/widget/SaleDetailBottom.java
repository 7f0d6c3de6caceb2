/*
 * A vertical bar for the foot of a sale detail screen: a faded divider line on top, then an
 * inflated layout with buy, share and favorite controls. Every constructor ends in initView, which
 * builds the view tree once. bindData must then be called to choose between the plain buy button
 * and the coupon block and to wire every click handler to the given source and link. The favorited
 * flag is shared by bindData and the favorite click handler, which flips it only after the server
 * reports success, so the icon and the next request follow the server's state.
 */
package com.calratra.hs.saledetail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive.mycard.MyCardResult;
import com.calratra.hs.replacecashcard.recharge.RechargeActivity;

import unnamed.ApiClient;
import android.databinding.DataBindingUtil;
import unnamed.LoginManager;
import unnamed.Messenger;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;
import unnamed.SaleDetailBottomBinding;
import unnamed.TaobaoBuyManager;

public class SaleDetailBottom extends LinearLayout{
    private SaleDetailBottomBinding binding;
    /**
     * Current favorite state. bindData sets it, and it is toggled only inside a successful
     * focusProduct response. It decides whether the next tap sends "remove" or "add".
     */
    private boolean favorited = false;

    public SaleDetailBottom(Context context) {
        this(context, null);
    }

    public SaleDetailBottom(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleDetailBottom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The four-argument superclass constructor exists only from Lollipop on, so it carries
     * TargetApi. It does not chain to the other constructors, so it must call initView itself.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SaleDetailBottom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(getContext());
        // The divider is as tall as the x4 dimension and fills the width. An alpha of 0.4 lightens
        // the gray.
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.x4)));
        line.setBackgroundColor(getResources().getColor(R.color.gray_ce));
        line.setAlpha(0.4f);
        addView(line);

        // The layout is inflated with no parent and not attached, so its root gets no layout
        // params from a parent. They are set explicitly before addView so the root fills the width
        // and wraps its height.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sale_detail_bottom, null, false);
        binding.getRoot().setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(binding.getRoot());
    }

    /**
     * The coupon string must be empty or parse as a number, or Float.valueOf throws
     * NumberFormatException. For example, coupon "5" hides tvGotoBuy, shows llHasCoupon and fills
     * in saveSelf and saveGroup. Coupon "" or "0" shows tvGotoBuy with the "立即购买" text and hides
     * the coupon block.
     */
    public void bindData(boolean isFavorited, final String source, final String link, String coupon, String saveSelf, String saveGroup){
        this.favorited = isFavorited;

        if (TextUtils.isEmpty(coupon) || !(Float.valueOf(coupon) > 0)){
            binding.tvGotoBuy.setText("立即购买");
        } else {
            binding.tvGetMoneySelf.setText(saveSelf);
            binding.tvGetMoneyGroup.setText(saveGroup);
        }
        // The same empty-or-not-positive test drives both visibility lines, so exactly one of
        // tvGotoBuy and llHasCoupon is shown.
        binding.tvGotoBuy.setVisibility(TextUtils.isEmpty(coupon) || !(Float.valueOf(coupon) > 0) ? VISIBLE : GONE);
        binding.llHasCoupon.setVisibility(TextUtils.isEmpty(coupon) || !(Float.valueOf(coupon) > 0) ? GONE : VISIBLE);
        binding.flShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeActivity.start(getContext());
            }
        });
        // tvGotoBuyBefore and tvGotoBuy both buy straight from the link. tvGotoBuyAfter first asks
        // the server to create a voucher order.
        binding.tvGotoBuyBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaobaoBuyManager.getInstance(getContext()).buyByLink(link);
            }
        });
        binding.tvGotoBuyAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Messenger.getInstance(getContext()).setLoading(true);
                // The result is delivered on the UI thread executor, so the handler can touch
                // views and dialogs directly. Loading is cleared first, whatever the outcome.
                ApiClient.getInstance(getContext()).createVoucherOrder(source, link)
                        .subscribe(new ResultSubscriber<MyCardResult, Object>() {
                            @Override
                            public Object onSuccess(MyCardResult result) {
                                Messenger.getInstance(getContext()).setLoading(false);
                                if (result.isSucceed()){
                                    // On success the page that opens is the click URL returned by
                                    // the server, not the original link.
                                    TaobaoBuyManager.getInstance(getContext()).openTaobaoPage(result.getData().getClickUrl());
                                } else {
                                    Messenger.getInstance(getContext()).showToast(result.getMessage());
                                }
                                return null;
                            }
                        }, ResponseObservable.UI_THREAD_EXECUTOR);
            }
        });
        binding.tvGotoBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaobaoBuyManager.getInstance(getContext()).buyByLink(link);
            }
        });
        // The icon shows the initial state passed to bindData.
        binding.ivFocus.setImageResource(favorited ? R.drawable.ic_sale_detail_has_mark : R.drawable.ic_sale_detail_mark);
        binding.flFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()){
                    // The status is read before the flag is toggled. For example, with favorited
                    // true the request sends "remove". On success the flag becomes false, the icon
                    // switches to the unmarked drawable and the toast reads "取消收藏成功".
                    String status = favorited ? "remove" : "add";
                    Messenger.getInstance(getContext()).setLoading(true);
                    ApiClient.getInstance(getContext()).focusProduct(status, link)
                            .subscribe(new ResultSubscriber<SimpleResult, Object>() {
                                @Override
                                public Object onSuccess(SimpleResult result) {
                                    Messenger.getInstance(getContext()).setLoading(false);
                                    // The toast on success casts the context to BKBaseActivity, so
                                    // this view must be hosted in such an activity.
                                    if (result.isSucceed()){
                                        favorited = !favorited;
                                        binding.ivFocus.setImageResource(favorited ? R.drawable.ic_sale_detail_has_mark : R.drawable.ic_sale_detail_mark);
                                        ((BKBaseActivity) getContext()).showToast(favorited ? "收藏成功" : "取消收藏成功");
                                    } else {
                                        Messenger.getInstance(getContext()).showToast(result.getMessage());
                                    }
                                    return null;
                                }
                            }, ResponseObservable.UI_THREAD_EXECUTOR);
                }
            }
        });
    }

    /**
     * Returns true when a user is logged in. Otherwise it starts the login flow with an empty
     * Intent and returns false, so the tap does nothing further and must be repeated after login.
     */
    private boolean checkLogin(){
        if (LoginManager.getInstance(getContext()).isLoggedIn()){
            return true;
        } else {
            MainApplication.getActivityJumpManager().jumpToLogin(getContext(), new Intent());
            return false;
        }
    }
}
