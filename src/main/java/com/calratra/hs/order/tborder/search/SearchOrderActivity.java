/*
 * Searches for an order by keyword and shows at most one result, together with a per-user history
 * of past keywords kept in a local store. Every search path goes through doSearch: the search
 * button, the keyboard search action, a history chip, the network reload and the "searchText"
 * extra. doSearch rejects blank input, records the keyword, rebuilds the history chips and then
 * runs performSearch and queryOrders. queryOrders switches among the loading, result, empty and
 * net-error views. afterTextChanged switches between typing mode and history mode as the input
 * becomes non-blank or blank. userId is shared state and is recomputed from LoginManager before
 * each history read or write.
 */
package com.calratra.hs.order.tborder.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.view.FlowLayout;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.greendao.SearchOrderBean;
import com.calratra.hs.core_modle.receive.searchorder.SearchOrderResultEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.AnalyticsTracker;
import unnamed.ApiClient;
import unnamed.CleanSearchDialog;
import unnamed.LoginManager;
import unnamed.ResultSubscriber;
import unnamed.ScreenUtils;
import unnamed.SearchOrderBinding;
import unnamed.SearchOrderManager;
import unnamed.ResponseObservable;
import android.databinding.DataBindingUtil;

public class SearchOrderActivity extends BKBaseActivity implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {
    private SearchOrderBinding binding;
    /**
     * Key for history rows; set to "logout" when nobody is signed in, so signed-out history is
     * stored apart from any user's.
     */
    private String userId;
    private List<SearchOrderBean> historyList;
    /**
     * Read and cleared by onWindowFocusChanged so the keyboard is closed only for the first window
     * focus.
     */
    boolean firstFocus = true;

    public static void start(Context context) {
        // The event is logged before the activity starts, and the target class is resolved through
        // ActivityRouter.
        AnalyticsTracker.getInstance().onEventFromContext(context, "SearchBtn");
        context.startActivity(new Intent(context, ActivityRouter.resolveAlias(SearchOrderActivity.class)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_order);
        binding.cancelText.setOnClickListener(this);
        binding.deleteHistoryIcon.setOnClickListener(this);
        binding.deleteInputIcon.setOnClickListener(this);
        // The activity is its own text watcher, editor-action listener and click listener; the
        // routing happens in afterTextChanged, onEditorAction and onClick.
        binding.searchKeywordInput.addTextChangedListener(this);
        binding.searchKeywordInput.setOnEditorActionListener(this);
        binding.searchText.setOnClickListener(this);
        LinearLayout.LayoutParams imagaParams = new LinearLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.x366), (int) getResources().getDimension(R.dimen.x250));
        imagaParams.topMargin = (int) getResources().getDimension(R.dimen.y130);
        binding.emptyView.setImgIconLayoutParams(imagaParams);
        binding.emptyView.setName("暂无相关订单");

