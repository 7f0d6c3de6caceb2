/*
 * Shows a loading dialog whose visible content is an image view animated by FrameAnimation over
 * sixteen drawable frames. The constructor builds everything once, and dismiss stops the
 * animation, if it is playing, before closing the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calratra.hs.R;

public class LoadingDialog extends CenteredDialog {
    private FrameAnimation frameAnimation;
    public LoadingDialog(Context context) {
        super(context, R.style.Dialog_Loading);
        setContext(context);
    }

    private void setContext(Context context) {
        // The x400 dimension, converted to pixels and truncated to an int, sizes both the progress
        // layout and the image view.
        int size = (int) context.getResources().getDimension(R.dimen.x400);
            ProgressBar progressBar = new ProgressBar(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(params);
            progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.dialog_style_xml_color));
            FrameLayout layout = new FrameLayout(getContext());
            layout.setBackground(context.getResources().getDrawable(R.drawable.ios_dialog_bg));
            layout.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            layout.addView(progressBar);
            // The progress-bar layout and its size-by-size window are set first, then replaced
            // below.
            setContentView(layout);
            setWindowSize(size, size);
            ImageView img=new ImageView(context);
            img.setLayoutParams(new ViewGroup.LayoutParams((int)(size),(int)(size)));
            // Frames run in order from login_load_00 to login_load_15, sixteen in all.
            int[] imageRes = new int[] {R.drawable.login_load_00, R.drawable.login_load_01,R.drawable.login_load_02, R.drawable.login_load_03,R.drawable.login_load_04,
                    R.drawable.login_load_05,R.drawable.login_load_06, R.drawable.login_load_07,R.drawable.login_load_08,R.drawable.login_load_09,R.drawable.login_load_10,R.drawable.login_load_11,R.drawable.login_load_12,R.drawable.login_load_13, R.drawable.login_load_14,R.drawable.login_load_15};
            // This second setContentView replaces the progress layout, so only the image view is
            // shown, and the window is then resized with -2 for both sides.
            setContentView(img);
            setWindowSize(-2,-2);
            frameAnimation = new FrameAnimation(img, imageRes, 45, true,true);

    }

    @Override
    public void dismiss() {
        // The constructor always sets frameAnimation, so it is not null here.
        if(frameAnimation.isPlaying()){
            frameAnimation. stop();
        }
        super.dismiss();
    }
}
