/*
 * Lets a shop edit or delete an existing coupon that the caller passes in. start packs the item id
 * and a coupon entity into the Intent, and onCreate calls initViews to copy the entity into fields
 * and fill the form. initViews also wires the click handlers and builds a date picker and a
 * two-option picker. The text watcher, the count icon toggle and the date picker keep three pieces
 * of shared state in step: couponTotalCount, unlimitedCount and endTime. submitCoupon reads that
 * state, checks the form and sends an update; deleteCoupon sends a delete. Either request closes
 * the screen shortly after the server reports success.
 */
package com.calratra.hs.shop91.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.receive.shop91.RCreateCouponEntityItem;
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
 * Handles its own clicks: onClick dispatches on the view id for the count icon, the two picker
 * rows, submit and delete.
 */
public class EditCouponActivity extends BKBaseActivity implements View.OnClickListener {

    /**
     * Both pickers are built once in initViews and only shown from onClick; a click before
     * initViews finishes would find them null.
     */
    private OptionsPickerView weekPicker;
    private TimePickerView timePicker;

    private EditText moneyNumInput;
    private EditText moneyUseInput;
    private EditText saveNumInput;
    private TextView homeText;
    /**
     * Labels shown by the week picker; the selected wheel index is used directly as an index into
     * this list.
     */
    private List<String> weekOptions = new ArrayList<>();
    private ImageView chooseNumIcon;
    /**
     * True while the count field is hidden and the coupon count is treated as the fixed maximum
     * rather than a typed number.
     */
    private boolean unlimitedCount;


    private LinearLayout endTimeLayout;
    private LinearLayout finalTimeLayout;
    private EditText feedBackInput;
    private TextView submitButton;


    private TextView deleteButton;

    private TextView useWeekText;
    private TextView useDateText;

    /**
     * The count that submitCoupon sends; it is kept current by the watcher and the icon toggle
     * rather than read from the field at submit time.
     */
    private int couponTotalCount = 0;
    /**
     * Taken from the "itemId" Intent extra and passed as the first argument to both the update and
     * the delete request.
     */
    private String itemId;

    /**
     * The entity's own id, passed as the last argument of both requests so the server can identify
     * which coupon to change.
     */
    private String entityItemId;
    private int couponAmount;
    private int countLimit;
    private int totalAmount;
    /**
     * Date value sent to the server; it holds the entity's stored value until the date picker
     * replaces it with the yyyy-MM-dd form.
     */
    private String endTime;
    private String range;
    private String rule;

    /**
     * The entity travels as a Parcelable under "entity" and the id as a plain extra; initViews
     * reads both keys back.
     */
    public static void start(Context activity, String itemId, RCreateCouponEntityItem entity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entity", entity);
        intent.putExtra("itemId", itemId);
        intent.putExtras(bundle);
        intent.setClass(activity, ActivityRouter.resolveAlias(EditCouponActivity.class));
        // Only an Activity context can start for a result, so with any other Context this method
        // launches nothing; the request code is 100.
        if (activity instanceof Activity) {
            ((Activity) activity).startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_edit);
        initViews();


    }

