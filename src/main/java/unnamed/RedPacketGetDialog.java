/*
 * Shows a content-sized, cancelable dialog with two buttons. One button only closes the dialog.
 * The other opens the red-packet collection screen and then closes it. Each button records which
 * path was taken in a flag that callers read through isActivityAlive() once the dialog has gone.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.home.redpacket.DDGetRedPacketActivity;

public class RedPacketGetDialog extends CenteredDialog {
    private DialogRedPacketGetBinding binding;
  /**
   * Starts true, so a dialog closed by the back key or an outside touch, without either button,
   * still reports true.
   */
  private boolean confirmed = true;

  public RedPacketGetDialog(Context context, int themeResId) {
    super(context, themeResId);
    buildDialog();
  }

  public RedPacketGetDialog(Context context) {
    this(context, R.style.Dialog_IOS);
  }

  /**
   * Builds the dialog; runs once from the constructor.
   */
  private void buildDialog() {
    binding =
        DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_red_packet_get,
            null, false);

    setContentView(binding.getRoot());
    setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    setCancelable(true);
    setCanceledOnTouchOutside(true);

    binding.btnClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        confirmed = false;
        // The isShowing() check stops a click that arrives after the dialog is already gone from
        // dismissing it a second time.
        if (isShowing())
          dismiss();
      }
    });
    binding.btnGotoGet.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // DDGetRedPacketActivity.start() runs before the dialog is dismissed. The flag is then set
        // back to true, undoing any earlier close click on this instance.
        DDGetRedPacketActivity.start(getContext(), true);
        confirmed = true;
        if (isShowing())
          dismiss();
      }
    });
  }

  /**
   * Returns the flag set by the buttons: false only after the close button, otherwise true.
   */
  public boolean isActivityAlive() {
    return confirmed;
  }
}
