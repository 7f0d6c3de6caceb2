/*
 * Binds an update dialog layout to typed fields: nine views located by id, plus the LinearLayout
 * root. The constructor casts each slot that mapBindings returns, following the static id table.
 * The three rebind methods share dirtyFlags under the instance lock, with zero meaning nothing is
 * pending. bind checks the root's tag for this layout before constructing.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calratra.hs.R;

public class UpdateAppDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine ids take slots 1 to 9; iv_dismiss is 8 and tv_update is 9.
        sViewsWithIds.put(R.id.tv_new_version, 1);
        sViewsWithIds.put(R.id.ll_loading, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.ll_downloading, 4);
        sViewsWithIds.put(R.id.tv_update_cancel, 5);
        sViewsWithIds.put(R.id.tv_download_bg, 6);
        sViewsWithIds.put(R.id.ll_update, 7);
        sViewsWithIds.put(R.id.iv_dismiss, 8);
        sViewsWithIds.put(R.id.tv_update, 9);
    }
    @NonNull
    public final TextView ivDismiss;
    @NonNull
    public final LinearLayout llDownloading;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final LinearLayout llUpdate;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvDownloadBg;
    @NonNull
    public final TextView tvNewVersion;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final TextView tvUpdateCancel;

    public UpdateAppDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 10 covers nine ids plus the root at slot 0, so slot 9 is the last valid index.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Despite its iv_ id and field name, slot 8 is cast to TextView, so that view in the
        // layout must be a TextView.
        this.ivDismiss = (TextView) bindings[8];
        this.llDownloading = (LinearLayout) bindings[4];
        this.llLoading = (LinearLayout) bindings[2];
        this.llUpdate = (LinearLayout) bindings[7];
        // Slot 3, from id loading, must be a ProgressBar.
        this.loading = (ProgressBar) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvDownloadBg = (TextView) bindings[6];
        this.tvNewVersion = (TextView) bindings[1];
        this.tvUpdate = (TextView) bindings[9];
        this.tvUpdateCancel = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty only after all ten fields are assigned.
        invalidateAll();
    }
    /**
     * -1 from the initializer, 0x1 once the constructor body has called invalidateAll, and zero
     * after executeBindings.
     */
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Requested after the lock is released, once the flag is already set.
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
        // Reads and clears under the same lock as invalidateAll, so an invalidation that arrives
        // after the clear stays pending.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static UpdateAppDialogBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this string, including none, throws a RuntimeException that names the
        // tag found.
        if (!"layout/dialog_update_app_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new UpdateAppDialogBinding(bindingComponent, root);
    }
}
