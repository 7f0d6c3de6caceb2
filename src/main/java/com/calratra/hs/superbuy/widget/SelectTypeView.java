/*
 * A drop-down panel that shows a title and a four-column grid of type labels. showAt slides the
 * grid down from above while fading a shadow view in, and hide reverses both over 150 ms before
 * removing the panel from layout. The caller supplies TypeItem objects with setData and opens the
 * panel with showAt(index), which marks only that index as selected. A tap on a label moves the
 * selection inside TypeAdapter and reports the position to OnItemClickListener, while a tap on the
 * mask or root closes the panel.
 */
package com.calratra.hs.superbuy.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennotia.support.RecycleViewDivider;
import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;

import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.SelectTypeBinding;

public class SelectTypeView extends FrameLayout implements View.OnClickListener {

    private SelectTypeBinding binding;
    private TypeAdapter typeAdapter;
    /**
     * This listener may stay null; the label click handler checks for that before calling it.
     */
    private OnItemClickListener itemClickListener;

    public SelectTypeView(@NonNull Context context) {
        this(context, null);
    }

    public SelectTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, so this overload also
     * calls initView itself.
     */
    @TargetApi(21)
    public SelectTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this with attach set to true makes the inflated layout a child of this
        // FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_select_type, this, true);
        typeAdapter = new TypeAdapter();
        binding.recycle.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.recycle.setAdapter(typeAdapter);
        binding.recycle.addItemDecoration(new RecycleViewDivider(getContext(), GridLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.x30), getResources().getColor(R.color.white_ff)) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Horizontal offsets spread the spacing w over four columns: left is w-c*w/4 and
                // right is w*(c+1)/4. With w=40 the columns get (left, right) of (40,10), (30,20),
                // (20,30) and (10,40). Each inner gap is right(c)+left(c+1)=40, and both outer
                // edges are 40.
                final int intervalWidth = getResources().getDimensionPixelOffset(R.dimen.x34);

                int pos = parent.getChildAdapterPosition(view);
                int column = pos % 4;   //获取item是列号,0-3

                outRect.left = intervalWidth - column * intervalWidth / 4;
                outRect.right = intervalWidth * (column + 1) / 4;
                // Only rows after the first (positions 4 and up) get a top gap, so the first row
                // sits flush against the top.
                if (pos >= 4) {
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.x30);
                }
            }
        });
        binding.maskView.setOnClickListener(this);
        binding.getRoot().setOnClickListener(this);
    }

    public void hide() {
        // The height is read at call time and reused in the end listener, so the grid slides up by
        // exactly its own height.
        final int height = binding.recycle.getMeasuredHeight();
        ObjectAnimator transition = ObjectAnimator.ofFloat(binding.recycle, "translationY", 0, -height);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.shadowView, "alpha", new float[]{1f, 0.2f});
        AnimatorSet set = new AnimatorSet();
        set.playTogether(transition, alpha);
        set.setDuration(150);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the slide finishes the panel leaves layout and the grid stays parked above
                // its rest position.
                setVisibility(GONE);
                binding.recycle.setY(-height);
            }
        });
        set.start();
    }


    /**
     * The TypeItem objects given here are the same ones whose selected flag showAt and the click
     * handler later change.
     */
    public void setData(List<TypeItem> list) {
        typeAdapter.setItems(list);
    }

    @Override
    public void onClick(View v) {
        // Clicks on labels are handled by the labels' own listeners, so only the mask and the root
        // close the panel.
        if (v == binding.maskView || v == binding.getRoot()) {
            hide();
        }
    }

    /**
     * Each item gets selected = (index == typePosition), so an index outside the list, such as -1,
     * leaves no label selected.
     */
    public void showAt(int typePosition) {
        List<TypeItem> items = typeAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = typePosition == i;
        }
        typeAdapter.setItems(items);
        setVisibility(VISIBLE);
        // getMeasuredHeight returns the last measured value, so before the first layout it can be
        // 0 and the grid then appears without sliding.
        int height = binding.recycle.getMeasuredHeight();
        ObjectAnimator transition = ObjectAnimator.ofFloat(binding.recycle, "translationY", -height, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.shadowView, "alpha", new float[]{0.2f, 1f});
        AnimatorSet set = new AnimatorSet();
        set.playTogether(transition, alpha);
        set.setDuration(150);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.recycle.setY(0);
            }
        });
        set.start();
    }

    public void setTitle(String title) {
        binding.titleView.setText(title);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The outer class and its adapter can read these private fields because all of them are nested
     * in the same top-level class.
     */
    public static class TypeItem {
        private String title;
        private boolean selected;

        public TypeItem(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }
    }

    class TypeAdapter extends StandardAdapter {
        /**
         * A value of -1 means no selected label is known yet; the field is updated when a selected
         * item is bound and when a label is tapped.
         */
        private int selectedPosition = -1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(getContext());
            textView.setBackground(getResources().getDrawable(R.drawable.bg_select_type));
            textView.setTextColor(getResources().getColorStateList(R.color.bg_select_type_txt));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x24));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            int px18 = getResources().getDimensionPixelOffset(R.dimen.x18);
            textView.setPadding(px18, 0, px18, 0);
            textView.setMinHeight(getResources().getDimensionPixelOffset(R.dimen.x60));
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(textView);
        }

        @Override
        public void bindItem(ItemViewHolder holder, final int position) {
            super.bindItem(holder, position);
            TextView view = (TextView) holder.itemView;
            TypeItem item = (TypeItem) getItem(position);
            view.setText(item.title);
            view.setSelected(item.selected);
            // The selected position is recorded only as rows are bound, so it reflects the last
            // selected item that was actually drawn.
            if (item.selected) {
                selectedPosition = position;
            }
            // Each bind attaches a new listener that holds the final position of this bind.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped item is marked first and the previously recorded one cleared;
                    // then every row is redrawn so both labels show their new state.
                    TypeItem selectedItem = (TypeItem) getItem(position);
                    (selectedItem).selected = true;
                    if (selectedPosition >= 0) {
                        ((TypeItem) getItem(selectedPosition)).selected = false;
                    }
                    selectedPosition = position;
                    // A full rebind runs bindItem again for the visible rows, which also refreshes
                    // selectedPosition.
                    typeAdapter.notifyDataSetChanged();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * adapterPosition is the tapped item's index in the list passed to setData.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int adapterPosition);
    }
}
