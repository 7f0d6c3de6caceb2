/*
 * Shows categories as swipeable pages under a custom tab strip. onCreate wires a
 * ViewPagerIndicator with a tab factory and an underline drawer, then requests the category
 * configuration. On success the fetched categories fill the shared categories list, which the
 * pager adapter holds by reference; a first entry titled 精选 with an empty id is added in front.
 * The pager, indicator and picker entries are then set up. While swiping, the tabs cross-fade two
 * stacked labels, and the drawer rebuilds a bar whose width blends the widths of the current and
 * next tabs.
 */
package com.calratra.hs.pdd.list;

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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.view.ViewPagerIndicator;
import com.calratra.hs.core_modle.receive.pddconfig.PddCatEntity;
import com.calratra.hs.core_modle.receive.pddconfig.PddConfigEntity;
import com.calratra.hs.superbuy.widget.SelectTypeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;
import unnamed.SuperBuyBinding;
import unnamed.SuperBuyClassifyBinding;
import com.nineoldandroids.view.ViewHelper;
import android.databinding.DataBindingUtil;

public class PddListActivity extends BKBaseActivity {
    private SuperBuyBinding binding;
    private List<PddCatEntity> categories;
    private SuperBuyClassifyBinding tabBinding;
    /**
     * Each tab holds two overlapping label views with the same text. Only their alpha changes
     * while swiping, so the tabs are never laid out again.
     */
    private ViewPagerIndicator.ItemCreateAndTransform itemFactory = new ViewPagerIndicator.ItemCreateAndTransform() {
        @Override
        public View createItemView(ViewGroup parent, int index, CharSequence name) {
            // tabBinding is overwritten on every call and ends up referring to the last tab only.
            // Per-tab access goes through the TitleHolder stored as a tag.
            tabBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                    , R.layout.item_super_buy_classify, parent, false);
            // Only the text before the first slash is shown: a title "A/B" displays as "A", and a
            // title with no slash is shown whole.
            int i = name.toString().indexOf("/");
            tabBinding.itemNameNText.setText(i != -1 ? name.subSequence(0, i) : name);
            tabBinding.itemNameSText.setText(i != -1 ? name.subSequence(0, i) : name);
            // The second label starts invisible, so a new tab shows only its first label.
            ViewHelper.setAlpha(tabBinding.itemNameSText, 0f);
            TitleHolder holder = new TitleHolder();
            holder.titleView = tabBinding.itemNameNText;
            holder.subtitleView = tabBinding.itemNameSText;
            tabBinding.getRoot().setTag(holder);
            return tabBinding.getRoot();
        }

        @Override
        public boolean transformItems(float positionOffset, View target1, View target2) {
            if (target1 != null) {
                TitleHolder holder = (TitleHolder) target1.getTag();
                ViewHelper.setAlpha(holder.subtitleView, 1 - positionOffset);
                ViewHelper.setAlpha(holder.titleView, positionOffset);
            }
            if (target2 != null) {
                TitleHolder holder = (TitleHolder) target2.getTag();
                ViewHelper.setAlpha(holder.subtitleView, positionOffset);
                ViewHelper.setAlpha(holder.titleView, 1 - positionOffset);
            }
            return true;
        }

