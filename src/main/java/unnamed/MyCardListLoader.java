/*
 * Loads pages of the user's card orders for a ListPresenter. requestPage calls fetchVoucherOrders
 * with the category, the lastId and the page size. The extract hooks pull the item list and the
 * next lastId out of each MyCardListResult. Set the category before the first load, because it is
 * read again on every request.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.receive.mycard.MyCardListItemEntity;
import com.calratra.hs.core_modle.receive.mycard.MyCardListResult;

import java.util.List;

public class MyCardListLoader
    extends ListPresenter<MyCardListItemEntity, MyCardListResult> {

  private String category;

  @Override
  protected String extractLastId(MyCardListResult result) {
    return getLastId(result);
  }

  @Override
  protected List extractItems(MyCardListResult result) {
    return (List) getItems(result);
  }

  public MyCardListLoader(Context context) {
    super(context);
  }

  public void setCategory(String category) {
    this.category = category;
  }

  @Override
  protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String pageSize,
      String lastId) {
    return ApiClient.getInstance(context)
        .fetchVoucherOrders(category, lastId, pageSize);
  }

  protected List<MyCardListItemEntity> getItems(MyCardListResult result) {
    return result.getData()
        .getDatas();
  }

  protected String getLastId(MyCardListResult result) {
    return result.getData()
        .getLastID();
  }
}
