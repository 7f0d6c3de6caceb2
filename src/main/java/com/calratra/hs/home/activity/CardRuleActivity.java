/*
 * Static screen showing the card rules layout. start opens it through the router alias, and
 * onCreate only sets the layout; no binding is kept and no input is handled.
 */
package com.calratra.hs.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;

import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;

/**
 * 抵现卡规则: the voucher card rules, opened from the voucher tab.
 */
public class CardRuleActivity extends BKBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(CardRuleActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is not kept, because nothing on the page changes after it is set.
        DataBindingUtil.setContentView(this, R.layout.activity_card_rule);
    }
}
