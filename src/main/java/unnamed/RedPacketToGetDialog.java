/*
 * Builds a content-sized dialog whose background image spins endlessly. It shows a validity label
 * carrying today's date and forwards clicks on that label to a listener set by the caller.
 * setAmountImage() then picks one of five images by index. Construction must finish before
 * setAmountImage() is called, because it needs the binding.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.calratra.hs.R;

import java.util.Date;

public class RedPacketToGetDialog extends CenteredDialog {
  private DialogRedPacketToGetBinding binding;
  private OnRedPacketClickListener clickListener;

  public RedPacketToGetDialog(Context context) {
    this(context, R.style.Dialog_IOS);
  }

  public RedPacketToGetDialog(Context context, int themeResId) {
    super(context, themeResId);
    // Despite its name, isActivityAlive() here inflates the layout and sets up the whole dialog.
    isActivityAlive();
  }

  private void isActivityAlive() {
    binding =
        DataBindingUtil.inflate(LayoutInflater.from(getContext()),
            R.layout.dialog_red_packet_to_get, null, false);
    setContentView(binding.getRoot());
    setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    setCancelable(true);
    setCanceledOnTouchOutside(false);

    // Rotates from 0 to 360 degrees with the pivot at half the view's width and height, so the
    // image turns about its own center.
    RotateAnimation animation = new RotateAnimation(0, 360,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f ,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    animation.setDuration(6000);//设置动画持续时间
    // Each turn repeats without end. The linear interpolator below keeps the speed constant, so
    // there is no easing or pause at each wrap from 360 back to 0.
    animation.setRepeatCount(Animation.INFINITE);
    LinearInterpolator lin = new LinearInterpolator();
    animation.setInterpolator(lin);
    // setAnimation() only attaches the animation to the view; startNow() stamps its start time so
    // it plays when the view is drawn.
    binding.ivBg.setAnimation(animation);
    animation.startNow();

    // The date is taken once, when the dialog is built, in the shared date format. A dialog kept
    // open past midnight keeps the old date.
    String today = DateFormatUtils.formatDate(new Date(), DateFormatUtils.dateFormat);
    binding.tvEndTime.setText("红包有效期 " + today);
    binding.tvEndTime.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // With no listener set, clicks on the label do nothing.
        if (clickListener != null)
          clickListener.onClick(view);
      }
    });
  }

  public void setClickListener(OnRedPacketClickListener listener) {
    this.clickListener = listener;
  }

  public void setAmountImage(int amount) {
    // Indexes 0 to 3 map to four fixed images. Every other value, such as 4, 7 or -1, falls to the
    // default image.
    switch (amount) {
      case 0:
        binding.ivShowImg.setImageResource(R.drawable.ic_10_red_packet_dialog);
        break;
      case 1:
        binding.ivShowImg.setImageResource(R.drawable.ic_20_red_packet_dialog);
        break;
      case 2:
        binding.ivShowImg.setImageResource(R.drawable.ic_30_red_packet_dialog);
        break;
      case 3:
        binding.ivShowImg.setImageResource(R.drawable.ic_50_red_packet_dialog);
        break;
      default:
        binding.ivShowImg.setImageResource(R.drawable.ic_100_red_packet_dialog);
        break;
    }
  }

  public interface OnRedPacketClickListener {
    void onClick(View view);
  }
}
