/*
 * Hosts a paged list of order fragments, one per entry in R.array.pdd_order, with a custom tab
 * strip and a drop-down chooser bound to the same pager. tabFactory builds each tab and
 * cross-fades its two labels as the pager scrolls. indexDrawer sizes a filled bar from the widths
 * of the two titles it moves between and draws it under the tabs. A "newSelfPddOrder" flag in the
 * "config" preferences drives a red dot on the "已支付" tab, and selecting that tab clears the flag.
 */
package com.calratra.hs.order.pddorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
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
import com.calratra.hs.order.pddorder.fragment.PddOrderFragment;
import com.calratra.hs.superbuy.widget.SelectTypeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityPddOrderBinding;
import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;
import unnamed.SuperBuyClassifyBinding;
import unnamed.ScreenUtils;
import com.nineoldandroids.view.ViewHelper;

public class PddOrderAcitivity extends BKBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Builds an explicit intent for the class that ActivityRouter.resolveAlias returns for this
     * activity.
     */
    public static void start(Context c) {
        Intent intent = new Intent();
        intent.setClass(c, ActivityRouter.resolveAlias(PddOrderAcitivity.class));
        c.startActivity(intent);
    }

    private ActivityPddOrderBinding binding;
    private Paint paint;
    private List<String> titles;
    /**
     * Overwritten by each createItemView call, so after the tabs are built it holds the last tab
     * created. onPageScrolled uses its label paint to measure every title.
     */
    private SuperBuyClassifyBinding currentTabBinding;
    /**
     * Both are written by indexDrawer.onPageScrolled and read by drawIndicator, so the bar keeps
     * its last computed size until the next scroll callback.
     */
    private int indicatorX;
    private int indicatorWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdd_order);
        initPaint();
        // Both callbacks are registered before setViewPager and setShowItemCount, which come later
        // in this method.
        binding.indicator.setItemCreateAndTransgormImpt(tabFactory);
        binding.indicator.setIndexDrawImpt(indexDrawer);
        titles = new ArrayList<>();
        String[] orders = getResources().getStringArray(R.array.pdd_order);
        for (int i = 0; i < orders.length; i++) {
            titles.add(orders[i]);
        }
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), titles);
        binding.viewpager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewpager);
        // The value 4 also feeds the indicatorX formula. More titles than this switch to a
        // narrower per-tab width.
        binding.indicator.setShowItemCount(4);
        adapter.notifyDataSetChanged();
        binding.indicator.setOnPageChangeListener(this);

        List<SelectTypeView.TypeItem> data = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Only the first item starts selected, matching page 0 of the pager.
            SelectTypeView.TypeItem item = new SelectTypeView.TypeItem(titles.get(i), i == 0);
            data.add(item);
        }
        binding.selectView.setData(data);
        binding.selectView.setTitle("请选择订单状态");

        binding.flOpenSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser opens at the current page only while it is hidden, so repeated taps
                // do not reopen it.
                if (binding.selectView.getVisibility() != View.VISIBLE) {
                    binding.selectView.showAt(binding.viewpager.getCurrentItem());
                }
            }
        });
        binding.selectView.setOnItemClickListener(new SelectTypeView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The page switch and the hide both run 150 ms after the click, not at once. The
                // Handler is created in the click callback, so the runnable runs on that thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.viewpager.setCurrentItem(position);
                        binding.selectView.hide();
                    }
                }, 150);
            }
        });
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // 防抖动
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.indicate_color));
        paint.setStyle(Paint.Style.FILL);
    }

    private ViewPagerIndicator.ItemCreateAndTransform tabFactory = new ViewPagerIndicator.ItemCreateAndTransform() {
        @Override
        public View createItemView(ViewGroup container, int position, CharSequence item) {
            currentTabBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.item_super_buy_classify, container, false);
            currentTabBinding.itemNameNText.setText(item);
            currentTabBinding.itemNameSText.setText(item);
            // This must follow the setText calls, because refreshPaidBadge recognises the "已支付"
            // tab by reading itemNameSText of currentTabBinding.
            refreshPaidBadge();
            // The selected label starts transparent over the normal one. transform and
            // setItemSelected fade between them through the holder kept in the tag.
            ViewHelper.setAlpha(currentTabBinding.itemNameSText, 0f);
            TabViewHolder holder = new TabViewHolder();
            holder.normalView = currentTabBinding.itemNameNText;
            holder.selectedView = currentTabBinding.itemNameSText;
            currentTabBinding.getRoot().setTag(holder);
            return currentTabBinding.getRoot();
        }

        @Override
        public boolean transformItems(float p, View holderView, View targetView) {
            if (holderView != null) {
                TabViewHolder holder = (TabViewHolder) holderView.getTag();
                ViewHelper.setAlpha(holder.selectedView, 1 - p);
                ViewHelper.setAlpha(holder.normalView, p);
            }
            if (targetView != null) {
                TabViewHolder holder = (TabViewHolder) targetView.getTag();
                ViewHelper.setAlpha(holder.selectedView, p);
                ViewHelper.setAlpha(holder.normalView, 1 - p);
            }
            return true;
        }

        @Override
        public void setItemSelected(View holderView, boolean selected) {
            // Snaps both labels to fully shown or fully hidden, with none of the partial alpha
            // that transformItems uses.
            if (holderView != null) {
                TabViewHolder holder = (TabViewHolder) holderView.getTag();
                ViewHelper.setAlpha(holder.selectedView, selected ? 1 : 0);
                ViewHelper.setAlpha(holder.normalView, selected ? 0 : 1);
            }
        }
    };

    class TabViewHolder {
        public View normalView, selectedView;
    }

    private ViewPagerIndicator.IndexDraw indexDrawer = new ViewPagerIndicator.IndexDraw() {

        private int totalWidth;
        private Path indicatorPath;

        @Override
        public void onSizeChanged(int canvasWidth, int canvasHeight) {
            totalWidth = canvasWidth;
        }

        @Override
        public void onPageScrolled(float p, int currentIndex, int nextIndex) {
            // nextIndex is clamped into the list. Values at or past the end use the last title,
            // and values of 0 or less use the first.
            String currentTitle = titles.get(currentIndex);
            String nextTitle;
            if (nextIndex > 0) {
                if (nextIndex >= titles.size()) {
                    nextTitle = titles.get(titles.size() - 1);
                } else {
                    nextTitle = titles.get(nextIndex);
                }
            } else {
                nextTitle = titles.get(0);
            }
            indicatorPath = new Path();
            // The cast to int drops any fraction of the dimension before it is used as the bar
            // height.
            float indicatorHeight = (int) getResources().getDimension(R.dimen.y4);
            indicatorPath.moveTo(0, 0);
            TextPaint tp = currentTabBinding.itemNameSText.getPaint();
            float currentScale = 1 - p;
            currentScale = TextUtils.isEmpty(currentTitle) ? 1 : currentScale;
            float nextScale = p;
            nextScale = TextUtils.isEmpty(nextTitle) ? 1 : nextScale;
            // The width blends the two title widths by scroll progress and adds 6 dp. For example,
            // a 40 px current title, a 60 px next title and p = 0.5 give 20 + 30 + 6 dp.
            indicatorWidth = (int) (tp.measureText(currentTitle) * currentScale + tp.measureText(nextTitle) * nextScale + ScreenUtils.dpToPx(PddOrderAcitivity.this, 6));
            // The rectangle runs from y 0 up to -indicatorHeight, so it sits above the point
            // drawIndicator translates to.
            indicatorPath.lineTo(indicatorWidth, 0);
            indicatorPath.lineTo(indicatorWidth, -indicatorHeight);
            indicatorPath.lineTo(0, -indicatorHeight);
            indicatorPath.close();
            // This centres the bar in the first tab slot, and drawIndicator adds stepWidth on top.
            // With totalWidth 900 and more than four titles, a slot is 900 / 4.5 = 200, so a 66 px
            // bar starts at 100 - 33 = 67.
            if (titles.size() > binding.indicator.getShowItemCount()) {
                indicatorX = (int) (totalWidth / (binding.indicator.getShowItemCount() + 0.5) / 2 - indicatorWidth / 2);
            } else {
                // With four titles or fewer, the slot is totalWidth / count in integer division.
                // For example, 900 / 4 / 2 = 112, minus half the width.
                indicatorX = totalWidth / binding.indicator.getShowItemCount() / 2 - indicatorWidth / 2;
            }

        }

        @Override
        public void transformIndicator(float p, View currentView, View nextView) {
        }

        @Override
        public void drawIndicator(View currentView, Canvas canvas, float stepWidth) {
            // save and restore keep the translation from carrying over into later drawing on the
            // same canvas.
            canvas.save();
            canvas.translate(indicatorX + stepWidth,
                    currentView.getMeasuredHeight() + 1);
            canvas.drawPath(indicatorPath, paint);
            canvas.restore();
        }
    };

    class OrderPagerAdapter extends FragmentPagerAdapter {
        List<String> titles;

        public OrderPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment receives its page title with surrounding whitespace trimmed.
            return PddOrderFragment.newInstance(titles.get(position).trim());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            // Returns 0 when titles is null, so the pager shows no pages instead of failing.
            return titles != null ? titles.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Pager callbacks arrive through the indicator's listener. Only onPageSelected does any work.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        String title = titles.get(i);
        if ("已支付".equals(title)) {
            final ViewGroup vg = (ViewGroup) binding.indicator.getItemView(i);
            // The write only happens while the last child of that tab's view is visible. Selecting
            // the tab again after clearing the flag then changes nothing.
            if (vg.getChildAt(vg.getChildCount() - 1).getVisibility()
                    == View.VISIBLE) {
                // commit writes the preference synchronously, so it is stored before the indicator
                // refreshes its items.
                getSharedPreferences("config", 0).edit().putInt("newSelfPddOrder", 0).commit();
                binding.indicator.refreshItems();
            }
        }
    }

    /**
     * 刷新已支付标题角标
     */
    private void refreshPaidBadge() {
        // A value of 0, including a missing key, hides the dot, and any other value shows it. Tabs
        // with other titles are left untouched.
        int hasNotice = getSharedPreferences("config", 0).getInt("newSelfPddOrder", 0);
        if (hasNotice == 0) {
            //没有标记
            if ("已支付".equals(currentTabBinding.itemNameSText.getText())) {
                currentTabBinding.redPointImage.setVisibility(View.INVISIBLE);
            }
        } else {
            if ("已支付".equals(currentTabBinding.itemNameSText.getText())) {
                currentTabBinding.redPointImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
