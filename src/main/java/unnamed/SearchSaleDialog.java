/*
 * Shows a dialog that offers to search a keyword in one of two targets, plus a cancel button.
 * setKeyword() fills the keyword text. Each button click dismisses the dialog, calls the optional
 * cancel or confirm listener, and logs an analytics event. The two search buttons also start
 * SearchActivity with the keyword text and a target code of 2 or 1.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.search.SearchActivity;

public class SearchSaleDialog extends CenteredDialog implements View.OnClickListener {
  private SearchSaleDialogBinding binding;
  private int searchType;
  private ConfirmListener confirmListener;
  private CancelListener cancelListener;

  public SearchSaleDialog(Context context) {
    super(context, R.style.Dialog_IOS);
    isActivityAlive();
  }

  private void isActivityAlive() {
    binding =
        DataBindingUtil.inflate(LayoutInflater.from(getContext()),
            R.layout.dialog_search_sale, null, false);
    setContentView(binding.getRoot());
    // The width comes from a dimension resource in pixels; the height follows the content.
    setWindowSize(getContext().getResources().getDimensionPixelOffset(R.dimen.x566),
        ViewGroup.LayoutParams.WRAP_CONTENT);
    setCancelable(true);
    setCanceledOnTouchOutside(true);

    binding.tvSearchTb.setOnClickListener(this);
    binding.ivPddSearch.setOnClickListener(this);
    binding.btnDismiss.setOnClickListener(this);
  }

  /**
   * Call after construction and before show(). The keyword is displayed and later read back as the
   * search query.
   */
  public void setKeyword(String keyword, int searchType) {
    binding.tvSaleName.setText(keyword);
    this.searchType = searchType;
  }

  /**
   * Views are matched by identity against the binding's fields; a click from any other view falls
   * through every branch and does nothing.
   */
  @Override public void onClick(View view) {
    if (binding.btnDismiss == view) {
      if (isShowing())
        dismiss();
      if (cancelListener != null)
        cancelListener.onCancel();
      // On the cancel path the listener runs after dismiss() is requested, and the event name
      // differs from the one used by both confirm paths.
      AnalyticsTracker.getInstance().onEventFromContext(getContext(), "SearchCancelBtn");
    } else if (binding.ivPddSearch == view){
      if (isShowing())
        dismiss();
      if (confirmListener != null)
        confirmListener.onConfirm();
      AnalyticsTracker.getInstance().onEventFromContext(getContext(), "SearchConfirmBtn");
      // The query is read back from the text view rather than from a stored field, so it is
      // whatever the view holds, normally the value passed to setKeyword().
      SearchActivity.startSearchWithQuery(getContext(), binding.tvSaleName.getText().toString(), 2);
    } else if (binding.tvSearchTb == view) {
      if (isShowing())
        dismiss();
      if (confirmListener != null)
        confirmListener.onConfirm();
      AnalyticsTracker.getInstance().onEventFromContext(getContext(), "SearchConfirmBtn");
      // Same steps as the branch above, differing only in the code 1 passed to SearchActivity.
      SearchActivity.startSearchWithQuery(getContext(), binding.tvSaleName.getText().toString(), 1);
    }
  }

  public void setConfirmListener(ConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  public void setCancelListener(CancelListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  public interface ConfirmListener {
    void onConfirm();
  }

  public interface CancelListener {
    void onCancel();
  }
}
