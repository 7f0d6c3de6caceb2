/*
 * Shows the logged-in user's money totals above a swipeable set of order pages, one page per entry
 * of the order_type array. onCreate fills the header from the login info and builds a status list
 * for each page in typeMap. It gives each page's list to its fragment through OrderPagerAdapter. A
 * status selector popup stores the pick per page in selectedTypeMap and posts it on EventBus as a
 * RedPacketDetailTypeEvent, so the matching fragment reloads. The tab strip crossfades two title
 * views per tab, and indexDrawer draws a bar whose width follows the scroll between two tab
 * titles.
 */
package com.calratra.hs.user.redpacketdetail;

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
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.view.ViewPagerIndicator;
import com.calratra.hs.core_modle.eventbus.RedPacketDetailTypeEvent;
import com.calratra.hs.core_modle.receive.user.userinfo.LoginInfoGetter;
import com.calratra.hs.user.money.GetMoneyActivity;
import com.calratra.hs.user.redpacketdetail.fragment.RedpacketDetailFragment;
import com.calratra.hs.user.redpacketdetail.widget.RedPacketDetailSelectTypeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityRedPacketDetailBinding;
import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginManager;
import unnamed.Messenger;
import unnamed.RedPacketDetailItemBinding;
import unnamed.ScreenUtils;
import com.nineoldandroids.view.ViewHelper;

public class RedPacketDetailActivity extends BKBaseActivity {
    private ActivityRedPacketDetailBinding binding;
    private ArrayList<String>              orderTypes;
    /**
     * Keys are page indexes; each value is the status list shown in the selector and handed to
     * that page's fragment.
     */
    private Map<Integer, ArrayList<String>> typeMap;
    /**
     * Page index to the selector position last picked on that page, restored whenever the popup
     * reopens.
     */
    private Map<Integer, Integer> selectedTypeMap;
    private RedPacketDetailItemBinding currentItemBinding;
    /**
     * Fixed horizontal start of the indicator bar, set in onPageScrolled and added in
     * drawIndicator.
     */
    private int indicatorOffset;
    private int indicatorWidth;

