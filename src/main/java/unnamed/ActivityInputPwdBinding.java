/*
 * Binds the password-login layout: two EditText inputs, two ImageViews, a FrameLayout container
 * and two TextViews, all resolved once in the constructor and held in final fields. viewIdsMap
 * gives each view id a slot from 1 to 7. mapBindings returns an 8-slot array with the top
 * LinearLayout at slot 0, and each field casts its own slot. A synchronized dirtyFlags value links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class ActivityInputPwdBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
        
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // Slot numbers follow this list, not field order, and the constructor must read each field
        // from the slot its id got here. For example, et_input_pwd is slot 4, so etPassword reads
        // bindings[4].
        viewIdsMap.put(R.id.et_input_mobile, 1);
            viewIdsMap.put(R.id.iv_delete_mobile, 2);
            viewIdsMap.put(R.id.ll_input_pwd, 3);
            viewIdsMap.put(R.id.et_input_pwd, 4);
            viewIdsMap.put(R.id.iv_is_see_pwd, 5);
            viewIdsMap.put(R.id.tv_login, 6);
            viewIdsMap.put(R.id.tv_forget_pwd, 7);
        }
        
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivClearPhone;
    @NonNull
    public final ImageView ivPasswordEye;
    @NonNull
    public final FrameLayout pwdContainer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    public final TextView btnLogin;
    
        private long dirtyFlags = -1L;
        public ActivityInputPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 8 passed matches the slots read below: the root at 0 plus the seven mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIdsMap);
        this.etPhone = (EditText) bindings[1];
        this.etPassword = (EditText) bindings[4];
        this.ivClearPhone = (ImageView) bindings[2];
        this.ivPasswordEye = (ImageView) bindings[5];
        this.pwdContainer = (FrameLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
        this.tvForgetPwd = (TextView) bindings[7];
        this.btnLogin = (TextView) bindings[6];
            // invalidateAll runs last, after every final field is assigned, and marks the binding
            // pending with the flag value 0x1.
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
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;        }
    }
        @NonNull
    public static ActivityInputPwdBinding bind(@NonNull View R, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or any other string fails the equals check and throws, with the
        // actual tag in the message.
        if (!"layout/activity_input_pwd_0".equals(R.getTag()))  {
            throw new RuntimeException("view tag isn't correct on view:" + R.getTag());
        }
        return new ActivityInputPwdBinding(bindingComponent, R);    }

}
