package com.calratra.hs.limitbuy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.view.ViewPagerIndicator;
import com.calratra.hs.limitbuy.fragment.LimitTimeFragment;
import com.calratra.hs.limitbuy.widget.SelectLimitCategoryView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ActivityLimitTimeBuyBinding;
import unnamed.ActivityRouter;
import unnamed.AnalyticsTracker;
import unnamed.DataBindingUtil;
import unnamed.DateFormatUtils;
import unnamed.LimitTimeClassifyBinding;
import unnamed.PopupAnimator;

/**
 * Screen of four limited-time sale slots, one pager page per slot, with a custom tab indicator
 * above the pager.
 */
public class LimitTimeBuyActivity extends BKBaseActivity {

    private LimitTimeClassifyBinding classifyBinding;
    private ActivityLimitTimeBuyBinding binding;
    private List<TimeSlot> timeSlots;
    private Paint paint;
    private int indicatorWidth;
    private int indicatorOffset;

    /**
     * The analytics event is logged before launching, so every entry through this method is
     * counted.
     */
    public static void start(Context context){
        AnalyticsTracker.getInstance().onEventFromContext(context,"HomeXSQBtn");
        context.startActivity(new Intent(context, ActivityRouter.resolveAlias(LimitTimeBuyActivity.class)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_limit_time_buy);
        binding.titleLayout.setPadding(0,getStatusBarHeight(),0,0);
        initPaint();
        binding.indicator.setItemCreateAndTransgormImpt(itemViewCreator);
        binding.indicator.setIndexDrawImpt(indexDrawer);
        // The slots must be built before the indicator is tied to the pager, because
        // createItemView reads timeSlots by position.
        buildTimeSlots();
        ItemPagerAdapter itemPagerAdapter = new ItemPagerAdapter(getSupportFragmentManager(), timeSlots);
        binding.viewPager.setAdapter(itemPagerAdapter);
        binding.indicator.setViewPager(binding.viewPager);
        // Four visible items match the four slots buildTimeSlots always produces. onPageScrolled
        // compares the slot count against this value.
        binding.indicator.setShowItemCount(4);
        itemPagerAdapter.notifyDataSetChanged();
        // size() - 3 is index 1, the slot marked "疯抢中" (in progress), so the screen opens on the
        // current sale.
        binding.viewPager.setCurrentItem(timeSlots.size() - 3);
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every click. selectCategory animates in over 150 ms and
                // back out when the popup is dismissed.
                SelectLimitCategoryView selectLimitCategoryView = new SelectLimitCategoryView(LimitTimeBuyActivity.this);
                selectLimitCategoryView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        PopupAnimator.hide(binding.selectCategory, 150L);
                    }
                });
                PopupAnimator.show(binding.selectCategory, 150L);
                selectLimitCategoryView.showAt(binding.dividerLine);
            }
        });
    }

    /**
     * Always builds exactly four slots: the previous, current and next two of the hours 0, 10, 12
     * and 21, wrapping into yesterday or tomorrow. At 11:00, currentIndex is 1, which gives
     * today's 00, 10, 12 and 21.
     */
    private void buildTimeSlots() {
        String todayDate = DateFormatUtils.formatDate(new Date(), new SimpleDateFormat("MMdd"));
        Calendar cal = Calendar.getInstance();
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        int[] timeInt = new int[]{0, 10, 12, 21};
        // currentIndex is the last hour not after currentHour. timeInt[0] is 0, so the loop never
        // breaks at i = 0 and the result is 0..3. From 21:00 on it stays 3.
        int currentIndex = timeInt.length - 1;
        for (int i = 0; i < timeInt.length; i++) {
            if (timeInt[i] > currentHour) {
                currentIndex = i - 1;
                break;
            }
        }
        timeSlots = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // index spans 3..9, and each run of four is one day: 4..7 is today, 8..9 is tomorrow.
            int index = currentIndex + i + 3;
            // Only index 3 lands here (before 10:00, with i = 0), which is yesterday's 21:00 slot.
            if (index < timeInt.length) {
                //前一天的场次
                String posit;
                // Hours are padded to two digits, so 0 becomes "00" and 10 stays "10". time is
                // MMdd followed by that hour, and detailTime is "yyyy-MM-dd HH:00:00".
                if (timeInt[index] == 0) {
                    posit = "00";
                } else if (timeInt[index] > 9) {
                    posit = String.valueOf(timeInt[index]);
                } else {
                    posit = "0" + String.valueOf(timeInt[index]);
                }
                String title = posit + ":00场";
                String time = DateFormatUtils.formatDate(DateFormatUtils.getYesterday(), new SimpleDateFormat("MMdd")) + posit;
                String detailTime = DateFormatUtils.formatDate(DateFormatUtils.getYesterday(), new SimpleDateFormat("yyyy-MM-dd ")) + posit + ":00:00";
                timeSlots.add(new TimeSlot(time, title, detailTime, "已开始"));
            } else {
                int pos = index % timeInt.length;
                int day = index / timeInt.length;
                String position;
                if (day == 0 || day == 1) {
                    if (timeInt[pos] == 0) {
                        position = "00";
                    } else if (timeInt[pos] > 9) {
                        position = String.valueOf(timeInt[pos]);
                    } else {
                        position = "0" + String.valueOf(timeInt[pos]);
                    }
                    String title = position + ":00场";
                    String time = todayDate + position;
                    String detailTime = DateFormatUtils.formatDate(new Date(), new SimpleDateFormat("yyyy-MM-dd ")) + position + ":00:00";
                    // i == 1 always lands on pos == currentIndex today, so it is marked in
                    // progress. i == 0 is marked started and later slots not started.
                    timeSlots.add(new TimeSlot(time, title, detailTime, i < timeInt.length-3 ? "已开始" : i == timeInt.length-3? "疯抢中":"未开始"));
                } else {
                    if (timeInt[pos] == 0) {
                        position = "00";
                    } else if (timeInt[pos] > 9) {
                        position = String.valueOf(timeInt[pos]);
                    } else {
                        position = "0" + String.valueOf(timeInt[pos]);
                    }
                    String title = position + ":00场";
                    // Indexes 8 and 9 (from 21:00 on) become tomorrow's 00 and 10, via
                    // getDateAfterDays(day - 1) = 1 day ahead.
                    String detailTime = DateFormatUtils.formatDate(DateFormatUtils.getDateAfterDays(day-1), new SimpleDateFormat("yyyy-MM-dd ")) + position + ":00:00";
                    String time = DateFormatUtils.formatDate(DateFormatUtils.getDateAfterDays(day-1), new SimpleDateFormat("MMdd")) + position;
                    timeSlots.add(new TimeSlot(time, title, detailTime, "未开始"));
                }
            }
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.indicate_color));
        paint.setStyle(Paint.Style.FILL);
    }

    class ItemPagerAdapter extends FragmentStatePagerAdapter {
        List<TimeSlot> items;

        public ItemPagerAdapter(FragmentManager supportFragmentManager, List list) {
            super(supportFragmentManager);
            this.items = list;
        }

        @Override
        public Fragment getItem(int position) {
            // time is trimmed before being passed on; detailTime is passed unchanged.
            return LimitTimeFragment.newInstance(items.get(position).time.trim(),items.get(position).detailTime);
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).title;
        }
    }

    class TimeSlot {
        private String time;
        private String detailTime;
        private String title;
        private String status;

        public TimeSlot(String time, String title,String detailTime,String status) {
            this.title = title;
            this.detailTime = detailTime;
            this.time = time;
            this.status = status;
        }
    }

    private ViewPagerIndicator.ItemCreateAndTransform itemViewCreator = new ViewPagerIndicator.ItemCreateAndTransform() {
        @Override
        public void setItemSelected(View item, boolean selected) {

        }

        @Override
        public boolean transformItems(float positionOffset, View indexItem, View titleIndex) {
            return true;
        }

        @Override
        public View createItemView(ViewGroup parent, int position, CharSequence title) {
            // This is overwritten for every created item. onPageScrolled measures whichever item
            // was inflated last, so all items are taken to share one size.
            classifyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_limit_time_buy_classify, parent, false);

            classifyBinding.nameTimeText.setText(title);
            classifyBinding.isStartText.setText(timeSlots.get(position).status);
            return classifyBinding.getRoot();
        }

    };

    private ViewPagerIndicator.IndexDraw indexDrawer = new ViewPagerIndicator.IndexDraw() {
        private int scrollPosition;
        private Path path;

        @Override
        public void onPageScrolled(float positionOffset, int currentPosition, int speed) {
            // Builds a rounded rectangle the size of the item box, with corners of radius x10 and
            // starting x20 to the right. It lies at negative y and is shifted up by the box's top.
            // Once drawIndicator moves the canvas to the item's bottom edge, the shape covers the
            // box.
            path = new Path();
            int height = classifyBinding.boxItemLayout.getMeasuredHeight();
            indicatorWidth = classifyBinding.boxItemLayout.getMeasuredWidth();
            int tagRadius = getResources().getDimensionPixelOffset(R.dimen.x10);
            int y = classifyBinding.boxItemLayout.getTop();
            int x = getResources().getDimensionPixelOffset(R.dimen.x20);
            path.moveTo(x, -tagRadius - y);
            path.arcTo(new RectF(x, tagRadius * -2 - y, x + tagRadius * 2, -y), -180, -90);
            path.lineTo(indicatorWidth - tagRadius + x, -y);

            path.arcTo(new RectF(indicatorWidth - tagRadius * 2 + x, tagRadius * -2 - y, indicatorWidth + x, -y), -270, -90);
            path.lineTo(indicatorWidth + x, -height + tagRadius - y);

            path.arcTo(new RectF(indicatorWidth - tagRadius * 2 + x, -height  - y, indicatorWidth + x, -height + tagRadius * 2 - y), 0, -90);
            path.lineTo(tagRadius + x, -height - y);

            path.arcTo(new RectF(x, -height  - y, x + tagRadius * 2, -height + tagRadius * 2 - y), -90, -90);
            path.close();

            if (timeSlots.size() > binding.indicator.getShowItemCount()){
                // scrollPosition is the selected page index. The else branch uses integer
                // division: with 4 slots and 4 shown, page 1 gives 1/4/2 = 0, so the offset is
                // -indicatorWidth/2.
                indicatorOffset = (int) (scrollPosition / (binding.indicator.getShowItemCount() + 0.5) / 2 - indicatorWidth / 2);
            }else{
                indicatorOffset = scrollPosition / binding.indicator.getShowItemCount() / 2 - indicatorWidth / 2;
            }
        }

        @Override
        public void onSizeChanged(int position, int speed) {
            scrollPosition = position;
        }

        @Override
        public void transformIndicator(float positionOffset, View indexItem, View titleIndex) {

        }

        @Override
        public void drawIndicator(View mIndexItem, Canvas canvas, float offset) {
            // save/restore stops the translation from affecting later drawing on this canvas.
            canvas.save();
            //移动到TitleView左下角，然后在画图
            canvas.translate(indicatorOffset + offset, mIndexItem.getMeasuredHeight() + 1);
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    };
}
