/*
 * Asks the user to confirm clearing search history. On confirm it deletes every stored search row
 * for the current user through SearchHistoryManager, then notifies the optional
 * ClearSearchListener and closes. The dialog is its own click listener for both buttons.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;

/**
 * 清空搜索历史dialog
 */

public class ClearSearchDialog extends CenteredDialog
    implements View.OnClickListener {

  private DialogCleanSearchBinding binding;

  private ClearSearchListener listener;

  public ClearSearchDialog(Context context) {
    super(context, R.style.Dialog_IOS);
    isActivityAlive();
  }

  private void isActivityAlive() {
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
        R.layout.dialog_clean_search, null, false);

    setContentView(binding.getRoot());
    setCancelable(true);
    setCanceledOnTouchOutside(true);

    // bind events
    binding.tvCancel.setOnClickListener(this);
    binding.tvConfirm.setOnClickListener(this);
    setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override public void onClick(View v) {
    if (binding.tvConfirm == v) {
      // do clear
      String key = "logout";
      if (LoginManager.getInstance(getContext())
          .isLoggedIn()) {
        key = LoginManager.getInstance(getContext())
            .getLoginInfo()
            .getUserID();
      }
      SearchHistoryManager.getInstance(getContext())
          .deleteByUserId(key);
      // The listener runs after the delete, so a reload done there already sees the emptied
      // history.
      if (listener != null) listener.onCleared();

      if (isShowing()) dismiss();
    } else if (binding.tvCancel == v) {
      if (isShowing()) dismiss();
    }
  }

  public void setListener(ClearSearchListener listener) {
    this.listener = listener;
  }

  public interface ClearSearchListener {
    void onCleared();
  }
}
