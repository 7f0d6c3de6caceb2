/*
 * Binds the login screen: phone and verification-code inputs with clear buttons, a send-code
 * TextView with a ContentLoadingProgressBar, a login button, links for password login,
 * registration and privacy, and a close FrameLayout. viewIdsMap numbers eleven ids from 1 to 11,
 * and mapBindings returns twelve slots with the LinearLayout root at 0. The constructor casts each
 * slot into a final field, then calls invalidateAll, which sets the synchronized dirtyFlags and
 * requests a rebind. executeBindings later clears the flags, and hasPendingBindings reports
 * whether they are still set.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class ActivityLoginBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
        
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // iv_close_activity (slot 1) is read into ivBack as a FrameLayout, and
        // loading_send_check_code (slot 7) is read into pbSendCode.
        viewIdsMap.put(R.id.iv_close_activity, 1);
            viewIdsMap.put(R.id.et_input_mobile, 2);
            viewIdsMap.put(R.id.iv_delete_mobile, 3);
            viewIdsMap.put(R.id.et_input_check_code, 4);
            viewIdsMap.put(R.id.iv_delete_check_code, 5);
            viewIdsMap.put(R.id.tv_get_check_code, 6);
            viewIdsMap.put(R.id.loading_send_check_code, 7);
            viewIdsMap.put(R.id.btn_login, 8);
            viewIdsMap.put(R.id.tv_pwd_login, 9);
            viewIdsMap.put(R.id.tv_goto_regist, 10);
            viewIdsMap.put(R.id.tv_privacy, 11);
        }
        
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final FrameLayout ivBack;
    @NonNull
    public final ImageView ivClearCode;
    @NonNull
    public final ImageView ivClearPhone;
    @NonNull
    public final ContentLoadingProgressBar pbSendCode;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvPwdLogin;
    
        private long dirtyFlags = -1L;
        public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the root plus eleven ids. Each field must read the slot its id was given: for
        // example, tv_goto_regist is slot 10, so tvRegister reads bindings[10].
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIdsMap);
        this.btnLogin = (TextView) bindings[8];
        this.etVerifyCode = (EditText) bindings[4];
        this.etPhone = (EditText) bindings[2];
        this.ivBack = (FrameLayout) bindings[1];
        this.ivClearCode = (ImageView) bindings[5];
        this.ivClearPhone = (ImageView) bindings[3];
        this.pbSendCode = (ContentLoadingProgressBar) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
        this.tvSendCode = (TextView) bindings[6];
        this.tvRegister = (TextView) bindings[10];
        this.tvPrivacy = (TextView) bindings[11];
        this.tvPwdLogin = (TextView) bindings[9];
            setRootTag(root);
            invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Copies and then zeroes dirtyFlags while locked. A concurrent invalidateAll either lands
     * before the zeroing and is cleared, or lands after it and stays pending.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;        }
    }
        @NonNull
    public static ActivityLoginBinding bind(@NonNull View R, @Nullable DataBindingComponent bindingComponent) {
        // A missing or wrong tag throws, and the message includes the tag that was found.
        if (!"layout/activity_login_0".equals(R.getTag()))  {
            throw new RuntimeException("view tag isn't correct on view:" + R.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, R);    }

}
