/*
 * Shows a bottom sheet that reports a sale problem for one goods id. Tapping either reason row
 * sends that row's visible text as the event through sendFeedback; cancel only closes the sheet.
 * While the request runs, the rows are hidden and a progress bar is shown. The reply, handled on
 * the UI thread executor, restores both views. It then either calls the optional SaleEventListener
 * and closes, or shows the server message as a toast and stays open so the user can pick again.
 * setGoodsId must be called before a reason is tapped.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.SimpleResult;

/**
 * 报售卖事件
 */

public class SaleEventDialog extends CenteredDialog implements View.OnClickListener {

  private DialogSaleEventBinding binding;

  private SaleEventListener listener;

  private String goodsId;

  public SaleEventDialog(Context context) {
    this(context, R.style.BottomDialogStyle);
  }

  public SaleEventDialog(Context context, int themeResId) {
    super(context, themeResId);
    setContext(context);
  }

  private void setContext(Context context) {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.dialog_sale_event, null, false);
    setContentView(binding.getRoot());
    // Full width plus bottom gravity places the dialog along the bottom edge of the screen.
    setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    getWindow().setGravity(Gravity.BOTTOM);
    setCancelable(true);
    setCanceledOnTouchOutside(true);

    // bind events
    binding.tvCanNoGetCoupon.setOnClickListener(this);
    binding.tvPriceDontMatch.setOnClickListener(this);
    binding.tvCancel.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    if (v == binding.tvCancel) {
      if (isShowing()) {
        dismiss();
      }
    } else if (v == binding.tvCanNoGetCoupon) {
      // The label text itself is the value sent as the event, so changing the layout's strings
      // changes what is sent.
      submitEvent(goodsId, binding.tvCanNoGetCoupon.getText()
          .toString());
    } else if (v == binding.tvPriceDontMatch) {
      submitEvent(goodsId, binding.tvPriceDontMatch.getText()
          .toString());
    }
  }

  public void setGoodsId(String goodsId) {
    this.goodsId = goodsId;
  }

  private void submitEvent(String goodsId, String event) {
    // INVISIBLE rather than GONE keeps the rows' space in the layout while the progress bar shows.
    binding.llSelectItem.setVisibility(View.INVISIBLE);
    binding.progressBar.setVisibility(View.VISIBLE);
    ApiClient.getInstance(getContext())
        .sendFeedback(event, goodsId)
        .subscribe(new ResultSubscriber<SimpleResult, Object>() {
          @Override public Object onSuccess(SimpleResult result) {
            binding.llSelectItem.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            if (result.isSucceed()) {
              if (listener != null) listener.onComplete();
              if (isShowing()) dismiss();
            } else {
              Messenger.getInstance(getContext())
                  .showToast(result.getMessage());
            }
            return null;
          }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
  }

  public void setListener(SaleEventListener listener) {
    this.listener = listener;
  }

  public interface SaleEventListener {
    void onComplete();
  }

}
