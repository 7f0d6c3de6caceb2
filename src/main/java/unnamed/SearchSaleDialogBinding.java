/*
 * Binds a dialog layout to typed fields: four views found by id, plus the root. The static id
 * table assigns each id a slot, and the constructor casts the slots mapBindings returns into
 * fields. dirtyFlags, shared by invalidateAll, hasPendingBindings and executeBindings, records a
 * pending rebind. bind rejects any root whose tag is not the expected layout string before it
 * constructs.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class SearchSaleDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 follow insertion order; btn_dismiss gets 4, which the constructor casts to
        // the ImageView btnDismiss.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sale_name, 1);
        sViewsWithIds.put(R.id.tv_search_tb, 2);
        sViewsWithIds.put(R.id.iv_pdd_search, 3);
        sViewsWithIds.put(R.id.btn_dismiss, 4);
    }
    @NonNull
    public final ImageView btnDismiss;
    @NonNull
    public final ImageView ivPddSearch;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvSaleName;
    @NonNull
    public final TextView tvSearchTb;

    public SearchSaleDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the four ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnDismiss = (ImageView) bindings[4];
        this.ivPddSearch = (ImageView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvSaleName = (TextView) bindings[1];
        this.tvSearchTb = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Set to 0x1 by invalidateAll in the constructor; any nonzero value counts as pending.
     */
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, after the flag is already visible as dirty.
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
        // Reading and zeroing happen together under the lock, so no invalidation is lost between
        // the two steps; the copied value is not used further.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchSaleDialogBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is missing or differs throws a RuntimeException instead of producing a
        // binding.
        if (!"layout/dialog_search_sale_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SearchSaleDialogBinding(bindingComponent, root);
    }
}
