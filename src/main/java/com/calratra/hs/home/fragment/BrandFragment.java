/*
 * Shows a ViewPager with one BrandSubFragment per fixed category, driven by a ViewPagerIndicator
 * whose tabs are icon pairs that cross-fade as the pages scroll. initData registers with EventBus,
 * inflates the layout, builds a title list and an icon map keyed by the same titles, and then
 * wires the adapter to the pager and the indicator. Tapping the current tab twice within
 * doubleClickInterval, a login or logout event, or a call to refreshSubFragment scrolls the
 * visible page to its top. onDestroy unregisters from EventBus.
 */
package com.calratra.hs.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennotia.support.adapter.BaseFragmentPagerAdapter;
import com.calratra.hs.R;
import com.calratra.hs.brand.BrandSubFragment;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_base.view.ViewPagerIndicator;
import com.calratra.hs.core_modle.eventbus.LogOutEvent;
import com.calratra.hs.core_modle.eventbus.LoginEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import android.databinding.DataBindingUtil;
import unnamed.BoxImageBinding;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FragmentBrandBinding;
import com.nineoldandroids.view.ViewHelper;

public class BrandFragment extends BKBaseFragment {
    private FragmentBrandBinding        binding;
    private List<String>                classifyTitles;
    private ClassifyPagerAdapter        pagerAdapter;
    /**
     * Keyed by the same strings as classifyTitles. createItemView looks icons up by tab title, so
     * each title needs a matching entry.
     */
    private LinkedHashMap<String, ClassifyIcons> classifyIcons;
    /**
     * Milliseconds allowed between two taps for them to count as a double tap.
     */
    private int                         doubleClickInterval = 800;
    /**
     * Starts at 0, so the first tap is always older than the interval and is recorded as a first
     * tap.
     */
    private long                        lastClickTime       = 0;
    private int                         lastClickIndex      = -1;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.initData(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_brand, null, false);
        bindRootView(binding.getRoot());
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.brandContainer.setPadding(0, getStatusBarHeight(), 0, 0);
        // indicatorCallback is a field initializer, so it is already set when initData runs.
        binding.indicator.setItemCreateAndTransgormImpt(indicatorCallback);
        classifyTitles = new ArrayList<>();
        classifyIcons = new LinkedHashMap<>();

        classifyTitles.add("全部");
        classifyIcons.put("全部", new ClassifyIcons(R.drawable.ic_all_selected, R.drawable.ic_all_unselect));

        classifyTitles.add("女装");
        classifyIcons.put("女装", new ClassifyIcons(R.drawable.ic_women_wear_selected, R.drawable.ic_women_wear_unselect));

        classifyTitles.add("男装");
        classifyIcons.put("男装", new ClassifyIcons(R.drawable.ic_men_wear_selected, R.drawable.ic_men_wear_unselect));

        classifyTitles.add("食品");
        classifyIcons.put("食品", new ClassifyIcons(R.drawable.ic_food_selected, R.drawable.ic_food_unselect));

        classifyTitles.add("母婴");
        classifyIcons.put("母婴", new ClassifyIcons(R.drawable.ic_baby_selected, R.drawable.ic_baby_unselect));

        classifyTitles.add("美妆");
        classifyIcons.put("美妆", new ClassifyIcons(R.drawable.ic_beauty_selected, R.drawable.ic_beauty_unselect));

        classifyTitles.add("鞋包");
        classifyIcons.put("鞋包", new ClassifyIcons(R.drawable.ic_shoes_bags_selected, R.drawable.ic_shoes_bags_unselect));

        classifyTitles.add("数码");
        classifyIcons.put("数码", new ClassifyIcons(R.drawable.ic_digital_selected, R.drawable.ic_digital_unselect));

        classifyTitles.add("家居");
        classifyIcons.put("家居", new ClassifyIcons(R.drawable.ic_furniture_selected, R.drawable.ic_furniture_unselect));

        classifyTitles.add("运动");
        classifyIcons.put("运动", new ClassifyIcons(R.drawable.ic_sport_selected, R.drawable.ic_sport_unselect));

        classifyTitles.add("内衣");
        classifyIcons.put("内衣", new ClassifyIcons(R.drawable.ic_underwear_selected, R.drawable.ic_underwear_unselect));

        // The adapter keeps a reference to classifyTitles, so the page count and titles come from
        // this list.
        pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager(), classifyTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.indicator.setViewPager(binding.viewPager);
        pagerAdapter.notifyDataSetChanged();
        // With eleven categories and six tabs shown, the remaining tabs are reached by scrolling
        // the indicator.
        binding.indicator.setShowItemCount(6);
        binding.viewPager.setCurrentItem(0, false);

