/*
 * Adapts ListPresenter to the bill list: each page is fetched with ApiClient.fetchBillList, and
 * the items and last ID are read from the data block of the resulting BillListResult.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.receive.bill.BillListItemEntity;
import com.calratra.hs.core_modle.receive.bill.BillListResult;

import java.util.List;

public class BillListTask extends ListPresenter<BillListItemEntity, BillListResult> {

    public BillListTask(Context context) {
        super(context);
    }

    @Override
    protected String extractLastId(BillListResult result) {
        // Assumes getData() is non-null; a result without a data block throws here.
        return result.getData().getLastID();
    }

    @Override
    protected List<BillListItemEntity> extractItems(BillListResult result) {
        return result.getData().getDatas();
    }

    @Override
    protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String page, String lastId) {
        return ApiClient.getInstance(context).fetchBillList(page, lastId);
    }
}