    private void initViews() {
        // Hides any open soft keyboard when the form first appears.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        itemId = intent.getStringExtra("itemId");
        // Requires the "entity" Parcelable that start puts into the extras; every field below is
        // copied from it.
        RCreateCouponEntityItem entity = (RCreateCouponEntityItem) bundle.get("entity");

        couponAmount = entity.getCouponAmount(); //优惠金额
        countLimit = entity.getCountLimit(); //每个用户只能领取数量
        totalAmount = entity.getTotalAmount();    //最低使用金额
        couponTotalCount = entity.getCouponTotalCount(); //可领取总数
        endTime = entity.getEndTime(); //结束时间
        range = entity.getRange(); //可否使用范围
        rule = entity.getRule(); //使用规则
        entityItemId = entity.getItemID();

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
        deleteButton = findViewById(R.id.tv_submit_del);
        unlimitedCount = false;

        // Amounts are ints shown via string concatenation, so a stored 20 appears as "20".
        moneyNumInput.setText(couponAmount + "");
        moneyUseInput.setText(totalAmount + "");
        // A stored total of 10000 or more opens in unlimited mode, and couponTotalCount keeps the
        // stored value; for example, 12000 stays 12000 until the icon or the field changes it.
        if (couponTotalCount >= 10000) {
            unlimitedCount = true;
            chooseNumIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_down));
            // The watcher is attached further down, so clearing the field here does not fire it.
            saveNumInput.setText("");
            saveNumInput.setVisibility(View.INVISIBLE);
        } else {
            saveNumInput.setText(couponTotalCount + "");
        }
        // The stored end time is shown as-is, not passed through formatDisplayDate, so the date
        // row uses the entity's format until a new date is picked.
        useDateText.setText(endTime);
        useWeekText.setText(range);
        feedBackInput.setText(rule);

        chooseNumIcon.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        finalTimeLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Builds the pickers that the endTimeLayout and finalTimeLayout clicks show.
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
                // Empty text is ignored and leaves couponTotalCount at its last value; for
                // example, typing 5 and then deleting it still leaves 5.
                if (textString != null && !textString.equals("")) {
                    // Parses the whole trimmed text on each change, so typing 1 then 2 sets the
                    // count to 1 and then 12.
                    int itemCount = Integer.valueOf(textString);
                    // Typing 10000 or more switches to unlimited mode, the same state initViews
                    // sets for large stored totals.
                    if (itemCount >= 10000) {
                        unlimitedCount = true;
                        chooseNumIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_down));
                        // This setText re-enters the watcher with empty text, which the guard
                        // above skips; the next line then caps the count, so typing 25000 stores
                        // 10000.
                        saveNumInput.setText("");
                        saveNumInput.setVisibility(View.INVISIBLE);
                        couponTotalCount = 10000;
                        // The field has just become invisible, so the keyboard that was editing it
                        // is dismissed.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    } else {
                        couponTotalCount = itemCount;
                    }
                }
            }
        });
    }

    //提交更新优惠券
    private void submitCoupon() {
        // Only the form texts are read here; the count comes from couponTotalCount and the
        // submitted date from endTime.
        String moneyNum = moneyNumInput.getText().toString().trim();
        String moneyUse = moneyUseInput.getText().toString().trim();
        String dateEnd = useDateText.getText().toString().trim();
        String userWeek = useWeekText.getText().toString().trim();
        String feedBack = feedBackInput.getText().toString().trim();

        //判断信息是否填写齐全 ====================
        //1.抵用券金额
        if (moneyNum == null || TextUtils.isEmpty(moneyNum)) {
            // The checks run in a fixed order (amount, minimum order amount, count, end date,
            // usage range), and only the first missing item is reported before returning.
            showToast("\u8bf7\u8f93\u5165\u62b5\u7528\u5238\u91d1\u989d");
            return;
        }
        //2.用券最低订单金额
        if (moneyUse == null || TextUtils.isEmpty(moneyUse)) {
            showToast("\u8bf7\u8f93\u5165\u7528\u5238\u6700\u4f4e\u8ba2\u5355\u91d1\u989d");
            return;
        }
        //3.获取抵用券总数
        if (couponTotalCount == 0) {
            // Zero means no number was typed, or the icon toggled back to limited mode while the
            // field was empty; unlimited mode sets 10000 and passes this check.
            showToast("\u8bf7\u8f93\u5165\u53ef\u88ab\u9886\u53d6\u7684\u603b\u6570");
            return;
        }
        //4.获取领取结束时间
        if (dateEnd == null || TextUtils.isEmpty(dateEnd)) {
            // This checks the displayed date text, while the request below sends endTime, which
            // has the same date in a different format.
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
                .updateCoupon(itemId, 1, Integer.valueOf(moneyNum), 5, couponTotalCount,
                        Integer.valueOf(moneyUse), endTime, "1", userWeek, feedBack,entityItemId)
                .subscribe(new ResultSubscriber<RCreateCouponEntityResult, Object>() {
                    // The update request parses both amount texts with Integer.valueOf and sends
                    // them with couponTotalCount, endTime, the range label, the rule text and the
                    // fixed arguments shown. This callback runs on the UI thread executor, shows
                    // the server message on failure and, on success, shows a toast and closes the
                    // screen.
                    @Override
                    public Object onSuccess(RCreateCouponEntityResult entity) {
                        if (entity.isSucceed()) {
                            showToast("\u66f4\u65b0\u6210\u529f");
                            // The Handler is created on the thread running this callback, and
                            // finish is posted 400 ms later instead of being called at once.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EditCouponActivity.this.finish();
                                }
                            }, 400);
                        } else {
                            showToast(entity.getMessage());
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    //提交删除优惠券
    private void deleteCoupon() {
        //开始网络请求 ====================
        ApiClient.getInstance(this)
                .deleteCoupon(itemId, entityItemId)
                .subscribe(new ResultSubscriber<RCreateCouponEntityResult, Object>() {
                    // The delete result is handled the same way as the update result: a server
                    // message on failure, and a toast and a delayed finish on success.
                    @Override
                    public Object onSuccess(RCreateCouponEntityResult entity) {
                        if (entity.isSucceed()) {
                            showToast("\u5220\u9664\u6210\u529f");
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EditCouponActivity.this.finish();
                                }
                            }, 400);
                        } else {
                            showToast(entity.getMessage());
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * Builds a year/month/day wheel picker; a chosen date updates both endTime and the date row.
     */
    private void initTimePicker() {
        //获取当前时间
        Calendar selectedDate = Calendar.getInstance();
        //设置可选日期范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and month 11 on the end date is
        // December; the time of day stays at the current time.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2039, 11, 31);
        //时间选择器
        timePicker = new TimePickerBuilder(this, new TimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View view) {
                // One date produces two strings: the hyphenated form stored for submission and the
                // dotted form shown to the user.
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
                    // The custom layout wires only the finish button; closing the picker any other
                    // way keeps the previous date.
                    @Override
                    public void onCustomLayout(View v) {
                        TextView finishButton = v.findViewById(R.id.tv_finish);
                        finishButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel date to onTimeSelected;
                                // calling dismiss alone would close the picker without changing
                                // anything.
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
        // Uses a new formatter on each call, with the default locale and time zone, giving a
        // four-digit year and two-digit month and day joined by hyphens.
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
        // Same date fields as formatDate but separated by dots; only the date row shows this text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        return simpleDateFormat.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_num://领取总数量选择
                // Leaving unlimited mode shows the field again and takes the count from whatever
                // text it still holds.
                if (unlimitedCount) {
                    unlimitedCount = false;
                    saveNumInput.setVisibility(View.VISIBLE);
                    chooseNumIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_normal));
                    //选择限制数量 =================================
                    if (saveNumInput.getText().toString().trim() != null && !TextUtils.isEmpty(saveNumInput.getText().toString().trim())) {
                        couponTotalCount = Integer.valueOf(saveNumInput.getText().toString().trim());
                    } else {
                        couponTotalCount = 0;
                    }
                } else {
                    unlimitedCount = true;
                    chooseNumIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_down));
                    saveNumInput.setVisibility(View.INVISIBLE);
                    // The icon path sets the count to exactly 10000 whatever the hidden field
                    // holds.
                    couponTotalCount = 10000;//界面Text处理完毕(抵用券可领取最大数量设为10000)
                }
                break;

            case R.id.ll_end_time://选择截止领取时间
                timePicker.show();
                break;

            case R.id.ll_use_final_time://选择可使用日期
                weekPicker.show();
                break;

            case R.id.tv_submit_del://提交删除
                // The delete request is sent at once, with no form check.
                deleteCoupon();
                break;

            case R.id.tv_submit://提交抵用券
                submitCoupon();
                break;
        }
    }

    //可用日期选择器
    private void initWeekPicker() {
        // The list order sets the index: the first label is option 0 and the second is option 1.
        weekOptions.add("\u5468\u4e00\u81f3\u5468\u4e94");
        weekOptions.add("\u4ec5\u9650\u5468\u672b");
        // A single-level picker, so only options1 matters and it indexes weekOptions.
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
                                // Cancel dismisses without returnData, so the range text stays
                                // unchanged.
                                weekPicker.dismiss();
                            }
                        });
                        finishButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelected with the current wheel
                                // position before the picker closes.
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
        // A single list gives one wheel with the two labels added above.
        weekPicker.setPicker(weekOptions);
    }


}
