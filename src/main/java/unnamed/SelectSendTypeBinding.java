/*
 * Gives typed access to a selection layout: a FrameLayout root holding one RecyclerView. bind
 * validates the layout tag, and the constructor casts slots 0 and 1. It then requests a first
 * rebind through the lock-guarded dirty flag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.calratra.hs.R;

public class SelectSendTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView listSelect;
    @NonNull
    private final FrameLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.list_select, 1);
    }

    public SelectSendTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 2 slots. list_select is stored as 1, so bindings[1] becomes listSelect, and
        // bindings[0] must be a FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.listSelect = (RecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
        // Copies the flag and zeroes it under the lock. A later hasPendingBindings then returns
        // false until invalidateAll sets it again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SelectSendTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a missing or different tag throws instead of being bound.
        if (!"layout/view_select_send_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectSendTypeBinding(bindingComponent, view);
    }
}
