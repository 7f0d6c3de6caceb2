package com.calratra.hs.replacecashcard.mycard.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.view.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityIndicatorBinding;
import unnamed.ActivityRouter;
import unnamed.DataBindingUtil;
import unnamed.ScreenUtils;
import unnamed.SuperBuyClassifyBinding;
import com.nineoldandroids.view.ViewHelper;

/**
 * 我的代金券
 */
public class MyReplaceCardActivity  extends BKBaseActivity {


    private ActivityIndicatorBinding binding;
    private SuperBuyClassifyBinding tabBinding;

    private List<String> titles;

    /**
     * Callers should open the screen through this method. The concrete class comes from
     * ActivityRouter rather than this class directly.
     */
    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(MyReplaceCardActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_indicator);
        // The paint must exist before indexDrawer draws, so it is created before the indicator is
        // wired up.
        initPaint();
        binding.indicator.setItemCreateAndTransgormImpt(tabItemCreator);
        binding.indicator.setIndexDrawImpt(indexDrawer);
        titles = new ArrayList<>();
        String[] strings = getResources().getStringArray(R.array.replace_type);
        for (int i = 0; i < strings.length; i++) {
            titles.add(strings[i]);
        }
        ReplaceTypePagerAdapter replaceTypePagerAdapter = new ReplaceTypePagerAdapter(getSupportFragmentManager(),titles);
        binding.viewPager.setAdapter(replaceTypePagerAdapter);
        binding.indicator.setViewPager(binding.viewPager);
        // The indicator's offset math in onPageScrolled divides the width by this visible
        // count.
        binding.indicator.setShowItemCount(3);
        replaceTypePagerAdapter.notifyDataSetChanged();

    }

    private Paint paint;
    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.indicate_color));
        paint.setStyle(Paint.Style.FILL);
    }
    class TabViews{
        public View normalView, selectedView;
    }

    private ViewPagerIndicator.ItemCreateAndTransform tabItemCreator = new ViewPagerIndicator.ItemCreateAndTransform() {
        @Override
        public View createItemView(ViewGroup parent, int position, CharSequence text) {
            // tabBinding is overwritten for every tab and ends up holding the last one created.
            // onPageScrolled measures all titles with its text paint, so every tab must share
            // one text style, and at least one tab must exist first.
            tabBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_super_buy_classify, parent, false);
            tabBinding.itemNameNText.setText(text);
            tabBinding.itemNameSText.setText(text);
            // Each tab stacks two copies of the title. The selected copy starts fully transparent,
            // so only the normal copy shows.
            ViewHelper.setAlpha(tabBinding.itemNameSText,0);
            TabViews views = new TabViews();
            views.normalView = tabBinding.itemNameNText;
            views.selectedView = tabBinding.itemNameSText;
            tabBinding.getRoot().setTag(views);
            return tabBinding.getRoot();
        }

        @Override
        public boolean transformItems(float v, View normalTabItem, View selectedTabItem) {
            if (normalTabItem != null) {
                TabViews views = (TabViews) normalTabItem.getTag();
                ViewHelper.setAlpha(views.selectedView,(1-v));
                ViewHelper.setAlpha(views.normalView,v);
            }
            if (selectedTabItem != null) {
                TabViews views = (TabViews) selectedTabItem.getTag();
                ViewHelper.setAlpha(views.selectedView,v);
                ViewHelper.setAlpha(views.normalView,(1-v));
            }
            return true;
        }

        @Override
        public void setItemSelected(View tabItem, boolean selected) {
            if (tabItem != null) {
                TabViews views = (TabViews) tabItem.getTag();
                ViewHelper.setAlpha(views.selectedView,(selected ? 1 : 0));
                ViewHelper.setAlpha(views.normalView,(selected ? 0 : 1));
            }
        }
    };


    private int indicatorOffset;
    private int tabWidth;
    private ViewPagerIndicator.IndexDraw indexDrawer = new ViewPagerIndicator.IndexDraw() {
        private Path path;
        private int width;
        @Override
        public void onSizeChanged(int width, int showItemCount) {
            this.width = width;
        }

        @Override
        public void onPageScrolled(float offsetPercent, int currentPosition, int targetPosition) {
            // currentPosition is used as is. targetPosition is clamped into 0..size-1, so
            // past-the-end or non-positive targets reuse the last or first title.
            String currentTitle = titles.get(currentPosition);
            String targetTitle = "";
            if (targetPosition > 0) {
                if (targetPosition >= titles.size()) {
                    targetTitle = titles.get(titles.size() - 1);
                } else {
                    targetTitle = titles.get(targetPosition);
                }
            } else {
                targetTitle = titles.get(0);
            }
            path = new Path();
            int height = (int) getResources().getDimension(R.dimen.y4);
            path.moveTo(0, 0);
            TextPaint textPaint = tabBinding.itemNameSText.getPaint();
            // An empty title gets weight 1 instead of its share. For example, widths 100 and 60 at
            // offset 0.25 give 75 + 15 = 90px, plus 6dp padding.
            float offsetPercent1 = TextUtils.isEmpty(currentTitle) ? 1 : 1 - offsetPercent;
            float offsetPercent2 = TextUtils.isEmpty(targetTitle) ? 1 : offsetPercent;
            float currentTextWidth = textPaint.measureText(currentTitle);
            float targetTextWidth = textPaint.measureText(targetTitle);
            // indicator width blends between the current and the target title widths
            tabWidth = (int) (currentTextWidth * offsetPercent1
                    + targetTextWidth * offsetPercent2
                    + ScreenUtils.dpToPx(MyReplaceCardActivity.this, 6.0F));
            // The rectangle spans from y=0 up to -height. drawIndicator shifts the origin to just
            // below the tab item, so the bar rises from that edge.
            path.lineTo(tabWidth, 0);
            path.lineTo(tabWidth, -height);
            path.lineTo(0, -height);
            path.close();
            // This centres the bar in one tab slot. With more titles than visible slots, a slot is
            // width/(count+0.5), leaving half a tab peeking. For example, 1080/3.5/2 ≈ 154 minus
            // half the bar; otherwise 1080/3/2 = 180 minus half, using integer division.
            if (titles.size() > binding.indicator.getShowItemCount()) {
                indicatorOffset = (int) ((width / (binding.indicator.getShowItemCount() + .5)) / 2 - tabWidth / 2);
            } else {
                indicatorOffset = width / binding.indicator.getShowItemCount() / 2 - tabWidth / 2;
            }
        }

        @Override
        public void transformIndicator(float afterOffset, View afterView, View previousView) {
        }

        @Override
        public void drawIndicator(View currentTabItem, Canvas canvas, float currentIndicatorOffset) {
            // Save and restore keep the translate from shifting anything drawn afterwards on this
            // canvas.
            canvas.save();
            canvas.translate(indicatorOffset + currentIndicatorOffset, currentTabItem.getMeasuredHeight()+1);
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    };


    class ReplaceTypePagerAdapter extends FragmentPagerAdapter {
        List<String> titles;

        public ReplaceTypePagerAdapter(FragmentManager fm,List list ) {
            super(fm);
            titles = list;
        }

        @Override
        public Fragment getItem(int position) {
            // The title is trimmed before comparing, so padded entries in the array still match.
            // The 最近领取 tab loads with an empty type.
            String title = titles.get(position).trim();
            return MyReplaceCardFragment.newInstance("最近领取".equals(title)?"":title);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return titles != null ? titles.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
