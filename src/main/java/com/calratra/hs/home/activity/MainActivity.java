package com.calratra.hs.home.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.eventbus.ChangePageEvent;
import com.calratra.hs.home.fragment.HomeFragment;
import com.calratra.hs.core_modle.eventbus.NewCardEvent;
import com.calratra.hs.home.fragment.BrandFragment;
import com.calratra.hs.home.fragment.JLActivityFragment;
import com.calratra.hs.home.fragment.MineFragment;
import com.calratra.hs.home.fragment.ReplaceCashFragment;
import com.calratra.hs.home.fragment.ShopFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityMainBinding;

/**
 * 主页: the tabs, switched by the bottom bar and by ChangePageEvent.
 */
public class MainActivity extends BKBaseActivity {
    /**
     * The tabs in the order ChangePageEvent counts them: 0 home, 1 brand, 2 JL activity, 3 nearby
     * shops, 4 voucher, 5 mine.
     */
    private static final Class<?>[] TABS = {
            HomeFragment.class,
            BrandFragment.class,
            JLActivityFragment.class,
            ShopFragment.class,
            ReplaceCashFragment.class,
            MineFragment.class,
    };
    /**
     * Indexes into TABS, so they must follow its order.
     */
    private static final int BRAND_TAB = 1;
    private static final int SHOP_TAB = 3;
    private static final int VOUCHER_TAB = 4;

    private ActivityMainBinding binding;
    private ViewGroup bottomBar;
    /**
     * -1 means no tab is shown yet, so no index counts as a re-tap before the first showTab.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        bottomBar = (ViewGroup) binding.mainBottom.getRoot();
        // The bottom bar's children must be in TABS order and number at least TABS.length, or
        // getChildAt returns null here.
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            bottomBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(index);
                }
            });
        }
        EventBus.getDefault().register(this);
        showTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume because the card page can clear the flag while this activity is
        // in the background.
        showVoucherMarker();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePage(ChangePageEvent event) {
        // The event's index must be 0 to 5 in TABS order. Any other value matches no tab, so every
        // tab is hidden.
        showTab(event.getPageIndex());
    }

    /**
     * The voucher tab's card page was opened: its new-card marker goes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewCard(NewCardEvent event) {
        showVoucherMarker();
    }

    /**
     * A new voucher card (the vouchersOrder push) marks the voucher tab until the card page clears
     * the config flag.
     */
    private void showVoucherMarker() {
        // The flag reads false until something writes it.
        boolean newCard = getSharedPreferences("config", MODE_PRIVATE).getBoolean("vouchersOrder", false);
        ((TextView) bottomBar.getChildAt(VOUCHER_TAB)).setCompoundDrawablesWithIntrinsicBounds(0, 0, newCard ? R.drawable.ic_red_point : 0, 0);
    }

    /**
     * A tap on another tab shows it; a tap on the tab already shown is its re-tap (home scrolls to
     * the top, brand refreshes its page: they join with their tabs).
     */
    private void onTabClick(int index) {
        // A re-tap on any tab other than home or brand does nothing.
        if (index != currentTab) {
            showTab(index);
        } else if (index == 0) {
            ((HomeFragment) getSupportFragmentManager().findFragmentByTag(tabTag(0))).scrollToTop();
        } else if (index == BRAND_TAB) {
            ((BrandFragment) getSupportFragmentManager().findFragmentByTag(tabTag(index))).refreshSubFragment();
        }
    }

    /**
     * Shows the tab at index and hides the others; each tab is built the first time it is shown.
     */
    private void showTab(int index) {
        FragmentManager fragments = getSupportFragmentManager();
        FragmentTransaction transaction = fragments.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            // The lookup by tag also finds tabs the FragmentManager restored after a recreate, so
            // they are shown or hidden rather than added a second time.
            Fragment tab = fragments.findFragmentByTag(tabTag(i));
            if (i == index && tab == null) {
                // Fragment.instantiate needs a public no-argument constructor in each tab class.
                transaction.add(R.id.root_content, Fragment.instantiate(this, TABS[i].getName()), tabTag(i));
            } else if (i == index) {
                transaction.show(tab);
            } else if (tab != null) {
                transaction.hide(tab);
            }
            // The selected state is what highlights the tab's button in the bar.
            bottomBar.getChildAt(i).setSelected(i == index);
        }
        // An event can arrive after onSaveInstanceState, where commit() would throw. Here the
        // switch may instead be lost on restore.
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    private static String tabTag(int index) {
        return "tab" + index;
    }

    /**
     * The nearby-shops tab starts its requests through this activity, so their results go to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the shops tab gets results. If it was never shown, the lookup is null and the
        // result is dropped.
        Fragment shops = getSupportFragmentManager().findFragmentByTag(tabTag(SHOP_TAB));
        if (shops != null) {
            shops.onActivityResult(requestCode, resultCode, data);
        }
    }
}
