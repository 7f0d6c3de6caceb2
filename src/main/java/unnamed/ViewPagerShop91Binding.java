/*
 * Keeps a reference to the single auto-scrolling pager inside a frame layout. It follows the same
 * flow as the other bindings: a tag check in bind, slot mapping in the constructor, then a dirty
 * flag that executeBindings resets.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.calratra.hs.R;
import com.zennotia.common.view.AutoScrollViewPager;

/**
 * Binding for layout view_pager_shop_91. It binds no expressions and only exposes the views
 * its callers use.
 */
public class ViewPagerShop91Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewpager, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final AutoScrollViewPager viewpager;

    /**
     * Read and written only inside blocks that lock this instance.
     */
    private long dirtyFlags = -1;

    public ViewPagerShop91Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the pager at 1, the only id in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewpager = (AutoScrollViewPager) bindings[1];
        setRootTag(root);
        // Called last, so the binding starts with a pending rebind after every field is set.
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
            // There are no views to update, so a rebind only resets the flag, and
            // hasPendingBindings then reports false.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewPagerShop91Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_pager_shop_91_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPagerShop91Binding(bindingComponent, view);
    }
}
