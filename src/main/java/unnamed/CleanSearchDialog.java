/*
 * Asks the user to confirm clearing search history. On confirm it deletes every stored search
 * record for the current user, notifies the optional OnClearListener, then closes; cancel only
 * closes.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;

/**
 * #功能：  搜索条件的时候清空搜索dialog
 */
public class CleanSearchDialog extends CenteredDialog implements View.OnClickListener {
    private DialogCleanSearchBinding binding;
    /**
     * Optional and may stay null; clearing still happens, but no one is notified.
     */
    private OnClearListener listener;

    public CleanSearchDialog(Context context) {
        super(context, R.style.Dialog_IOS);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_clean_search, null, false);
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
            String userId;

            if (LoginManager.getInstance(getContext()).isLoggedIn()) {
                userId = LoginManager.getInstance(getContext()).getLoginInfo().getUserID();
            } else {
                // Logged-out searches are keyed by the literal "logout", so this clears only
                // records that were saved under that same key.
                userId = "logout";
            }
            // Removes every record for this user ID.
            SearchOrderManager.getInstance(getContext()).deleteByUserId(userId);
            // Called after the delete has finished, so the listener sees history that is already
            // empty.
            if (listener != null) {
                listener.onCleared();
            }

            if (isShowing()) {
                dismiss();
            }
        } else if (binding.tvCancel == v) {
            if (isShowing()) {
                dismiss();
            }
        }
    }

    public void setOnClearListener(OnClearListener listener) {
        this.listener = listener;
    }

    public interface OnClearListener {
        void onCleared();
    }
}
