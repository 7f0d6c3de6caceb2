/*
 * Pages the limit-buy list for the listType and filter given to setParams, supplying ListPresenter
 * with the request and the response parsing. Parsing a page also stores its countdown seconds and
 * begin flag, so getCountdownSeconds and isBegin report the latest page parsed.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.ResultEntity;
import com.calratra.hs.core_modle.receive.limitbuy.list.LimitBuyListItemEntity;
import com.calratra.hs.core_modle.receive.limitbuy.list.LimitBuyListResult;

import java.util.List;

public class LimitBuyListLoader extends ListPresenter<LimitBuyListItemEntity, LimitBuyListResult> {
    private String listType;
    private String filter;
    private long   countdownSeconds;
    private boolean   begin;

    @Override
    protected String extractLastId(LimitBuyListResult result) {
        return parseLastId((LimitBuyListResult) result);
    }

    @Override
    protected List extractItems(LimitBuyListResult result) {
        return parseItems((LimitBuyListResult) result);
    }

    public LimitBuyListLoader(Context context) {
        super(context);
    }

    public void setParams(String listType, String filter) {
        this.listType = listType;
        this.filter = filter;
    }

    public long getCountdownSeconds() {
        return countdownSeconds;
    }

    public boolean isBegin() {
        return begin;
    }

    @Override
    protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String lastId, String pageSize) {

        // Both fields stay null until setParams runs; filter is passed ahead of listType in this
        // call.
        return ApiClient.getInstance(context).fetchLimitBuyList(filter,listType,lastId,pageSize);
    }

    protected List<LimitBuyListItemEntity> parseItems(LimitBuyListResult result) {
        // Each parsed page overwrites these two values before its items are returned.
        countdownSeconds = result.getData().getCountdownSeconds();
        begin = result.getData().isBegin();
        return result.getData().getDatas();
    }

    protected String parseLastId(LimitBuyListResult result) {
        return result.getData().getLastID();
    }
}