        // userId must be set before loadHistory so the right user's history is shown.
        if (LoginManager.getInstance(this).isLoggedIn()) {
            userId = LoginManager.getInstance(this).getLoginInfo().getUserID();
        } else {
            userId = "logout";
        }
        loadHistory();
        binding.netErrorView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                // Reload repeats the search with whatever is currently in the input.
                doSearch(binding.searchKeywordInput.getText().toString());
            }
        });

        // An optional "searchText" extra fills the input, puts the cursor at the end and searches
        // at once.
        String content = getStringExtra("searchText");
        if (null != content && !TextUtils.isEmpty(content)) {
            binding.searchKeywordInput.setText(content);
            binding.searchKeywordInput.setFocusable(true);
            binding.searchKeywordInput.setFocusableInTouchMode(true);
            binding.searchKeywordInput.requestFocus();

            binding.searchKeywordInput.setSelection(content.length());
            doSearch(binding.searchKeywordInput.getText().toString());
        }


    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view with the bound widgets.
        if (v == binding.searchText) {
            doSearch(binding.searchKeywordInput.getText().toString());
        } else if (v == binding.deleteHistoryIcon) {
            CleanSearchDialog cleanDialog = new CleanSearchDialog(SearchOrderActivity.this);
            cleanDialog.setOnClearListener(new CleanSearchDialog.OnClearListener() {
                @Override
                public void onCleared() {
                    // After the dialog reports clearing, the history is reloaded so the chips
                    // disappear.
                    loadHistory();
                }
            });
            // The dialog is not shown while the activity is finishing.
            if (!isFinishing()) {
                cleanDialog.show();
            }
        } else if (binding.cancelText == v) {
            // Cancel closes the screen only when the input is empty; otherwise it clears the
            // input, and afterTextChanged then brings back the history panel.
            if (TextUtils.isEmpty(binding.searchKeywordInput.getText().toString())) {
                finish();
            } else {
                binding.searchKeywordInput.setText("");
            }
        } else if (binding.deleteInputIcon == v) {
            binding.searchKeywordInput.setText("");
        }
    }

    private void saveSearchHistory(String keyword) {
        // Recomputed here so the entry is stored under the current login state.
        if (LoginManager.getInstance(this).isLoggedIn()) {
            userId = LoginManager.getInstance(this).getLoginInfo().getUserID();
        } else {
            userId = "logout";
        }
        List<SearchOrderBean> searchBean = SearchOrderManager.getInstance(this).query(userId, keyword);
        // A new row is created only when the user has no entry for this keyword yet; otherwise the
        // existing rows just get a new timestamp, so the keyword is not stored twice.
        if (searchBean.isEmpty()) {
            SearchOrderBean search = new SearchOrderBean();
            search.setPKey(SearchOrderManager.getInstance(this).generateUniqueKey());
            search.setHistroyText(keyword);
            search.setUserId(userId);
            search.setStime(System.currentTimeMillis());
            SearchOrderManager.getInstance(this).save(search);
        } else {
            for (int i = 0; i < searchBean.size(); i++) {
                searchBean.get(i).setStime(System.currentTimeMillis());
            }
            SearchOrderManager.getInstance(this).saveAll(searchBean);
        }
    }


    private void loadHistory() {
        if (LoginManager.getInstance(this).isLoggedIn()) {
            userId = LoginManager.getInstance(this).getLoginInfo().getUserID();
        } else {
            userId = "logout";
        }
        // Asks the store for the user's recent entries with a count of 10.
        List<SearchOrderBean> publishTime = SearchOrderManager.getInstance(this).queryRecent(userId, 10);
        // A null or empty result hides both the history title and the chip area.
        if (null == publishTime || publishTime.isEmpty()) {
            binding.titleHistoryLayout.setVisibility(View.GONE);
            binding.searchHistoryFlow.setVisibility(View.GONE);
        } else {
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
            historyList.clear();
            historyList.addAll(publishTime);
            // Old chips are removed before re-adding, so repeated calls do not stack duplicates.
            binding.searchHistoryFlow.removeAllViews();
            for (int i = 0; i < historyList.size(); i++) {
                addHistoryView(historyList.get(i).getHistroyText(), binding.searchHistoryFlow);

            }
            binding.titleHistoryLayout.setVisibility(View.VISIBLE);
            binding.searchHistoryFlow.setVisibility(View.VISIBLE);
        }
    }

    private void performSearch(String query) {
        // Only emptiness is checked here; whitespace-only input has already been rejected by
        // doSearch.
        if (!TextUtils.isEmpty(query)) {
            queryOrders(query);
        } else {
            showShortToast("请先输入关键词");
        }
    }

    private void queryOrders(String query) {
        // Clears any earlier empty or error state and shows loading before the request goes out.
        binding.emptyView.setVisibility(View.GONE);
        binding.netErrorView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        // On an answer the loading view is hidden and the history panel always closes. A refused
        // number shows the empty view instead of the order view; no answer shows the net error
        // view.
        ApiClient.getInstance(this).bindOrder(query).subscribe(new ResultSubscriber<SearchOrderResultEntity, Object>() {
            @Override
            public Object onSuccess(SearchOrderResultEntity searchOrderResultEntity) {
                binding.loadingView.setVisibility(View.GONE);
                if (searchOrderResultEntity != null && searchOrderResultEntity.isSucceed()) {
                    binding.orderItemView.setVisibility(View.VISIBLE);
                    binding.orderItemView.setData(searchOrderResultEntity.getData());
                } else {
                    binding.orderItemView.setVisibility(View.GONE);
                    (searchOrderResultEntity == null ? binding.netErrorView : binding.emptyView).setVisibility(View.VISIBLE);
                }
                binding.searchHistoryLayout.setVisibility(View.GONE);
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);

    }

    private void addHistoryView(String key, FlowLayout searchHistoryFlow) {
        TextView histroyText = createHistoryTextView(key);
        // A chip click copies its text into the input, focuses it with the cursor at the end and
        // searches. That search also rebuilds the chips, replacing the clicked view.
        histroyText.setOnClickListener(v -> {
            String text = ((TextView) v).getText().toString();
            binding.searchKeywordInput.setText(text);
            binding.searchKeywordInput.setFocusable(true);
            binding.searchKeywordInput.setFocusableInTouchMode(true);
            binding.searchKeywordInput.requestFocus();
            binding.searchKeywordInput.setSelection(text.length());
            doSearch(binding.searchKeywordInput.getText().toString());
        });
        searchHistoryFlow.addView(histroyText);
    }

    private void doSearch(String keyword) {

        // The trim is used only for this check; the keyword is saved and searched untrimmed, so "
        // abc " from the button is stored with its spaces, while the keyboard action trims first.
        if (TextUtils.isEmpty(keyword.trim())) {
            showShortToast("搜索内容不能为空");
        } else {
            // The keyword is saved before loadHistory runs, so the rebuilt chips already include
            // it.
            saveSearchHistory(keyword);
            loadHistory();
            performSearch(keyword);
        }
    }

    private TextView createHistoryTextView(String key) {
        TextView tv = new TextView(this);
        // The right and top margins space the chips apart inside the FlowLayout.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.x20);
        layoutParams.topMargin = (int) getResources().getDimension(R.dimen.x26);
        tv.setLayoutParams(layoutParams);
        tv.setText(key);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // With single-line mode and end ellipsizing, keywords longer than about 10 ems are cut off
        // with an ellipsis.
        tv.setMaxEms(10);
        tv.setGravity(Gravity.CENTER);
        // The size is given in pixels because getDimension already returns a pixel value.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x26));
        tv.setMinHeight((int) getResources().getDimension(R.dimen.y60));
        tv.setPadding((int) getResources().getDimension(R.dimen.x32), 0, (int) getResources().getDimension(R.dimen.x32), 0);
        tv.setTextColor(getResources().getColor(R.color.black_54));
        tv.setBackground(getResources().getDrawable(R.drawable.bg_search_txt));
        return tv;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent event) {
        boolean handle = false;
        // Only the keyboard's search action is handled and consumed; any other action returns
        // false so default handling continues.
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            doSearch(binding.searchKeywordInput.getText().toString().trim());
            handle = true;
            if (ScreenUtils.isKeyboardShown(getWindow()))
                ScreenUtils.hideKeyboard(binding.searchKeywordInput);
        }
        return handle;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-blank input shows the delete and search controls in place of cancel. Blank input
        // hides results and the empty view and brings back the history panel.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            binding.deleteInputIcon.setVisibility(View.VISIBLE);
            binding.searchText.setVisibility(View.VISIBLE);
            binding.cancelText.setVisibility(View.GONE);
        } else {
            binding.searchText.setVisibility(View.GONE);
            binding.cancelText.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            binding.searchHistoryLayout.setVisibility(View.VISIBLE);
            binding.deleteInputIcon.setVisibility(View.GONE);
            binding.orderItemView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // Back first clears a non-empty input; only a second press with empty input leaves the
        // screen.
        if (!TextUtils.isEmpty(binding.searchKeywordInput.getText().toString())) {
            binding.searchKeywordInput.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only on the first window focus is closeKeyboard run on the input, posted so it runs
        // after the view is laid out.
        if (hasFocus && firstFocus) {
            binding.searchKeywordInput.post(new Runnable() {
                @Override
                public void run() {
                    closeKeyboard(binding.searchKeywordInput);
                    firstFocus = false;
                }
            });
        }
    }
}
