/*
 * Shows a centered dialog with a title and two buttons, built by plain inflation and findViewById
 * rather than data binding. Clicks are routed by view id. The sure button passes the string stored
 * by setInputText to the CouponConfirmListener and then closes the dialog; cancel only closes it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * 输入优惠券信息dialog
 */

public class CouponDialog extends CenteredDialog implements View.OnClickListener {

  private TextView titleView;
  private TextView cancelView;
  private TextView sureView;

  private CouponConfirmListener listener;
  private String inputText;

  public CouponDialog(Context context) {
    super(context, R.style.Dialog_IOS);
    isActivityAlive();
  }

  private void isActivityAlive() {
    final View view = LayoutInflater.from(getContext())
        .inflate(R.layout.dialog_coupon, null);
    titleView = (TextView) view.findViewById(R.id.tv_title);
    cancelView = (TextView) view.findViewById(R.id.tv_cancel);
    sureView = (TextView) view.findViewById(R.id.tv_sure);

    sureView.setOnClickListener(this);
    cancelView.setOnClickListener(this);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    super.setContentView(view);
  }

  /**
   * This works any time after construction, because titleView is looked up in the constructor.
   */
  public void setTitle(String title) {
    this.titleView.setText(title);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_cancel:
        dismiss();
        break;
      case R.id.tv_sure:
        // inputText is passed exactly as last set, or null if setInputText was never called; the
        // dialog reads no input view itself.
        if (listener != null) {
          listener.onConfirm(inputText);
        }
        dismiss();
      default:
        break;
    }
  }

  public void setInputText(String inputText) {
    this.inputText = inputText;
  }

  public void setListener(CouponConfirmListener listener) {
    this.listener = listener;
  }

  public interface CouponConfirmListener {
    void onConfirm(String couponInputText);
  }
}
