/*
 * Binds a single-text dialog layout: one TextView found by id, plus the LinearLayout root. The
 * constructor takes both from the array mapBindings returns and marks the binding dirty.
 * dirtyFlags then goes from 0x1 to zero when executeBindings runs. bind checks the root's tag
 * before it constructs.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class ShareImgLoadDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only one id is mapped, so tv_num takes slot 1 and the root keeps slot 0.
        sViewsWithIds.put(R.id.tv_num, 1);
    }
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvNum;

    public ShareImgLoadDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers exactly slots 0 and 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvNum = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Nonzero means a rebind is pending; every read and write happens inside synchronized(this).
     */
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the lock is not held while a rebind is requested.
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
        // Snapshots and zeroes the flags under the lock; the snapshot is not read again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ShareImgLoadDialogBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A root lacking this exact tag throws rather than being bound.
        if (!"layout/dialog_share_img_load_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ShareImgLoadDialogBinding(bindingComponent, root);
    }
}
