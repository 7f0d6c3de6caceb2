/*
 * Gives ListPresenter a page request for one category, plus extractors for the item list and the
 * last-ID cursor of each result.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.ResultEntity;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.core_modle.receive.home.HomeListResult;

import java.util.List;

/**
 * Pages the PDD product list through fetchPddList, and every result must be a HomeListResult.
 */
public class HomeListPresenter extends ListPresenter<HomeListItemEntity, HomeListResult> {

    /**
     * Read on every requestPage call, so a change applies to the next request.
     */
    private String type;

    public HomeListPresenter(Context context) {
        super(context);
    }

    @Override
    protected String extractLastId(HomeListResult result) {
        return lastId((HomeListResult) result);
    }

    @Override
    protected List extractItems(HomeListResult result) {
        return homeItems((HomeListResult) result);
    }

    /**
     * Set this before the first request; otherwise fetchPddList receives a null category.
     */
    public void setCatId(String type) {
        this.type = type;
    }

    @Override
    protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String pageSize, String lastId) {
        // pageSize and lastId are passed through unchanged, after the category.
        return ApiClient.getInstance(context).fetchPddList(type, pageSize, lastId);
    }

    protected List<HomeListItemEntity> homeItems(HomeListResult result) {
        // Both extractors read result.getData(), so a result with no data object throws
        // NullPointerException.
        return result.getData().getDatas();
    }

    protected String lastId(HomeListResult result) {
        return result.getData().getLastID();
    }
}
