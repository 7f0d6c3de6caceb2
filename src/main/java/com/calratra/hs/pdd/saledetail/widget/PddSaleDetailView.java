/*
 * Shows a horizontally paged image carousel with a page indicator. setData builds a new adapter of
 * image URLs each time it is called, and it needs the context to be a BKBaseActivity for the
 * FragmentManager. Page changes move the indicator and, on a SwBackBaseActivity, switch its
 * swipe-back on or off. Tapping a page opens ImgDetailActivity with the full URL list, the tapped
 * index and the image's window position and size.
 */
package com.calratra.hs.pdd.saledetail.widget;

import android.annotation.TargetApi;
import android.content.Context;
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

import unnamed.SaleDetailViewBinding;
import unnamed.ImageLoader;
import android.databinding.DataBindingUtil;

public class PddSaleDetailView extends FrameLayout implements ViewPager.OnPageChangeListener {

    private SaleDetailViewBinding binding;
    /**
     * Replaced on every non-empty setData call.
     */
    private ImagePagerAdapter adapter;

    public PddSaleDetailView(Context context) {
        this(context, null);
    }

    public PddSaleDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PddSaleDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public PddSaleDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // The page listener and the indicator size are set once, here, rather than on each setData
        // call.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.sale_detail_view, this, true);
        binding.viewPager.setOnPageChangeListener(this);
        binding.indicator.setSize(getResources().getDimensionPixelSize(R.dimen.x12));
    }

    public void setSmallImgPosition(int position){
        // Jumps straight to the page without animation.
        binding.viewPager.scrollToItem(position, false);
    }

    /**
     * 设置数据
     */
    public void setData(List<String> list) {
        // A null or empty list is ignored, so any earlier adapter and images stay in place.
        if (list == null || list.size() == 0) {
            return;
        }

        // The indicator appears only for two or more images, and setNem receives the image count.
        if (list.size() > 1) {
            binding.indicator.setVisibility(VISIBLE);
            binding.indicator.setNem(list.size());
        } else {
            binding.indicator.setVisibility(GONE);
        }
        // This cast requires the view's context to be a BKBaseActivity; any other context throws
        // ClassCastException.
        adapter = new ImagePagerAdapter(((BKBaseActivity) getContext()).getSupportFragmentManager());
        adapter.setItems(list);
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // swipe-back is only allowed while the first image is shown
        if (getContext() instanceof SwBackBaseActivity) {
            if (position == 0) {
                ((SwBackBaseActivity) getContext()).setSwipeBackEnabled(true);
            } else {
                ((SwBackBaseActivity) getContext()).setSwipeBackEnabled(false);
            }
        }
        // The indicator is updated only while it is visible, which means the list had more than
        // one image.
        if (binding.indicator.getVisibility() == VISIBLE) {
            binding.indicator.setIndex(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Pages are plain ImageViews created in instantiateItem; the FragmentManager is only handed to
     * the base class.
     */
    class ImagePagerAdapter extends BasePagerAdapter {


        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Each item is cast to String and loaded with a square placeholder image.
            ImageLoader.load((String) getItemAt(position),
                    imageView, R.drawable.ic_empty_square);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getItems is checked at click time, so a tap on a page after its list has
                    // emptied does nothing.
                    if (getItems() != null && !getItems().isEmpty()) {
                        int[] location = new int[2];
                        // The window position, together with the view's width and height, tells
                        // the detail screen where the tapped image sits; index and mode 1 are
                        // passed along with them.
                        imageView.getLocationInWindow(location);
                        ImgDetailActivity.start(getContext(),
                                (ArrayList<String>)getItems(),
                                location[0], location[1],
                                imageView.getWidth(), imageView.getHeight(),
                                position ,1);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                // Removes the same view that instantiateItem added and returned.
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the correct match.
            return view == object;
        }
    }
}
