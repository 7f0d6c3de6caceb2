/*
 * Supplies the page request and result parsing for a ListPresenter over Taobao order items.
 * requestPage passes the stored status, the cursor and the page size to ApiClient's
 * fetchPddOrders. extractItems and extractLastId read the list and the next cursor from the
 * result's data.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.receive.taobaoorder.TBOrderListItemEntity;
import com.calratra.hs.core_modle.receive.taobaoorder.TBOrderListResult;

import java.util.List;

/**
 * 淘宝订单列表
 */

public class TBOrderListFetcher extends ListPresenter<TBOrderListItemEntity, TBOrderListResult> {

    private String status;

    public TBOrderListFetcher(Context context) {
        super(context);
    }

    /**
     * Read on every page request; unlike the filtered fetcher, no value is remapped.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String lastId, String pageSize) {
        // The status is sent exactly as set, including null.
        return ApiClient.getInstance(context).fetchPddOrders(status, lastId, pageSize);
    }

    @Override
    protected String extractLastId(TBOrderListResult result) {
        return toLastId(result);
    }

    @Override
    protected List<TBOrderListItemEntity> extractItems(TBOrderListResult result) {
        return toItems(result);
    }

    /**
     * Assumes getData() is non-null; an absent data block throws here.
     */
    protected List<TBOrderListItemEntity> toItems(TBOrderListResult result) {
        return result.getData().getDatas();
    }

    protected String toLastId(TBOrderListResult result) {
        return result.getData().getLastID();
    }
}
