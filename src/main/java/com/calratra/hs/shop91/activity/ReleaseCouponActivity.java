/*
 * Collects the details of a new coupon for an item and sends a create request. start passes only
 * the item id; onCreate calls initViews, which wires the clicks, builds a date picker and a
 * two-option range picker, and attaches a watcher to the count field. The watcher and the count
 * icon toggle both write couponCount and unlimitedCount, and the date picker writes endTime.
 * submitCoupon checks the form in a fixed order and sends these values, and the screen closes only
 * when the server reports success.
 */
package com.calratra.hs.shop91.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.receive.shop91.RCreateCouponEntityResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.ResultSubscriber;
import unnamed.ResponseObservable;
import unnamed.OptionsPickerBuilder;
import unnamed.TimePickerBuilder;
import unnamed.CustomLayoutListener;
import unnamed.OptionsSelectListener;
import unnamed.TimeSelectListener;
import unnamed.OptionsPickerView;
import unnamed.TimePickerView;

/**
 * onClick dispatches on view ids for the count icon, the two picker rows and the submit button.
 */
public class ReleaseCouponActivity extends BKBaseActivity implements View.OnClickListener {

    private OptionsPickerView weekPicker;
    private TimePickerView timePicker;

    private EditText moneyNumInput;
    private EditText moneyUseInput;
    private EditText saveNumInput;
    private TextView homeText;
    /**
     * Labels for the range picker, indexed by the selected wheel position.
     */
    private List<String> weekOptions = new ArrayList<>();
    private ImageView chooseNumIcon;
    /**
     * True while the count field is hidden and couponCount holds a large value instead of a typed
     * one.
     */
    private boolean unlimitedCount;

    private LinearLayout endTimeLayout;
    private LinearLayout finalTimeLayout;
    private EditText feedBackInput;
    private TextView submitButton;

    private TextView useWeekText;
    private TextView useDateText;

    /**
     * Count sent with the create request; zero blocks submission.
     */
    private int couponCount = 0;
    private String itemId;
    /**
     * Null until a date is chosen, then the yyyy-MM-dd form of that date.
     */
    private String endTime;

    /**
     * Only an Activity context starts the screen, with request code 100; any other Context
     * launches nothing.
     */
    public static void start(Context activity, String itemId) {
        Intent intent = new Intent(activity, ActivityRouter.resolveAlias(ReleaseCouponActivity.class));
        intent.putExtra("itemId", itemId);
        intent.setClass(activity, ActivityRouter.resolveAlias(ReleaseCouponActivity.class));
        if (activity instanceof Activity) {
            ((Activity) activity).startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_release);
        initViews();
    }

