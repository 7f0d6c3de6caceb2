/*
 * Pages through product search results for a ListPresenter. Each requestPage packs the category,
 * keyword, shop type, sort order, the three filter flags, the page size and the lastId into an
 * SSearchEntity for searchProducts. Every parsed page overwrites the stored total, which callers
 * read through getTotal. Call setCategory and setSearchParams before loading, since the fields are
 * read again for each page.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.receive.search.SearchListItemEntity;
import com.calratra.hs.core_modle.receive.search.SearchListResult;
import com.calratra.hs.core_modle.send.SSearchEntity;

import java.util.List;

public class SearchListLoader
    extends ListPresenter<SearchListItemEntity, SearchListResult> {

  private String category;

  @Override
  protected String extractLastId(SearchListResult result) {
    return getLastId(result);
  }

  @Override
  protected List extractItems(SearchListResult result) {
    // The raw cast lets the typed list from parseItems fit the untyped return of the overridden
    // hook.
    return (List) parseItems(result);
  }

  private String keyword;
  private String shopType;
  private String sortOrder;
  private boolean freeShipping;
  private boolean onlyTmall;
  private boolean hasCoupon;
  private String total;

  public SearchListLoader(Context context) {
    super(context);
  }

  public void setCategory(String category) {
    this.category = category;
  }

  /**
   * Until this is called, the flags are false and the strings are null. A later call affects only
   * the pages requested after it.
   */
  public void setSearchParams(String keyword, String shopType, String sortOrder,
      boolean freeShipping, boolean onlyTmall, boolean hasCoupon) {
    this.keyword = keyword;
    this.shopType = shopType;
    this.sortOrder = sortOrder;
    this.freeShipping = freeShipping;
    this.onlyTmall = onlyTmall;
    this.hasCoupon = hasCoupon;
  }

  @Override
  protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String pageSize,
      String lastId) {
    SSearchEntity searchEntity =
        new SSearchEntity(category, keyword, shopType, sortOrder, freeShipping, onlyTmall, hasCoupon,
            pageSize, lastId);
    return ApiClient.getInstance(context)
        .searchProducts(searchEntity);
  }

  /**
   * Stores the server total as a side effect. getTotal returns null until a page has been parsed.
   */
  protected List<SearchListItemEntity> parseItems(SearchListResult result) {
    total = result.getData()
        .getTotal();
    return result.getData()
        .getDatas();
  }

  public String getTotal() {
    return total;
  }

  protected String getLastId(SearchListResult result) {
    return result.getData()
        .getLastID();
  }
}
