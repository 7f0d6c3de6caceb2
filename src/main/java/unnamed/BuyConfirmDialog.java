/*
 * Shows a centered dialog that confirms buying with a card number and password. The constructor
 * builds the layout in isActivityAlive and wires two buttons: cancel only dismisses, while confirm
 * turns on a loading state through Messenger and calls createVoucherOrder. The reply is handled on
 * the UI thread executor. On success this dialog closes and a BuyCouponSucDialog opens on the host
 * context with the order id and shop type; on failure the server message is shown as a toast.
 * setCardInfo must be called before confirm is tapped, because the click sends whatever the two
 * fields hold at that moment.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.mycard.MyCardResult;

/**
 * 购买订单的dialog
 */

public class BuyConfirmDialog extends CenteredDialog {

  private SureBuyDialogBinding binding;

  private String cardNumber;
  private String cardPassword;

  public BuyConfirmDialog(Context context) {
    this(context, R.style.Dialog_IOS);
  }

  public BuyConfirmDialog(Context context, int themeResId) {
    super(context, themeResId);
    isActivityAlive();
  }


  public void setCardInfo(String cardNumber, String cardPassword) {
    this.cardNumber = cardNumber;
    this.cardPassword = cardPassword;
  }

  private void isActivityAlive() {
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
        R.layout.dialog_sure_buy, null, false);
    setContentView(binding.getRoot());
    setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    setCancelable(true);
    setCanceledOnTouchOutside(true);

    // bind events
    binding.cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (isShowing()) dismiss();
      }
    });

    binding.confirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Messenger.getInstance(getHostContext())
            .setLoading(true);
        ApiClient.getInstance(getContext())
            .createVoucherOrder(cardNumber, cardPassword)
            .subscribe(new ResultSubscriber<MyCardResult, Object>() {
              @Override
              public Object onSuccess(MyCardResult result) {
                // Loading is turned off before the result is checked, so it ends on both the
                // success and the failure branch.
                Messenger.getInstance(getHostContext())
                    .setLoading(false);
                if (result.isSucceed()) {
                  if (isShowing()) dismiss();
                  BuyCouponSucDialog successDialog = new BuyCouponSucDialog(getHostContext());
                  successDialog.setData(result.getData()
                      .getId(), result.getData()
                      .getShopType());
                  successDialog.show();
                } else {
                  Messenger.getInstance(getContext())
                      .showToast(result.getMessage());
                }
                return null;
              }
            }, ResponseObservable.UI_THREAD_EXECUTOR);
      }
    });
  }
}
