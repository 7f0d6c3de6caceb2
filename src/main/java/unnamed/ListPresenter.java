/*
 * Drives a paged, pull-to-refresh list for a subclass that supplies requestPage and the two
 * extract methods. Each response body is parsed on a background executor by requestHandler into a
 * PageResult, then resultContinuation on the UI thread reports errors and calls updateUi, which
 * merges items, tells the DataCallback and switches between list, empty view, network-error view
 * and end-of-list state. nextUrl is the cursor between pages: refresh clears it and starts a new
 * list, loadMore requests it, and null means no further page. refresh and loadMore cancel the
 * previous token source before each request.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.zennotia.common.baseactivity.BaseActivity;
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.ResultEntity;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import bolts.CancellationTokenSource;

/**
 * K is the list item and T is the response entity. getResultClass(1) reads T from the direct
 * subclass's declared type argument, so subclasses must name a concrete T.
 */
public abstract class ListPresenter<K, T extends ResultEntity> {
    private RecyclerView recyclerView;
    Context context;
    //列表数据
    List<K> items;
    //view
    BaseHeaderView headerView;
    BaseFooterView footerView;
    View emptyView;
    private View rootView;
    private View netErrView;
    //事件监听
    DataCallback<K> dataCallback;
    BaseHeaderView.OnRefreshListener headerListener;
    BaseFooterView.OnLoadListener footerListener;
    //http请求
    protected CancellationTokenSource requestManager;
    /**
     * url is the first-page address that refresh requests; nextUrl is the cursor that
     * extractLastId returns after each page, null when no further page exists.
     */
    String url = "";
    String nextUrl = null;
    /**
     * Sent as a string with every request; a non-empty page shorter than this makes
     * resultContinuation try one extra loadMore.
     */
    int pageSize = 15;
    PullRefreshLayout refreshLayout;
    private EndLineAdapter endLineAdapter;
    /**
     * Set once a load finds no more data or the list ends up empty; it drives footer visibility
     * and whether the refresh layout keeps a footer.
     */
    boolean reachedEnd = false;

