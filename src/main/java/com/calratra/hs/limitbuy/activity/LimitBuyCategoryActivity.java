/*
 * Shows sale categories read from a string array resource as swipeable pages. The "全部" entry is
 * left out, and each page is a LimitListCategoryFragment built from the trimmed category text. A
 * ViewPagerIndicator above the pager draws each category as two stacked labels. Their alphas
 * cross-fade as the pager scrolls, and a filled rectangle is painted under the selected item. The
 * indexDrawer callbacks share state in order: onPageScrolled caches positions, transformIndicator
 * turns them into indicatorPath and indicatorMargin, and drawIndicator paints that path with
 * indicatorPaint. indicatorPath stays null until transformIndicator first runs.
 */
package com.calratra.hs.limitbuy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.view.ViewPagerIndicator;
import com.calratra.hs.limitbuy.fragment.LimitListCategoryFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.ActivityLimitBuyCategoryBinding;
import unnamed.ThisSuperBuyClassifyBinding;
import com.nineoldandroids.view.ViewHelper;
import android.databinding.DataBindingUtil;

/**
 * 限时秒杀二级页面
 *
 */
public class LimitBuyCategoryActivity extends BKBaseActivity {
    private ActivityLimitBuyCategoryBinding binding;
    /**
     * Overwritten by every createItemView call, so it only refers to the last item inflated.
     * Earlier items are reached later through their IndicatorHolder tag.
     */
    private ThisSuperBuyClassifyBinding itemBinding;
    /**
     * The same list instance is given to the pager adapter and indexed by page position in
     * transformIndicator. Titles and indicator widths line up only while this list is not changed
     * after setup.
     */
    private List<String> categories;
    private Paint indicatorPaint;