    /**
     * Opens this screen only when logged in, passing type as the initial page. Otherwise it shows
     * a toast and jumps to login with an empty Intent. The target class is resolved through
     * ActivityRouter.resolveAlias.
     */
    public static void launch(Context context, int type) {
        if (LoginManager.getInstance(context).isLoggedIn()) {
            Intent intent = new Intent(context, ActivityRouter.resolveAlias(RedPacketDetailActivity.class));
            intent.putExtra("type", type);
            context.startActivity(intent);
        } else {
            Messenger.getInstance(context).showToast("请先登录");
            MainApplication.getActivityJumpManager().jumpToLogin(context, new Intent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_red_packet_detail);
        LoginInfoGetter loginInfoGetter = LoginManager.getInstance(this).getLoginInfo();
        // tvCanGetCash and tvHasGetMoney both show getMoney(); the latter and the two other totals
        // get the 元 suffix.
        binding.tvCanGetCash.setText(loginInfoGetter.getMoney());
        binding.tvCanGetMoney.setText(loginInfoGetter.getGrandTotalMoney() + "元");
        binding.tvWaitCanGetMoney.setText(loginInfoGetter.getRemainderMoney() + "元");
        binding.tvHasGetMoney.setText(loginInfoGetter.getMoney() + "元");
        // The root gets the pager container and nav bar here; its top height is supplied later by
        // the global layout listener.
        binding.root.setViews(binding.flAboutVp, binding.llNav);
        initPaint();
        binding.indicator.setItemCreateAndTransgormImpt(itemCreator);
        binding.indicator.setIndexDrawImpt(indexDrawer);
        orderTypes = new ArrayList<>();
        typeMap = new HashMap<>();
        selectedTypeMap = new HashMap<>();
        String[] strings = getResources().getStringArray(R.array.order_type);
        for (int i = 0; i < strings.length; i++) {
            orderTypes.add(strings[i]);
        }
        String[] strings1 = getResources().getStringArray(R.array.taobao_order);
        String[] strings2 = getResources().getStringArray(R.array.pdd_order);
        ArrayList<String> tbLists = new ArrayList<>();
        ArrayList<String> pddLists = new ArrayList<>();
        for (int i = 0; i < strings1.length; i++) {
            tbLists.add(strings1[i]);
        }
        // 全部 is inserted at index 0, so selector position 0 and the fragment's first status both
        // mean this entry, and every resource entry shifts up by one.
        tbLists.add(0, "全部");
        // Page 0 gets the taobao_order list and page 1 the pdd_order list.
        // OrderPagerAdapter.getItem and the selector both look lists up by page index.
        typeMap.put(0, tbLists);
        for (int i = 0; i < strings2.length; i++) {
            pddLists.add(strings2[i]);
        }
        pddLists.add(0, "全部");
        typeMap.put(1, pddLists);
        // Each page starts with selector position 0 picked.
        selectedTypeMap.put(0, 0);
        selectedTypeMap.put(1, 0);
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), orderTypes);
        binding.viewpager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewpager);
        binding.indicator.setShowItemCount(2);
        binding.indicator.setShowItemMode(1);
        adapter.notifyDataSetChanged();
        binding.flGetCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetMoneyActivity.start(RedPacketDetailActivity.this);
            }
        });
        int currentItem = binding.viewpager.getCurrentItem();
        // Fills the selector with the initial page's list before any click.
        binding.selectView.setData(typeMap.get(currentItem));
        binding.llSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of llSelectType tracks whether the popup is open. On opening,
                // the list for the current page is reloaded and the popup starts at that page's
                // saved position, so one page never shows the other's choice.
                boolean selected = binding.llSelectType.isSelected();
                binding.llSelectType.setSelected(!selected);
                if (!selected) {
                    binding.selectView.setData(typeMap.get(binding.viewpager.getCurrentItem()));
                    binding.selectView.show(selectedTypeMap.get(binding.viewpager.getCurrentItem()));
                } else {
                    binding.selectView.dismiss();
                }
            }
        });
        binding.selectView.setOnDismissListener(new RedPacketDetailSelectTypeView.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Keeps the toggle state in step however the popup closes, including from a touch
                // on the tab strip.
                binding.llSelectType.setSelected(false);
            }
        });
        binding.selectView.setOnItemClickListener(new RedPacketDetailSelectTypeView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The work runs 150 ms later on a Handler bound to the current thread, and the
                // page index is read inside the runnable, not at tap time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int currentItem = binding.viewpager.getCurrentItem();
                        selectedTypeMap.put(currentItem, position);
                        // The event carries the page title and the picked position. Each fragment
                        // compares the title with its own type argument, so only the matching page
                        // reloads.
                        EventBus.getDefault().post(new RedPacketDetailTypeEvent(orderTypes.get(currentItem), selectedTypeMap.get(currentItem)));
                        binding.selectView.dismiss();
                    }
                }, 150);
            }
        });
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the top height is set once, from rlTop's first
                // measured height plus the x32 dimension.
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.root.setTopViewHeight(binding.rlTop.getHeight() + getResources().getDimensionPixelOffset(R.dimen.x32));
            }
        });
        // Only 0 and 1 select a page; any other value leaves the pager where it is.
        Integer type = getExtraOrDefault("type", 0);
        if (type == 0) {
            binding.viewpager.setCurrentItem(0);
        } else if (type == 1) {
            binding.viewpager.setCurrentItem(1);
        }
        binding.indicator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ret = false;
                // While the popup is visible, a touch on the tab strip only closes it. Returning
                // true consumes the event, so the indicator's own touch handling does not run and
                // the tab does not change.
                if (binding.selectView.getVisibility() == View.VISIBLE) {
                    binding.selectView.dismiss();
                    ret = true;
                }
                return ret;
            }
        });
    }

    /**
     * Solid anti-aliased fill in indicate_color, used by drawIndicator for the bar.
     */
    private void initPaint() {
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setDither(true);
        indicatorPaint.setColor(getResources().getColor(R.color.indicate_color));
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Stored as each tab root's tag: titleView is the normal title, and contentView is the
     * selected-style title laid over it.
     */
    class TabHolder {
        public View titleView;
        public View contentView;
    }

    class OrderPagerAdapter extends FragmentPagerAdapter {
        List<String> titles;

        public OrderPagerAdapter(FragmentManager fm, List titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment gets the trimmed title as its type and the status list stored under
            // the same page index, the same list the selector shows, so selector positions index
            // straight into the fragment's list.
            return RedpacketDetailFragment.newInstance(titles.get(position).trim(), typeMap.get(position));
        }

        @Override
        public int getCount() {
            // Null titles give an empty pager.
            return titles != null ? titles.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    private Paint indicatorPaint;
    private ViewPagerIndicator.ItemCreateAndTransform itemCreator = new ViewPagerIndicator.ItemCreateAndTransform() {
        @Override
        public View createItemView(ViewGroup parent, int position, CharSequence title) {
            // This is overwritten for every tab created, so it ends up pointing at the last one.
            // onPageScrolled measures text with that tab's paint, which is only right if all
            // tabs share one text style.
            currentItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_red_packet_detail, parent, false);
            currentItemBinding.itemNameN.setText(title);
            currentItemBinding.itemNameS.setText(title);
            // New tabs start unselected, with only the normal title visible.
            ViewHelper.setAlpha(currentItemBinding.itemNameS, 0f);
            final TabHolder holder = new TabHolder();
            holder.titleView = currentItemBinding.itemNameN;
            holder.contentView = currentItemBinding.itemNameS;
            currentItemBinding.getRoot().setTag(holder);
            return currentItemBinding.getRoot();
        }

        @Override
        public boolean transformItems(float transformProgress, View from, View to) {
            // Crossfade driven by progress: the leaving tab's selected title fades out while its
            // normal title fades in, and the arriving tab does the reverse. At 0.25 the leaving
            // tab shows its selected title at alpha 0.75 and its normal title at 0.25.
            if (from != null) {
                TabHolder holder = (TabHolder) from.getTag();
                ViewHelper.setAlpha(holder.contentView, 1 - transformProgress);
                ViewHelper.setAlpha(holder.titleView, transformProgress);
            }
            if (to != null) {
                TabHolder holder = (TabHolder) to.getTag();
                ViewHelper.setAlpha(holder.contentView, transformProgress);
                ViewHelper.setAlpha(holder.titleView, 1 - transformProgress);
            }
            return true;
        }

        @Override
        public void setItemSelected(View item, boolean selected) {
            // Snaps the pair to fully selected (selected title 1, normal 0) or fully unselected;
            // null items are ignored.
            if (item != null) {
                TabHolder holder = (TabHolder) item.getTag();
                ViewHelper.setAlpha(holder.contentView, selected ? 1 : 0);
                ViewHelper.setAlpha(holder.titleView, selected ? 0 : 1);
            }
        }
    };

    private ViewPagerIndicator.IndexDraw indexDrawer = new ViewPagerIndicator.IndexDraw() {
        // Rebuilt on every onPageScrolled call, so drawIndicator only draws what the last scroll
        // callback built.
        private Path indicatorPath;
        private int position = 0;

        @Override
        public void onSizeChanged(int selectedPosition, int itemCount) {
            position = selectedPosition;
        }

        @Override
        public void onPageScrolled(float percent, int position, int offsetItemCount) {
            String title1 = orderTypes.get(position);
            String title2;
            // offsetItemCount is clamped into the list: values past the end use the last title,
            // and zero or less use the first.
            if (offsetItemCount > 0) {
                if (offsetItemCount >= orderTypes.size()) {
                    title2 = orderTypes.get(orderTypes.size() - 1);
                } else {
                    title2 = orderTypes.get(offsetItemCount);
                }
            } else {
                title2 = orderTypes.get(0);
            }
            indicatorPath = new Path();
            int speed = (int) getResources().getDimension(R.dimen.y4);
            indicatorPath.moveTo(0, 0);
            TextPaint textPaint = currentItemBinding.itemNameS.getPaint();
            // The indicator width blends both title widths by the scroll progress
            float percent1 = !TextUtils.isEmpty(title1) ? 1 - percent : 1;
            float percent2 = TextUtils.isEmpty(title2) ? 1 : percent;
            // Example: titles measuring 100 px and 60 px at percent 0.5 give 50 + 30 px, plus 6 dp
            // of padding.
            indicatorWidth = (int) (textPaint.measureText(title1) * percent1 + textPaint.measureText(title2) * percent2 + ScreenUtils.dpToPx(RedPacketDetailActivity.this, 6f));
            indicatorPath.lineTo(indicatorWidth, 0);
            // The rectangle spans y 0 to -speed, so it rises above the translated origin by the y4
            // dimension.
            indicatorPath.lineTo(indicatorWidth, -speed);
            indicatorPath.lineTo(0, -speed);
            indicatorPath.close();
            // Constant, x39 less 3 dp; it does not change with the scroll.
            indicatorOffset = getResources().getDimensionPixelOffset(R.dimen.x39) - ScreenUtils.dpToPx(RedPacketDetailActivity.this, 3f);
        }

        @Override
        public void transformIndicator(float percent, View title1, View title2) {

        }

        @Override
        public void drawIndicator(View indicator, Canvas canvas, float indicatorOffset) {
            canvas.save();
            // Shifted right by the fixed offset plus the offset the indicator passes in, and down
            // to one pixel past the indicator's measured height, which is where the bar's bottom
            // edge lands. save and restore keep the translation from reaching later drawing.
            canvas.translate(RedPacketDetailActivity.this.indicatorOffset + indicatorOffset, indicator.getMeasuredHeight() + 1);
            canvas.drawPath(indicatorPath, indicatorPaint);
            canvas.restore();
        }
    };
}
