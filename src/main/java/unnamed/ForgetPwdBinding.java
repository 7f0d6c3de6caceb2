/*
 * Wraps an inflated activity_forget_pwd view tree and exposes the phone, code, password and
 * confirm-password fields along with their clear and eye icons, the send-code text and the submit
 * text. viewsWithIds assigns the ten ids to slots 1 to 10, and the constructor casts the matching
 * entries of the mapBindings array, with the root in slot 0. Its dirty flag works like the other
 * bindings: invalidateAll sets it and executeBindings clears it, and no view is updated.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout activity_forget_pwd. It binds no expressions and only exposes the views
 * its callers use.
 */
public class ForgetPwdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Each id's slot is the index the constructor casts for it; insertion order here runs
        // et_phone at 1 through btn_submit at 10.
        viewsWithIds.put(R.id.et_phone, 1);
        viewsWithIds.put(R.id.iv_clear_phone, 2);
        viewsWithIds.put(R.id.et_verify_code, 3);
        viewsWithIds.put(R.id.iv_clear_code, 4);
        viewsWithIds.put(R.id.tv_send_code, 5);
        viewsWithIds.put(R.id.et_password, 6);
        viewsWithIds.put(R.id.iv_password_eye, 7);
        viewsWithIds.put(R.id.et_confirm_password, 8);
        viewsWithIds.put(R.id.iv_confirm_password_eye, 9);
        viewsWithIds.put(R.id.btn_submit, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivClearPhone;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final ImageView ivClearCode;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivPasswordEye;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final ImageView ivConfirmPasswordEye;
    @NonNull
    public final TextView btnSubmit;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1;

    public ForgetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the root plus ten ids, covering indexes 0 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etPhone = (EditText) bindings[1];
        this.ivClearPhone = (ImageView) bindings[2];
        this.etVerifyCode = (EditText) bindings[3];
        this.ivClearCode = (ImageView) bindings[4];
        this.tvSendCode = (TextView) bindings[5];
        this.etPassword = (EditText) bindings[6];
        // Slot 7 is iv_password_eye, and the cast requires an ImageView there.
        this.ivPasswordEye = (ImageView) bindings[7];
        this.etConfirmPassword = (EditText) bindings[8];
        this.ivConfirmPasswordEye = (ImageView) bindings[9];
        // btn_submit is cast to TextView, so any TextView subclass under that id is accepted.
        this.btnSubmit = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings, and again after each invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ForgetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a null or foreign tag, so bind only accepts roots inflated from
        // activity_forget_pwd.
        if (!"layout/activity_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetPwdBinding(bindingComponent, view);
    }
}
