/*
 * Shows a wrap-content waiting dialog while share images are generated, with a progress line
 * updated through setProgress.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.calratra.hs.R;

/**
 * 分享时生成图片的等待窗
 */
public class ShareImageLoadingDialog extends CenteredDialog {

    private ShareImgLoadDialogBinding binding;

    public ShareImageLoadingDialog(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_share_img_load, null, false);

        setContentView(binding.getRoot());

        // Taps outside do not close it; whether the back key can close it is left to the base
        // dialog.
        setCanceledOnTouchOutside(false);

        setWindowSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * For example, num 2 and sum 5 show the generating message with "（2/5）" on a second line.
     */
    public void setProgress(int num, int sum) {
        binding.tvNum.setText("正在生成图片\n（" + num + "/" + sum + "）");
    }
}
