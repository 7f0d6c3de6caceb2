/*
 * Gives typed access to a search bar layout made of a FrameLayout root and a LinearLayout search
 * area. The table maps search_area to slot 1 of the array returned by mapBindings. A lock-guarded
 * flag, which starts nonzero, marks the binding as needing a rebind.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calratra.hs.R;

public class SearchBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout searchArea;
    // runtime
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.search_area, 1);
    }

    public SearchBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 2 slots. bindings[0] is cast to FrameLayout, so the layout's root must be a
        // FrameLayout or this cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchArea = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Stores 1 instead of the initial -1. Either value makes hasPendingBindings true,
            // because that method only tests for nonzero.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor runs only after the tag matches, so views from any other layout are
        // rejected before any cast happens.
        if (!"layout/view_search_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBarBinding(bindingComponent, view);
    }
}
