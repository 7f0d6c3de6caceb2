/*
 * Runs a search screen with a text field, history and hot-word tags, a live suggestion popup and a
 * two-tab pager of result fragments. Typing, a tag click, a popup pick, the IME search key or a
 * SearchEmptyTxtEvent all lead to setKeyword or search. Those store the query in per-user history,
 * redraw the history tags and post a SearchEvent on the default EventBus. The tab strip pairs
 * tabAdapter, which cross-fades stacked normal and selected labels, with indicatorDrawer, which
 * sizes a bar from the label widths. The activity stays registered with EventBus from onCreate
 * until onDestroy, and receives result-count and empty-text events in that window.
 */
package com.calratra.hs.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zennotia.support.view.FlowLayout;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.view.ViewPagerIndicator;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.eventbus.SearchEmptyTxtEvent;
import com.calratra.hs.core_modle.eventbus.SearchEvent;
import com.calratra.hs.core_modle.eventbus.SearchNumEvent;
import com.calratra.hs.core_modle.greendao.SearchBean;
import com.calratra.hs.search.fragment.SearchFragment;
import com.calratra.hs.search.widget.SearchPopu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.AnalyticsTracker;
import unnamed.ClearSearchDialog;
import unnamed.ThisSuperBuyClassifyBinding;
import unnamed.LoginManager;
import unnamed.ResultSubscriber;
import unnamed.ScreenUtils;
import unnamed.SearchHistoryManager;
import unnamed.SearchSaleBinding;
import unnamed.ResponseObservable;
import com.nineoldandroids.view.ViewHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.databinding.DataBindingUtil;

/**
 * Acts as its own listener for text changes, button clicks and the keyboard's editor action, so
 * each callback below checks which view fired.
 */
