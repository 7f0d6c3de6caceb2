/*
 * Hosts a two-tab order list in which each ViewPager page is a RedpacketDetailFragment, built from
 * a title in the order_type array and the type list stored for that page index. A drop-down filter
 * shows the current page's type list. A pick is remembered per page in selectedTypeMap and posted
 * over EventBus as a RedPacketDetailTypeEvent with the page title and the chosen index. The
 * indicator draws custom tabs whose two text layers cross-fade while scrolling, red "new" points
 * driven by flags in the config SharedPreferences, and an underline whose width follows the
 * titles. Selecting a tab whose badge is visible clears its flag.
 */
package com.calratra.hs.mine.activity;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.view.ViewPagerIndicator;
import com.calratra.hs.core_modle.eventbus.RedPacketDetailTypeEvent;
import com.calratra.hs.user.redpacketdetail.fragment.RedpacketDetailFragment;
import com.calratra.hs.user.redpacketdetail.widget.RedPacketDetailSelectTypeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityMyOrderListBinding;
import unnamed.RedPacketListItemBinding;
import unnamed.ScreenUtils;
import com.nineoldandroids.view.ViewHelper;
import org.greenrobot.eventbus.EventBus;
import android.databinding.DataBindingUtil;

public class MyOrderListActivity extends BKBaseActivity implements ViewPager.OnPageChangeListener {
    private ActivityMyOrderListBinding binding;
    private ArrayList<String> titles;
    /**
     * Keyed by page index: 0 holds the Taobao order types and 1 the Pinduoduo ones, each with 全部
     * inserted at position 0, so index 0 means all types.
     */
    private Map<Integer, ArrayList<String>> orderTypeMap;
    /**
     * For each page index, this holds the position last chosen in that page's type list; both
     * pages start at 0, the 全部 entry.
     */
    private Map<Integer, Integer> selectedTypeMap;

