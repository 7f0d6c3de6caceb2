/*
 * Exposes the home screen's views as final fields: a search bar, a pull-to-refresh layout with
 * header, footer, RecyclerView, empty and network-error views, two image buttons and two custom
 * buttons. bind() checks the root tag against layout/fragment_home_0. The constructor pulls a
 * 12-slot array from mapBindings and casts each slot, and invalidateAll() at the end leaves the
 * binding dirty. Since no variables are bound, executeBindings() only resets the flag that
 * hasPendingBindings() reads under the same lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.EmptyView;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_base.view.refresh.NormalFooterView;
import com.calratra.hs.core_base.view.refresh.NormalHeaderView;
import com.calratra.hs.home.homeWidget.JLActivityButton;
import com.calratra.hs.home.homeWidget.RedPacketButton;
import com.calratra.hs.home.homeWidget.SearchBar;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eleven ids take slots 1 to 11. Slot 0 is read as the root LinearLayout, which gives 11 + 1 =
     * 12 slots for mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.sercch_bar, 1);
        viewIndexes.put(R.id.refreshLayout, 2);
        viewIndexes.put(R.id.header, 3);
        viewIndexes.put(R.id.footer, 4);
        viewIndexes.put(R.id.recycle, 5);
        viewIndexes.put(R.id.empty_view, 6);
        viewIndexes.put(R.id.net_err_view, 7);
        viewIndexes.put(R.id.btn_goto_jingxuan, 8);
        viewIndexes.put(R.id.btn_goto_top, 9);
        viewIndexes.put(R.id.btn_get_red_packet, 10);
        viewIndexes.put(R.id.btn_jl_activity, 11);
    }

    /**
     * Custom button types: the layout must use RedPacketButton at slot 10 and JLActivityButton at
     * slot 11, or the casts fail with ClassCastException.
     */
    @NonNull
    public final RedPacketButton redPacketButton;
    @NonNull
    public final ImageView gotoJingxuanButton;
    @NonNull
    public final ImageView gotoTopButton;
    @NonNull
    public final JLActivityButton jlActivityButton;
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
    /**
     * Slot 1, the view with id sercch_bar.
     */
    @NonNull
    public final SearchBar searchBar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 with all bits set. Any non-zero value makes hasPendingBindings() report pending work.
     */
    private long dirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 12, includes, viewIndexes);
        this.redPacketButton = (RedPacketButton) bindings[10];
        this.gotoJingxuanButton = (ImageView) bindings[8];
        this.gotoTopButton = (ImageView) bindings[9];
        this.jlActivityButton = (JLActivityButton) bindings[11];
        this.emptyView = (EmptyView) bindings[6];
        this.footer = (NormalFooterView) bindings[4];
        this.header = (NormalHeaderView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag. The later lines read only the array, so the cleared tag does not
        // affect them.
        this.rootLayout.setTag(null);
        this.netErrView = (NetErrorView) bindings[7];
        this.recycle = (RecyclerView) bindings[5];
        this.refreshLayout = (PullRefreshLayout) bindings[2];
        this.searchBar = (SearchBar) bindings[1];
        setRootTag(view);
        // Called last, so the rebind request follows the assignment of every field. It sets
        // dirtyFlags to 1, replacing the initial -1.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock. requestRebind() is called once the lock is released.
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
            // Shares the lock with the writers, so a flag set on another thread is visible here.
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
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view fails too: equals(null) is false.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
