/*
 * A swipeable image carousel: a ViewPager with an indicator overlay, whose pages an inner adapter
 * builds from a list of URL strings. setData must be called with a non-empty list before any page
 * appears. The view listens to its own pager: it moves the indicator, and when the host activity
 * supports swipe-back it allows that gesture only on the first page. Tapping a page opens the
 * full-screen image viewer, starting from the page's on-screen bounds.
 */
package com.calratra.hs.saledetail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zennotia.common.baseactivity.SwBackBaseActivity;
import com.zennotia.support.adapter.BasePagerAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.activity.ImgDetailActivity;

import java.util.ArrayList;
import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.ImageLoader;
import unnamed.SaleDetailViewBinding;

public class SaleDetailView extends FrameLayout implements ViewPager.OnPageChangeListener {

    private SaleDetailViewBinding binding;
    private ImagePagerAdapter pagerAdapter;

    public SaleDetailView(Context context) {
        this(context, null);
    }

    public SaleDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SaleDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sale_detail_view, this, true);
        // The view registers itself, so the onPage callbacks below receive this pager's events.
        binding.viewPager.setOnPageChangeListener(this);
        binding.indicator.setSize(getResources().getDimensionPixelSize(R.dimen.x12));
    }

    public void setSmallImgPosition(int position){
        binding.viewPager.scrollToItem(position, false);
    }

    public void setData(List<String> urls){
        // A null or empty list returns early and keeps the previous adapter and indicator state.
        if (urls == null || urls.size() == 0) return;
        // The indicator appears only for two or more URLs and is given their count. With one URL
        // it is hidden.
        if (urls.size() > 1){
            binding.indicator.setVisibility(VISIBLE);
            binding.indicator.setNem(urls.size());
        } else {
            binding.indicator.setVisibility(GONE);
        }
        // A new adapter is created on each call. The context must be a BKBaseActivity, since its
        // support FragmentManager is used.
        pagerAdapter = new ImagePagerAdapter(((BKBaseActivity) getContext()).getSupportFragmentManager());
        pagerAdapter.setItems(urls);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // When the host activity is a SwBackBaseActivity, swipe-back is enabled only on page 0. On
        // every other page a horizontal swipe moves the pager instead.
        if (getContext() instanceof SwBackBaseActivity){
            if (position == 0){
                ((SwBackBaseActivity) getContext()).setSwipeBackEnabled(true);
            } else {
                ((SwBackBaseActivity) getContext()).setSwipeBackEnabled(false);
            }
        }
        // The indicator is updated only when it is visible, which means two or more URLs were set.
        if (binding.indicator.getVisibility() == VISIBLE){
            binding.indicator.setIndex(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class ImagePagerAdapter extends BasePagerAdapter{

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(SaleDetailView.this.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.load((String) getItemAt(position), imageView, R.drawable.ic_empty_square);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The image's position in the window and its size are passed along with the
                    // whole URL list and the tapped index, so the viewer can start from where the
                    // image sits. The items must be an ArrayList for the cast to succeed.
                    if (getItems() != null && !getItems().isEmpty()) {
                        int[] location = new int[2];
                        imageView.getLocationInWindow(location);
                        ImgDetailActivity.start(SaleDetailView.this.getContext(), (ArrayList<String>) getItems(), location[0], location[1], imageView.getWidth(), imageView.getHeight(), position, 1);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
