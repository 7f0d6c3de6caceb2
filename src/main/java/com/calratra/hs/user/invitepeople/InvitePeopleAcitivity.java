package com.calratra.hs.user.invitepeople;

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
import com.calratra.hs.user.invitepeople.fragment.InivitePeopleFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityInvitePeopleBinding;
import unnamed.ActivityRouter;
import unnamed.DataBindingUtil;
import unnamed.ScreenUtils;
import unnamed.SuperBuyClassifyBinding;
import com.nineoldandroids.view.ViewHelper;

public class InvitePeopleAcitivity extends BKBaseActivity {
    private ActivityInvitePeopleBinding binding;
    private Paint paint;
    private SuperBuyClassifyBinding tabBinding;
    private int indicatorWidth;
    private Path indicatorPath;
    private int indicatorOffset;
    private List<String> titles;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(InvitePeopleAcitivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(this, R.layout.activity_invite_people);
        initPaint();
        binding.indicator.setItemCreateAndTransgormImpt(tabCreator);
        binding.indicator.setIndexDrawImpt(indicatorDrawer);
        titles = new ArrayList<>();
        titles.add("直接用户");
        titles.add("间接用户");
        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles);
        binding.viewPager.setAdapter(mAdapter);
        binding.indicator.setViewPager(binding.viewPager);
        // This is two visible slots for the two titles. onPageScrolled compares titles.size()
        // with this count to choose its centering formula.
        binding.indicator.setShowItemCount(2);
        mAdapter.notifyDataSetChanged();
    }


    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.indicate_color));
        paint.setStyle(Paint.Style.FILL);
    }


    private ViewPagerIndicator.ItemCreateAndTransform tabCreator = new ViewPagerIndicator.ItemCreateAndTransform() {
        @Override
        public View createItemView(ViewGroup parent, int position, CharSequence title) {
            // tabBinding keeps only the most recently created tab. onPageScrolled measures both
            // titles with that tab's text paint.
            tabBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_super_buy_classify, parent, false);
            tabBinding.titleNText.setText(title);
            tabBinding.titleSText.setText(title);
            // Each tab stacks two copies of its title. The S copy starts transparent, so an
            // unselected tab shows only the N copy.
            ViewHelper.setAlpha(tabBinding.titleSText, 0f);
            TitleTag tag = new TitleTag();
            tag.titleView = tabBinding.titleNText;
            tag.subtitleView = tabBinding.titleSText;
            tabBinding.getRoot().setTag(tag);
            return tabBinding.getRoot();
        }

        @Override
        public boolean transformItems(float offset, View leftTab, View rightTab) {
            if (leftTab != null) {
                TitleTag tag = (TitleTag) leftTab.getTag();
                ViewHelper.setAlpha(tag.subtitleView, 1 - offset);
                ViewHelper.setAlpha(tag.titleView, offset);
            }
            if (rightTab != null) {
                TitleTag tag = (TitleTag) rightTab.getTag();
                ViewHelper.setAlpha(tag.subtitleView, offset);
                ViewHelper.setAlpha(tag.titleView, 1 - offset);
            }
            return true;
        }

        @Override
        public void setItemSelected(View tabView, boolean open) {
            if (tabView != null) {
                TitleTag tag = (TitleTag) tabView.getTag();
                // A selected tab shows only its S copy, and an unselected tab only its N copy.
                ViewHelper.setAlpha(tag.subtitleView, open ? 1 : 0);
                ViewHelper.setAlpha(tag.titleView, open ? 0 : 1);
            }
        }
    };

    private ViewPagerIndicator.IndexDraw indicatorDrawer = new ViewPagerIndicator.IndexDraw() {
        private int lastPosition;

        @Override
        public void transformIndicator(float offset, View left, View right) {
        }

        @Override
        public void drawIndicator(View tabTitleLayout, Canvas canvas, float offset) {
            canvas.save();
            // The path spans y from -lineStroke to 0, so the bar's bottom edge lands 1 px below
            // the tab row's measured height.
            canvas.translate(indicatorOffset + offset, tabTitleLayout.getMeasuredHeight() + 1);
            canvas.drawPath(indicatorPath, paint);
            canvas.restore();
        }

        @Override
        public void onSizeChanged(int left, int right) {
            // Only the left value is kept. onPageScrolled uses it as the total width to divide
            // among the visible slots.
            lastPosition = left;
        }

        @Override
        public void onPageScrolled(float offset, int leftPosition, int itemSize) {
            // leftPosition must be a valid index. The right title falls back to the last title
            // when itemSize runs past the list, and to the first when itemSize is 0 or less.
            String left = titles.get(leftPosition);
            String right;
            if (itemSize > 0) {
                if (itemSize >= titles.size()) {
                    right = titles.get(titles.size() - 1);
                } else {
                    right = titles.get(itemSize);
                }
            } else {
                right = titles.get(0);
            }
            indicatorPath = new Path();
            int lineStroke = (int) getResources().getDimension(R.dimen.y4);
            indicatorPath.moveTo(0, 0);
            TextPaint textPaint = tabBinding.titleSText.getPaint();

            // The bar width blends both titles' text widths by offset, and an empty title keeps
            // full weight. Example: with widths 100 and 60 px and offset 0.25, the bar is 75 + 15
            // = 90 px plus 6 dp.
            float leftL = TextUtils.isEmpty(left) ? 1f : 1 - offset;
            float rightL = TextUtils.isEmpty(right) ? 1f : offset;

            indicatorWidth = (int) (textPaint.measureText(left) * leftL + textPaint.measureText(right) * rightL+ ScreenUtils.dpToPx(InvitePeopleAcitivity.this,6));

            indicatorPath.lineTo(indicatorWidth, 0);
            indicatorPath.lineTo(indicatorWidth, -lineStroke);
            indicatorPath.lineTo(0, -lineStroke);
            indicatorPath.close();
              if (titles.size()>binding.indicator.getShowItemCount()) {
                  // This centers the bar in a slot. Example: with lastPosition 1000 and two slots,
                  // two titles give 1000/2/2 - 45 = 205 (integer division). More titles than slots
                  // give 1000/2.5/2 - 45 = 155.
                  indicatorOffset =(int) (lastPosition/(binding.indicator.getShowItemCount()+0.5)/2-indicatorWidth/2);
              }else{
                indicatorOffset = lastPosition / binding.indicator.getShowItemCount() / 2 - indicatorWidth/2;
            }
        }
    };

    class TabPagerAdapter extends FragmentPagerAdapter {
        List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            String title = titles.get(position).trim();
            // Titles are trimmed, then mapped to level argument "1" or "2". Any other title gets a
            // blank Fragment.
            return title.equals("直接用户") ? InivitePeopleFragment.newInstance("1") : title.equals("间接用户") ? InivitePeopleFragment.newInstance("2") : new Fragment();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            // A null title list yields zero pages.
            return titles != null ? titles.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }




    /**
     * This is stored as each tab's view tag, so the tab callbacks reach both text views without
     * looking them up again.
     */
    class TitleTag {
        public View titleView;
        public View subtitleView;
    }

}
