/*
 * Binds an inflated view_page_titlebar layout that maps no ids. It keeps only its private
 * FrameLayout root and exposes nothing beyond the base class. A rebind only resets the dirty flag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for layout view_page_titlebar. It binds no expressions and only exposes its
 * root view.
 */
public class PageTitlebarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no view besides the root is mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1;

    public PageTitlebarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, for the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapping; bind has already checked it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static PageTitlebarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws with the found tag unless the tag is exactly this layout's string.
        if (!"layout/view_page_titlebar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageTitlebarBinding(bindingComponent, view);
    }
}
