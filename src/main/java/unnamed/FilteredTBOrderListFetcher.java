/*
 * Supplies the page request and result parsing for a ListPresenter over Taobao order items.
 * requestPage sends the stored status with the paging cursor and page size through ApiClient.
 * extractItems and extractLastId pull the item list and the next cursor out of the parsed result's
 * data.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.receive.taobaoorder.TBOrderListItemEntity;
import com.calratra.hs.core_modle.receive.taobaoorder.TBOrderListResult;

import java.util.List;

public class FilteredTBOrderListFetcher extends ListPresenter<TBOrderListItemEntity, TBOrderListResult> {

    private String status;

    public FilteredTBOrderListFetcher(Context context) {
        super(context);
    }

    /**
     * Kept across calls and read at each page request, so set it before requesting; a null status
     * is passed on as null.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String lastId, String pageSize) {
        // "全部" is sent as an empty status
        String queryStatus = "全部".equals(status) ? "" : status;
        return ApiClient.getInstance(context).fetchTbOrders(queryStatus, lastId, pageSize);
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

    /**
     * The returned id becomes the lastId cursor for the following request.
     */
    protected String toLastId(TBOrderListResult result) {
        return result.getData().getLastID();
    }
}