    public ListPresenter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // The toast view is inflated once and reused by showToast; the cast means the context must
        // be an Activity, or construction throws ClassCastException.
        toastBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_toast, null, false);
        overlayViewManager = new OverlayViewManager(((Activity) context).getWindow());
    }

    /**
     * Each lookup is wrapped in try, so an absent or differently typed view is skipped. emptyView
     * is overwritten here, so call setEmptyView after setRootView.
     */
    public void setRootView(View rootView) {
        try {
            headerView = (BaseHeaderView) rootView.findViewById(R.id.header);
            headerView.setOnRefreshListener(headerRefreshCallback);
        } catch (Exception e) {
        }
        this.rootView = rootView;
        initFooter(rootView);
        try {
            refreshLayout = (PullRefreshLayout) rootView.findViewById(R.id.refreshLayout);
            // The footer is enabled unless an earlier load already reached the end.
            refreshLayout.setHasFooter(!reachedEnd);
        } catch (Exception e) {
        }
        try {
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle);
            recyclerView.addOnScrollListener(scrollListener);
        } catch (Exception e) {
        }
        // These two lookups are not wrapped: a missing id leaves the field null, and every later
        // use checks for null.
        emptyView = rootView.findViewById(R.id.empty_view);
        netErrView = rootView.findViewById(R.id.net_err_view);
        // Only a NetErrorView gets the reload listener; any other view under that id is still
        // shown and hidden but offers no retry.
        if (netErrView instanceof NetErrorView) {
            NetErrorView netErrorView = (NetErrorView) netErrView;
            netErrorView.setReloadListener(reloadListener);
        }
    }

    private ToastBinding toastBinding;
    private OverlayViewManager overlayViewManager;
    private Handler handler = new Handler();
    /**
     * Takes the shared toast view off the window; showToast posts it 1500 ms after each call.
     */
    private Runnable hideToastRunnable = new Runnable() {
        @Override
        public void run() {
            overlayViewManager.removeViewFromDecor(toastBinding.getRoot());
        }
    };

    public void showToast(String msg) {
        toastBinding.toastText.setText(msg);
        // Removing before adding keeps a second toast from attaching the same view twice while the
        // first is still shown.
        overlayViewManager.removeViewFromDecor(toastBinding.getRoot());
        overlayViewManager.addViewToDecor(toastBinding.getRoot(), Gravity.CENTER, 0, 0);
        handler.postDelayed(hideToastRunnable, 1500);
    }

    private void initFooter(View rootView) {
        try {
            footerView = (BaseFooterView) rootView.findViewById(R.id.footer);
            footerView.setOnLoadListener(footerLoadCallback);
        } catch (Exception e) {
        }
    }

    /**
     * 设置空白表情
     */
    public void setEmptyView(View view) {
        emptyView = view;
    }

    /**
     * 下拉刷新完成
     */
    public void finishRefresh() {
        // Clears the end flag and shows the footer again, then closes the header after 400 ms; the
        // end-of-list row is removed only when a header exists.
        reachedEnd = false;
        setFooterHidden(reachedEnd);
        if (headerView != null) {
            headerView.refreshComplete(400);
            if (endLineAdapter != null) {
                endLineAdapter.removeEndLine();
            }
        }
    }


    /**
     * Same as finishRefresh() with the header's closing delay chosen by the caller, in ms.
     */
    public void finishRefresh(int delayed) {
        reachedEnd = false;
        setFooterHidden(reachedEnd);
        if (headerView != null) {
            headerView.refreshComplete(delayed);
            if (endLineAdapter != null) {
                endLineAdapter.removeEndLine();
            }
        }
    }

    public void setFooterHidden(boolean hidden) {
        if (footerView != null) {
            footerView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 刷新
     */
    public ResponseObservable<Boolean> refresh() {
        // The previous request's token is cancelled before a fresh source replaces it, and only
        // the new token is handed to the UI-thread step below.
        if (requestManager != null && !requestManager.isCancellationRequested()) {
            requestManager.cancel();
        }
        requestManager = new CancellationTokenSource();
        reachedEnd = false;
        if (endLineAdapter != null) {
            endLineAdapter.removeEndLine();
        }
        if (refreshLayout != null) {
            refreshLayout.setHasFooter(!reachedEnd);
            setFooterHidden(reachedEnd);
            if (footerView != null) {
                footerView.loadMoreComplete();
            }
        }
        // A cleared cursor and a new empty list make updateUi treat the first page as a full load
        // through onDataLoaded, not an append.
        nextUrl = null;
        items = new ArrayList<>();
        // Parsing runs on the background executor, then resultContinuation runs on the UI thread
        // under the new token.
        return requestPage(context, url, "" + pageSize)
                .subscribe(requestHandler, ResponseObservable.BACKGROUND_EXECUTOR)
                .subscribe(resultContinuation, ResponseObservable.UI_THREAD_EXECUTOR, requestManager.getToken());
    }

    /**
     * 加载下一页
     */
    public ResponseObservable<Boolean> loadMore() {
        setFooterHidden(false);
        if (refreshLayout != null) {
            refreshLayout.setHasFooter(!reachedEnd);
        }
        if (requestManager != null && !requestManager.isCancellationRequested()) {
            requestManager.cancel();
        }
        requestManager = new CancellationTokenSource();

        // A null cursor means no page is left: nothing is requested, and updateUi(null) shows the
        // end-of-list row, or the empty state when the list is empty; the caller gets null instead
        // of an observable.
        if (nextUrl == null) {
            Log.e("PageDataHelper", "已加载到最后!");
            if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
                footerView.loadMoreComplete();
                Messenger.getInstance(context).showToast("已加载到最后!");
            }
            updateUi(null);
        } else {
            if (refreshLayout != null) {
                // Pull-down stays off while the next page loads; updateUi turns it back on when
                // the response is handled.
                refreshLayout.setHasHeader(false);
            }
            return requestPage(context, nextUrl, "" + pageSize).subscribe(requestHandler, ResponseObservable.BACKGROUND_EXECUTOR)
                    .subscribe(resultContinuation, ResponseObservable.UI_THREAD_EXECUTOR, requestManager.getToken());
        }
        return null;
    }

    /**
     * 加载下一页
     */
    public ResponseObservable<Boolean> loadFromUrl(String nextUrl) {
        setFooterHidden(false);
        if (refreshLayout != null) {
            refreshLayout.setHasFooter(!reachedEnd);
        }
        if (requestManager != null && !requestManager.isCancellationRequested()) {
            requestManager.cancel();
        }
        requestManager = new CancellationTokenSource();
        this.nextUrl = nextUrl;

        // Starts from the adapter's list so the new page is appended to what is on screen; if the
        // call or cast throws, the current items are kept.
        try {
            if (endLineAdapter != null) {
                items = (List<K>) endLineAdapter.getItems();
            }
        } catch (Exception e) {
        }
        // Unlike refresh and loadMore, the UI step gets no cancellation token here, so cancelling
        // the new source does not affect it.
        return requestPage(context, nextUrl, "" + pageSize)
                .subscribe(requestHandler, ResponseObservable.BACKGROUND_EXECUTOR)
                .subscribe(resultContinuation, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * The string body of the returned response is what requestHandler.onSuccess parses.
     */
    protected abstract ResponseObservable<ApiResponse<String>> requestPage(Context context, String url, String pageSize);

    /**
     * The value returned becomes nextUrl for the following loadMore; null ends paging.
     */
    protected abstract String extractLastId(T response);

    /**
     * A null or empty result counts as an empty page in updateUi.
     */
    protected abstract List<K> extractItems(T response);

    public List<K> getItems() {
        return items;
    }

    /**
     * Carries one parsed page from the background step to the UI step; with an empty body it stays
     * unsuccessful with code -999, an empty message and null items.
     */
    class PageResult {
        boolean success = false;
        List<K> items;
        String message = "";
        int code = -999;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public List<K> getItems() {
            return items;
        }

        public void setItems(List<K> items) {
            this.items = items;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    StringResultHandler<PageResult> requestHandler = new StringResultHandler<PageResult>() {
        @Override
        public PageResult onSuccess(String result) {
            List<K> pageItems = null;
            setFooterHidden(false);

            // A destroyed BaseActivity yields null, which resultContinuation answers with false
            // without touching any view.
            if (context instanceof BaseActivity && ((BaseActivity) context).isDestroyed()) {
                return null;
            }
            PageResult pageResult = new PageResult();
            // An empty body still returns a failed PageResult, so the UI step runs handleError and
            // updateUi.
            if (!TextUtils.isEmpty(result)) {
                T baseEntity = (T) JsonUtils.fromJson(result, getResultClass(1));
                if (baseEntity.isSucceed()) {
                    pageItems = extractItems(baseEntity);
                    // The cursor is stored on the background thread, before the UI step, so a
                    // loadMore issued from that step already uses it.
                    nextUrl = extractLastId(baseEntity);
                    pageResult.setSuccess(true);
                } else {
                    pageResult.setCode(baseEntity.getCode());
                    pageResult.setMessage(baseEntity.getMessage());
                }
            }
            pageResult.setItems(pageItems);
            return pageResult;
        }

        @Override
        protected void onError(Exception e) {
            // Only timeouts reach handleError from here, with code -999, which takes the generic
            // error path.
            if (e instanceof SocketTimeoutException) {
                handleError("连接超时", -999);
            }
        }
    };
    /**
     * Counts the extra loadMore sent after a short page; capped at one so a run of short pages
     * doesn't chain requests.
     */
    private int footerRetryCount = 0;
    ResultCallback3<PageResult, Boolean> resultContinuation = new ResultCallback3<PageResult, Boolean>() {
        @Override
        public Boolean then(ResponseObservable<PageResult> task) {
            PageResult result = task.getResult();
            // Null means the activity was destroyed during parsing; the screen is left untouched.
            if (result == null) {
                return false;
            }
            // A failed page still goes to updateUi below, so header and footer stop and the empty
            // or error view is chosen.
            if (!result.isSuccess()) {
                handleError(result.getMessage(),result.getCode());
            }
            updateUi(result.getItems());
            // Example with pageSize 15 and a visible footer: a page of 8 items triggers one more
            // loadMore and sets the count to 1; the next short page resets it to 0 instead; a full
            // page of 15 or an empty page also resets it.
            if (result.getItems() != null && result.getItems().size() != 0 && result.getItems().size() < pageSize) {
                int footVisibility = ListPresenter.this.footerView != null ? ListPresenter.this.footerView.getVisibility() : View.GONE;
                if (ListPresenter.this.footerView != null && footVisibility == View.VISIBLE) {
                    if (footerRetryCount < 1) {//若返回数据不够一页，重试一次
                        loadMore();
                        footerRetryCount++;
                    } else {
                        footerRetryCount = 0;
                    }
                }
            } else {
                footerRetryCount = 0;
            }
            // This Boolean becomes the result of the observable returned by refresh and loadMore.
            return result.isSuccess();
        }
    };
    /**
     * When true, updateUi shows the empty view after 900 ms instead of at once.
     */
    private Boolean delayEmptyView = false;

    /**
     * An empty list always goes through onDataLoaded, even with a null page. After that, an
     * empty list marks the end and shows either the network-error view or the empty view.
     */
    private void updateUi(List<K> pageItems) {
        // Every handled response ends the pull or load gesture: pull-down is re-enabled and both
        // indicators stop.
        if (refreshLayout != null) {
            refreshLayout.setHasHeader(true);
        }
        if (headerView != null) {
            headerView.refreshComplete();
        }
        if (footerView != null) {
            footerView.loadMoreComplete();
        }
        // An empty list gets a full load even for a null or empty page; a non-empty list appends
        // only non-empty pages; anything else means the end was reached.
        if (items.isEmpty()) {
            mergeList(items, pageItems);
            notifyItemsChanged(items, pageItems);
        } else if (pageItems != null && !pageItems.isEmpty()) {
            mergeList(items, pageItems);
            notifyItemsAppended(pageItems);
        } else {
            showNoMore();
        }

        if (items.isEmpty()) {
            reachedEnd = true;
            // Offline with nothing to show: the network-error view replaces the empty view, and
            // the toast appears only when that view exists.
            if (!ScreenUtils.isNetworkConnected(context)) {
                if (netErrView != null) {
                    netErrView.setVisibility(View.VISIBLE);
                    showToast("网络异常，请稍后重试");
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                if (netErrView != null) {
                    netErrView.setVisibility(View.GONE);
                }
                if (emptyView != null) {
                    if (delayEmptyView) {
                        emptyView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }, 900);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The footer is hidden and dropped from the refresh layout, so an empty list offers no
            // further loads.
            setFooterHidden(reachedEnd);
            if (refreshLayout != null) {
                refreshLayout.setHasFooter(!reachedEnd);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (netErrView != null) {
                netErrView.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                // Keeps the footer slot in step with reachedEnd, which showNoMore may have just
                // set.
                refreshLayout.setHasFooter(!reachedEnd);
            }
        }
    }

    private void notifyItemsChanged(List<K> items, List<K> pageItems) {
        if (dataCallback != null) {
            dataCallback.onDataLoaded(items, pageItems);
        }
    }

    private void notifyItemsAppended(List<K> pageItems) {
        if (dataCallback != null) {
            dataCallback.onDataChanged(pageItems);
        }
    }

    /**
     * Marks the end: the footer stops and hides, the adapter adds its end-of-list row and the
     * callback is told loading finished; refresh and finishRefresh clear the flag and the row.
     */
    private void showNoMore() {
        reachedEnd = true;
        if (footerView != null) {
            footerView.loadMoreComplete();
        }
        setFooterHidden(reachedEnd);
        if (endLineAdapter != null) {
            endLineAdapter.addEndLine(context);
        }
        if (dataCallback != null) {
            dataCallback.onLoadFinished();
        }
    }

    /**
     * Without a DataCallback nothing happens, including the logout for code 20001.
     */
    private void handleError(String message, int code) {
        if (dataCallback != null) {
            // Code 20001 logs the user out and opens the login screen; the toast shows the
            // server's message when a login existed, a login prompt otherwise.
            if (code == 20001) {
                if (LoginManager.getInstance(context).isLoggedIn()) {
                    Messenger.getInstance(context).showToast(message);
                } else {
                    Messenger.getInstance(context).showToast("请先登陆");
                }
                LoginManager.getInstance(MainApplication.getApp()).logout();
                MainApplication.getActivityJumpManager().jumpToLogin(context, new Intent());
            } else {
                // Offline with items on screen, the callback gets the message; offline with none,
                // only the network-error view is shown.
                if (!ScreenUtils.isNetworkConnected(context)) {
                    if (getItems() != null && !getItems().isEmpty()) {
                        dataCallback.onError(message);
                    } else {
                        if (netErrView != null) {
                            netErrView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    dataCallback.onError(message);
                }
            }
        }
    }

    //合并数据
    protected void mergeList(List<K> all, List<K> pageItems) {
        // Overridable merge step; the base version appends in order and ignores a null page.
        if (pageItems != null) {
            all.addAll(pageItems);
        }
    }

    /**
     * Reads the runtime class's direct generic superclass. Example: for class X extends
     * ListPresenter<Item, Resp>, index 1 gives Resp; a class deriving from X without its own type
     * arguments, or an argument that is a type variable or parameterized type, gives Object.
     */
    public Class getResultClass(int index) {
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {//没父类型
            return Object.class;
        }
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
        // An index outside the argument list throws rather than returning a type.
        if (index >= types.length || index < 0) {//类型参数指标异常
            throw new RuntimeException("Index outof bounds");
        }
        if (!(types[index] instanceof Class)) {//包含非普通类型参数
            return Object.class;
        }
        return (Class) types[index];
    }

    // 滚动到底部自动加载
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        // Checks for the bottom only when the list can still scroll up, that is, when it is away
        // from its top.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (recyclerView.canScrollVertically(-1)) {
                int itemCount = recyclerView.getAdapter().getItemCount();
                if (itemCount > 0) {
                    // The target row sits a few rows above the end: itemCount 20 gives position
                    // 14, itemCount 8 gives 5; once its bottom is inside the padded viewport, the
                    // next page is requested.
                    int position = itemCount > 10 ? itemCount - 6 : itemCount - 3;
                    View targetView = layoutManager.findViewByPosition(position);
                    View boundaryView = layoutManager.findViewByPosition(itemCount - 1);
                    int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                    if (targetView != null) {
                        if (targetView.getBottom() <= bottom) {
                            if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
                                if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
                                    // A custom footer listener replaces the built-in loadMore;
                                    // loading starts only while the footer is visible, which
                                    // reachedEnd turns off.
                                    if (footerListener != null) {
                                        footerListener.onLoad(footerView);
                                    } else {
                                        loadMore();
                                    }
                                }
                            }
                        }
                    } else {
                        // If the target row isn't laid out, the last row is used instead,
                        // triggering when its bottom is at or below the viewport's bottom edge.
                        if (boundaryView != null) {
                            if (bottom <= boundaryView.getBottom()) {
                                if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
                                    if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
                                        if (footerListener != null) {
                                            footerListener.onLoad(footerView);
                                        } else {
                                            loadMore();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Retry from the error view: closes the header after 200 ms, then runs the same path as a
     * pull-down.
     */
    private NetErrorView.OnReloadListener reloadListener = new NetErrorView.OnReloadListener() {
        @Override
        public void onReload() {
            finishRefresh(200);
            headerRefreshCallback.onRefresh(headerView);
        }
    };

    /* -----------------------------------------setting--------------------------------------------*/
    public void setKeyword(String url) {
        // Stores the address refresh requests; no request is started here.
        this.url = url;
    }

    /**
     * Continues paging after a first page that the screen fetched itself: the next loadMore asks
     * for the page after lastId and hands a fresh list to onDataLoaded.
     */
    public void setLastId(String lastId) {
        this.nextUrl = lastId;
        items = new ArrayList<>();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOnLoadListener(BaseFooterView.OnLoadListener footerListener) {
        this.footerListener = footerListener;
    }

    public void setOnRefreshListener(BaseHeaderView.OnRefreshListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setDataCallback(DataCallback<K> dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * Needed for the end-of-list row and for loadFromUrl to start from the items on screen.
     */
    public void setAdapter(EndLineAdapter adapter) {
        this.endLineAdapter = adapter;
    }

    /* ------------------------------------------listen---------------------------------------------*/
    public interface DataCallback<T> {
        /**
         * Full load: all is the presenter's list after merging, pageItems the page just received,
         * which may be null.
         */
        void onDataLoaded(List<T> all, List<T> pageItems);

        /**
         * Append: receives only the new page's items.
         */
        void onDataChanged(List<T> pageItems);

        /**
         * Called when a load finds no further data.
         */
        void onLoadFinished();

        /**
         * Receives the message for failed pages and timeouts; offline, only when items are already
         * shown.
         */
        void onError(String message);
    }

    /**
     * Header and footer fall back to refresh and loadMore; a listener set through the setters
     * replaces them entirely.
     */
    BaseHeaderView.OnRefreshListener headerRefreshCallback = new BaseHeaderView.OnRefreshListener() {
        @Override
        public void onRefresh(BaseHeaderView headerView) {
            if (headerListener == null) {
                refresh();
            } else {
                headerListener.onRefresh(headerView);
            }
        }
    };

    BaseFooterView.OnLoadListener footerLoadCallback = new BaseFooterView.OnLoadListener() {
        @Override
        public void onLoad(BaseFooterView footerView) {
            if (footerListener == null) {
                loadMore();
            } else {
                footerListener.onLoad(footerView);
            }
        }
    };
}
