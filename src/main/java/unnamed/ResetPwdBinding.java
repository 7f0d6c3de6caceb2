/*
 * Finds the views of the layout tagged layout/activity_reset_pwd_0 and keeps them in typed fields.
 * The layout's three password rows each supply a container, an EditText and an icon. One
 * id-to-slot table drives mapBindings in the constructor, and each slot is then cast to its field.
 * No variables are bound, so the dirty flag shared by invalidateAll, hasPendingBindings and
 * executeBindings only records whether a rebind is still owed. Views are meant to come in through
 * bind(), which checks the layout tag first.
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

public class ResetPwdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Slots run from 1 to 10 in the order the ids are put. Each slot number here must match
        // the index cast in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_old_input_pwd, 1);
        viewsWithIds.put(R.id.et_old_input_pwd, 2);
        viewsWithIds.put(R.id.iv_old_is_see_pwd, 3);
        viewsWithIds.put(R.id.ll_new_input_pwd, 4);
        viewsWithIds.put(R.id.et_new_input_pwd, 5);
        viewsWithIds.put(R.id.iv_new_is_see_pwd, 6);
        viewsWithIds.put(R.id.ll_new_input_pwd_sec, 7);
        viewsWithIds.put(R.id.et_new_input_pwd_sec, 8);
        viewsWithIds.put(R.id.iv_new_is_see_pwd_sec, 9);
        viewsWithIds.put(R.id.tv_regist, 10);
    }

    /**
     * This flag is guarded by the object's lock in all three methods that touch it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText newPwdInput;
    @NonNull
    public final EditText newPwdSecInput;
    @NonNull
    public final EditText oldPwdInput;
    @NonNull
    public final ImageView newPwdSeeIcon;
    @NonNull
    public final ImageView newPwdSecSeeIcon;
    @NonNull
    public final ImageView oldPwdSeeIcon;
    @NonNull
    public final FrameLayout newPwdLayout;
    @NonNull
    public final FrameLayout newPwdSecLayout;
    @NonNull
    public final FrameLayout oldPwdLayout;
    /**
     * This field is private, unlike the rest, so only this class uses the outer LinearLayout
     * directly.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView submitText;


    public ResetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 11 covers slot 0, the outer view, plus the ten ids in the table. It has to
        // grow whenever an id with a higher slot is added.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.newPwdInput = (EditText) bindings[5];
        this.newPwdSecInput = (EditText) bindings[8];
        this.oldPwdInput = (EditText) bindings[2];
        this.newPwdSeeIcon = (ImageView) bindings[6];
        this.newPwdSecSeeIcon = (ImageView) bindings[9];
        this.oldPwdSeeIcon = (ImageView) bindings[3];
        this.newPwdLayout = (FrameLayout) bindings[4];
        this.newPwdSecLayout = (FrameLayout) bindings[7];
        this.oldPwdLayout = (FrameLayout) bindings[1];
        // The cast to LinearLayout assumes the layout's outer element is a LinearLayout. Any other
        // type throws ClassCastException here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText = (TextView) bindings[10];
        setRootTag(root);
        // The flag goes from -1 to 1 and a rebind is scheduled, so hasPendingBindings reports true
        // right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // The lock makes reading and clearing the flag a single step, so an invalidateAll on
            // another thread cannot be lost between the two.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ResetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or a tag from another layout both lead to the exception, and the message
        // includes the tag it found.
        if (!"layout/activity_reset_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResetPwdBinding(bindingComponent, view);
    }
}
