/*
 * Adapts ListPresenter to the sale list, sending the stored category, keyword and sort type with
 * each page request and reading items and last ID from the result's data block.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.core_modle.receive.home.HomeListResult;

import java.util.List;

public class HomeListTask extends ListPresenter<HomeListItemEntity, HomeListResult> {
    private String categoryId;
    private String keyword;
    private String sortType;

    public HomeListTask(Context context) {
        super(context);
    }

    /**
     * Values stay in place for every later page request until changed; any left unset are passed
     * on as null.
     */
    public void setQueryParams(String categoryId, String keyword, String sortType) {
        this.keyword = keyword;
        this.sortType = sortType;
        this.categoryId = categoryId;
    }

    /**
     * Changes only the keyword; category and sort type keep their earlier values.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected String extractLastId(HomeListResult result) {
        return result.getData().getLastID();
    }

    @Override
    protected List<HomeListItemEntity> extractItems(HomeListResult result) {
        return result.getData().getDatas();
    }

    @Override
    protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String page, String lastId) {
        return ApiClient.getInstance(context).fetchSaleList(categoryId, keyword, sortType, page, lastId);
    }


    @Override
    public ResponseObservable<Boolean> refresh() {
        // Adds no behaviour beyond the base refresh.
        return super.refresh();
    }
}