        @Override
        public void setItemSelected(View view, boolean show) {
            if (view != null) {
                TitleHolder holder = (TitleHolder) view.getTag();
                ViewHelper.setAlpha(holder.subtitleView, show ? 1 : 0);
                ViewHelper.setAlpha(holder.titleView, !show ? 1 : 0);
            }
        }
    };

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(PddListActivity.class));
        context.startActivity(intent);
    }

    /**
     * Keeps its own scroll positions but writes the bar geometry into the activity fields
     * indicatorWidth and indicatorMargin, which drawIndicator reads. Nothing is drawn until
     * transformIndicator has built the path.
     */
    private ViewPagerIndicator.IndexDraw indexDrawer = new ViewPagerIndicator.IndexDraw() {
        private Path indicatorPath;
        public int nextPosition;
        public int currentPosition;

        @Override
        public void onSizeChanged(int start, int end) {
            this.pageIndex = start;
        }

        @Override
        public void onPageScrolled(float positionOffset, int currentPos, int nextPosition) {
            // transformIndicator uses these saved positions to look up titles, so it depends on
            // this callback having run at least once.
            this.currentPosition = currentPos;
            this.nextPosition = nextPosition;
        }


        private int pageIndex;

        @Override
        public void transformIndicator(float positionOffset, View indexView1, View indexView2) {
            // Rebuild the bar under the tabs, sized between the current and the next tab
            indicatorPath = new Path();
            // Bar thickness: the path runs from y 0 up to -x4.
            int offectY = (int) (getResources().getDimension(R.dimen.x4));
            indicatorPath.moveTo(0, 0);
            String titleCur = categories.get(currentPosition).getTitle();
            String titleNext;
            // nextPosition is kept inside the list. Values past the end use the last title, and
            // zero or below use the first.
            if (nextPosition > 0) {
                if (nextPosition >= categories.size()) {
                    titleNext = categories.get(categories.size()-1).getTitle();
                } else {
                    titleNext = categories.get(nextPosition).getTitle();
                }
            } else {
                titleNext = categories.get(0).getTitle();
            }
            // A tab with an empty title counts at full width (ratio 1) instead of scaling with the
            // offset. For example, at offset 0.3 with both titles set, the width is 0.7 × the
            // first view's width + 0.3 × the second's − x40.
            float drawRatio = !TextUtils.isEmpty(titleCur) ? (1 - positionOffset) : 1;
            float moveRatio = TextUtils.isEmpty(titleNext) ? 1 : positionOffset;
            // With no second view, the bar is the first view's width minus x40.
            if (indexView2 != null) {
                indicatorWidth = (int) (indexView1.getWidth() * drawRatio + indexView2.getWidth() * moveRatio
                        - getResources().getDimension(R.dimen.x40));
            } else {
                indicatorWidth = (int) (indexView1.getWidth() - getResources().getDimension(R.dimen.x40));
            }
            // The path traces a rectangle from (0,0) to (width, −x4) and closes back to the start.
            indicatorPath.lineTo(indicatorWidth, 0);
            indicatorPath.lineTo(indicatorWidth, -offectY);
            indicatorPath.lineTo(0, -offectY);
            indicatorPath.close();
            // Combined with the x40 taken off the width, an x20 inset leaves x20 on each side of a
            // single tab's width.
            indicatorMargin = (int) getResources().getDimension(R.dimen.x20);
        }

        @Override
        public void drawIndicator(View view, Canvas canvas, float positionOffset) {
            canvas.save();
            // The origin moves to one pixel below the view's bottom edge, so the path's negative y
            // values fill the band just above that line.
            canvas.translate(indicatorMargin + positionOffset, view.getMeasuredHeight() + 1);
            // The path stays null until transformIndicator has run once.
            if (indicatorPath != null) {
                canvas.drawPath(indicatorPath, indicatorPaint);
            }
            canvas.restore();
        }
    };
    private int indicatorMargin;
    private int indicatorWidth;
    /**
     * Created in initPaint before the drawer is handed to the indicator.
     */
    private Paint indicatorPaint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_super_buy);
        // initPaint runs before setIndexDrawImpt, so the paint exists before the drawer is
        // registered.
        initPaint();
        binding.indicator.setItemCreateAndTransgormImpt(itemFactory);
        binding.indicator.setIndexDrawImpt(indexDrawer);

        // The adapter keeps this same list object, so the clear and addAll in the callback are
        // what the adapter sees.
        categories = new ArrayList<>();
        // This list is passed to selectView at the end of onCreate but is filled only in the
        // success callback.
        ArrayList<SelectTypeView.TypeItem> items = new ArrayList<>();
        final CategoryPagerAdapter adapter = new CategoryPagerAdapter(getSupportFragmentManager(), categories);

        ApiClient.getInstance(this).fetchPddConfig()
                .subscribe(new ResultSubscriber<PddConfigEntity, Object>() {
                    @Override
                    public Object onSuccess(PddConfigEntity successValue) {
                        if (successValue.isSucceed()){
                            List<PddCatEntity> cats = successValue.getData();
                            if (cats == null){
                                return null;
                            }
                            // Page 0 becomes this added entry with an empty id, so fetched
                            // category i appears as page i+1.
                            cats.add(0, new PddCatEntity("", "精选"));
                            PddListActivity.this.categories.clear();
                            PddListActivity.this.categories.addAll(cats);

                            // The adapter is attached only once categories holds data, and
                            // setViewPager is called after setAdapter.
                            binding.viewPager.setAdapter(adapter);
                            binding.indicator.setShowItemMode(1);
                            binding.indicator.setViewPager(binding.viewPager);
                            int index;
                            // Adds one picker entry per category, using the text before any slash;
                            // the boolean flag is true only for the first entry.
                            for (int i = 0; i < categories.size(); i++) {
                                index = categories.get(i).getTitle().indexOf("/");
                                items.add(new SelectTypeView.TypeItem(index != -1
                                        ? categories.get(i).getTitle().substring(0, index)
                                        : categories.get(i).getTitle(), i == 0));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // On a failed response only the server message is shown; categories
                            // stays empty and no adapter is attached.
                            showToast(successValue.getMessage());
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);


        binding.selectView.setData(items);
        binding.selectView.setTitle("请选择分类");
        binding.flOpenSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.selectView.getVisibility() != View.VISIBLE) {
                    // Opens the picker at the current page, but only when it is not already
                    // visible.
                    binding.selectView.showAt(binding.viewPager.getCurrentItem());
                }
            }
        });
        binding.selectView.setOnItemClickListener(new SelectTypeView.OnItemClickListener() {
            @Override
            public void onItemClick(View textView, final int pos) {
                // The page switch and hide run 150 ms after the tap, through a Handler bound to
                // the looper of the thread delivering the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.viewPager.setCurrentItem(pos);
                        binding.selectView.hide();
                    }
                }, 150);
            }
        });

    }

    private void initPaint() {
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setDither(true);
        indicatorPaint.setColor(getResources().getColor(R.color.indicate_color));
        indicatorPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the activity's categories list by reference, so it must be notified after that list
     * changes, as the success callback does.
     */
    class CategoryPagerAdapter extends FragmentPagerAdapter {
        List<PddCatEntity> categories;

        public CategoryPagerAdapter(FragmentManager fm, List categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {
            // Page position maps directly to the list index; page 0 gets the empty id of the added
            // first entry.
            return PddListFragment.newInstance(categories.get(position).getCatID());
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            // Returns 0 when no list was given.
            return categories != null ? categories.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getTitle();
        }
    }

    /**
     * Stored as each tab view's tag, so the transform callbacks can reach both labels of any tab.
     */
    class TitleHolder {
        public View titleView;
        public View subtitleView;
    }

}
