/*
 * Builds a dialog whose only content is one ImageView showing a fixed drawable, sized from two
 * dimension resources and loaded through Glide. It has no buttons and closes on back or on a tap
 * outside.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calratra.hs.R;

/**
 * icon弹窗
 */
public class PddJumpDialog extends CenteredDialog {

    public PddJumpDialog(Context context) {
        this(context, R.style.Dialog_IOS);
    }

    public PddJumpDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContext(context);
    }

    private void setContext(Context context) {
        ImageView imageView = new ImageView(context);
        // The view takes its fixed width and height from dimension resources, and the window wraps
        // around it.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                context.getResources().getDimensionPixelOffset(R.dimen.x482),
                context.getResources().getDimensionPixelOffset(R.dimen.x288));
        imageView.setLayoutParams(params);
        // Glide decodes the resource as a bitmap, centre-crops it to the view's fixed size and
        // caches the source data on disk.
        Glide.with(context)
                .load(Integer.valueOf(R.drawable.ic_go_to_pdd))
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
        setContentView(imageView);
        setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
