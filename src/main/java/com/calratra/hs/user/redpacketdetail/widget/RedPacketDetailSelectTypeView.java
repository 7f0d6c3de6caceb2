package com.calratra.hs.user.redpacketdetail.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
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

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBindingUtil;
import unnamed.RedPacketDetailSelectTypeBinding;

/**
 * Drop-down panel that shows a three-column grid of type labels over a background. Tapping the
 * background dismisses it.
 */
public class RedPacketDetailSelectTypeView extends FrameLayout implements View.OnClickListener {

    private RedPacketDetailSelectTypeBinding binding;

    private SelectTypeAdapter adapter;

    private OnItemClickListener itemClickListener;

    private OnDismissListener dismissListener;

    private List<String> items = new ArrayList<>();

    /**
     * 选中的item
     */
    private int selectedIndex = -1;

    public RedPacketDetailSelectTypeView(@NonNull Context context) {
        this(context, null);
    }

    public RedPacketDetailSelectTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketDetailSelectTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RedPacketDetailSelectTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_red_packet_detail_select_type, this, true);
        adapter = new SelectTypeAdapter();
        // Three columns. getItemOffsets below depends on this through its "% 3".
        binding.listType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.listType.setAdapter(adapter);
        binding.listType.addItemDecoration(new RecycleViewDivider(getContext(), 1,
                getResources().getDimensionPixelOffset(R.dimen.x30),getResources().getColor(R.color.white_ff)){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int padding = getResources().getDimensionPixelOffset(R.dimen.x34);
                // Spreads the spacing evenly across the columns. With padding 30: column 0 gets
                // left 30 / right 10, column 1 gets 20/20, column 2 gets 10/30. Every gap is 30
                // and so is each edge. The multiplication happens before the division to keep the
                // rounding small.
                int rest = parent.getChildAdapterPosition(view) % 3;
                outRect.left = padding - rest * padding / 3;
                outRect.right = padding * (1 + rest) / 3;
                outRect.top = getResources().getDimensionPixelOffset(R.dimen.x30);
                outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.x4);
            }
        });
        // Only taps that reach the root dismiss the panel. Item taps are handled by each item's
        // own listener.
        binding.getRoot().setOnClickListener(this);
    }

    public void dismiss(){
        // The list slides up by its measured height while the background fades to 0.2 over 150 ms.
        // After that the panel is hidden and the listener is told.
        final int height = binding.listType.getMeasuredHeight();
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(binding.listType , "translationY", 0.0f, -height);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.bgView, "alpha", 1.0f, 0.2f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationAnim, alphaAnim);
        set.setDuration(150);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                binding.listType.setY(-height);
                if(dismissListener != null){
                    dismissListener.onDismiss();
                }
            }
        });
        set.start();
    }

    /**
     * The labels are copied into items so that show() can rebuild the grid from them.
     */
    public void setData(List<String> types){
        items.clear();
        items.addAll(types);
        adapter.setItems(types);
    }

    @Override
    public void onClick(View v) {
        if(v == binding.getRoot()){
            dismiss();
        }
    }

    /**
     * selectedIndex picks the label drawn as selected; -1 selects none. If the list has never been
     * measured, height is 0 and only the fade is visible.
     */
    public void show(int selectedIndex){
        this.selectedIndex = selectedIndex;
        adapter.setItems(items);
        setVisibility(VISIBLE);
        final int height = binding.listType.getMeasuredHeight();
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(binding.listType , "translationY", -height, 0.0f);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.bgView, "alpha", 0.2f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationAnim, alphaAnim);
        set.setDuration(150);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.listType.setY(0);
            }
        });
        set.start();
    }


    public void setTitle(String title){
        binding.title.setText(title);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener){
        this.dismissListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View itemView, int position);
    }

    public interface OnDismissListener{
        void onDismiss();
    }

    class SelectTypeAdapter extends StandardAdapter{
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is created through onCreateItemViewHolder, so each one is a plain TextView.
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            TextView itemView = new TextView(getContext());
            itemView.setBackground(getResources().getDrawable(R.drawable.bg_red_packet_detail_select_type));
            itemView.setTextColor(getResources().getColorStateList(R.color.bg_red_packet_detail_select_type_txt));
            // The size is given in pixels because the dimension is already resolved to pixels.
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x30));
            itemView.setGravity(Gravity.CENTER);
            itemView.setSingleLine(true);
            itemView.setEllipsize(TextUtils.TruncateAt.END);
            itemView.setMinHeight(getResources().getDimensionPixelOffset(R.dimen.x74));
            itemView.setMinWidth(getResources().getDimensionPixelOffset(R.dimen.x170));
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(itemView);
        }

        @Override
        public void bindItem(ItemViewHolder holder, final int position) {
            super.bindItem(holder, position);
            TextView itemView = (TextView) holder.itemView;
            itemView.setText((String) getItem(position));
            // The selected state drives both the background drawable and the text color state
            // list.
            itemView.setSelected(position == selectedIndex);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole list is refreshed so the previously selected label loses its
                    // state. The panel stays open after the listener is called.
                    selectedIndex = position;
                    adapter.notifyDataSetChanged();
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(view, selectedIndex);
                    }
                }
            });
        }

    }
}
