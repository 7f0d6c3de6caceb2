/*
 * Maps the views of a registration form: phone, check-code, invite-code and password inputs, each
 * with a clear or visibility icon, plus a send-code button with a ContentLoadingProgressBar and
 * register and agreement text. The constructor takes every view from one mapBindings array by the
 * slot numbers in sViewsWithIds, clears the root tag and calls invalidateAll. bind is the checked
 * factory, since it accepts only a view tagged with this layout's name. The dirty flag, guarded by
 * the instance lock, is the only mutable state here, and executeBindings clears it without
 * touching any view.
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

public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow this order: et_input_mobile is 1 and tv_user_constract is 14. With root
        // slot 0 that gives 15 entries, the count passed to mapBindings.
        sViewsWithIds.put(R.id.et_input_mobile, 1);
        sViewsWithIds.put(R.id.iv_delete_mobile, 2);
        sViewsWithIds.put(R.id.et_check_code, 3);
        sViewsWithIds.put(R.id.iv_delete_check_code, 4);
        sViewsWithIds.put(R.id.tv_get_check_code, 5);
        sViewsWithIds.put(R.id.loading_send_check_code, 6);
        sViewsWithIds.put(R.id.ll_invite_code, 7);
        sViewsWithIds.put(R.id.et_invite_code, 8);
        sViewsWithIds.put(R.id.iv_delete_invite_code, 9);
        sViewsWithIds.put(R.id.ll_input_pwd, 10);
        sViewsWithIds.put(R.id.et_input_pwd, 11);
        sViewsWithIds.put(R.id.iv_is_see_pwd, 12);
        sViewsWithIds.put(R.id.tv_regist, 13);
        sViewsWithIds.put(R.id.tv_user_constract, 14);
    }
    /**
     * Nonzero means a rebind is pending; -1 sets every bit at construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final EditText etCheckCode;
    @NonNull
    public final EditText etInputMobile;
    @NonNull
    public final EditText etInputPwd;
    @NonNull
    public final EditText etInviteCode;
    @NonNull
    public final ImageView ivDeleteCheckCode;
    @NonNull
    public final ImageView ivDeleteInviteCode;
    @NonNull
    public final ImageView ivDeleteMobile;
    @NonNull
    public final ImageView ivIsSeePwd;
    /**
     * Held as a FrameLayout, so slot 10 must be a FrameLayout in the inflated layout or the
     * constructor's cast throws.
     */
    @NonNull
    public final FrameLayout llInputPwd;
    @NonNull
    public final FrameLayout llInviteCode;
    @NonNull
    public final ContentLoadingProgressBar loadingSendCheckCode;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvGetCheckCode;
    @NonNull
    public final TextView tvRegist;
    @NonNull
    public final TextView tvUserConstract;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etCheckCode = (EditText) bindings[3];
        this.etInputMobile = (EditText) bindings[1];
        this.etInputPwd = (EditText) bindings[11];
        this.etInviteCode = (EditText) bindings[8];
        this.ivDeleteCheckCode = (ImageView) bindings[4];
        this.ivDeleteInviteCode = (ImageView) bindings[9];
        this.ivDeleteMobile = (ImageView) bindings[2];
        this.ivIsSeePwd = (ImageView) bindings[12];
        this.llInputPwd = (FrameLayout) bindings[10];
        this.llInviteCode = (FrameLayout) bindings[7];
        this.loadingSendCheckCode = (ContentLoadingProgressBar) bindings[6];
        this.root = (LinearLayout) bindings[0];
        // Drops the layout-name tag from the root after the views are resolved.
        this.root.setTag(null);
        this.tvGetCheckCode = (TextView) bindings[5];
        this.tvRegist = (TextView) bindings[13];
        this.tvUserConstract = (TextView) bindings[14];
        setRootTag(root);
        // Called after every final field is set, so the requested rebind happens on a fully built
        // instance.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings runs, and again after any
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing inside the lock pairs with the set in invalidateAll, so an invalidation that
            // arrives concurrently is never wiped out unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag comparison happens before construction, so a view from the wrong layout fails
        // here and not at one of the casts.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }

}
