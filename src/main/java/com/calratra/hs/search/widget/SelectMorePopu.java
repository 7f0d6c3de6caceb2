/*
 * Drop-down filter panel with two toggle options and minimum and maximum price fields, reported
 * together through SelectListener when the confirm button is pressed. One click handler serves
 * every button: reset clears the toggles and prices in place, confirm checks and orders the
 * prices, reports and dismisses, and any other view is looked up among the toggle layouts and
 * flipped. Each toggle's selected state and its icon's visibility are kept in step by index in two
 * parallel arrays. showWithState seeds this state from the caller before the popup opens.
 */
package com.calratra.hs.search.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calratra.hs.R;

import android.databinding.DataBindingUtil;
import unnamed.Messenger;
import unnamed.PopupAnimator;
import unnamed.ScreenUtils;
import unnamed.SelectMorePopupBinding;

public class SelectMorePopu extends PopupWindow implements View.OnClickListener {

    private Context context;
    private SelectMorePopupBinding binding;
    private ImageView[] tabIcons;
    private FrameLayout[] tabLayouts;
    private SelectListener selectListener;

    public SelectMorePopu(Context context) {
        this(context, null);
    }

    public SelectMorePopu(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public SelectMorePopu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initView();
    }

    private void initView() {

        binding = (SelectMorePopupBinding) DataBindingUtil
                .inflate(LayoutInflater.from(context),
                        R.layout.view_select_more_popuw,
                        null,
                        false);
        ScreenUtils.init(context);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable and focusable with a background drawable set lets a tap outside
        // dismiss the popup and lets the price fields take keyboard input.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));

        // Index 0 is the overseas option and index 1 the tmall option in both arrays; a new option
        // needs its icon and layout at the same index in each.
        tabIcons = new ImageView[]{binding.overseasIcon, binding.tmallIcon};
        tabLayouts = new FrameLayout[]{binding.overseasLayout, binding.tmallLayout};

        for (int i = 0; i < tabLayouts.length; i++) {
            tabLayouts[i].setOnClickListener(this);
        }

        binding.confirmButton.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Reset only clears the form; it neither notifies the listener nor closes the popup.
        if (binding.resetButton == v) {

            for (int i = 0; i < tabLayouts.length; i++) {
                if (tabLayouts[i].isSelected()) {

                    tabLayouts[i].setSelected(false);
                    tabIcons[i].setVisibility(View.GONE);
                }
            }

            binding.minPrice.setText("");
            binding.maxPrice.setText("");

        } else if (binding.confirmButton == v) {

            String maxPrice = binding.maxPrice.getText().toString();
            String minPrice = binding.minPrice.getText().toString();
            // The values are swapped only when both fields are filled. For example, min "50" and
            // max "20" are reported as min "20" and max "50". A single empty field is passed on as
            // an empty string. Two filled fields that are not both numbers, such as ".", are
            // refused and the popup stays open.
            if (!(TextUtils.isEmpty(maxPrice) || TextUtils.isEmpty(minPrice))) {
                try {
                    if (Float.valueOf(maxPrice) < Float.valueOf(minPrice)) {
                        String temp = maxPrice;
                        maxPrice = minPrice;
                        minPrice = temp;
                    }
                } catch (NumberFormatException e) {
                    Messenger.getInstance(context).showToast("请输入正确的价格");
                    return;
                }
            }

            // Selection is read straight from the layouts' selected flags, which the toggle branch
            // and showWithState keep up to date.
            boolean overseaSelected = binding.overseasLayout.isSelected();
            boolean tmallSelected = binding.tmallLayout.isSelected();

            if (selectListener != null) selectListener.onSelected(overseaSelected, tmallSelected, minPrice, maxPrice);

            if (isShowing()) dismiss();

        } else {

            int index = indexOfView(v);
            // A click from a view that is not a toggle layout is ignored.
            if (index == -1) return;

            if (tabLayouts[index].isSelected()) {

                tabLayouts[index].setSelected(false);
                tabIcons[index].setVisibility(View.GONE);

            } else {

                tabLayouts[index].setSelected(true);
                tabIcons[index].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Matches by identity, not equality, and returns -1 when the view is none of the toggle
     * layouts.
     */
    private int indexOfView(View view) {

        for (int i = 0; i < tabLayouts.length; i++) {
            if (view == tabLayouts[i]) return i;
        }

        return -1;
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    public interface SelectListener {
        void onSelected(boolean overseasSelected, boolean tmallSelected, String minPrice, String maxPrice);
    }

    public void showWithState(boolean showOtherParams, View v, View animView, boolean overseasSelected, boolean tmallSelected, String minPrice, String maxPrice) {

        // Section visibility is applied on every call, even while open, but the stored state below
        // is written only when the popup is closed, so a repeat call never overwrites what the
        // user is editing.
        binding.otherTitle.setVisibility(showOtherParams? View.VISIBLE: View.GONE);
        binding.chooseLayout.setVisibility(showOtherParams? View.VISIBLE: View.GONE);

        if (!isShowing()) {

            binding.overseasLayout.setSelected(overseasSelected);
            binding.overseasIcon.setVisibility(overseasSelected? View.VISIBLE: View.GONE);
            binding.tmallLayout.setSelected(tmallSelected);
            binding.tmallIcon.setVisibility(tmallSelected? View.VISIBLE: View.GONE);

            binding.minPrice.setText(minPrice);
            binding.maxPrice.setText(maxPrice);

            // animView is animated on its own, separate from the popup, which is anchored below v.
            PopupAnimator.show(animView, 150);

            showAsDropDown(v);
        }
    }
}
