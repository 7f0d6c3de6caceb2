/*
 * Shows a banner carousel of guide images. setData wraps the entities in a BannerAdapter, attaches
 * it to the pager in the inflated layout, sizes and positions a page indicator, and starts auto
 * play when there are two or more banners. This view listens for page selections to keep the
 * indicator in step. Tapping a banner logs an analytics event and routes on the entity's format:
 * APP_URI hrefs open product, shop or subject screens. HTML hrefs open a Taobao or Tmall page
 * through the Alibaba Baichuan trade SDK, and any other HTML href opens in a web view.
 */
package com.calratra.hs.home.homeWidget;

import android.app.Activity;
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

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.zennotia.support.view.CircleImageView;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.WebViewActivity;
import com.calratra.hs.core_modle.receive.config.GuideImageEntity;
import com.calratra.hs.home.helper.DepthPageTransformer;
import com.calratra.hs.saledetail.SaleDetailActivity;
import com.calratra.hs.shopdetail.ShopDetailActivity;
import com.calratra.hs.superbuy.SuperBuyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.LoginManager;
import unnamed.ViewPagerBinding;
import unnamed.TradeCallback;
import unnamed.ImageLoader;
import unnamed.ScreenUtils;
import android.databinding.DataBindingUtil;

//首页轮播
public class HomeADView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPagerBinding binding;
    /**
     * Replaced by a new adapter on each non-empty setData call.
     */
    private BannerAdapter adapter;

    public HomeADView(Context context) {
        this(context, null);
    }

    public HomeADView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeADView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_pager, this, true);
        // Keeps up to three pages on each side of the current one alive, so neighbouring banners
        // stay built while the transformer scales them.
        binding.viewpager.getViewPager().setOffscreenPageLimit(3);
        // Pages one width or more from center are drawn at 87% size. The true argument reverses
        // the drawing order of the pages.
        binding.viewpager.getViewPager().setPageTransformer(true, new DepthPageTransformer(0.87f));
        // Page selections come back to onPageSelected, which moves the indicator.
        binding.viewpager.setOnPageChangeListener(this);
    }

    //设置数据
    public void setData(List<GuideImageEntity> entities) {
        // Null or empty input returns early and leaves any earlier adapter, indicator and auto
        // play untouched.
        if (entities == null || entities.size() == 0)
            return;
        binding.indicator.setVisibility(VISIBLE);
        binding.indicator.setNem(entities.size());
        adapter = new BannerAdapter(entities);
        binding.viewpager.setAdapter(adapter);
        // Syncs the indicator to the pager's current item right after the adapter is attached.
        binding.indicator.setIndex(binding.viewpager.getCurrentItem());
        // A single banner is not auto played; 4000 is passed as the auto-play argument.
        if (entities.size() > 1) {
            binding.viewpager.startAutoPlay(4000);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onPageSelected(int position) {
    // The indicator becomes visible only in setData, so selections before any data arrives are
    // ignored.
    if (binding.indicator.getVisibility()==VISIBLE)
            binding.indicator.setIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public class BannerAdapter extends PagerAdapter {

        /**
         * Holds the caller's list by reference.
         */
        List<GuideImageEntity> entities;

        public BannerAdapter(List<GuideImageEntity> entities) {
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return entities != null ? entities.size() : 0;
        }


        @Override
        public
        @NonNull
        Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each call builds a new image view; pages are not recycled, only removed in
            // destroyItem.
            final GuideImageEntity entity = this.entities.get(position);
            CircleImageView item = new CircleImageView(getContext());
            item.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            );
            item.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.load(entity.getUrl(), item, R.drawable.ic_empty_home_ad);
            item.setCircle(false);
            // All four corners share the same radius, read from the x8 dimension resource.
            int dimen = getResources().getDimensionPixelOffset(R.dimen.x8);
            item.setCornerRadii(dimen, dimen, dimen, dimen);
            item.setOnClickListener(v -> {
                AnalyticsTracker.getInstance().onEventFromContext(getContext(), "CarousePlay");
                String format = entity.getFormat();
                if ("APP_URI".equalsIgnoreCase(format)) {
                    // The href is split on "/" and at least two segments are expected. For
                    // example, "product/123" opens the sale detail for id "123". "product" and
                    // "shop" match ignoring case, but "subject" must match exactly.
                    String[] split = entity.getHref().split("/");
                    if ("product".equalsIgnoreCase(split[0])) {
                        SaleDetailActivity.start(getContext(), split[1], "");
                    } else if ("shop".equalsIgnoreCase(split[0])) {
                        ShopDetailActivity.start(getContext(), split[1]);
                    } else if ("subject".equals(split[0])) {
                        // For example, "subject/12?name=Sale&params=a,b" gives id "12", name
                        // "Sale" and params [a, b]. Without a "?", name and params stay empty.
                        String[] params = split[1].split("\\?");
                        String id = params[0];
                        String name = "";

                        ArrayList<String> params2 = new ArrayList<>();
                        String[] paramSplit = params.length > 1 ? params[1].split("&") : new String[0];
                        for (int i = 0; i < paramSplit.length; i++) {
                            // The -1 limit keeps a trailing empty value, so "name=" yields an
                            // empty name instead of a one-element array.
                            String[] params1 = paramSplit[i].split("=", -1);
                            if ("name".equalsIgnoreCase(params1[0])) {
                                name = params1[1];
                            } else if ("params".equalsIgnoreCase(params1[0])) {
                                // A later "params" entry replaces the values of an earlier one
                                // instead of appending to them.
                                params2.clear();
                                String[] ps = params1[1].split(",");
                                for (int j = 0; j < ps.length; j++) {
                                    params2.add(ps[j]);
                                }
                            }
                        }

                        SuperBuyActivity.startWithCategories(getContext(), name, id, params2);
                    }
                } else if ("HTML".equalsIgnoreCase(format)) {
                    // Matches "taobao" or "tmall" anywhere in the href.
                    if (entity.getHref().contains("taobao") || entity.getHref().contains("tmall")) {
                        //打开阿里百川SDK
//  1. 配置Taoke参数和交易参数
                        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);
//设置页面打开方式
                        if (ScreenUtils.isAppInstalled(getContext(), "com.taobao.taobao")) {
                            alibcShowParams.setClientType("taobao_scheme");
                        } else {
                            alibcShowParams.setClientType("tmall_scheme");
                        }
                        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5); //如果淘宝APP没有安装，手淘页面将跳转到H5页面进行展示
                        HashMap<String, String> trackParams = new HashMap<String, String>();
                        trackParams.put("isv_code", "appisvcode");
                        trackParams.put("taokeAppkey", "YOUR_TAOKE_APP_KEY"); //需要将taokeAppkey的值填写到对应的字段
                        trackParams.put("alibaba", "阿里巴巴");
                        AlibcTaokeParams taokeParams = new AlibcTaokeParams();//组装淘客参数
                        // The pid is added to the taoke params only for a logged-in user.
                        if (LoginManager.getInstance(getContext()).isLoggedIn()) {
                            String pid = LoginManager.getInstance(getContext()).getLoginInfo().getPid();
                            taokeParams.setPid(pid);
                        }
                        taokeParams.extraParams = new HashMap<>();
                        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APP_KEY");
                        // The view's context must be an Activity for this cast to succeed.
                        AlibcTrade.show((Activity) getContext(), new AlibcPage(entity.getHref()), alibcShowParams, taokeParams, trackParams, new TradeCallback());
                    } else {
                        // Any other HTML href opens in WebViewActivity. Formats other than APP_URI
                        // and HTML only log the analytics event.
                        WebViewActivity.start(getContext(), entity.getHref());
                    }
                }
            });
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity.
            container.addView(item);
            return item;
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
