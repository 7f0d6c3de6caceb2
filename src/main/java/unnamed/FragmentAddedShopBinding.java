/*
 * Wraps an inflated view tree and exposes its pull-to-refresh layout, header, footer,
 * RecyclerView, empty view and network-error view as final fields. bind() first checks the root
 * view's tag. The constructor then asks mapBindings for a slot array keyed by viewIndexes and
 * casts each slot to its field. It ends with invalidateAll(), so a new instance reports pending
 * bindings until executeBindings() clears the flag, with both sides guarded by the lock on this.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.EmptyView;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_base.view.refresh.NormalFooterView;
import com.calratra.hs.core_base.view.refresh.NormalHeaderView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

public class FragmentAddedShopBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the mapBindings array. Numbering starts at 1 because the
     * constructor reads slot 0 as the root LinearLayout, which has no entry here.
     */
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.refreshLayout, 1);
        viewIndexes.put(R.id.header, 2);
        viewIndexes.put(R.id.footer, 3);
        viewIndexes.put(R.id.recycle, 4);
        viewIndexes.put(R.id.empty_view, 5);
        viewIndexes.put(R.id.net_err_view, 6);
    }

    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final NormalFooterView footer;
    @NonNull
    public final NormalHeaderView header;
    @NonNull
    public final NetErrorView netErrView;
    @NonNull
    public final RecyclerView recycle;
    @NonNull
    public final PullRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, which has all bits set. Only zero counts as clean, so hasPendingBindings() reports pending work
     * until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;

    public FragmentAddedShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Seven slots: the six ids above plus slot 0 for the root.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, includes, viewIndexes);
        this.emptyView = (EmptyView) bindings[5];
        this.footer = (NormalFooterView) bindings[3];
        this.header = (NormalHeaderView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the slot-0 view only after mapBindings has returned the array.
        this.rootLayout.setTag(null);
        this.netErrView = (NetErrorView) bindings[6];
        this.recycle = (RecyclerView) bindings[4];
        this.refreshLayout = (PullRefreshLayout) bindings[1];
        setRootTag(view);
        // Runs last so that the rebind it requests comes after every field is assigned.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock and calls requestRebind() only after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // True while the dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    // No bound variables; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentAddedShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag also fails here: equals(null) is false, and the message then ends in
        // null.
        if (!"layout/fragment_added_shop91_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddedShopBinding(bindingComponent, view);
    }
}
