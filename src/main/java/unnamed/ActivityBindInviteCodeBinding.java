/*
 * Holds direct references to the views of one inflated layout: a CircleImageView, a name text, a
 * code input and a bind button, with a linear layout in slot 0. bind first checks the root's
 * layout tag. The constructor then takes a 5-slot array from mapBindings, casts slots 0 to 4 into
 * fields, sets the root tag and requests a rebind. Since nothing is bound from data,
 * executeBindings just takes and clears the dirty flags under the lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.view.CircleImageView;

public class ActivityBindInviteCodeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Maps each id to its array slot, 1 to 4 in declaration order, leaving slot 0 for the
        // linear layout; the 5 passed to mapBindings counts all of them.
        viewsWithIds.put(com.calratra.hs.R.id.iv_user_head, 1);
        viewsWithIds.put(com.calratra.hs.R.id.tv_user_name, 2);
        viewsWithIds.put(com.calratra.hs.R.id.et_invite_code, 3);
        viewsWithIds.put(com.calratra.hs.R.id.tv_bind, 4);
    }
    // views
    @NonNull
    public final TextView bindButton;
    @NonNull
    public final EditText inviteCodeInput;
    @NonNull
    public final CircleImageView userHead;
    @NonNull
    public final TextView userName;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivityBindInviteCodeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.inviteCodeInput = (EditText) bindings[3];
        // Slot 1 must hold a CircleImageView, otherwise this cast throws ClassCastException during
        // construction.
        this.userHead = (CircleImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bindButton = (TextView) bindings[4];
        this.userName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Set under the same lock that hasPendingBindings and executeBindings use, so a reader
            // sees either the old value or 1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen in one synchronized block, so a concurrent invalidateAll
        // cannot be lost between the two steps.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBindInviteCodeBinding bind(@NonNull View view, @Nullable final DataBindingComponent bindingComponent) {
        // the root view must carry the layout tag
        Object tag = view.getTag();
        // A view inflated from any other layout, or one without a tag, is rejected here.
        if (!"layout/activity_bind_invite_code_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityBindInviteCodeBinding(bindingComponent, view);
    }

}
