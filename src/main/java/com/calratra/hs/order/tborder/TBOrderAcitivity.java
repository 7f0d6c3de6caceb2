/*
 * Hosts the order tabs, with one TBOrderFragment page per title in the taobao_order string array
 * and a ViewPagerIndicator above the pager. Each tab holds two overlaid texts that cross-fade as
 * pages scroll. indicatorDrawer draws a filled bar whose width blends the widths of the current
 * and next titles. A red point on the "已付款" tab follows the "newSelfOrder" value in the "config"
 * preferences and is cleared when that page is selected while the point shows. The title bar's
 * search item opens SearchOrderActivity.
 */
package com.calratra.hs.order.tborder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.view.ViewPagerIndicator;
import com.calratra.hs.order.tborder.fragment.TBOrderFragment;
import com.calratra.hs.order.tborder.search.SearchOrderActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityIndicatorBinding;
import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;
import unnamed.SuperBuyClassifyBinding;
import unnamed.ScreenUtils;
import com.nineoldandroids.view.ViewHelper;

public class TBOrderAcitivity extends BKBaseActivity implements ViewPager.OnPageChangeListener {
    private ActivityIndicatorBinding binding;
    private Paint paint;
    /**
     * Bar width and left offset in pixels, recomputed in onPageScrolled and read in drawIndicator.
     */
    private int indicatorWidth;
    private int indicatorOffset;
    private SuperBuyClassifyBinding tabBinding;
    private List<String> titles;

    /**
     * The target class goes through ActivityRouter.resolveAlias rather than being used directly.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(TBOrderAcitivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_indicator);
        // paint is created before the drawer is installed, because drawIndicator draws with it.
        initPaint();
        binding.indicator.setItemCreateAndTransgormImpt(tabCreator);
        binding.indicator.setIndexDrawImpt(indicatorDrawer);
        titles = new ArrayList<>();
        // The array's order sets both the tab order and each page's status argument.
        String[] orderTypes = getResources().getStringArray(R.array.taobao_order);
        for (int i = 0; i < orderTypes.length; i++) {
            titles.add(orderTypes[i]);
        }
        TBOrderPagerAdapter pagerAdapter = new TBOrderPagerAdapter(getSupportFragmentManager(),titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.indicator.setViewPager(binding.viewPager);
        // With 4 visible items, onPageScrolled uses this count to center the bar.
        binding.indicator.setShowItemCount(4);
        pagerAdapter.notifyDataSetChanged();
        binding.indicator.setOnPageChangeListener(this);
        // Id 1 is the item matched in onItemClick.
        getTitleBar().addMenuItemById(R.drawable.ic_order_search, 0, getResources().getDimensionPixelOffset(R.dimen.x178),
                1);
    }

    @Override
    public void onItemClick(View v, int id) {
        super.onItemClick(v, id);
        if (id == 1) {
            SearchOrderActivity.start(this);
        }
    }

    /**
     * Attached as the tab root's tag, so transformItems and setItemSelected reach both texts
     * without another lookup.
     */
    class TabViewHolder {
        public View normalView;
        public View selectedView;
    }

    private ViewPagerIndicator.ItemCreateAndTransform tabCreator = new ViewPagerIndicator.ItemCreateAndTransform() {
        @Override
        public View createItemView(ViewGroup parent, int position, CharSequence item) {
            // tabBinding is overwritten for every tab created. Afterwards it refers to the last
            // tab, and onPageScrolled measures text with that tab's paint.
            tabBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_super_buy_classify, parent, false);
            tabBinding.itemNameNText.setText(item);
            tabBinding.itemNameSText.setText(item);
            // updateBadge reads tabBinding and compares its text, so it must follow the assignment
            // and setText above.
            updateBadge();
            // The selected text starts transparent, so each new tab first shows its normal look.
            ViewHelper.setAlpha(tabBinding.itemNameSText, 0f);
            TabViewHolder holder = new TabViewHolder();
            holder.normalView = tabBinding.itemNameNText;
            holder.selectedView = tabBinding.itemNameSText;
            tabBinding.getRoot().setTag(holder);
            return tabBinding.getRoot();
        }

        @Override
        public boolean transformItems(float transRatio, View selectView, View noSelectView) {
            // A transRatio of 0 leaves selectView fully selected and 1 leaves it fully normal, and
            // noSelectView gets the reverse. At 0.25 the selected tab's selected text has alpha
            // 0.75 and its normal text 0.25.
            if (selectView != null) {
                TabViewHolder holder = (TabViewHolder) selectView.getTag();
                ViewHelper.setAlpha(holder.selectedView, 1f - transRatio);
                ViewHelper.setAlpha(holder.normalView, transRatio);
            }

            if (noSelectView != null) {
                TabViewHolder holder = (TabViewHolder) noSelectView.getTag();
                ViewHelper.setAlpha(holder.selectedView, transRatio);
                ViewHelper.setAlpha(holder.normalView, 1f - transRatio);
            }
            return true;
        }

