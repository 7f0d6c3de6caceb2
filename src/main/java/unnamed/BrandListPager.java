/*
 * Gives the paging presenter its page request for one brand and tells it how to read the items and
 * the last ID from each result. The base class supplies status and lastId. setBrandId should run
 * before a page is requested, because brandId goes into every request.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.ResultEntity;
import com.calratra.hs.core_modle.receive.brand.BrandListItemEntity;
import com.calratra.hs.core_modle.receive.brand.BrandListResult;

import java.util.List;

/**
 * 类: 品牌列表的分页数据
 */

public class BrandListPager extends ListPresenter<BrandListItemEntity, BrandListResult> {

    /**
     * Null until setBrandId runs; it is passed to fetchShopList as is.
     */
    private String brandId;

    @Override
    protected String extractLastId(BrandListResult resultEntity) {
        return extractBrandLastId((BrandListResult) resultEntity);
    }

    @Override
    protected List extractItems(BrandListResult resultEntity) {
        return extractBrands((BrandListResult) resultEntity);
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }


    public BrandListPager(Context context) {
        super(context);
    }

    /**
     * One page request, built from the current brandId plus the status and lastId the base class
     * passes in.
     */
    @Override
    protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String status, String lastId) {
        return ApiClient.getInstance(context)
                .fetchShopList(brandId, status,lastId);
    }


    protected List<BrandListItemEntity> extractBrands(BrandListResult result) {
        return result.getData().getDatas();
    }

    /**
     * Read from the result's data; extractLastId hands it back to the base class.
     */
    protected String extractBrandLastId(BrandListResult result) {
        return result.getData().getLastID();
    }
}
