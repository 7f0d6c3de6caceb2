/*
 * Binds a one-button confirmation layout: a TextView found by id, plus the LinearLayout root. The
 * constructor reads both from the array mapBindings fills and marks the binding dirty. The rebind
 * methods share dirtyFlags under the instance lock. bind verifies the root's tag before
 * constructing.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class ShareLinkSucDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id is spelled tv_confrim; it takes slot 1, which the constructor assigns to
        // tvConfirm.
        sViewsWithIds.put(R.id.tv_confrim, 1);
    }
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvConfirm;

    public ShareLinkSucDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2: slot 0 for the root, slot 1 for the one mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvConfirm = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * After the constructor this holds 0x1; only executeBindings sets it back to zero.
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
        // Reads and zeroes the flags in one locked block; nothing is rebound from the value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ShareLinkSucDialogBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A mismatch, or a root with no tag, produces a RuntimeException that names the found tag.
        if (!"layout/dialog_share_link_suc_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ShareLinkSucDialogBinding(bindingComponent, root);
    }
}
