/*
 * Shows a paged carousel of guide images inside a LinearLayout. initViews inflates the pager
 * layout and configures its ViewPager. setData then wraps the given entities in an
 * ImagePagerAdapter, which builds a rounded image view for each page and loads its picture with
 * Glide. Auto play starts only when more than one image is supplied.
 */
package com.calratra.hs.home.homeWidget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennotia.support.view.CircleImageView;
import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.config.GuideImageEntity;
import com.calratra.hs.home.helper.DepthPageTransformer;

import com.bumptech.glide.Glide;

import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.ViewPagerShop91Binding;

public class ShopADView extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPagerShop91Binding binding;
    private ImagePagerAdapter adapter;
    /**
     * Context the adapter hands to Glide; it is assigned in the three-argument constructor before
     * initViews, and every constructor reaches that one.
     */
    private Context context;
    public ShopADView(Context context) {
        this(context, null);
        this.context=context;
    }

    public ShopADView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopADView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_pager_shop_91, this, true);
        // Keeps three pages on each side of the current one alive, so nearby images are not
        // rebuilt and reloaded while swiping.
        binding.viewpager.getViewPager().setOffscreenPageLimit(3);
        binding.viewpager.getViewPager().setPageTransformer(true, new DepthPageTransformer(.87f));
        binding.viewpager.setOnPageChangeListener(this);
    }

    public void setData(List<GuideImageEntity> entities) {
        // A null or empty list is ignored, leaving any earlier adapter and its pages in place.
        if(null != entities && entities.size() != 0){
            adapter = new ImagePagerAdapter(entities);
            binding.viewpager.setAdapter(adapter);
            // A single image does not auto-advance; for two or more images, 4000 is passed as the
            // auto-play interval.
            if (entities.size() > 1){
                binding.viewpager.startAutoPlay(4000);
            }
        }
    }



    /**
     * This view is registered as the pager's listener in initViews, but none of the three
     * callbacks acts on page changes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }



    class ImagePagerAdapter extends PagerAdapter {
        List<GuideImageEntity> entities;

        public ImagePagerAdapter(List<GuideImageEntity> entities) {
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return null != entities ? entities.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GuideImageEntity e = entities.get(position);
            // A fresh view is built for each position the pager asks for, with its corners rounded
            // by the x8 dimension instead of being drawn as a full circle.
            CircleImageView view = new CircleImageView(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(e.getRsId()).into(view);
            view.setCircle(false);
            int px = getResources().getDimensionPixelOffset(R.dimen.x8);
            view.setCornerRadii(px, px, px, px);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, keeping the container in step with the
            // pager's set of pages.
            if (object instanceof View)
                container.removeView((View) object);
        }
    }

}