    /**
     * The category is matched by exact string equality in onCreate. A name that is not in the
     * list, or a null one, leaves the first page selected.
     */
    public static void start(Context context,String category) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(LimitBuyCategoryActivity.class));
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_limit_buy_category);
        // Pushes the title layout's content down by the status bar height.
        binding.titleLayout.setPadding(0,getStatusBarHeight(),0,0);
        // Must run before the indicator draws, because drawIndicator paints with indicatorPaint.
        initPaint();
        binding.indicator.setItemCreateAndTransgormImpt(itemCreator);
        binding.indicator.setIndexDrawImpt(indexDrawer);

        String[] categoryArray = getResources().getStringArray(R.array.sale_type);
        // Copied into an ArrayList so the entry can be removed. remove(Object) drops only the
        // first "全部" it finds.
        categories = new ArrayList<>();
        for (int i = 0; i < categoryArray.length; i++) {
            categories.add(categoryArray[i]);
        }
        if(categories.contains("全部")){
            categories.remove("全部");
        }
        CategoryPagerAdapter adapter;
        // The adapter keeps this same categories list, not a copy.
        binding.viewPager.setAdapter(adapter = new CategoryPagerAdapter(getSupportFragmentManager(), categories));
        binding.indicator.setShowItemMode(1);
        binding.indicator.setViewPager(binding.viewPager);
        adapter.notifyDataSetChanged();
        String category = getStringExtra("category");
        // indexOf returns -1 for a missing or null extra, and then no page is preselected. For
        // example, with categories ["A", "B/C"] and extra "B/C", position 1 is selected in both
        // the indicator and the pager so the two agree.
        int position = categories.indexOf(category);
        if (position >= 0){
            binding.indicator.setSelectedItem(position);
            binding.viewPager.setCurrentItem(position);
        }
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Anti-aliased, dithered fill in indicate_color, used only for the indicator rectangle.
     */
    private void initPaint(){
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setDither(true);
        indicatorPaint.setColor(getResources().getColor(R.color.indicate_color));
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Stored as each item root's tag. transformItems and setItemSelected cast getTag() to this, so
     * every indicator item must come from createItemView.
     */
    class IndicatorHolder {
        /**
         * Label shown when the item is not selected. Its alpha is always the complement of
         * selectedView's alpha.
         */
        public View normalView;
        public View selectedView;
    }
    /**
     * Width of the indicator rectangle, recomputed on every transformIndicator call.
     */
    private int indicatorEndX;
    private ViewPagerIndicator.ItemCreateAndTransform itemCreator = new ViewPagerIndicator.ItemCreateAndTransform() {
        @Override
        public View createItemView(ViewGroup parent, int position, CharSequence charSequence) {
            // Inflated with attachToRoot false; the parent only supplies layout params.
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_this_super_buy_classify,parent,false);
            // Only the text before the first "/" is shown, so "Tops/Shirts" shows "Tops". The full
            // title, trimmed, still goes to the page fragment.
            int i = charSequence.toString().indexOf("/");
            itemBinding.itemNameN.setText(i != -1 ? charSequence.subSequence(0,i):charSequence);
            itemBinding.itemNameS.setText(i != -1 ? charSequence.subSequence(0,i):charSequence);
            // The selected label starts invisible; setItemSelected later sets the real state.
            ViewHelper.setAlpha(itemBinding.itemNameS, 0);

            IndicatorHolder holder = new IndicatorHolder();
            holder.normalView = itemBinding.itemNameN;
            holder.selectedView = itemBinding.itemNameS;
            itemBinding.getRoot().setTag(holder);
            return itemBinding.getRoot();
        }

        @Override
        public boolean transformItems(float percent, View preView, View nextView) {
            if (preView != null) {
                IndicatorHolder holder = (IndicatorHolder) preView.getTag();
                ViewHelper.setAlpha(holder.selectedView, 1 - percent);
                ViewHelper.setAlpha(holder.normalView, percent);
            }
            if (nextView != null) {
                IndicatorHolder holder = (IndicatorHolder) nextView.getTag();
                ViewHelper.setAlpha(holder.selectedView, percent);
                ViewHelper.setAlpha(holder.normalView, 1 - percent);
            }
            return true;
        }

        @Override
        public void setItemSelected(View view, boolean selected) {
            if (view != null) {
                IndicatorHolder holder = (IndicatorHolder) view.getTag();
                ViewHelper.setAlpha(holder.selectedView, selected ? 1f : 0f);
                ViewHelper.setAlpha(holder.normalView, selected ? 0f : 1f);
            }
        }
    };
    /**
     * Rebuilt as a new Path on each transformIndicator call and read by drawIndicator.
     */
    private Path indicatorPath;
    /**
     * Horizontal offset of the rectangle from the indicator's origin, set from dimen x20.
     */
    private int indicatorMargin;
    private ViewPagerIndicator.IndexDraw indexDrawer = new ViewPagerIndicator.IndexDraw() {

        // Cached by onPageScrolled for transformIndicator to read.
        public int currentPosition;
        // Holds nextPosition as given, which may be outside the category list. transformIndicator
        // clamps it before use.
        public int indicatorPosition;

        @Override
        public void onPageScrolled(float positionOffset, int currentPosition, int nextPosition) {
            this.currentPosition = currentPosition;
            indicatorPosition = nextPosition;
        }

        @Override
        public void transformIndicator(float positionOffset, View current, View next) {
            // The path traces a rectangle from y = 0 up to y = -height, so after drawIndicator's
            // translate it sits on top of the translated origin.
            indicatorPath = new Path();
            int height = (int) getResources().getDimension(R.dimen.x4);
            indicatorPath.moveTo(0, 0);

            int currentPosition = this.currentPosition;
            int indicatorPosition = this.indicatorPosition;
            // currentPosition is used without clamping, so it must be a valid index into
            // categories.
            String currentText = categories.get(currentPosition);
            String indicatorText;

            // Clamps the next index into the list. With 5 categories, 5 becomes 4, 0 or below
            // becomes 0, and 1 through 4 are used as they are.
            if (indicatorPosition > 0) {
                if (indicatorPosition < categories.size()) {
                    indicatorText = categories.get(indicatorPosition);
                } else {
                    indicatorText = categories.get(categories.size()-1);
                }
            } else {
                indicatorText = categories.get(0);
            }

            // With non-empty titles, the current item's share shrinks as 1 - offset and the next
            // item's share grows as offset. An empty next title counts in full (percent 1).
            float currentPercent = 1;
            float indicatorPercent = positionOffset;
            if (!TextUtils.isEmpty(currentText)) {
                currentPercent = 1 - positionOffset;
            }
            if (TextUtils.isEmpty(indicatorText)) {
                indicatorPercent = 1;
            }
            // Interpolates the width between the two items. For example, with a current width of
            // 200, a next width of 160 and an offset of 0.5, the width is 100 + 80 - x40 = 180 -
            // x40. At offset 0 it equals the current width minus x40.
            if (next != null)
                indicatorEndX = (int) (current.getWidth() * currentPercent +
                        next.getWidth() * indicatorPercent- getResources().getDimension(R.dimen.x40));
            else{
                // Without a next item, the rectangle spans the current item's full width minus
                // x40.
                indicatorEndX = (int) (current.getWidth()- getResources().getDimension(R.dimen.x40));

            }
            indicatorPath.lineTo(indicatorEndX, 0);
            indicatorPath.lineTo(indicatorEndX, -height);
            indicatorPath.lineTo(0, -height);
            indicatorPath.close();
            indicatorMargin = (int) getResources().getDimension(R.dimen.x20);
        }

        @Override
        public void onSizeChanged(int itemWidth, int indicatorWidth) {

        }

        @Override
        public void drawIndicator(View selectView, Canvas canvas, float indicatorTransX) {
            canvas.save();
            canvas.translate(indicatorMargin+indicatorTransX, selectView.getMeasuredHeight() + 1);
            canvas.drawPath(indicatorPath, indicatorPaint);
            canvas.restore();
        }
    };

    class CategoryPagerAdapter extends FragmentPagerAdapter{
        List<String> titles;
        public CategoryPagerAdapter(FragmentManager fm,List titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // The full trimmed title, including any "/" part, goes to the fragment.
            return LimitListCategoryFragment.newInstance(titles.get(position).trim());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of failing.
            return titles != null ? titles.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the untrimmed full title, "/" part included.
            return titles.get(position);
        }
    }
}
