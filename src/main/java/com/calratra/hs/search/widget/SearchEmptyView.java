/*
 * Empty-result view that offers shortened versions of a long keyword as tappable suggestion tags.
 * setData rebuilds the tags for each keyword, createTagView styles one tag, and addTag sends that
 * tag's click to the shared itemClickListener along with the tapped TextView.
 */
package com.calratra.hs.search.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.view.FlowLayout;
import com.calratra.hs.R;

import android.databinding.DataBindingUtil;
import unnamed.SearchEmptyBinding;

public class SearchEmptyView extends LinearLayout {
    private SearchEmptyBinding binding;
    public OnItemClickListener itemClickListener;

    public SearchEmptyView(Context context) {
        this(context, null);
    }

    public SearchEmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    private void inflateLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_empty, this, true);
    }

    public void setData(String key) {
        // The tags and their title appear only for keywords longer than five characters.
        binding.flowSearch.setVisibility(!TextUtils.isEmpty(key)&&key.length()>5?VISIBLE:GONE);
        binding.title.setVisibility(!TextUtils.isEmpty(key)&&key.length()>5?VISIBLE:GONE);
        // Old tags are removed on every call, so repeated empty results never pile up tags.
        binding.flowSearch.removeAllViews();
        if (!TextUtils.isEmpty(key)&&key.length()>5) {
            // Keywords of 6 to 9 characters give one tag holding the first five characters.
            // Keywords of 10 or more give two tags, the first five and the first ten characters; a
            // 12-character keyword yields characters 0–4 and 0–9.
            if (key.length() < 10) {
                addTag(key.substring(0, 5), binding.flowSearch);
            } else {
                addTag(key.substring(0,5), binding.flowSearch);
                addTag(key.substring(0,10), binding.flowSearch);
            }
        }
    }

    private TextView createTagView(String text) {
        TextView view = new TextView(getContext());
        // Right and top margins space the tags apart inside the flow layout.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        params.rightMargin = (int) getResources().getDimension(R.dimen.x18);
        params.topMargin = (int) getResources().getDimension(R.dimen.x24);
        view.setLayoutParams(params);
        view.setText(text);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        // Long text is cut to one line of at most ten ems, ending in an ellipsis.
        view.setMaxEms(10);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x26));
        view.setMinHeight((int) getResources().getDimension(R.dimen.y60));
        view.setPadding((int) getResources().getDimension(R.dimen.x30), 0, (int) getResources().getDimension(R.dimen.x30), 0);
        view.setTextColor(getResources().getColor(R.color.black_54));
        view.setBackground(getResources().getDrawable(R.drawable.bg_search_txt));
        return view;
    }

    private void addTag(String keyword, FlowLayout layout) {
        TextView view = createTagView(keyword);
        // The listener field is read when the tag is clicked, so a listener set after the tags
        // were built still receives the click.
        view.setOnClickListener(view1 -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view1);
            }
        });
        layout.addView(view);
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