    private RedPacketListItemBinding tabItemBinding;
    private Paint indicatorPaint;
    /**
     * indicatorWidth, indicatorOffset and path are written by indicatorDrawer.onPageScrolled and
     * read by drawIndicator, so the bar that is drawn is the one from the latest scroll update.
     */
    private int indicatorWidth;
    private int indicatorOffset;
    private Path path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order_list);
        initIndicatorPaint();
        binding.indicator.setItemCreateAndTransgormImpt(tabViewFactory);
        binding.indicator.setIndexDrawImpt(indicatorDrawer);

        titles = new ArrayList<>();
        orderTypeMap = new HashMap<>();
        selectedTypeMap = new HashMap<>();

        String[] array = getResources().getStringArray(R.array.order_type);
        for (int i = 0; i < array.length; i++) {
            titles.add(array[i]);
        }
        String[] array_taobao = getResources().getStringArray(R.array.taobao_order);
        String[] array_pdd = getResources().getStringArray(R.array.pdd_order);
        ArrayList<String> list_taobao = new ArrayList<>();
        ArrayList<String> list_pdd = new ArrayList<>();
        for (int i = 0; i < array_taobao.length; i++) {
            list_taobao.add(array_taobao[i]);
        }
        list_taobao.add(0, "全部");
        orderTypeMap.put(0, list_taobao);
        for (int i = 0; i < array_pdd.length; i++) {
            list_pdd.add(array_pdd[i]);
        }
        list_pdd.add(0, "全部");
        orderTypeMap.put(1, list_pdd);
        selectedTypeMap.put(0, 0);
        selectedTypeMap.put(1, 0);
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), titles);
        binding.viewpager.setAdapter(orderPagerAdapter);
        binding.indicator.setViewPager(binding.viewpager);
        binding.indicator.setShowItemCount(2);
        binding.indicator.setShowItemMode(1);
        orderPagerAdapter.notifyDataSetChanged();

        int currentItem = binding.viewpager.getCurrentItem();
        // This preloads the filter with page 0's list, because the type extra is only applied
        // further down.
        binding.selectView.setData(orderTypeMap.get(currentItem));
        binding.llSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of llSelectType tracks whether the drop-down is open. On
                // opening, the list and the remembered choice are reloaded for the current page,
                // since the user may have switched tabs in between.
                boolean selected = binding.llSelectType.isSelected();
                binding.llSelectType.setSelected(!selected);
                if (!selected) {
                    binding.selectView.setData(orderTypeMap.get(binding.viewpager.getCurrentItem()));
                    binding.selectView.show(selectedTypeMap.get(binding.viewpager.getCurrentItem()));
                } else {
                    binding.selectView.dismiss();
                }
            }
        });
        binding.selectView.setOnDismissListener(new RedPacketDetailSelectTypeView.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.llSelectType.setSelected(false);
            }
        });
        binding.selectView.setOnItemClickListener(new RedPacketDetailSelectTypeView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int i) {
                // The choice is applied 150 ms after the click, and the page index is read when
                // the runnable runs. For example, picking the third Pinduoduo entry (the second
                // type after 全部) stores 2 for page 1 and sends page 1's title with 2.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        int index = binding.viewpager.getCurrentItem();
                        selectedTypeMap.put(index, i);
                        EventBus.getDefault().post(new RedPacketDetailTypeEvent(titles.get(index), selectedTypeMap.get(index)));
                        binding.selectView.dismiss();
                    }
                }, 150);
            }
        });
        // The type extra picks the opening tab: 1 opens page 1, while 0, a missing extra or any
        // other value leaves the pager on its current page.
        Integer type = getExtraOrDefault("type", 0);
        if (type == 0) {
            binding.viewpager.setCurrentItem(0);
        } else if (type == 1) {
            binding.viewpager.setCurrentItem(1);
        }


        binding.indicator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the drop-down is open, a touch on the tab strip only closes it. Returning
                // true consumes the touch, so the indicator does not also treat it as a tab press.
                if (binding.selectView.getVisibility() == View.VISIBLE) {
                    binding.selectView.dismiss();
                    return true;
                }
                return false;
            }
        });
        // This listener is registered only after the initial page is set, so opening on page 1
        // through the extra does not go through onPageSelected.
        binding.viewpager.addOnPageChangeListener(this);
    }

    private void initIndicatorPaint() {
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setDither(true);
        indicatorPaint.setColor(getResources().getColor(R.color.indicate_color));
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        String title = titles.get(position);
        // The tab's last child is taken as the badge. Its flag is cleared with commit, which
        // writes synchronously, before refreshItems, so any tab recreated through createItemView
        // reads 0 and hides the red point.
        ViewGroup tab = (ViewGroup) binding.indicator.getItemView(position);
        View newBadge = tab.getChildAt(tab.getChildCount() - 1);
        if (newBadge.getVisibility() == View.VISIBLE) {
            if ("淘宝天猫".equals(title)) {
                getSharedPreferences("config", MODE_PRIVATE).edit().putInt("newSelfOrder", 0).commit();
                binding.indicator.refreshItems();
            } else if ("拼多多".equals(title)) {
                getSharedPreferences("config", MODE_PRIVATE).edit().putInt("newSelfPddOrder", 0).commit();
                binding.indicator.refreshItems();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class OrderPagerAdapter extends FragmentPagerAdapter {
        List<String> titles;

        public OrderPagerAdapter(FragmentManager fm, List titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists for the position. The
            // new fragment gets the trimmed title and that page's list from orderTypeMap.
            return RedpacketDetailFragment.newInstance(titles.get(position).trim(), orderTypeMap.get(position));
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
            return titles.get(position);
        }
    }


    /**
     * This is stored as the tag of each tab root, so transformItems and setItemSelected reach both
     * text layers without searching the view tree. secondaryText is the layer shown at full alpha
     * for the selected tab.
     */
    class TabHolder {
        public View primaryText;
        public View secondaryText;

    }

    /**
     * This acts on whichever tab tabItemBinding points at, so it must run right after that binding
     * is created. A non-zero flag shows the red point and zero hides it with INVISIBLE; other
     * titles leave it as the layout has it.
     */
    private void updateNewBadge() {
        int _type = 0;
        if ("拼多多".equals(tabItemBinding.itemNameS.getText())) {
            _type = getSharedPreferences("config", MODE_PRIVATE).getInt("newSelfPddOrder", 0);
            tabItemBinding.redPoint.setVisibility(_type == 0 ? View.INVISIBLE : View.VISIBLE);

        }
        if ("淘宝天猫".equals(tabItemBinding.itemNameS.getText())) {
            _type = getSharedPreferences("config", MODE_PRIVATE).getInt("newSelfOrder", 0);
            tabItemBinding.redPoint.setVisibility(_type == 0 ? View.INVISIBLE : View.VISIBLE);

        }
    }

    /**
     * 提供我的订单Tab样式的Maker
     */
    private ViewPagerIndicator.ItemCreateAndTransform tabViewFactory = new ViewPagerIndicator.ItemCreateAndTransform() {

        @Override
        public View createItemView(ViewGroup parent, int position, CharSequence title) {
            // tabItemBinding is replaced for every tab and ends up pointing at the last one
            // created. onPageScrolled measures with that tab's paint, which assumes all tabs share
            // text styling.
            tabItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_red_packet_list, parent, false);
            tabItemBinding.itemNameN.setText(title);
            tabItemBinding.itemNameS.setText(title);
            updateNewBadge();
            // Every tab starts in the unselected look, with only the primary layer visible until
            // setItemSelected or transformItems changes the alphas.
            ViewHelper.setAlpha(tabItemBinding.itemNameS, 0f);

            TabHolder holder = new TabHolder();
            holder.primaryText = tabItemBinding.itemNameN;
            holder.secondaryText = tabItemBinding.itemNameS;
            tabItemBinding.getRoot().setTag(holder);
            return tabItemBinding.getRoot();
        }

        @Override
        public boolean transformItems(float offsetPercent, View left, View right) {
            // offsetPercent moves the highlight from the left tab to the right one. At 0.25 the
            // left tab shows secondary at 0.75 and primary at 0.25, and the right tab the reverse.
            if (left != null) {
                TabHolder tabHolder = (TabHolder) left.getTag();
                ViewHelper.setAlpha(tabHolder.secondaryText, 1 - offsetPercent);
                ViewHelper.setAlpha(tabHolder.primaryText, offsetPercent);
            }
            if (right != null) {
                TabHolder tabHolder2 = (TabHolder) right.getTag();
                ViewHelper.setAlpha(tabHolder2.secondaryText, offsetPercent);
                ViewHelper.setAlpha(tabHolder2.primaryText, 1 - offsetPercent);
            }
            return true;
        }

        @Override
        public void setItemSelected(View convertView, boolean selected) {
            if (convertView != null) {
                TabHolder tabHolder = (TabHolder) convertView.getTag();
                ViewHelper.setAlpha(tabHolder.secondaryText, selected ? 1 : 0f);
                ViewHelper.setAlpha(tabHolder.primaryText, selected ? 0 : 1f);
            }
        }
    };

    /**
     * 提供指示器样式的Maker
     */
    private ViewPagerIndicator.IndexDraw indicatorDrawer = new ViewPagerIndicator.IndexDraw() {
        private int currentPage;

        @Override
        public void onSizeChanged(int currentPage, int tabSize) {
            this.currentPage = currentPage;
        }

        @Override
        public void onPageScrolled(float weight, int current, int next) {
            String currentTitle = titles.get(current);
            String nextTitle;
            // next is clamped into the title range, and any value not above 0 falls back to title
            // 0. With two tabs, a next of 2 becomes 1.
            if (next > 0) {
                if (next >= titles.size()) {
                    next = titles.size() - 1;
                }
                nextTitle = titles.get(next);
            } else {
                nextTitle = titles.get(0);
            }

            // The path is rebuilt on every scroll, and drawIndicator draws whichever path was built
            // last.
            path = new Path();
            int height = (int) getResources().getDimension(R.dimen.y4);
            path.moveTo(0, 0);

            TextPaint paint = tabItemBinding.itemNameS.getPaint();

            // The width blends the two title widths by scroll weight and adds 6 dp. Titles
            // measuring 80 and 60 px at weight 0.5 give 70 px plus 6 dp. An empty title measures
            // 0, so its forced weight of 1 adds nothing.
            float currentWeight = TextUtils.isEmpty(currentTitle) ? 1f : (1 - weight);
            float nextWeight = TextUtils.isEmpty(nextTitle) ? 1f : weight;
            indicatorWidth = (int) (paint.measureText(currentTitle) * currentWeight + paint.measureText(nextTitle) * nextWeight + ScreenUtils.dpToPx(MyOrderListActivity.this, 6));

            path.lineTo(indicatorWidth, 0);
            // The rectangle extends upward from y 0 to -height, so drawIndicator's translate places
            // its bottom edge just below the view.
            path.lineTo(indicatorWidth, -height);
            path.lineTo(0, -height);
            path.close();

            indicatorOffset = getResources().getDimensionPixelOffset(R.dimen.x39) - ScreenUtils.dpToPx(MyOrderListActivity.this, 3);
        }

        @Override
        public void transformIndicator(float weight, View tab, View nextTab) {

        }

        @Override
        public void drawIndicator(View v, Canvas canvas, float weight) {
            // 在底部绘制指示条
            canvas.save();
            // save and restore keep this translation from shifting anything drawn on the canvas
            // afterwards. The x position is the fixed indicatorOffset plus the weight passed in by
            // the indicator.
            canvas.translate(indicatorOffset + weight, v.getMeasuredHeight() + 1);
            canvas.drawPath(path, indicatorPaint);
            canvas.restore();
        }


    };
}
