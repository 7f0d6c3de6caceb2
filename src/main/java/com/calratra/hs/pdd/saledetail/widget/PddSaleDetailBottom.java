/*
 * Builds the bottom action bar of a product detail screen: a thin, translucent divider line sits
 * at the top of a FrameLayout, with the inflated bar content drawn over it. No click listener
 * exists until updateState runs. updateState stores the favourite flag and goods id, and chooses
 * between a single buy button and the paired self/group buy buttons. It then wires every button to
 * an ApiClient request. Each request shows loading, hides it in its callback, and then opens the
 * returned link or toasts the server message.
 */
package com.calratra.hs.pdd.saledetail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive.mycard.MyCardResult;
import com.calratra.hs.core_modle.receive.taobaolink.TBLinkResult;
import com.calratra.hs.replacecashcard.recharge.RechargeActivity;

import unnamed.ApiClient;
import unnamed.LoginManager;
import unnamed.ResultSubscriber;
import unnamed.ResponseObservable;
import unnamed.SaleDetailPddBottomBinding;
import unnamed.PurchaseJumpManager;
import unnamed.Messenger;
import android.databinding.DataBindingUtil;

public class PddSaleDetailBottom extends FrameLayout {

    private SaleDetailPddBottomBinding binding;
    /**
     * Mirrors the server's favourite state. updateState sets it, and it flips only after a
     * successful focus request.
     */
    private boolean collected = false;
    /**
     * Holds the id from the latest updateState call. The click handlers instead read the goodsId
     * parameter they captured when they were registered.
     */
    private String goodsId = "";

    /**
     * Every constructor ends in initView, either through the three-argument chain or directly as
     * in the API 21 variant.
     */
    public PddSaleDetailBottom(Context context) {
        this(context, null);
    }

