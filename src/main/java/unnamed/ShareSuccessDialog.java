/*
 * Shows a wrap-content confirmation after a successful share; its confirm button, the back key or
 * a tap outside closes it.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.calratra.hs.R;

public class ShareSuccessDialog extends CenteredDialog implements View.OnClickListener {

    private ShareLinkSucDialogBinding binding;

    public ShareSuccessDialog(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_share_link_suc, null, false);

        setContentView(binding.getRoot());

        setCancelable(true); // 默认点击返回键关闭对话框
        setCanceledOnTouchOutside(true);// 默认点击边界关闭对话框

        binding.tvConfirm.setOnClickListener(this);

        // Sized after setContentView so the wrap-content size applies to the inflated layout.
        setWindowSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Dismisses only while showing, so a tap after closing has no effect.
        if (binding.tvConfirm == v) {
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
