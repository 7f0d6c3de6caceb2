/*
 * Hosts two fragment pages in a ViewPager: the shops the user added at position 0 and the shops
 * the user follows at position 1, both built for the userId from the intent. Two labels jump the
 * pager straight to their page, and swiping also moves between the pages.
 */
package com.calratra.hs.shop91.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.shop91.fragment.AddedFragment;
import com.calratra.hs.shop91.fragment.CollectionedFragment;
import com.zennotia.support.adapter.BaseFragmentPagerAdapter;

import unnamed.ActivityRouter;

/**
 * 我的门店: the shops the user added (AddedFragment) and the shops the user follows
 * (CollectionedFragment), one tab each.
 */
public class Shop91MyShopActivity extends BKBaseActivity {

    public static void start(Context context, String userId) {
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.setClass(context, ActivityRouter.resolveAlias(Shop91MyShopActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop91_myshop);
        setTitle("我的门店");
        // Final so that the pager adapter can pass it to both fragments; a missing extra gives
        // null, which is passed on as is.
        final String userId = getIntent().getStringExtra("userId");
        final ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the followed list; getCount keeps positions to 0
                // and 1.
                return position == 0 ? AddedFragment.newInstance(userId) : CollectionedFragment.newInstance(userId);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // The labels only move the pager; nothing here listens for page changes to update the
        // labels.
        findViewById(R.id.tv_added).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(0);
            }
        });
        findViewById(R.id.tv_collectioned).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(1);
            }
        });
    }
}
