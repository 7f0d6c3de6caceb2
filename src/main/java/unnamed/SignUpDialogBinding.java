/*
 * Wraps a sign-up dialog layout in typed fields: eight views located by id, plus the FrameLayout
 * root. The static table turns ids into slot numbers, and the constructor casts each slot
 * mapBindings returns, including one MultiScrollNumber and one plain View. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags to track pending work. bind constructs
 * only after the root's tag matches this layout.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.home.homeWidget.MultiScrollNumber;

public class SignUpDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three iv_dialog_sign_up_* ids take slots 5 to 7 and feed ivInviteFri, ivGetPoint and
        // ivSuc, whose names are shorter than the ids.
        sViewsWithIds.put(R.id.ll_sign_up_before, 1);
        sViewsWithIds.put(R.id.btn_sign_up, 2);
        sViewsWithIds.put(R.id.ll_sign_up_after, 3);
        sViewsWithIds.put(R.id.tv_can_get_point, 4);
        sViewsWithIds.put(R.id.iv_dialog_sign_up_invite_fri, 5);
        sViewsWithIds.put(R.id.iv_dialog_sign_up_get_point, 6);
        sViewsWithIds.put(R.id.iv_dialog_sign_up_suc, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }
    @NonNull
    public final View btnSignUp;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivGetPoint;
    @NonNull
    public final ImageView ivInviteFri;
    @NonNull
    public final ImageView ivSuc;
    @NonNull
    public final LinearLayout llSignUpAfter;
    @NonNull
    public final LinearLayout llSignUpBefore;
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final MultiScrollNumber canGetPoint;

    public SignUpDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9 is eight ids plus the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Typed only as View, so any widget type with id btn_sign_up passes this cast.
        this.btnSignUp = (View) bindings[2];
        this.ivClose = (ImageView) bindings[8];
        this.ivGetPoint = (ImageView) bindings[6];
        this.ivInviteFri = (ImageView) bindings[5];
        this.ivSuc = (ImageView) bindings[7];
        this.llSignUpAfter = (LinearLayout) bindings[3];
        this.llSignUpBefore = (LinearLayout) bindings[1];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // Slot 4, from id tv_can_get_point, must be a MultiScrollNumber in the layout or this cast
        // throws.
        this.canGetPoint = (MultiScrollNumber) bindings[4];
        setRootTag(root);
        // Runs only after every field is set, leaving the binding marked dirty until
        // executeBindings runs.
        invalidateAll();
    }
    /**
     * -1 until the constructor body runs, then 0x1; zero means no rebind is pending.
     */
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    protected void executeBindings() {
        // The lock makes the read and the reset a single step with respect to invalidateAll and
        // hasPendingBindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SignUpDialogBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Checks the tag before constructing; a missing or different tag ends in a
        // RuntimeException.
        if (!"layout/dialog_sign_up_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SignUpDialogBinding(bindingComponent, root);
    }
}
