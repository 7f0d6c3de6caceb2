/*
 * Shows the redeemed amount inside a sentence, with the amount in a highlight colour; its one
 * button closes the dialog. setAmount must be called to fill in the description text.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;

/**
 * 兑换领取成功
 *
 */

public class ExchangeSucDialog extends CenteredDialog implements View.OnClickListener {

    private DialogExchangeSucBinding binding;

    public ExchangeSucDialog(Context context) {
        this(context, R.style.Dialog_IOS);
    }

    public ExchangeSucDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_exchange_suc, null, false);
        setContentView(binding.getRoot());
        setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.tvConfirm.setOnClickListener(this);
    }

    public void setAmount(String amount) {
        String text = "恭喜你获得" + amount + "元,所得金额将自动充值到当前抵现卡余额中";
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.yellow_ff30));
        SpannableString ss = new SpannableString(text);
        // The text before the amount is five characters long, so the span runs from 5 to 5 plus
        // the amount's length. For "10" it colours indices 5 to 7. amount must be non-null,
        // because its length is read here.
        ss.setSpan(colorSpan, 5, amount.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDialogDesc.setText(ss);
    }

    @Override
    public void onClick(View v) {
        // Only tvConfirm uses this listener, so any click that arrives here closes the dialog.
        if (isShowing()) {
            dismiss();
        }
    }
}
