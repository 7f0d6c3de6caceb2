/*
 * Shows a centered loading dialog whose only content is an ImageView. Glide fills it with a GIF
 * drawable, cached on disk at source and with no animation. The dialog wraps its content and can
 * be cancelled with back or a tap outside it.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calratra.hs.R;

/**
 * 点击购买按钮时候出现的图标
 */

public class TaobaoIconDialog extends CenteredDialog {

  public TaobaoIconDialog(Context context) {
    this(context, R.style.Dialog_IOS);
  }

  public TaobaoIconDialog(Context context, int themeResId) {
    super(context, themeResId);
    setContext(context);
  }

  private void setContext(Context context) {
    ImageView imageView = new ImageView(context);
    // The size comes from the x482 and x285 dimens, so the view is fixed-size before Glide loads
    // the image.
    imageView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources()
        .getDimensionPixelOffset(R.dimen.x482),
        context.getResources()
            .getDimensionPixelOffset(R.dimen.x285)));

    Glide.with(context)
        .load(R.drawable.ic_goto_taobao)
        .asGif()
        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
        .dontAnimate()
        .into(imageView);

    setContentView(imageView);

    setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }
}
