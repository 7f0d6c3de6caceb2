/*
 * Shows a list of search strings under a search box and tints the typed keyword in each row that
 * contains it. Callers pass either plain strings or map suggestion entries. Both paths store the
 * keyword, hand a string list to the inner adapter and animate the view in. hidePopup animates it
 * out only when it is visible. The adapter reads the stored keyword while binding rows, so
 * showResults or showSuggestions must set it before rows bind, and row clicks go to the listener
 * set through setOnItemClickListener.
 */
package com.calratra.hs.search.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.zennotia.support.WrapContentLinearLayoutManager;
import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;

import java.util.ArrayList;
import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.PopupAnimator;
import unnamed.SearchListBinding;
import unnamed.SearchListItemBinding;

public class SearchPopu extends LinearLayout {

    private Context context;
    private SearchListBinding binding;
    private ResultAdapter adapter;
    /**
     * Last keyword passed to showResults or showSuggestions, which bindItem uses for highlighting;
     * setData leaves it unchanged.
     */
    private String keyword;
    private ItemClickListener itemClickListener;

    public SearchPopu(Context context) {
        this(context, null);
    }

    public SearchPopu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchPopu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        initView();
    }

    private void initView() {
        // The list layout is inflated with attachToRoot true, so it becomes this view's own child
        // and content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_search_list, this, true);

        adapter = new ResultAdapter();
        binding.listSearch.setLayoutManager(new WrapContentLinearLayoutManager(context));
        binding.listSearch.setAdapter(adapter);
    }

    public void setData(List<String> data) {

        adapter.setItems(data);
    }

    public void showResults(String keyword, List<String> results) {

        this.keyword = keyword;
        adapter.setItems(results);
        PopupAnimator.show(this, 150);
    }

    public void showSuggestions(String keyword, List<SuggestionResult.SuggestionInfo> suggestions) {

        this.keyword = keyword;

        // Only each entry's key string is kept, so entries with keys "coffee" and "coffee shop"
        // become a two-row list.
        List<String> questions = new ArrayList<>();
        for (int i = 0; i < suggestions.size(); i++) {

            questions.add(suggestions.get(i).getKey());
        }

        adapter.setItems(questions);
        PopupAnimator.show(this, 150);
    }

    /**
     * Visibility is the only showing state, so a view hidden by any other means also counts as not
     * showing.
     */
    public boolean isPopupShowing() {
        return getVisibility() == VISIBLE;
    }

    public void hidePopup() {

        if (isPopupShowing()) {
            PopupAnimator.hide(this, 150);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(String answer, int position);
    }

    class ResultAdapter extends StandardAdapter {

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

            // Each row is inflated without a parent, so it is given match-parent width and
            // wrap-content height explicitly.
            SearchListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_search_list, null, false);
            binding.getRoot()
                    .setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(binding);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Routes RecyclerView's creation call to the item holder factory, so both entry points
            // build the same row.
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public void bindItem(ItemViewHolder holder, final int position) {
            super.bindItem(holder, position);

            SearchListItemBinding itemBinding = (SearchListItemBinding) holder.getBinding();

            String answer = (String) getItem(position);

            // Only the first occurrence is tinted: for answer "tea and tea" and keyword "tea",
            // indexOf gives 0 and the span covers 0 to 3.
            if (answer.contains(keyword)) {
                SpannableString spannableString = new SpannableString(answer);
                int start = answer.indexOf(keyword);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_ff30)),
                        start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemBinding.aboutSearchText.setText(spannableString);
            } else {
                itemBinding.aboutSearchText.setText(answer);
            }

            // The item is read again at the bound position when the row is tapped, and nothing
            // happens when no listener has been set.
            itemBinding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemClickListener != null) {
                        itemClickListener.onItemClick((String) getItem(position), position);
                    }
                }
            });
        }
    }
}
