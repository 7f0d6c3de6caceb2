/*
 * Exposes a pull-to-refresh list screen as final fields: header, footer, RecyclerView, empty view,
 * network-error view and a go-to-top image. The PullRefreshLayout is the root and is read from
 * slot 0 rather than through an id entry. bind() accepts only a root tagged
 * layout/fragment_jl_activity_0. The constructor ends with invalidateAll(), so
 * hasPendingBindings() stays true until executeBindings() clears the flag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.EmptyView;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_base.view.refresh.NormalFooterView;
import com.calratra.hs.core_base.view.refresh.NormalHeaderView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

public class FragmentJlActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Six ids take slots 1 to 6, and slot 0 holds the root, so mapBindings is asked for seven.
        viewIndexes.put(R.id.header, 1);
        viewIndexes.put(R.id.footer, 2);
        viewIndexes.put(R.id.recycle, 3);
        viewIndexes.put(R.id.empty_view, 4);
        viewIndexes.put(R.id.net_err_view, 5);
        viewIndexes.put(R.id.btn_goto_top, 6);
    }

    /**
     * Slot 6, the view with id btn_goto_top. The layout must declare an ImageView there, or the
     * cast fails.
     */
    @NonNull
    public final ImageView gotoTopButton;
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
    private long dirtyFlags = -1L;

    public FragmentJlActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 7, includes, viewIndexes);
        this.gotoTopButton = (ImageView) bindings[6];
        this.emptyView = (EmptyView) bindings[4];
        this.footer = (NormalFooterView) bindings[2];
        this.header = (NormalHeaderView) bindings[1];
        this.netErrView = (NetErrorView) bindings[5];
        this.recycle = (RecyclerView) bindings[3];
        this.refreshLayout = (PullRefreshLayout) bindings[0];
        // Clears the root's tag once every slot has been read from the array.
        this.refreshLayout.setTag(null);
        setRootTag(view);
        // Runs after all seven fields are set, leaving dirtyFlags at 1 in place of the initial -1.
        invalidateAll();
    }

    /**
     * Sets the flag while locked. requestRebind() runs after the lock is released.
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
            // Uses the same lock as the writers, so a value set on another thread is seen.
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
    public static FragmentJlActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view fails this check, since equals(null) is false.
        if (!"layout/fragment_jl_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentJlActivityBinding(bindingComponent, view);
    }
}
