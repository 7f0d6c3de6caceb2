/*
 * Takes a redemption code and sends it to exchangeVoucher. On success it refreshes the user info
 * and replaces itself with an ExchangeSucDialog that shows the amount. A delete icon clears the
 * input, and afterTextChanged keeps it visible only while the field has text. A loading indicator
 * runs on the host context during the request, and the result is handled on the UI thread.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.SimpleResult;

/**
 * 领券弹窗
 */

public class ExchangeCouponDialog extends CenteredDialog implements TextWatcher, View.OnClickListener {

    private DialogExchangeCouponBinding binding;

    public ExchangeCouponDialog(Context context) {
        this(context, R.style.Dialog_IOS);
    }

    public ExchangeCouponDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_exchange_coupon, null, false);
        setContentView(binding.getRoot());
        setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Starts hidden because the field starts empty; afterTextChanged controls it from here on.
        binding.ivDeleteInput.setVisibility(View.GONE);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.ivDeleteInput.setOnClickListener(this);
        binding.etInputCode.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (binding.tvCancel == v) {
            if (isShowing()) {
                dismiss();
            }
        } else if (binding.tvConfirm == v) {
            String inputCode = binding.etInputCode.getText().toString();
            // Only an empty field is rejected; a code made of spaces is still sent.
            if (TextUtils.isEmpty(inputCode)){
                Messenger.getInstance(getContext()).showToast("请输入有效兑换码");
                return;
            }

            // Loading is turned on against the host context and cleared first thing in onSuccess,
            // before either outcome is handled.
            Messenger.getInstance(getHostContext()).setLoading(true);
            ApiClient.getInstance(getContext())
                    .exchangeVoucher(inputCode)
                    .subscribe(new ResultSubscriber<SimpleResult, Object>() {
                        @Override
                        public Object onSuccess(SimpleResult result) {
                            Messenger.getInstance(getHostContext()).setLoading(false);
                            if (result.isSucceed()) {
                                // 领取成功，刷新用户信息
                                LoginManager.getInstance(getContext()).syncUserInfo();

                                // This dialog closes before the success dialog opens, so only one
                                // is on screen at a time.
                                if (isShowing()) {
                                    dismiss();
                                }

                                // 弹出领取成功界面
                                ExchangeSucDialog dialog = new ExchangeSucDialog(getHostContext());
                                // result.getData() must be a String or this cast throws; the value
                                // becomes the highlighted amount in the success text.
                                dialog.setAmount((String) result.getData());
                                dialog.show();
                            } else {
                                // On failure the dialog stays open with the code intact, and the
                                // server's message is shown.
                                Messenger.getInstance(getHostContext()).showToast(result.getMessage());
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
        } else if (binding.ivDeleteInput == v){
            // Clearing the text fires afterTextChanged, which hides the delete icon again.
            binding.etInputCode.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty also treats a null Editable as empty.
        binding.ivDeleteInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
