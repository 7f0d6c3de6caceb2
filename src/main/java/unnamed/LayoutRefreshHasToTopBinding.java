/*
 * Exposes the pull-to-refresh container, its recycler, the empty and network-error views and a
 * go-to-top image of an inflated refresh layout as final fields. The constructor fills them from
 * mapBindings in slot order and marks the binding dirty. Callers drive these views themselves, and
 * a rebind only clears the flag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.EmptyView;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

/**
 * Binding for layout layout_refresh_has_to_top. It binds no expressions and only exposes the views
 * its callers use.
 */
public class LayoutRefreshHasToTopBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The refreshLayout view lands in slot 1 and is kept as mRoot, typed PullRefreshLayout.
        // The FrameLayout in slot 0 is kept as rootLayout.
        viewsWithIds.put(R.id.refreshLayout, 1);
        viewsWithIds.put(R.id.recycle, 2);
        viewsWithIds.put(R.id.empty_view, 3);
        viewsWithIds.put(R.id.net_err_view, 4);
        viewsWithIds.put(R.id.btn_goto_top, 5);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final PullRefreshLayout mRoot;
    @NonNull
    public final RecyclerView recycle;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final NetErrorView netErrView;
    @NonNull
    public final ImageView btnGotoTop;

    private long dirtyFlags = -1;

    public LayoutRefreshHasToTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids mapped above, at indices 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mRoot = (PullRefreshLayout) bindings[1];
        this.recycle = (RecyclerView) bindings[2];
        this.emptyView = (EmptyView) bindings[3];
        this.netErrView = (NetErrorView) bindings[4];
        this.btnGotoTop = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // requestRebind is called after the lock is released, so the lock is not held while it
        // runs.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, since invalidateAll leaves the
            // flag at 1.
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
    public static LayoutRefreshHasToTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast, naming the tag found, when the view's tag is not exactly this string.
        if (!"layout/layout_refresh_has_to_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRefreshHasToTopBinding(bindingComponent, view);
    }
}