    public PddSaleDetailBottom(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PddSaleDetailBottom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This FrameLayout constructor exists only from API 21 on. It does not chain to the others, so
     * it calls initView itself.
     */
    @TargetApi(21)
    public PddSaleDetailBottom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Both children are placed at the top-left of the FrameLayout, and the one added later draws
     * over the one added earlier.
     */
    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View view = new View(getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.x4)));
        view.setBackgroundColor(getResources().getColor(R.color.gray_ce));
        view.setAlpha(0.4f);
        addView(view);
        // Inflating with a null parent and attachToRoot false means the layout's own root params
        // are not applied, so explicit params are set before the view is added.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.sale_detail_pdd_bottom, null, false);
        binding.getRoot().setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(binding.getRoot());
    }


    /**
     * 更新购买状态
     */
    public void updateState(boolean collected, final String goodsId, String couponAmount, String getMoneySelf, String getMoneyGroup) {
        this.collected = collected;
        this.goodsId = goodsId;
        // A coupon counts only when the amount is non-empty and parses above zero: "3.5" takes
        // this branch, while "0" or "" does not. Non-numeric text makes Float.valueOf throw
        // NumberFormatException.
        if(!TextUtils.isEmpty(couponAmount) && Float.valueOf(couponAmount) > 0)
        {
            binding.tvGetMoneySelf.setText(getMoneySelf);
            binding.tvGetMoneyGroup.setText(getMoneyGroup);
        }else {
            // Only the single buy label is set here; the earnings texts keep whatever they held
            // before.
            binding.tvGotoBuy.setText("立即购买");
        }

        // This line and the next use the same coupon test with opposite results, so exactly one of
        // the single button and the coupon pair is visible.
        binding.tvGotoBuy.setVisibility(!TextUtils.isEmpty(couponAmount) && Float.valueOf(couponAmount) > 0 ? GONE : VISIBLE);
        binding.llHasCoupon.setVisibility(TextUtils.isEmpty(couponAmount) || !(Float.valueOf(couponAmount) > 0) ? GONE : VISIBLE);
        binding.flShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeActivity.start(getContext());
            }
        });
        // The icon reflects the flag passed in. Each call to updateState replaces every listener
        // below.
        binding.ivFocus.setImageResource(this.collected ? R.drawable.ic_sale_detail_has_mark : R.drawable.ic_sale_detail_mark);
        binding.flFocus.setOnClickListener(v -> {
            // When the user is not logged in, the login screen opens and nothing else happens; the
            // user has to tap again after logging in.
            if (ensureLoggedIn()) {
                // The operation comes from the current state: true sends "remove" and false sends
                // "add".
                String operate = this.collected ? "remove" : "add";
                Messenger.getInstance(getContext()).setLoading(true);
                // The callback is requested on ResponseObservable.UI_THREAD_EXECUTOR because it changes views and
                // shows toasts. Loading is switched off first, before either branch runs.
                ApiClient.getInstance(getContext())
                        .focusPddProduct(operate, goodsId)
                        .subscribe(new ResultSubscriber<SimpleResult, Object>() {
                            @Override
                            public Object onSuccess(SimpleResult res) {
                                Messenger.getInstance(getContext()).setLoading(false);
                                if (res.isSucceed()) {
                                    // This negates the flag. The icon and the toast below read the
                                    // new value, so a successful add shows the marked icon and the
                                    // add message.
                                    PddSaleDetailBottom.this.collected = !PddSaleDetailBottom.this.collected ? true : false;
                                    binding.ivFocus.setImageResource(PddSaleDetailBottom.this.collected
                                            ? R.drawable.ic_sale_detail_has_mark : R.drawable.ic_sale_detail_mark);
                                    ((BKBaseActivity) getContext()).showToast(PddSaleDetailBottom.this.collected
                                            ? "收藏成功" : "取消收藏成功");
                                } else {
                                    // On a server failure the flag and the icon stay as they were.
                                    Messenger.getInstance(getContext()).showToast(res.getMessage());
                                }
                                return null;
                            }
                        }, ResponseObservable.UI_THREAD_EXECUTOR);
            }
        });

        // Self-purchase has no login check. It requests the plain product link and opens it in a
        // web view, and it assumes getData is present whenever the result succeeds.
        binding.tvGotoBuySelf.setOnClickListener(v -> {
            Messenger.getInstance(getContext()).setLoading(true);
            ApiClient.getInstance(getContext()).fetchPddNoQuanLink(goodsId)
                    .subscribe(new ResultSubscriber<TBLinkResult, Object>() {
                        @Override
                        public Object onSuccess(TBLinkResult res) {
                            Messenger.getInstance(getContext()).setLoading(false);
                            if (res.isSucceed()) {
                                PurchaseJumpManager.getInstance(getContext()).openWebView(res.getData().getClickUrl());
                            } else {
                                Messenger.getInstance(getContext()).showToast(res.getMessage());
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
        });

        // Group purchase creates a voucher order of type "P" and passes the returned URL to
        // openUrl instead of openWebView.
        binding.tvGotoBuyGroup.setOnClickListener(v -> {
            Messenger.getInstance(getContext()).setLoading(true);
            ApiClient.getInstance(getContext())
                    .createVoucherOrder("P", goodsId)
                    .subscribe(new ResultSubscriber<MyCardResult, Object>() {

                        @Override
                        public Object onSuccess(MyCardResult res) {
                            Messenger.getInstance(getContext()).setLoading(false);
                            if (res.isSucceed()) {
                                PurchaseJumpManager.getInstance(getContext())
                                        .openUrl(res.getData().getClickUrl());
                            } else {
                                Messenger.getInstance(getContext()).showToast(res.getMessage());
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
        });

        // The no-coupon button sends the same request as the self-purchase button and handles it
        // the same way.
        binding.tvGotoBuy.setOnClickListener(v -> {
            Messenger.getInstance(getContext()).setLoading(true);
            ApiClient.getInstance(getContext()).fetchPddNoQuanLink(goodsId)
                    .subscribe(new ResultSubscriber<TBLinkResult, Object>() {
                        @Override
                        public Object onSuccess(TBLinkResult res) {
                            Messenger.getInstance(getContext()).setLoading(false);
                            if (res.isSucceed()) {
                                PurchaseJumpManager.getInstance(getContext())
                                        .openWebView(res.getData().getClickUrl());
                            } else {
                                Messenger.getInstance(getContext()).showToast(res.getMessage());
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
        });
    }

    /**
     * 登录检查
     */
    private boolean ensureLoggedIn() {
        // Returns true only for a logged-in user; otherwise it starts the login flow with an empty
        // Intent and returns false.
        if (LoginManager.getInstance(getContext()).isLoggedIn()) {
            return true;
        } else {
            MainApplication.getActivityJumpManager().jumpToLogin(getContext(), new Intent());
            return false;
        }
    }
}