        // Double-tap handling. For example, a tap at 1000 ms on page 2 records 1000 and index 2. A
        // tap at 1500 ms is within 800 ms with the same page, so the page scrolls to the top and
        // the state resets to -1 and 0, which makes a third tap count as a new first tap. If the
        // second tap came at 2000 ms instead, it would simply be recorded as a new first tap.
        binding.indicator.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime < doubleClickInterval) {
                    if (lastClickIndex == binding.viewPager.getCurrentItem()) {
                        Fragment fragment = pagerAdapter.getPrimaryFragment();
                        if (fragment != null && fragment instanceof BrandSubFragment) {
                            ((BrandSubFragment) fragment).scrollToTop();
                        }
                    }
                    lastClickIndex = -1;
                    lastClickTime = 0;
                } else {
                    lastClickTime = System.currentTimeMillis();
                    lastClickIndex = binding.viewPager.getCurrentItem();
                }
            }
        });
    }

    /**
     * Scrolls the visible page to the top, but only if it is a BrandSubFragment.
     */
    public void refreshSubFragment() {
        Fragment fragment = pagerAdapter.getPrimaryFragment();
        if (fragment != null && fragment instanceof BrandSubFragment) {
            ((BrandSubFragment) fragment).scrollToTop();
        }
    }


    class ClassifyPagerAdapter extends BaseFragmentPagerAdapter {
        List<String> titles;

        public ClassifyPagerAdapter(FragmentManager fm, List titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // The title is trimmed, and the first "all" title is passed to the sub-fragment as an
            // empty string rather than its label.
            String title = titles.get(position).trim();
            title = "全部".equals(title) ? "" : title;
            return BrandSubFragment.newInstance(title);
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
     * Builds each indicator tab as two stacked images and animates their alpha values to show
     * selection.
     */
    private ViewPagerIndicator.ItemCreateAndTransform indicatorCallback = new ViewPagerIndicator.ItemCreateAndTransform() {
        @Override
        public View createItemView(ViewGroup parent, int position, CharSequence title) {
            BoxImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_brand_classify, parent, false);
            // The unselected image is drawn normally, and the selected image is laid over it at
            // alpha 0 until the tab becomes current.
            binding.imageNormal.setImageResource(classifyIcons.get(title).unselectedIcon);
            binding.imageSelected.setImageResource(classifyIcons.get(title).selectedIcon);
            ViewHelper.setAlpha(binding.imageSelected, 0);
            // The tag keeps both images on the tab's root, so transformItems and setItemSelected
            // can reach them without looking up views.
            ClassifyTag classifyTag = new ClassifyTag();
            classifyTag.secondaryIcon = binding.imageNormal;
            classifyTag.primaryIcon = binding.imageSelected;
            binding.getRoot().setTag(classifyTag);
            return binding.getRoot();
        }

        @Override
        public boolean transformItems(float offset, View leftView, View rightView) {
            if (leftView != null) {
                ClassifyTag classifyTag = (ClassifyTag) leftView.getTag();
                ViewHelper.setAlpha(classifyTag.primaryIcon, 1 - offset);
                ViewHelper.setAlpha(classifyTag.secondaryIcon, offset);
            }
            if (rightView != null) {
                ClassifyTag classifyTag = (ClassifyTag) rightView.getTag();
                ViewHelper.setAlpha(classifyTag.primaryIcon, offset);
                ViewHelper.setAlpha(classifyTag.secondaryIcon, 1 - offset);
            }
            return true;
        }

        @Override
        public void setItemSelected(View view, boolean isSelected) {
            if (view != null) {
                ClassifyTag classifyTag = (ClassifyTag) view.getTag();
                ViewHelper.setAlpha(classifyTag.primaryIcon, isSelected ? 1 : 0);
                ViewHelper.setAlpha(classifyTag.secondaryIcon, !isSelected ? 1 : 0);
            }
        }
    };

    /**
     * primaryIcon holds the selected image and secondaryIcon the normal image.
     */
    class ClassifyTag {
        public View primaryIcon;
        public View secondaryIcon;
    }
    /**
     * A pair of drawable resource ids for the selected and unselected states of one category.
     */
    class ClassifyIcons {
        private int selectedIcon;
        private int unselectedIcon;
        public ClassifyIcons(int selectedIcon, int unselectedIcon) {
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }
    }

    /**
     * Delivered on the main thread, since the handler touches the current page's views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginEvent(LoginEvent loginEvent) {
        Fragment fragment = pagerAdapter.getPrimaryFragment();
        if (fragment != null && fragment instanceof BrandSubFragment) {
            ((BrandSubFragment) fragment).scrollToTop();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LogOutEvent(LogOutEvent logOutEvent) {
        Fragment fragment = pagerAdapter.getPrimaryFragment();
        if (fragment != null && fragment instanceof BrandSubFragment) {
            ((BrandSubFragment) fragment).scrollToTop();
        }
    }
    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further event delivery to a fragment that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
