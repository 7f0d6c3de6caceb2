/*
 * Pages through product search results for a ListPresenter. On each requestPage it builds an
 * SPddSearchEntity from the category, the search parameters, the page size and the lastId, and
 * sends it through searchPddProducts. Parsing a page also records the server total, which callers
 * read through getTotal. The fields are read again for every page, so changing them midway affects
 * only the pages requested afterwards.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.receive.search.SearchListItemEntity;
import com.calratra.hs.core_modle.receive.search.SearchListResult;
import com.calratra.hs.core_modle.send.SPddSearchEntity;

import java.util.List;

public class PddSearchListLoader
    extends ListPresenter<SearchListItemEntity, SearchListResult> {

  private String category;

  @Override
  protected String extractLastId(SearchListResult result) {
    return getLastId(result);
  }

  @Override
  protected List extractItems(SearchListResult result) {
    return (List) parseItems(result);
  }

  private String keyword;
  private String shopType;
  private String sortOrder;
  private boolean freeShipping;
  private String total;

  public PddSearchListLoader(Context context) {
    super(context);
  }

  public void setCategory(String category) {
    this.category = category;
  }

  /**
   * Until this is called, freeShipping is false and the string parameters are null.
   */
  public void setSearchParams(String keyword, String shopType, String sortOrder,
      boolean freeShipping) {
    this.keyword = keyword;
    this.shopType = shopType;
    this.sortOrder = sortOrder;
    this.freeShipping = freeShipping;
  }

  @Override
  protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String pageSize,
      String lastId) {
    SPddSearchEntity searchEntity =
        new SPddSearchEntity(category, keyword, shopType, sortOrder, freeShipping,
            pageSize, lastId);
    return ApiClient.getInstance(context)
        .searchPddProducts(searchEntity);
  }

  /**
   * Stores the server total as a side effect. getTotal returns null until a page has been parsed.
   */
  protected List<SearchListItemEntity> parseItems(SearchListResult result) {
    // This is overwritten on each page, so it always reflects the latest response.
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
