/*
 * Opens the system dialer with the number shown in the dialog's phone field already filled in, so
 * nothing is dialled directly; cancel only closes the dialog. A missing dialer gives a toast in
 * two cases: when the availability check fails, and when the launch throws
 * ActivityNotFoundException.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;

/**
 * 电话拨打弹出框
 */
public class CallServiceDialog extends CenteredDialog implements View.OnClickListener {

    private DialogCallServiceBinding binding;

    public CallServiceDialog(Context context) {
        super(context, R.style.Dialog_IOS);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_call_service, null, false);
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        if (binding.tvConfirm == v) {
            //调用系统拨号器，这里不直接拨打电话，仅调用拨号器
            String number = binding.tvPhone.getText().toString();
            try{
                // The check comes first, and the catch below still covers a launch that finds no
                // activity after the check passed.
                if (!ScreenUtils.isIntentAvailable(getContext(), Intent.ACTION_DIAL)) {
                    Messenger.getInstance(getContext()).showToast("抱歉，系统未安装拨号程序，无法拨号");
                }else{
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel://" + number));
                    // NEW_TASK lets startActivity run from the dialog's context even when that
                    // context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);

                    if(isShowing())
                        dismiss();
                }
            }catch (ActivityNotFoundException A){
                Messenger.getInstance(getContext()).showToast("抱歉，系统未安装拨号程序，无法拨号");
            }
            // This runs on every confirm path, failure included, so confirming always closes the
            // dialog; the isShowing guard turns a repeat dismiss into a no-op.
            if (isShowing()) {
                dismiss();
            }
        } else if (binding.tvCancel == v) {
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
