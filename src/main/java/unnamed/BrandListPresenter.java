/*
 * Pages entries from fetchFocusShops into a StandardAdapter. The overrides give ListPresenter a
 * page request and two extractors that read the item list and the last-ID cursor from each
 * BrandListResult. The presenter also registers itself as its own DataCallback, so its results go
 * to the adapter and its errors become toasts.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_modle.ResultEntity;
import com.calratra.hs.core_modle.receive.brand.BrandListItemEntity;
import com.calratra.hs.core_modle.receive.brand.BrandListResult;

import java.util.List;

/**
 * 品牌网络数据请求处理
 *
 */
public class BrandListPresenter extends ListPresenter<BrandListItemEntity, BrandListResult> implements ListPresenter.DataCallback<BrandListItemEntity> {

    /**
     * Receives the item list in onDataLoaded and a redraw request in onDataChanged.
     */
    private StandardAdapter adapter;
    private Context context;

    public BrandListPresenter(Context context, StandardAdapter adapter) {
        super(context);
        this.adapter = adapter;
        this.context = context;
        // The presenter passes itself as the DataCallback, so the four callback methods below are
        // the ones set here.
        setDataCallback(this);
    }

    @Override
    protected String extractLastId(BrandListResult result) {
        // The result must be a BrandListResult; any other ResultEntity type throws
        // ClassCastException here and in extractItems.
        return lastId((BrandListResult) result);
    }

    @Override
    protected List extractItems(BrandListResult result) {
        return brandItems((BrandListResult) result);
    }

    @Override
    protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String pageSize, String lastId) {
        // The caller's pageSize and lastId are passed through unchanged.
        return ApiClient.getInstance(context).fetchFocusShops(pageSize, lastId);
    }

    protected List<BrandListItemEntity> brandItems(BrandListResult result) {
        // Both extractors read result.getData(), so a result with no data object throws
        // NullPointerException.
        return result.getData().getDatas();
    }

    protected String lastId(BrandListResult result) {
        return result.getData().getLastID();
    }

    @Override
    public void onDataLoaded(List<BrandListItemEntity> items, List<BrandListItemEntity> totalItems) {
        // Only the first list reaches the adapter; totalItems is not used here.
        adapter.setItems(items);
    }

    @Override
    public void onDataChanged(List<BrandListItemEntity> items) {
        // No list is passed; the adapter is only asked to redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onError(String message) {
        // TextUtils.isEmpty treats null as empty, so a null or empty message falls back to the
        // generic network-error string and a toast is shown either way.
        if (!TextUtils.isEmpty(message)) {
            Messenger.getInstance(context).showToast(message);
        } else {
            Messenger.getInstance(context).showToast(context.getResources().getString(R.string.NetWorkingError));
        }
    }
}
