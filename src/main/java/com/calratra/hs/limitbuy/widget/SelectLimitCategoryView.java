/*
 * A full-width drop-down popup with ten category buttons. A tap looks up the clicked view's fixed
 * category name, launches the category screen with it, and then dismisses the popup. init builds
 * the content and registers this class as the listener for every button.
 */
package com.calratra.hs.limitbuy.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.calratra.hs.R;
import com.calratra.hs.limitbuy.activity.LimitBuyCategoryActivity;

import java.util.HashMap;

import unnamed.SelectLimitCategoryBinding;
import android.databinding.DataBindingUtil;

public class SelectLimitCategoryView extends PopupWindow implements View.OnClickListener {

    /**
     * Kept so onClick can launch the category activity.
     */
    private Context context;
    private SelectLimitCategoryBinding binding;
    /**
     * Maps each button view to the category name passed to LimitBuyCategoryActivity.start; onClick
     * looks up the clicked view here.
     */
    private HashMap<FrameLayout, String> categoryNames;

    public SelectLimitCategoryView(@NonNull Context context) {
        this(context, null);
    }

    public SelectLimitCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SelectLimitCategoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // Inflated without a parent because the popup window hosts it through setContentView.
        binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_select_limit_category, null, false);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable is set together with outside-touchable and focusable, so that
        // touches outside or the back key can dismiss the window.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        binding.selectWomenWear.setOnClickListener(this);
        binding.selectMenWear.setOnClickListener(this);
        binding.selectDigital.setOnClickListener(this);
        binding.selectSport.setOnClickListener(this);
        binding.selectUnderwear.setOnClickListener(this);
        binding.selectFood.setOnClickListener(this);
        binding.selectBeauty.setOnClickListener(this);
        binding.selectBaby.setOnClickListener(this);
        binding.selectShoesBags.setOnClickListener(this);
        binding.selectFurniture.setOnClickListener(this);

        categoryNames = new HashMap<>();
        categoryNames.put(binding.selectWomenWear, "女装");
        categoryNames.put(binding.selectMenWear, "男装");
        categoryNames.put(binding.selectDigital, "数码");
        categoryNames.put(binding.selectSport, "运动");
        categoryNames.put(binding.selectUnderwear, "内衣");
        categoryNames.put(binding.selectFood, "食品");
        categoryNames.put(binding.selectBeauty, "美妆");
        categoryNames.put(binding.selectBaby, "母婴");
        categoryNames.put(binding.selectShoesBags, "鞋包");
        categoryNames.put(binding.selectFurniture, "家居");
    }

    public void showAt(View anchor) {
        // Places the popup below the anchor view.
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views not in the map only dismiss the popup.
        if (categoryNames.containsKey(v)) {
            String type = categoryNames.get(v);
            //跳转
            LimitBuyCategoryActivity.start(context, type);
        }
        // Every click closes the popup, including one that starts an activity.
        if (isShowing()) {
            dismiss();
        }
    }
}