        @Override
        public void setItemSelected(View itemView, boolean isSelect) {
            if (itemView != null) {
                TabViewHolder holder = (TabViewHolder) itemView.getTag();
                ViewHelper.setAlpha(holder.selectedView, isSelect ? 1f : 0f);
                ViewHelper.setAlpha(holder.normalView, isSelect ? 0f : 1f);
            }
        }
    };

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setDither(true); // 防抖动
        paint.setColor(getResources().getColor(R.color.indicate_color));
        paint.setStyle(Paint.Style.FILL); //填充即实心
    }

    private ViewPagerIndicator.IndexDraw indicatorDrawer = new ViewPagerIndicator.IndexDraw() {
        private int height;

        private int width;
        private Path path;

        @Override
        public void onSizeChanged(int maxWidth, int padding) {
            // Only maxWidth is kept, and padding is ignored.
            width = maxWidth;
        }

        @Override
        public void onPageScrolled(float transRatio, int index, int next) {
            String title = titles.get(index);
            String nextTitle;
            // next is clamped into the list, so 0 or below maps to the first title and the list
            // size or above maps to the last.
            if (next > 0) {
                if (next >= titles.size()) {
                    nextTitle = titles.get(titles.size() - 1);
                } else {
                    nextTitle = titles.get(next);
                }
            } else {
                nextTitle = titles.get(0);
            }
            path = new Path();
            height = (int) getResources().getDimension(R.dimen.y4);
            path.moveTo(0, 0); // 此点为多边形的起点
            TextPaint textPaint = tabBinding.itemNameSText.getPaint();
            // The width blends the two title widths by transRatio and adds 6dp. With a 100px
            // title, a 60px next title and transRatio 0.5, this gives 50 + 30 = 80px plus 6dp. An
            // empty title keeps weight 1, but measureText of an empty string is 0.
            float leftLength = !TextUtils.isEmpty(title) ? 1 - transRatio : 1;
            float rightLength = TextUtils.isEmpty(nextTitle) ? 1 : transRatio;
            indicatorWidth = (int) (textPaint.measureText(title) * leftLength + textPaint.measureText(nextTitle) * rightLength +
                    ScreenUtils.dpToPx(TBOrderAcitivity.this, 6.0F));
            // The rectangle spans y from 0 up to -height. After the translate in drawIndicator,
            // its lower edge sits one pixel below the background's bottom and it rises height
            // pixels from there.
            path.lineTo(indicatorWidth, 0);
            path.lineTo(indicatorWidth, -height);
            path.lineTo(0, -height);
            path.close(); // 使这些点构成封闭的多边形
            // The offset centres the bar within one item slot. With more titles than visible
            // items, the slot is width / (count + 0.5), so a width of 1000 and a count of 4 give
            // about 111 minus half the bar. Otherwise integer division gives 1000 / 4 / 2 = 125
            // minus half the bar.
            if (titles.size() > binding.indicator.getShowItemCount()) {
                indicatorOffset = (int) (width / (binding.indicator.getShowItemCount() + .5) / 2 - indicatorWidth / 2);
            } else {
                indicatorOffset = width / binding.indicator.getShowItemCount() / 2 - indicatorWidth / 2;
            }
        }

        @Override
        public void transformIndicator(float offset, View selView, View nomSelView) {
        }

        @Override
        public void drawIndicator(View background, Canvas canvas, float offet) {
            // path is built in onPageScrolled, so drawing relies on that having run at least once.
            // save and restore keep the translation from affecting later drawing on the canvas.
            canvas.save();
            canvas.translate(indicatorOffset + offet, background.getMeasuredHeight() + 1);
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    };

    private void updateBadge() {
        // Only the tab whose text is "已付款" changes. A stored 0, or no stored value, makes its
        // point INVISIBLE, which keeps its space. Any other value makes it VISIBLE.
        if (getSharedPreferences("config", Context.MODE_PRIVATE).getInt("newSelfOrder", 0) == 0) {
            if ("已付款".equals(tabBinding.itemNameSText.getText())) {
                tabBinding.redPointImage.setVisibility(View.INVISIBLE);
            }
            return;
        }
        if ("已付款".equals(tabBinding.itemNameSText.getText())) {
            tabBinding.redPointImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if ("已付款".equals(titles.get(position))) {
            // The red point is taken to be the last child of the tab's root view.
            ViewGroup viewGroup = (ViewGroup) binding.indicator.getItemView(position);
            if (viewGroup.getChildAt(viewGroup.getChildCount() - 1).getVisibility() == View.VISIBLE) {
                // The preference is cleared only while the point is showing, so selecting the tab
                // with no badge writes nothing. commit writes synchronously before the items are
                // refreshed.
                getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("newSelfOrder", 0).commit();
                binding.indicator.refreshItems();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class TBOrderPagerAdapter extends FragmentPagerAdapter {
        List<String> titles;

        public TBOrderPagerAdapter(FragmentManager fm, List titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // The page status comes from the title, trimmed, with each "已" replaced by "订单". For
            // example, " 已付款 " becomes "订单付款".
            return TBOrderFragment.newInstance(titles.get(position).trim().replace("已", "订单"));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            // A null list yields no pages.
            return titles != null ? titles.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
