/*
 * A centred dialog telling the user the connection dropped. Its confirm button closes it and opens
 * the system wireless settings. The layout is bound in the constructor, so setMessage can be
 * called any time after construction.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;

public class NetErrorDialog extends CenteredDialog implements View.OnClickListener {

    private DialogNetErrBinding binding;

    public NetErrorDialog(Context context) {
        this(context, R.style.Dialog_IOS);
    }

    public NetErrorDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflates and wires the layout at once, so binding is non-null from here on.
        setContext(context);

    }

    private void setContext(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_net_err, null, false);
        setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot());
        // Back and outside taps close the dialog without opening settings; only the confirm button
        // does that.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvTitle.setText("连接中断");
        binding.tvContent.setText("连接已中断，请检查网络连接");
    }

    @Override
    public void onClick(View v) {
        if (binding.tvConfirm == v) {
            dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
            // Settings are opened after dismiss, through the host context.
            getHostContext().startActivity(intent);
        }
    }

    /**
     * Replaces the default disconnection text set in setContext.
     */
    public void setMessage(String message) {
        binding.tvContent.setText(message);
    }

}