public class SearchActivity extends BKBaseActivity implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    private SearchSaleBinding binding;

    /**
     * Overwritten by every createItemView call, so it ends up holding the last tab created;
     * onPageScrolled borrows that tab's selected-label paint to measure every title.
     */
    private ThisSuperBuyClassifyBinding tabItemBinding;

    /**
     * Set as the tag of each tab root so the fade and selection callbacks can reach both stacked
     * labels without a view lookup.
     */
    class TabHolder {
        public View normalView;
        public View selectedView;
    }

    /**
     * Fill paint for the indicator bar; initPaint must set it before the indicator first draws.
     */
    private Paint paint;

    /**
     * Tab titles; the same list instance is handed to SearchPagerAdapter and indexed by
     * indicatorDrawer, so the two stay in step.
     */
    private List<String> keywords;

    /**
     * tab relate
     */
    private ViewPagerIndicator.ItemCreateAndTransform tabAdapter = new ViewPagerIndicator.ItemCreateAndTransform() {

        @Override
        public View createItemView(ViewGroup parent, int index, CharSequence text) {
            tabItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_this_super_buy_classify, parent, false);
            // The selected label starts fully transparent, so a new tab shows its normal label
            // until setItemSelected or transformItems changes the alphas.
            ViewHelper.setAlpha(tabItemBinding.itemNameS, 0f);

            tabItemBinding.itemNameN.setText(text);
            tabItemBinding.itemNameS.setText(text);
            TabHolder holder = new TabHolder();
            holder.normalView = tabItemBinding.itemNameN;
            holder.selectedView = tabItemBinding.itemNameS;
            tabItemBinding.getRoot().setTag(holder);
            return tabItemBinding.getRoot();
        }

        @Override
        public boolean transformItems(float ratio, View from, View to) {

            // Cross-fades the two labels in opposite directions: at ratio 0.25 the outgoing tab
            // shows its selected label at 0.75 and its normal one at 0.25, while the incoming tab
            // gets the reverse.
            if (from != null) {
                TabHolder holder = (TabHolder) from.getTag();
                ViewHelper.setAlpha(holder.selectedView, 1f - ratio);
                ViewHelper.setAlpha(holder.normalView, ratio);
            }
            if (to != null) {
                TabHolder holder = (TabHolder) to.getTag();
                ViewHelper.setAlpha(holder.selectedView, ratio);
                ViewHelper.setAlpha(holder.normalView, 1f - ratio);
            }
            return true;
        }

        @Override
        public void setItemSelected(View view, boolean isSelected) {

            // A null view is ignored; otherwise exactly one of the two labels is left visible.
            if (view != null) {
                TabHolder holder = (TabHolder) view.getTag();
                ViewHelper.setAlpha(holder.selectedView, isSelected ? 1f : 0f);
                ViewHelper.setAlpha(holder.normalView, !isSelected ? 1f : 0f);
            }
        }


    };
    /**
     * Makes onWindowFocusChanged close the keyboard only on the first window focus.
     */
    boolean firstFocus = true;

    private ViewPagerIndicator.IndexDraw indicatorDrawer = new ViewPagerIndicator.IndexDraw() {
        // Receives the first argument of onSizeChanged and feeds the indicatorOffset formula in
        // onPageScrolled.
        private int lastPosition;
        // Rebuilt on each onPageScrolled call and drawn by drawIndicator.
        private Path indicatorPath;

        @Override
        public void drawIndicator(View indicatorItem, Canvas commponent, float xOffset) {
            // save and restore keep the translation below from affecting whatever the canvas draws
            // after the indicator.
            commponent.save();
            // Moves the origin to one pixel below the item's bottom edge, shifted sideways by the
            // computed offset plus the scroll offset, so the bar drawn upward from there hugs the
            // bottom.
            commponent.translate(indicatorOffset + xOffset, indicatorItem.getMeasuredHeight() + 1);
            commponent.drawPath(indicatorPath, paint);
            commponent.restore();

        }

        private int indicatorWidth;
        private int indicatorOffset;

        @Override
        public void onPageScrolled(float positionOffset, int position, int positionOffsetPixels) {
            // Takes the current title from position; the next title is the entry indexed by
            // positionOffsetPixels, clamped to the last index, or the first entry when that value
            // is zero or negative.
            String lastTitle = SearchActivity.this.keywords.get(position);
            String nextTitle;
            if (positionOffsetPixels > 0) {
                if(positionOffsetPixels >= keywords.size()){
                    positionOffsetPixels = keywords.size() - 1; //防止拖动溢出
                }
                nextTitle = SearchActivity.this.keywords.get(positionOffsetPixels);
            } else {
                nextTitle = SearchActivity.this.keywords.get(0);
            }
            indicatorPath = new Path();
            // The bar's thickness comes from the y4 dimension; the path runs from y 0 up to -i2,
            // forming a rectangle above the translated origin.
            int i2 = (int) getResources().getDimension(R.dimen.y4);
            indicatorPath.moveTo(0, 0);

            TextPaint paint = tabItemBinding.itemNameS.getPaint();
            // A title's weight is 1 when it is empty, otherwise it blends linearly with the scroll
            // fraction; an empty title measures zero, so it adds nothing either way.
            float ratio1 = TextUtils.isEmpty(lastTitle) ? 1 : 1 - positionOffset;
            float ratio2 = TextUtils.isEmpty(nextTitle) ? 1 : positionOffset;
            // Example: a current title 80px wide, a next title 60px wide and positionOffset 0.25
            // give 80×0.75 + 60×0.25 = 75px, plus 6dp of padding.
            indicatorWidth = (int) (paint.measureText(lastTitle) * ratio1
                    + paint.measureText(nextTitle) * ratio2 + ScreenUtils.dpToPx(SearchActivity.this, 6));
            indicatorPath.lineTo(indicatorWidth, 0);
            indicatorPath.lineTo(indicatorWidth, -i2);
            indicatorPath.lineTo(0, -i2);
            indicatorPath.close();
            // With more titles than visible slots the divisor uses showItemCount + 0.5; otherwise
            // it is plain integer division, e.g. lastPosition 720, two slots, width 80 gives
            // 720/2/2 − 40 = 140.
            if(keywords.size() > binding.indicator.getShowItemCount()){ //当item多余要显示的个数时,此tab一定会显示一半
                indicatorOffset = (int) (lastPosition / (binding.indicator.getShowItemCount() + 0.5) / 2 - indicatorWidth / 2);
            }
            else {
                indicatorOffset = lastPosition / binding.indicator.getShowItemCount() / 2 - indicatorWidth / 2;
            }
        }

        // No per-position transform is applied; the bar moves only through the xOffset passed to
        // drawIndicator.
        @Override
        public void transformIndicator(float position, View tabItem, View itemContent) {

        }

        @Override
        public void onSizeChanged(int lastPosition, int position) {
            this.lastPosition = lastPosition;
        }
    };

    /**
     * Logs the same analytics event as startSearchWithQuery and opens the screen with no preset
     * query.
     */
    public static void startSearch(Context context) {
        AnalyticsTracker.getInstance().onEventFromContext(context, "SearchBtn");

        Intent intent = new Intent(context, ActivityRouter.resolveAlias(SearchActivity.class));
        context.startActivity(intent);
    }

    /**
     * type 1 opens the first tab of results; any other value opens the second.
     */
    public static void startSearchWithQuery(Context context, String queryText,int type) {
        AnalyticsTracker.getInstance().onEventFromContext(context, "SearchBtn");

        Intent intent = new Intent(context, ActivityRouter.resolveAlias(SearchActivity.class));
        intent.putExtra("searchText", queryText);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_sale);
        // Registered before any UI work so events posted while the screen is built are not missed;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
        // initPaint must run before the indicator can draw with the paint field.
        initPaint();

        // Both indicator callbacks are installed before setViewPager so the tabs are built with
        // them.
        binding.indicator.setItemCreateAndTransgormImpt(tabAdapter);
        binding.indicator.setIndexDrawImpt(indicatorDrawer);

        // The tab set is fixed at two titles, so the pager always has two pages.
        keywords = new ArrayList<>();
        keywords.add("淘宝天猫");
        keywords.add("拼多多");
        SearchPagerAdapter adapter = new SearchPagerAdapter(getSupportFragmentManager(), keywords);
        binding.viewPager.setAdapter(adapter);
        // Two visible slots equal the two titles, so indicatorDrawer takes its else branch when
        // computing the bar offset.
        binding.indicator.setShowItemCount(2);
        binding.indicator.setViewPager(binding.viewPager);
        adapter.notifyDataSetChanged();

        binding.cancelBtn.setOnClickListener(this);
        binding.clearHistoryBtn.setOnClickListener(this);
        binding.clearInputBtn.setOnClickListener(this);
        binding.searchEdit.addTextChangedListener(this);
        binding.searchEdit.setOnEditorActionListener(this);
        binding.searchBtn.setOnClickListener(this);

        // Logged-out users share the "logout" key, so their history is kept apart from every
        // signed-in user.
        if (LoginManager.getInstance(this).isLoggedIn()) {
            userId = LoginManager.getInstance(this).getLoginInfo().getUserID();
        } else {
            userId = "logout";
        }

        loadHistory();

        // A preset query is searched through setKeyword before the tab is chosen, so the
        // SearchEvent is posted while the pager is still on its default page.
        String queryText = getStringExtra("searchText");
        if (queryText != null && !TextUtils.isEmpty(queryText)) {
            setKeyword(queryText);
            // A missing type extra counts as 1, selecting the first tab.
            int type = getExtraOrDefault("type", 1);
            if(type == 1) {
                binding.viewPager.setCurrentItem(0);
            } else {
                binding.viewPager.setCurrentItem(1);
            }
        }

        loadHotWords();
    }

    private void loadHotWords() {
        // The subscriber runs on the UI thread executor, so it can touch views directly.
        ApiClient.getInstance(this).fetchHotWords().subscribe(new ResultSubscriber<SimpleResult, Object>() {
            @Override
            public Object onSuccess(SimpleResult value) {
                // The section is shown only for a successful response with a non-empty word list;
                // failure or an empty list hides both the title and the tags.
                if (value.isSucceed()) {
                    binding.hotTitle.setVisibility(View.VISIBLE);
                    binding.hotFlowLayout.setVisibility(View.VISIBLE);

                    binding.hotFlowLayout.setVisibility(View.VISIBLE);
                    // The payload is cast unchecked to a list of strings; each word becomes a tag
                    // that searches on click, just like history tags.
                    List<String> hsitoryWords = (List<String>) value.getData();
                    if (hsitoryWords != null && !hsitoryWords.isEmpty()) {
                        binding.hotFlowLayout.removeAllViews();
                        for (int i = 0; i < hsitoryWords.size(); i++) {
                            addHistoryTag(hsitoryWords.get(i), binding.hotFlowLayout);
                        }
                    } else {
                        binding.hotTitle.setVisibility(View.GONE);
                        binding.hotFlowLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.hotTitle.setVisibility(View.GONE);
                    binding.hotFlowLayout.setVisibility(View.GONE);
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * Anti-aliased solid fill in the indicate_color resource, used only for the indicator bar.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.indicate_color));
        paint.setStyle(Paint.Style.FILL);
    }

    private String userId;
    /**
     * Created lazily by loadHistory and refilled on each reload.
     */
    private ArrayList<SearchBean> histories;

    private void loadHistory() {
        if (LoginManager.getInstance(this).isLoggedIn()) {
            userId = LoginManager.getInstance(this).getLoginInfo().getUserID();
        } else {
            userId = "logout";
        }
        // Reads this user's recent entries from the history store, capped by the second argument.
        List<SearchBean> list = SearchHistoryManager.getInstance(this).queryRecent(
                userId, 10);


        // With no history the section is hidden and left as it was, so earlier tags stay in the
        // layout but out of sight.
        if (list == null || list.isEmpty()) {
            binding.historyTitle.setVisibility(View.GONE);
            binding.historyFlowLayout.setVisibility(View.GONE);
            return;
        }

        if (histories == null) {
            histories = new ArrayList<>();
        }

        // Clearing both the list and the layout before refilling prevents tags from piling up
        // across repeated searches.
        histories.clear();
        histories.addAll(list);
        binding.historyFlowLayout.removeAllViews();
        for (int i = 0; i < histories.size(); i++) {
            addHistoryTag(histories.get(i).getHistroyText(), binding.historyFlowLayout);
        }
        binding.historyTitle.setVisibility(View.VISIBLE);
        binding.historyFlowLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Non-empty text only hides the suggestion popup. Empty text shows a prompt through
     * showShortToast.
     */
    private void checkInput(String text) {
        if (!TextUtils.isEmpty(text)) {
            binding.searchPopu.setVisibility(View.GONE);
        } else {
            showShortToast("请先输入关键词");
        }
    }

    /**
     * Keeps one record per query text and user: a new text is inserted with a fresh key and
     * timestamp, while a repeated text only has its timestamp refreshed.
     */
    private void saveHistory(String text) {
        if (LoginManager.getInstance(this).isLoggedIn()) {
            userId = LoginManager.getInstance(this).getLoginInfo().getUserID();
        } else {
            userId = "logout";
        }
        List<SearchBean> list = SearchHistoryManager.getInstance(
                this).queryHistory(userId, text);
        if (list.isEmpty()) {
            SearchBean bean = new SearchBean();
            bean.setPKey(SearchHistoryManager.getInstance(this).generateUniqueKey());
            bean.setHistroyText(text);
            bean.setUserId(userId);
            bean.setStime(System.currentTimeMillis());
            SearchHistoryManager.getInstance(this).insertBean(bean);
        } else {
            // Every matching record gets the current time and is written back, so the history
            // store sees the query as just used.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setStime(System.currentTimeMillis());
            }
            SearchHistoryManager.getInstance(this).insertBeans(list);
        }
    }

    /**
     * Example: "   " only shows the empty-query toast; "shoes" is saved, history is redrawn and a
     * SearchEvent is posted.
     */
    private void search(String text) {
        if (TextUtils.isEmpty(text.trim())) {
            showShortToast("搜索内容不能为空");
        } else {
            // Bumping the sequence discards any suggestion reply still in flight, so the popup
            // cannot reopen over the results.
            suggestionSeq++;
            saveHistory(text);
            loadHistory();

            // The trimmed text is known to be non-empty here, so results are always shown and
            // checkInput only hides the popup; the text itself is posted untrimmed.
            if (!TextUtils.isEmpty(text)) {
                binding.resultLayout.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new SearchEvent(text));
            }
            checkInput(text);
        }
    }

    /**
     * Builds a single-line pill capped at 10 ems and ellipsized at the end, so a long query cannot
     * stretch the flow row.
     */
    private TextView createHistoryTag(String text) {
        TextView tv = new TextView(this);
        ViewGroup.MarginLayoutParams params = new
                ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        params.rightMargin = (int) getResources().getDimension(R.dimen.x20);
        params.topMargin = (int) getResources().getDimension(R.dimen.x26);
        tv.setLayoutParams(params);
        tv.setText(text);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setMaxEms(10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x26));
        tv.setMinHeight((int) getResources().getDimension(R.dimen.y60));
        tv.setPadding((int) getResources().getDimension(R.dimen.x32), 0, (int) getResources().getDimension(R.dimen.x32), 0);
        tv.setTextColor(getResources().getColor(R.color.black_54));
        tv.setBackground(getResources().getDrawable(R.drawable.bg_search_txt));
        return tv;
    }

    private void addHistoryTag(String text, FlowLayout layout) {
        TextView tv = createHistoryTag(text);
        // The click reads the tag's own text rather than a captured string, then runs the same
        // path as typing and searching.
        tv.setOnClickListener(v -> {
            TextView textView = (TextView) v;
            String t = textView.getText().toString();
            setKeyword(t);
        });
        layout.addView(tv);
    }

    /**
     * setText fires afterTextChanged, which starts a suggestion request; the search call then
     * bumps suggestionSeq, so that request's reply is dropped.
     */
    private void setKeyword(String tag) {
        binding.searchEdit.setText(tag);
        binding.searchEdit.setFocusable(true);
        binding.searchEdit.setFocusableInTouchMode(true);
        binding.searchEdit.requestFocus();
        // Puts the cursor after the inserted text.
        binding.searchEdit.setSelection(tag.length());
        search(binding.searchEdit.getText().toString());
    }

    @Override
    public void onClick(View v) {
        if (v == binding.searchBtn) {
            search(binding.searchEdit.getText().toString());
        } else if (v == binding.clearHistoryBtn) {
            // When the dialog reports the history cleared, loadHistory finds an empty list and
            // hides the section.
            ClearSearchDialog dialog = new ClearSearchDialog(this);
            dialog.setListener(new ClearSearchDialog.ClearSearchListener() {
                @Override
                public void onCleared() {
                    loadHistory();
                }
            });
            // Skips showing the dialog once the activity is finishing.
            if (!isFinishing()) {
                dialog.show();
            }
        } else if (binding.cancelBtn == v) {
            // Cancel closes the screen only when the field is empty; otherwise it just clears the
            // text, and afterTextChanged then resets the results.
            if (TextUtils.isEmpty(binding.searchEdit.getText().toString())) {
                SearchActivity.this.finish();
            } else {
                binding.searchEdit.setText("");
            }
        } else if (binding.clearInputBtn == v) {
            binding.searchEdit.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty, so "  " shows Cancel rather than the search
        // button.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            binding.clearInputBtn.setVisibility(View.VISIBLE);
            binding.searchBtn.setVisibility(View.VISIBLE);
            binding.cancelBtn.setVisibility(View.GONE);
        } else {
            binding.searchBtn.setVisibility(View.GONE);
            binding.cancelBtn.setVisibility(View.VISIBLE);
            binding.clearInputBtn.setVisibility(View.GONE);
            binding.resultLayout.setVisibility(View.GONE);
            binding.searchPopu.setVisibility(View.GONE);
            // Clearing the field hides results and the popup and invalidates any pending
            // suggestion reply.
            suggestionSeq++;
        }
        // Every non-blank edit, including programmatic setText calls, triggers a fresh suggestion
        // request on the trimmed text.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            loadSuggestions(s.toString().trim());
        }
    }

    // Bumped by each request, by each search and when the field is cleared. Only the latest
    // request may touch the popup.
    private int suggestionSeq;

    private void loadSuggestions(String text) {
        // Each request captures its own number; a later request, search or clear moves
        // suggestionSeq on and makes this reply stale.
        final int seq = ++suggestionSeq;
        ApiClient.getInstance(this).queryWord(text).subscribe(new ResultSubscriber<SimpleResult, Object>() {
            @Override
            public Object onSuccess(SimpleResult value) {
                // Example: typing "a" then "ab" issues seq 1 and 2; if the reply for "a" arrives
                // last, 1 ≠ 2 and it is ignored.
                if (seq != suggestionSeq) {
                    return null;
                }
                if (value != null && value.isSucceed()) {
                    List resultItems = (List) value.getData();
                    if (resultItems != null && !resultItems.isEmpty()) {
                        // The click listener is replaced on every successful reply, so it always
                        // belongs to the latest result set.
                        binding.searchPopu.showResults(text, resultItems);
                        binding.searchPopu.setOnItemClickListener(new SearchPopu.ItemClickListener() {

                            @Override
                            public void onItemClick(String content, int position) {
                                // setText here starts another suggestion request, but the search
                                // call that follows bumps the sequence and cancels it.
                                binding.searchEdit.setText(content);
                                binding.searchEdit.setSelection(content.length());
                                if (binding.searchPopu.isPopupShowing()) {
                                    binding.searchPopu.hidePopup();
                                }
                                search(content);
                            }
                        });
                    } else {
                        binding.searchPopu.hidePopup();
                    }
                } else {
                    binding.searchPopu.hidePopup();
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && firstFocus) {
            // Posting defers the keyboard close until the field has been laid out; clearing
            // firstFocus inside the runnable stops later focus gains from closing it again.
            binding.searchEdit.post(new Runnable() {
                @Override
                public void run() {
                    closeKeyboard(binding.searchEdit);
                    firstFocus = false;
                }
            });
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isConsume = false;
        // Only the keyboard's search action is handled; it searches the trimmed text, hides the
        // keyboard if shown, and reports the event consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(binding.searchEdit.getText().toString().trim());
            if (ScreenUtils.isKeyboardShown(getWindow())) {
                ScreenUtils.hideKeyboard((View) binding.searchEdit);
            }
            isConsume = true;
        }
        // Other actions return false so the system's default handling still runs.
        return isConsume;
    }

    @Override
    public void onBackPressed() {
        // The first back press with text only clears it; a second press on an empty field leaves
        // the screen.
        if (!TextUtils.isEmpty(binding.searchEdit.getText().toString())) {
            binding.searchEdit.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchNumEvent(SearchNumEvent event) {
        // Shows the count tip only for a parsable, non-zero number: "35" shows it, while "0" or a
        // non-numeric string shows nothing.
        String num = event.getNum();
        if (num != null && !TextUtils.isEmpty(num)) {
            try {
                long l= Long.valueOf(num);
                if(l ==0){
                    return;
                }
                binding.searchTipView.setSearchTxt("已为你搜索到" + num + "个宝贝");
                binding.searchTipView.showWithAnimation();
            } catch (Exception e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEmptyTxtEvent(SearchEmptyTxtEvent event) {
        // Re-runs the whole keyword flow with the event's text, filling the field and searching
        // it.
        setKeyword(event.getKey());
    }

    /**
     * Builds one SearchFragment per tab title.
     */
    class SearchPagerAdapter extends FragmentPagerAdapter {
        List<String> keywords;

        public SearchPagerAdapter(FragmentManager fm, List param) {
            super(fm);
            this.keywords = param;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // Each fragment gets the trimmed tab title and the field text at creation time; later
            // queries reach it only through SearchEvent posts.
            return SearchFragment.newInstance(keywords.get(position).trim(), binding.searchEdit.getText().toString());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            // A null title list yields zero pages.
            return null != keywords ? keywords.size() : 0;
        }

        public CharSequence getPageTitle(int position) {
            return keywords.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus.getDefault().register(this) call in onCreate before the activity is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
