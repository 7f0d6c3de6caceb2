/*
 * Loads pages of card record items for a ListPresenter. requestPage asks fetchVoucherBills for the
 * chosen category, the lastId and the page size. The two extract hooks read the item list and the
 * next lastId from each CardRecordListResult. Call setCategory before loading, since the field is
 * read on every request.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.receive.cardrecord.CardRecordListItemEntity;
import com.calratra.hs.core_modle.receive.cardrecord.CardRecordListResult;

import java.util.List;

public class CardRecordListLoader
    extends ListPresenter<CardRecordListItemEntity, CardRecordListResult> {

  private String category;

  @Override
  protected String extractLastId(CardRecordListResult result) {
    return getLastId(result);
  }

  @Override
  protected List extractItems(CardRecordListResult result) {
    // The raw cast lets the typed list fit the untyped List that the overridden hook returns.
    return (List) getItems(result);
  }

  public CardRecordListLoader(Context context) {
    super(context);
  }

  public void setCategory(String category) {
    this.category = category;
  }

  @Override
  protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String pageSize,
      String lastId) {
    return ApiClient.getInstance(context)
        .fetchVoucherBills(category, lastId, pageSize);
  }

  protected List<CardRecordListItemEntity> getItems(CardRecordListResult result) {
    return result.getData()
        .getDatas();
  }

  protected String getLastId(CardRecordListResult result) {
    return result.getData()
        .getLastID();
  }
}
