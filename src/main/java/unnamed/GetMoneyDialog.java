/*
 * Shows a wrap-content dialog whose single confirm button closes it; back and taps outside also
 * close it.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.calratra.hs.R;

public class GetMoneyDialog extends CenteredDialog implements View.OnClickListener {
    private DialogGetMoneyBinding binding;

    public GetMoneyDialog(Context context) {
        super(context, R.style.Dialog_IOS);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_get_money, null, false);

        setContentView(binding.getRoot());

        setCancelable(true); // 默认点击返回键关闭对话框
        setCanceledOnTouchOutside(true);// 默认点击边界关闭对话框

        binding.tvConfirm.setOnClickListener(this);

        // Sized after setContentView so the wrap-content size applies to the inflated layout.
        setWindowSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Dismisses only while showing, so a repeated tap after closing does nothing.
        if (binding.tvConfirm == v) {
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
