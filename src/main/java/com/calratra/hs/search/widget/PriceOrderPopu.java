package com.calratra.hs.search.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calratra.hs.R;

import unnamed.DataBindingUtil;
import unnamed.PopupAnimator;
import unnamed.ScreenUtils;
import unnamed.ViewPriceOrderPopuwBinding;

/**
 * Drop-down of four sort options. Index i of tabLayouts and tabIcons is the same option, and that
 * order must match the labels in onClick and showAt.
 */
public class PriceOrderPopu extends PopupWindow implements View.OnClickListener {
    private FrameLayout[] tabLayouts;
    private ImageView[] tabIcons;
    private ViewPriceOrderPopuwBinding binding;
    private Context context;
    private OnOrderSelectListener listener;
    /**
     * -1 means no option is marked.
     */
    private int selectedIndex = -1;

    public PriceOrderPopu(Context context) {
        this(context, null);
    }

    public PriceOrderPopu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceOrderPopu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_price_order_popuw, null, false);
        ScreenUtils.init(context);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with outside-touchable and focusable, lets a tap
        // outside dismiss the window.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        tabIcons = new ImageView[]{binding.ivGeneralOrder, binding.ivAscOrder, binding.ivDescOrder, binding.ivRedPacketRate};
        tabLayouts = new FrameLayout[]{binding.flGeneralOrder, binding.flOrderAsc, binding.flOrderDesc, binding.flRedPacketRate};
        for (int i = 0; i < tabLayouts.length; i++) {
            tabLayouts[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on views that are not tabs are ignored.
        int targetIndex = indexOfTab(v);
        if (targetIndex != -1) {
            tabLayouts[targetIndex].setSelected(true);
            tabIcons[targetIndex].setVisibility(View.VISIBLE);
            if (selectedIndex != -1) {
                tabLayouts[selectedIndex].setSelected(false);
                tabIcons[selectedIndex].setVisibility(View.GONE);
            }
            selectedIndex = targetIndex;
            // The listener is called even when the already marked option is chosen again.
            if (listener != null) {
                switch (selectedIndex) {
                    case 0:
                        listener.onSelected("综合排序");
                        break;
                    case 1:
                        listener.onSelected("价格升序");
                        break;
                    case 2:
                        listener.onSelected("价格降序");
                        break;
                    case 3:
                        listener.onSelected("红包比率");
                        break;
                }
            }
            // Dismissing triggers the caller's OnDismissListener.
            if (isShowing()) {
                dismiss();
            }
        }
    }

    private int indexOfTab(View v) {
        int targetIndex = -1;
        for (int i = 0; i < tabLayouts.length; i++) {
            if (v == tabLayouts[i]) {
                targetIndex = i;
                break;
            }
        }
        return targetIndex;
    }

    /**
     * Does nothing if already showing. It clears every tab, then marks the one whose label equals
     * sortOrder. An unknown label marks none. sortOrder must be non-null because it is switched
     * on.
     */
    public void showAt(View anchor, View foreground, String sortOrder) {
        if (!isShowing()) {
            PopupAnimator.show(foreground, 150L);
            for (int i = 0; i < tabLayouts.length; i++) {
                tabLayouts[i].setSelected(false);
                tabIcons[i].setVisibility(View.GONE);
            }
            switch (sortOrder) {
                case "综合排序":
                    binding.flGeneralOrder.setSelected(true);
                    binding.ivGeneralOrder.setVisibility(View.VISIBLE);
                    selectedIndex = 0;
                    break;
                case "价格升序":
                    binding.flOrderAsc.setSelected(true);
                    binding.ivAscOrder.setVisibility(View.VISIBLE);
                    selectedIndex = 1;
                    break;
                case "价格降序":
                    binding.flOrderDesc.setSelected(true);
                    binding.ivDescOrder.setVisibility(View.VISIBLE);
                    selectedIndex = 2;
                    break;
                case "红包比率":
                    binding.flRedPacketRate.setSelected(true);
                    binding.ivRedPacketRate.setVisibility(View.VISIBLE);
                    selectedIndex = 3;
                    break;
            }
            showAsDropDown(anchor);
        }
    }

    public interface OnOrderSelectListener {
        /**
         * text is one of "综合排序", "价格升序", "价格降序" or "红包比率".
         */
        void onSelected(String text);
    }

    public void setOnOrderSelectListener(OnOrderSelectListener listener) {
        this.listener = listener;
    }
}
