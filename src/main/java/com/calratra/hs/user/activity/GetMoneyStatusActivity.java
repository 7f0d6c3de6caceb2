/*
 * Shows the outcome of a cash withdrawal. It displays the method and account number and the
 * requested amount, all passed as string extras by start, plus the balance read from the login
 * info. A 完成 button in the title bar closes the page through onItemClick.
 */
package com.calratra.hs.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;

import unnamed.ActivityRouter;
import unnamed.GetCashStatusBinding;
import unnamed.LoginManager;
import android.databinding.DataBindingUtil;

/**
 * 提现状态界面
 */
public class GetMoneyStatusActivity extends BKBaseActivity{

    private GetCashStatusBinding binding;

    /**
     * Values are stored as given and shown without formatting beyond a prefix. For example,
     * toGetMoney "100.00" appears as "¥ 100.00".
     */
    public static void start(Context context,
                             String moneyWay,
                             String accountNumber,
                             String toGetMoney) {
        Intent intent = new Intent(context, ActivityRouter.resolveAlias(GetMoneyStatusActivity.class));
        intent.putExtra("moneyWay", moneyWay);
        intent.putExtra("accountNumber", accountNumber);
        intent.putExtra("toGetMoney", toGetMoney);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_cash_status);
        // The 1 passed here is the viewType that onItemClick checks before closing the page.
        getTitleBar().setRightButton("完成",
                1, getResources().getColor(R.color.yellow_ff30));
        // The remaining balance is the user's money as the withdrawal left it.
        binding.remainText.setText("¥ " + LoginManager.getInstance(this).getLoginInfo().getMoney());
        // Method and account are joined with one space; for example, method "Bank" and account
        // "6222" show as "Bank 6222".
        binding.accountText.setText(getStringExtra("moneyWay") + " " + getStringExtra("accountNumber"));
        binding.amountText.setText("¥ " + getStringExtra("toGetMoney"));

    }

    @Override
    public void onItemClick(View view, int viewType) {
        super.onItemClick(view, viewType);
        if (viewType == 1) {
            //完成
            finish();
        }
    }
}
