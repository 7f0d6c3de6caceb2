package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.ResultEntity;
import com.calratra.hs.core_modle.receive.taobaoorder.TBOrderListItemEntity;
import com.calratra.hs.core_modle.receive.taobaoorder.TBOrderListResult;

import java.util.List;

/**
 * Pages order lists through fetchSelfPddOrders, but parses results as TBOrderListResult, the same type
 * the Taobao presenter uses.
 */
public class PddOrderListPresenter extends ListPresenter<TBOrderListItemEntity, TBOrderListResult> {

    private String orderType;

    public PddOrderListPresenter(Context context) {
        super(context);
    }

    @Override
    protected String extractLastId(TBOrderListResult result) {
        return lastId((TBOrderListResult) result);
    }

    @Override
    protected List extractItems(TBOrderListResult result) {
        return orderItems((TBOrderListResult) result);
    }

    /**
     * Call this before the first page is requested; until then, fetchSelfPddOrders receives a null
     * orderType.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String pageSize, String lastId) {
        return ApiClient.getInstance(context).fetchSelfPddOrders(orderType, pageSize, lastId);
    }

    protected List<TBOrderListItemEntity> orderItems(TBOrderListResult result) {
        return result.getData().getDatas();
    }

    protected String lastId(TBOrderListResult result) {
        return result.getData().getLastID();
    }
}
