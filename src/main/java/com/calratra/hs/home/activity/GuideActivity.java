/*
 * First-launch guide. A pager shows the drawables in PAGES, one per page, and a page listener
 * shows the enter button only on the last page. The button opens the main screen through the
 * application's jump manager and then closes the guide, so back does not return to it.
 */
package com.calratra.hs.home.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;

import unnamed.ActivityRouter;
import unnamed.GuideBinding;

/**
 * 引导页: shown on the first launch; its pages are swiped through and the last one leads to the
 * main screen.
 */
public class GuideActivity extends BKBaseActivity {
    /**
     * Page count and order come from this array; adding a drawable adds a page and moves the enter
     * button to the new last index.
     */
    private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};
    private GuideBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(GuideActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        binding.guidePager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, so instantiateItem returns the view
                // and this identity check matches it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                // FIT_XY stretches each image to the page size, ignoring its aspect ratio.
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                page.setImageResource(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes each view the pager discards, so the container keeps only the pages the
                // pager still holds.
                container.removeView((View) object);
            }
        });
        binding.guidePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages only position 2 shows the button. onPageSelected does not fire
                // for the first page shown, so the button's starting visibility comes from the
                // layout.
                binding.enterButton.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        binding.enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getActivityJumpManager().startMainActivity(GuideActivity.this, new Intent());
                finish();
            }
        });
    }
}
