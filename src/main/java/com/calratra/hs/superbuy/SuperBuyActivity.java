/*
 * Shows products of one subject as category pages in a ViewPager, with a custom tab indicator and
 * a pop-up category picker. onCreate builds the category list from the "cats" extra, with "精选" put
 * first, or from the sale_type resource, with "全部" shown as "精选". The same list feeds the pager
 * adapter, the indicator and the picker. itemFactory builds each tab as two stacked labels that
 * cross-fade while paging, and indexDrawer draws an underline whose width blends between the
 * current and next tab. Each page is a SuperBuyFragment for its category and the "subject" extra.
 */
package com.calratra.hs.superbuy;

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
import com.calratra.hs.superbuy.widget.SelectTypeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;
import unnamed.SuperBuyBinding;
import unnamed.ThisSuperBuyClassifyBinding;
import com.nineoldandroids.view.ViewHelper;

public class SuperBuyActivity extends BKBaseActivity {
    private SuperBuyBinding binding;
    private Paint paint;
    private int indicatorOffset;
    private List<String> categories;
    private ThisSuperBuyClassifyBinding itemBinding;
    private int indicatorEnd;

    public static void start(Context context, String bkTitle, String bkSubject) {
        startWithCategories(context, bkTitle, bkSubject, null);
    }

    /**
     * Puts the title, subject and category list into the extras that onCreate and the pager
     * adapter read; start() passes null for the categories.
     */
    public static void startWithCategories(Context context, String bkTitle, String bkSubject, ArrayList<String> categories) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(SuperBuyActivity.class));
        intent.putExtra("title", bkTitle);
        intent.putExtra("subject", bkSubject);
        intent.putStringArrayListExtra("cats", categories);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_super_buy);
        setTitle(getStringExtra("title"));
        // The paint must exist before the indicator draws, so it is set up before indexDrawer is
        // installed.
        initPaint();
        // itemFactory and indexDrawer are field initializers, so they already exist here even
        // though they are declared below onCreate.
        binding.indicator.setItemCreateAndTransgormImpt(itemFactory);
        binding.indicator.setIndexDrawImpt(indexDrawer);
        categories = getExtraOrDefault("cats", new ArrayList<String>());
        List<SelectTypeView.TypeItem> typeItems = new ArrayList<>();

        // Passed categories get "精选" inserted at index 0 as an extra first page. Otherwise the
        // sale_type resource is copied in order, with "全部" renamed to "精选".
        if (null != categories && !categories.isEmpty()) {
            categories.add(0, "精选");
        } else {
            String[] allCategory = getResources().getStringArray(R.array.sale_type);
            for (int i = 0; i < allCategory.length; i++) {
                String item = allCategory[i];
                if ("全部".equals(item)) {
                    categories.add("精选");
                } else {
                    categories.add(item);
                }
            }
        }
        // The adapter keeps this same list object, so its page indexes match the indicator and
        // picker indexes one to one.
        CategoryPagerAdapter pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), categories);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.indicator.setShowItemMode(1);
        binding.indicator.setViewPager(binding.viewPager);
        pagerAdapter.notifyDataSetChanged();

        // Picker labels keep only the text before the first "/", e.g. "A/B" becomes "A"; index 0
        // starts selected, matching the pager's first page.
        for (int i = 0; i < categories.size(); i++) {
            int index = categories.get(i).indexOf("/");
            typeItems.add(new SelectTypeView.TypeItem(index != -1 ? categories.get(i).substring(0, index) : categories.get(i), i == 0));
        }
        binding.selectView.setData(typeItems);
        binding.selectView.setTitle("请选择分类");
        binding.flOpenSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker at the current page only if it is not already showing.
                if (binding.selectView.getVisibility() != View.VISIBLE) {
                    binding.selectView.showAt(binding.viewPager.getCurrentItem());
                }
            }
        });
        binding.selectView.setOnItemClickListener(new SelectTypeView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // The page switch and the hiding of the picker run 150 ms after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.viewPager.setCurrentItem(position);
                        binding.selectView.hide();
                    }
                }, 150);
            }
        });
    }

    private ViewPagerIndicator.ItemCreateAndTransform itemFactory = new ViewPagerIndicator.ItemCreateAndTransform() {
        @Override
        public View createItemView(ViewGroup parent, int position, CharSequence textTitle) {
            // itemBinding holds only the most recently created tab; the views of each tab are
            // reached through its ItemHolder tag.
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_this_super_buy_classify, parent, false);
            int index = textTitle.toString().indexOf("/");
            // Both labels show the title cut at its first "/", the same rule as the picker labels.
            itemBinding.itemNameN.setText(index != -1 ? textTitle.subSequence(0, index) : textTitle);
            itemBinding.itemNameS.setText(index != -1 ? textTitle.subSequence(0, index) : textTitle);
            // The S label starts transparent and the N label opaque; a selected tab shows the S
            // label instead.
            ViewHelper.setAlpha(itemBinding.itemNameS, 0);
            ItemHolder itemHolder = new ItemHolder();
            itemHolder.titleView = itemBinding.itemNameN;
            itemHolder.subtitleView = itemBinding.itemNameS;
            // transformItems and setItemSelected read this holder back from the tag, so every view
            // they receive must come from createItemView.
            itemBinding.getRoot().setTag(itemHolder);
            return itemBinding.getRoot();
        }

        @Override
        public boolean transformItems(float percentage, View preItem, View curItem) {
            if (null != preItem) {
                ItemHolder holder = (ItemHolder) preItem.getTag();
                // Cross-fade: at percentage 0.25 the previous tab's S label is at 0.75 and its N
                // label at 0.25, while the current tab gets the reverse.
                ViewHelper.setAlpha(holder.subtitleView, 1 - percentage);
                ViewHelper.setAlpha(holder.titleView, percentage);
            }

            if (null != curItem) {
                ItemHolder holder = (ItemHolder) curItem.getTag();
                ViewHelper.setAlpha(holder.subtitleView, percentage);
                ViewHelper.setAlpha(holder.titleView, 1 - percentage);
            }
            return true;
        }

        @Override
        public void setItemSelected(View item, boolean selected) {
            if (null != item) {
                ItemHolder holder = (ItemHolder) item.getTag();
                ViewHelper.setAlpha(holder.subtitleView, selected ? 1 : 0);
                ViewHelper.setAlpha(holder.titleView, selected ? 0 : 1);
            }
        }
    };

    class ItemHolder {
        public View titleView;
        public View subtitleView;
    }

    private ViewPagerIndicator.IndexDraw indexDrawer = new ViewPagerIndicator.IndexDraw() {
        private int selectedPosition;
        public int position;
        public int nextPosition;
        private Path indicatorPath;

        @Override
        public void onSizeChanged(int curPosition, int nextPosition) {
            selectedPosition = curPosition;
        }

        @Override
        public void onPageScrolled(float percentage, int pos, int nextPos) {
            // Stores the page pair so transformIndicator can look up both titles.
            position = pos;
            nextPosition = nextPos;
        }

        @Override
        public void transformIndicator(float percentage, View preIndex, View nextIndex) {
            // The path is rebuilt on each call and drawIndicator uses the last one built, so this
            // must run before the first draw.
            indicatorPath = new Path();
            int height = (int) getResources().getDimension(R.dimen.x4);
            indicatorPath.moveTo(0, 0);
            String preIndexText = categories.get(position);
            // nextPosition is clamped into the list: 0 or below uses the first title, and size or
            // above uses the last.
            String nextIndexText = nextPosition > 0 ?
                    (nextPosition >= categories.size() ? categories.get(categories.size() - 1) : categories.get(nextPosition)) : categories.get(0);
            // An empty title counts at its full width instead of its scroll share.
            float preRight = TextUtils.isEmpty(preIndexText) ? 1.f : (1 - percentage);
            float nextLeft = TextUtils.isEmpty(nextIndexText) ? 1 : percentage;
            if (null != nextIndex) {
                // The bar length blends the two tab widths by scroll share, minus x40. For widths
                // 200 and 100 at percentage 0.5 with x40 at 40 px: 100 + 50 - 40 = 110.
                indicatorEnd = (int) (preIndex.getWidth() * preRight + nextIndex.getWidth() * nextLeft - getResources().getDimension(R.dimen.x40));
            } else {
                // With no next tab the bar spans the current tab, less x40.
                indicatorEnd = (int) (preIndex.getWidth() - getResources().getDimension(R.dimen.x40));
            }
            // A filled rectangle from y 0 up to -height. drawIndicator moves the origin to 1 px below
            // the view's bottom, so the bar rises from there.
            indicatorPath.lineTo(indicatorEnd, 0);
            indicatorPath.lineTo(indicatorEnd, -height);
            indicatorPath.lineTo(0, -height);
            indicatorPath.close();
            // drawIndicator shifts the bar right by this x20, so together with the x40 taken off
            // its length the bar is inset from the tab's left edge.
            indicatorOffset = (int) getResources().getDimension(R.dimen.x20);
        }

        @Override
        public void drawIndicator(View drawIndex, Canvas canvas, float offset) {
            // save and restore keep the translation from carrying over to later drawing on the
            // canvas.
            canvas.save();
            canvas.translate(offset + indicatorOffset, drawIndex.getMeasuredHeight() + 1);
            canvas.drawPath(indicatorPath, paint);
            canvas.restore();
        }
    };

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.indicate_color));
        // FILL style draws the closed path as a solid bar.
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class CategoryPagerAdapter extends FragmentPagerAdapter {
        List<String> titles;

        public CategoryPagerAdapter(FragmentManager fm, List titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            // Titles are trimmed; "精选" maps to an empty category, and every other title is passed
            // whole, including any part after "/".
            String cat = titles.get(i).trim();
            return SuperBuyFragment.newInstance(("精选".equals(cat) ? "" : cat), getStringExtra("subject"));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return titles != null ? titles.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The full title, "/" part included, goes to the indicator, whose createItemView cuts
            // it for display.
            return titles.get(position);
        }
    }

}
