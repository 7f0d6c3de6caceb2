/*
 * Shows a centered dialog holding a single amount text, which callers fill through setAmount().
 * The text is shown exactly as passed. The dialog closes through the back key or its dismiss view,
 * but not through touches outside it.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;

public class RedPacketShowDialog extends CenteredDialog {
  private DialogRedPacketShowBinding binding;

  public RedPacketShowDialog(Context context) {
    super(context);
    buildDialog();
  }

  /**
   * Builds the dialog. It is x588 wide and as tall as its content.
   */
  private void buildDialog() {
    binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.dialog_red_packet_show,
            null,
            false);

    setContentView(binding.getRoot());
    setWindowSize(getContext().getResources().getDimensionPixelOffset(R.dimen.x588),
        ViewGroup.LayoutParams.WRAP_CONTENT);
    setCancelable(true);
    getWindow().setGravity(Gravity.CENTER);
    // The back key still closes it because of setCancelable(true) above, but a touch outside the
    // window does not.
    setCanceledOnTouchOutside(false);
    binding.viewDismiss.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (isShowing())
          dismiss();
      }
    });
  }

  /**
   * The binding exists from the constructor onward, so this can be called before or after show().
   */
  public void setAmount(String amount) {
    binding.tvHongbao.setText(amount);
  }
}
