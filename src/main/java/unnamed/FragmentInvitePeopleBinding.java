/*
 * Exposes a pull-to-refresh layout and its header, footer, RecyclerView, invite empty view and
 * network-error view as final fields. The PullRefreshLayout is itself the root: it is read from
 * slot 0 and made public, so it needs no id entry in viewIndexes. bind() checks the tag against
 * layout/fragment_invite_people_0. The constructor then maps six slots and marks the binding
 * dirty.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_base.view.refresh.NormalFooterView;
import com.calratra.hs.core_base.view.refresh.NormalHeaderView;
import com.calratra.hs.user.widget.InviteEmptyView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

public class FragmentInvitePeopleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Five ids take slots 1 to 5, and slot 0 is the root, hence six slots in mapBindings.
        viewIndexes.put(R.id.header, 1);
        viewIndexes.put(R.id.footer, 2);
        viewIndexes.put(R.id.recycle, 3);
        viewIndexes.put(R.id.empty_view, 4);
        viewIndexes.put(R.id.net_err_view, 5);
    }

    /**
     * Typed as InviteEmptyView, unlike the EmptyView the other screens use at empty_view. The
     * layout must match, or the cast at slot 4 throws.
     */
    @NonNull
    public final InviteEmptyView emptyView;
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

    public FragmentInvitePeopleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 6, includes, viewIndexes);
        this.emptyView = (InviteEmptyView) bindings[4];
        this.footer = (NormalFooterView) bindings[2];
        this.header = (NormalHeaderView) bindings[1];
        this.netErrView = (NetErrorView) bindings[5];
        this.recycle = (RecyclerView) bindings[3];
        this.refreshLayout = (PullRefreshLayout) bindings[0];
        // Clears the tag on the root refresh layout after the array has been read.
        this.refreshLayout.setTag(null);
        setRootTag(view);
        // Leaves dirtyFlags at 1 and requests a rebind once all six fields are set.
        invalidateAll();
    }

    /**
     * The flag is set under the lock, and requestRebind() is called outside it.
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
    public static FragmentInvitePeopleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag fails this check too, since equals(null) is false.
        if (!"layout/fragment_invite_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInvitePeopleBinding(bindingComponent, view);
    }
}
