/*
 * Shows the user's voucher balance and a new-coupon marker, with rows that open records, recharge,
 * rules and an exchange dialog. The balance is redrawn from LoginInfoGetter in initData and again
 * on every login-info change. The marker mirrors the "vouchersOrderItem" boolean in the "config"
 * SharedPreferences. It is refreshed on visibility for logged-in users and cleared when the card
 * row is opened, and clearing it also posts NewCardEvent. The login callback is added in initData
 * and removed in onDestroy.
 */
package com.calratra.hs.home.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.calratra.hs.R;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_modle.eventbus.NewCardEvent;
import com.calratra.hs.core_modle.receive.user.userinfo.LoginInfoGetter;
import com.calratra.hs.home.activity.CardRuleActivity;
import com.calratra.hs.replacecashcard.mycard.view.MyReplaceCardActivity;
import com.calratra.hs.replacecashcard.recharge.RechargeActivity;
import com.calratra.hs.replacecashcard.record.ReplaceRecordActivity;

import unnamed.LoginManager;
import unnamed.CallbackObservable;
import unnamed.FragmentReplaceCashBinding;
import unnamed.ExchangeCouponDialog;
import org.greenrobot.eventbus.EventBus;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;

public class ReplaceCashFragment extends BKBaseFragment implements View.OnClickListener {

    private FragmentReplaceCashBinding binding;
    /**
     * Redraws the balance and marker on each login-info change. It is registered under id 0 in
     * initData and removed with that id in onDestroy.
     */
    private CallbackObservable.MainThreadCallback loginListener = new CallbackObservable.MainThreadCallback() {
        @Override
        public void onChanged(Observable observable, int i) {
            refreshVouchers();
        }
    };
    private LoginInfoGetter loginInfo;

    @Override
    public void initData(Bundle savedInstance) {
        super.initData(savedInstance);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_replace_cash, null, false);
        bindRootView(binding.getRoot());
        binding.titleFrame.setPadding(0, getStatusBarHeight(), 0, 0);
        binding.flMyReplaceCard.setOnClickListener(this);
        binding.flChargingRecord.setOnClickListener(this);
        binding.flRechargeRecord.setOnClickListener(this);
        binding.flCardRight.setOnClickListener(this);
        binding.tvGoToPay.setOnClickListener(this);
        binding.tvPayWithCard.setOnClickListener(this);

        loginInfo = LoginManager.getInstance(getContext()).getLoginInfo();
        loginInfo.addOnPropertyChangedCallback(0, loginListener);
        binding.flMyReplaceCard.setVisibility(View.GONE);
        // Draws once right away, because the callback fires only on later changes.
        refreshVouchers();
    }

    private void refreshVouchers() {
        // Zero is shown as the literal "0.00". Any other value is shown as plain integer text, so
        // 15 shows "15".
        int vouchers = loginInfo.getVouchers();
        if (vouchers == 0) {
            binding.tvVoucher.setText("0.00");
        } else {
            binding.tvVoucher.setText(String.valueOf(vouchers));
        }
        SharedPreferences sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        // Defaults to false when the key is absent, which hides the marker.
        boolean vouchersOrderItem = sp.getBoolean("vouchersOrderItem", false);
        binding.ivNewCoupon.setVisibility(vouchersOrderItem ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Only the marker is refreshed here, and only for a logged-in user. The balance is left as
        // last drawn.
        if (LoginManager.getInstance(getContext()).isLoggedIn()) {
            SharedPreferences sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
            boolean vouchersOrderItem = sp.getBoolean("vouchersOrderItem", false);
            binding.ivNewCoupon.setVisibility(vouchersOrderItem ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        loginInfo.removeOnPropertyChangedCallback(0, loginListener);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.flMyReplaceCard) {
            // Flags are cleared only while the marker is visible. Both keys are written false in
            // one synchronous commit, NewCardEvent is posted, and the marker is hidden. The card
            // page then opens in either case.
            if (binding.ivNewCoupon.getVisibility() == View.VISIBLE) {
                SharedPreferences sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("vouchersOrderItem", false);
                editor.putBoolean("vouchersOrder", false).commit();
                EventBus.getDefault().post(new NewCardEvent());
                binding.ivNewCoupon.setVisibility(View.GONE);
            }
            MyReplaceCardActivity.start(getContext());
        } else if (v == binding.flRechargeRecord) {
            // The records page gets type 1 from the recharge-record row and type 2 from the
            // charging-record row.
            ReplaceRecordActivity.start(getContext(), 1);
        } else if (v == binding.flChargingRecord) {
            ReplaceRecordActivity.start(getContext(), 2);
        } else if (v == binding.tvGoToPay) {
            RechargeActivity.start(getContext());
        } else if (v == binding.tvPayWithCard) {
            // A new exchange dialog is created and shown on every click.
            ExchangeCouponDialog dialog = new ExchangeCouponDialog(getContext());
            dialog.show();
        } else if (v == binding.flCardRight) {
            CardRuleActivity.start(getContext());
        }
    }
}