    private void initViews() {
        // The only Intent extra read here; it becomes the first argument of createCoupon.
        itemId = getIntent().getStringExtra("itemId");
        moneyNumInput = findViewById(R.id.edit_money_num);
        moneyUseInput = findViewById(R.id.edit_money_use);
        saveNumInput = findViewById(R.id.edit_save_num);
        homeText = findViewById(R.id.edit_home_);
        chooseNumIcon = findViewById(R.id.iv_choose_num);
        endTimeLayout = findViewById(R.id.ll_end_time);
        finalTimeLayout = findViewById(R.id.ll_use_final_time);
        feedBackInput = findViewById(R.id.et_input_feed_back);
        submitButton = findViewById(R.id.tv_submit);
        useDateText = findViewById(R.id.tv_use_date);
        useWeekText = findViewById(R.id.tv_user_week);
        // The form starts in limited mode with couponCount 0, so submit is refused until a number
        // is typed or the icon is tapped.
        unlimitedCount = false;

        chooseNumIcon.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        finalTimeLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        initWeekPicker();
        initTimePicker();
        //TextView输入框监听器
        saveNumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String textString = editable.toString().trim();
                // Empty text is skipped, so clearing the field keeps the previous count.
                if (textString != null && !textString.equals("")) {
                    int itemCount = Integer.valueOf(textString);
                    // At 10000 or more the typed value itself is kept; typing 25000 stores 25000,
                    // then the field is hidden and cleared.
                    if(itemCount >= 10000){
                        unlimitedCount = true;
                        chooseNumIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_down));
                        saveNumInput.setVisibility(View.INVISIBLE);
                        // The count is stored before setText(""), and the watcher call that
                        // setText triggers sees empty text and changes nothing.
                        couponCount = itemCount;
                        saveNumInput.setText("");

                        // The field is now invisible, so the keyboard is closed.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    } else {
                        couponCount = itemCount;
                    }
                }
            }
        });
    }

    //提交创建优惠券
    private void submitCoupon() {
        // Form texts are read here, but the count comes from couponCount and the sent date from
        // endTime.
        String moneyNum = moneyNumInput.getText().toString().trim();
        String moneyUse = moneyUseInput.getText().toString().trim();
        String dateEnd = useDateText.getText().toString().trim();
        String userWeek = useWeekText.getText().toString().trim();
        String feedBack = feedBackInput.getText().toString().trim();

        //判断信息是否填写齐全 ====================
        //1.抵用券金额
        if (moneyNum == null || TextUtils.isEmpty(moneyNum)) {
            // Checks stop at the first missing item, in order: amount, minimum order amount,
            // count, end date, usage range.
            showToast("\u8bf7\u8f93\u5165\u62b5\u7528\u5238\u91d1\u989d");
            return;
        }
        //2.用券最低订单金额
        if (moneyUse == null || TextUtils.isEmpty(moneyUse)) {
            showToast("\u8bf7\u8f93\u5165\u7528\u5238\u6700\u4f4e\u8ba2\u5355\u91d1\u989d");
            return;
        }
        //3.获取抵用券总数
        if (couponCount == 0) {
            // Zero means nothing was typed, or the icon returned to limited mode with an empty
            // field.
            showToast("\u8bf7\u8f93\u5165\u53ef\u88ab\u9886\u53d6\u7684\u603b\u6570");
            return;
        }
        //4.获取领取结束时间
        if (dateEnd == null || TextUtils.isEmpty(dateEnd)) {
            // Only the displayed date text is checked; endTime is what the request sends.
            showToast("\u8bf7\u9009\u62e9\u4f7f\u7528\u5238\u7684\u7ed3\u675f\u65f6\u95f4");
            return;
        }
        //5.获取可用此券的日期
        if (userWeek == null || TextUtils.isEmpty(userWeek)) {
            showToast("\u8bf7\u9009\u62e9\u5238\u7684\u9002\u7528\u65f6\u95f4");
            return;
        }

        //开始网络请求 ====================
        ApiClient.getInstance(this)
                .createCoupon(itemId, 1, Integer.valueOf(moneyNum), 5, couponCount,
                        Integer.valueOf(moneyUse), endTime, "1", userWeek, feedBack)
                .subscribe(new ResultSubscriber<RCreateCouponEntityResult, Object>() {
                    // The request sends the parsed amounts, couponCount, endTime, the range label,
                    // the rule text and the fixed arguments shown. On success a toast is shown and
                    // the screen closes; a result that is not a success produces no message here.
                    @Override
                    public Object onSuccess(RCreateCouponEntityResult entity) {
                        if (entity.isSucceed()) {
                            showToast("\u63d0\u4ea4\u6210\u529f");
                            // Closes immediately after the toast, with no delay.
                            finish();
                        }
                        return null;
                    }

                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * Builds a year/month/day picker whose chosen date fills endTime and the date row.
     */
    private void initTimePicker() {
        //获取当前时间
        Calendar selectedDate = Calendar.getInstance();
        //设置可选日期范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 on the end date is December.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2039, 11, 31);
        //时间选择器
        timePicker = new TimePickerBuilder(this, new TimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View view) {
                // One selected date gives the hyphenated value for submission and the dotted text
                // for display.
                endTime = formatDate(date);
                String timeString = formatDisplayDate(date);
                useDateText.setText(timeString);
            }
        })
                .setTextSize(18)
                .setDividerColor(getResources().getColor(R.color.gray_db))
                .setLineSpacing(2f)
                .setDate(selectedDate)       //设置当前时间
                .setRangeDate(startDate, endDate)       //设置可选日期范围
                .setLayoutAndListener(R.layout.item_time_calendar, new CustomLayoutListener() {
                    @Override
                    public void onCustomLayout(View v) {
                        TextView finishButton = v.findViewById(R.id.tv_finish);
                        finishButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel date to onTimeSelected before the
                                // picker closes; the finish button is the only control wired here.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabels("", "", "", "", "", "") // 设置空字符串以隐藏单位提示   hide label
                .setTextXOffsets(0, 0, 0, 0, 0, 0) // 设置XOffset 细调滚轮显示的文字位置
                .build();
    }

    /*
     * @描述：依照formatDate描述格式格式化日期
     *
     * @param date
     *            date Date
     * @return String
     */
    private String formatDate(Date date) {
        // Logs the chosen date as epoch milliseconds under the "getTime()" tag.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Four-digit year and two-digit month and day joined by hyphens, using the default locale
        // and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /*
     * @描述：依照formatDate描述格式格式化日期(仅用于展示／并不是用于提交)
     *
     * @param date
     *            date Date
     * @return String
     */
    private String formatDisplayDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Same fields separated by dots, used only for the visible text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        return simpleDateFormat.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_num://领取总数量选择
                // Toggles between modes: a count typed as 30 and then hidden with the icon comes
                // back as 30, while a field cleared by the watcher comes back as 0.
                if (unlimitedCount) {
                    unlimitedCount = false;
                    saveNumInput.setVisibility(View.VISIBLE);
                    chooseNumIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_normal));
                    //选择限制数量 =================================
                    if (saveNumInput.getText().toString().trim() != null && !TextUtils.isEmpty(saveNumInput.getText().toString().trim())) {
                        couponCount = Integer.valueOf(saveNumInput.getText().toString().trim());
                    } else {
                        couponCount = 0;
                    }
                } else {
                    unlimitedCount = true;
                    chooseNumIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_down));
                    saveNumInput.setVisibility(View.INVISIBLE);
                    // The icon path always sets 10000, whatever was typed.
                    couponCount = 10000;
                }
                break;

            case R.id.ll_end_time://选择截止领取时间
                timePicker.show();
                break;

            case R.id.ll_use_final_time://选择可使用日期
                weekPicker.show();
                break;

            // Submit runs the checks in submitCoupon before any request is sent.
            case R.id.tv_submit://提交抵用券
                submitCoupon();
                break;
        }
    }

    //可用日期选择器
    private void initWeekPicker() {
        // Two labels; their order fixes the option index that the picker returns.
        weekOptions.add("\u5468\u4e00\u81f3\u5468\u4e94");
        weekOptions.add("\u4ec5\u9650\u5468\u672b");
        // A single-level picker, so options1 indexes weekOptions and the other positions are
        // ignored.
        weekPicker = new OptionsPickerBuilder(this, new OptionsSelectListener() {
            @Override
            public void onOptionsSelected(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String date = weekOptions.get(options1);
                useWeekText.setText(date);
            }
        })
                .setLayoutAndListener(R.layout.view_select_bussiness_pop, new CustomLayoutListener() {
                    @Override
                    public void onCustomLayout(View v) {
                        TextView cancelButton = v.findViewById(R.id.tv_cancel);
                        TextView finishButton = v.findViewById(R.id.tv_finish);
                        TextView title = v.findViewById(R.id.tv_title);
                        title.setText("\u4f7f\u7528\u8303\u56f4");
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without returnData, so the range text
                                // stays as it was.
                                weekPicker.dismiss();
                            }
                        });
                        finishButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData runs onOptionsSelected with the current position
                                // before closing.
                                weekPicker.returnData();
                                weekPicker.dismiss();
                            }
                        });
                    }
                })
                .setTextSize(18)
                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(getResources().getColor(R.color.gray_db))
                .setLineSpacing(2f)
                .setCyclic(false)
                .setCenterLabel(false)
                .build();
        // A single list produces one wheel holding both labels.
        weekPicker.setPicker(weekOptions);
    }
}
