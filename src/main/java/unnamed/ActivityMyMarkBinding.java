/*
 * Holds typed references to the views of a filterable list screen: two type selectors with
 * drop-down icons, a PullRefreshLayout with header and footer, a RecyclerView, and empty and
 * network-error views. The constructor gets them all from a single mapBindings call that uses the
 * static id-to-slot table, then marks the binding dirty. Callers get an instance through bind,
 * which refuses a view whose tag does not name this layout. The flag word is the only shared
 * state; invalidateAll, hasPendingBindings and executeBindings all read or write it under the
 * instance lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.EmptyView;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_base.view.refresh.NormalFooterView;
import com.calratra.hs.core_base.view.refresh.NormalHeaderView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

public class ActivityMyMarkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 14 plus root slot 0 give the 15 passed to mapBindings; recycle sits in slot
        // 11 and is read back as bindings[11]. If a slot number and the constructor's cast
        // disagree about the view type, construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.ll_big_type, 1);
        sViewsWithIds.put(R.id.tv_big_type, 2);
        sViewsWithIds.put(R.id.iv_big_type_drop_down, 3);
        sViewsWithIds.put(R.id.ll_min_type, 4);
        sViewsWithIds.put(R.id.tv_min_type, 5);
        sViewsWithIds.put(R.id.iv_min_type, 6);
        sViewsWithIds.put(R.id.view_popu_line, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.footer, 10);
        sViewsWithIds.put(R.id.recycle, 11);
        sViewsWithIds.put(R.id.empty_view, 12);
        sViewsWithIds.put(R.id.net_err_view, 13);
        sViewsWithIds.put(R.id.view_bg, 14);
    }
    /**
     * Nonzero means a rebind is pending; the initial -1 has every bit set.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final NormalFooterView footer;
    @NonNull
    public final NormalHeaderView header;
    @NonNull
    public final ImageView ivBigTypeDropDown;
    @NonNull
    public final ImageView ivMinType;
    @NonNull
    public final LinearLayout llBigType;
    @NonNull
    public final LinearLayout llMinType;
    /**
     * Unlike the other views, the root is private, so outside code gets no field for it from this
     * class.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final NetErrorView netErrView;
    @NonNull
    public final RecyclerView recycle;
    @NonNull
    public final PullRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvBigType;
    @NonNull
    public final TextView tvMinType;
    @NonNull
    public final View viewBg;
    @NonNull
    public final View viewPopuLine;

    public ActivityMyMarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.emptyView = (EmptyView) bindings[12];
        this.footer = (NormalFooterView) bindings[10];
        this.header = (NormalHeaderView) bindings[9];
        this.ivBigTypeDropDown = (ImageView) bindings[3];
        this.ivMinType = (ImageView) bindings[6];
        this.llBigType = (LinearLayout) bindings[1];
        this.llMinType = (LinearLayout) bindings[4];
        this.root = (LinearLayout) bindings[0];
        // Drops the layout-name tag from the root once the views are mapped.
        this.root.setTag(null);
        this.netErrView = (NetErrorView) bindings[13];
        this.recycle = (RecyclerView) bindings[11];
        this.refreshLayout = (PullRefreshLayout) bindings[8];
        this.tvBigType = (TextView) bindings[2];
        this.tvMinType = (TextView) bindings[5];
        this.viewBg = (View) bindings[14];
        this.viewPopuLine = (View) bindings[7];
        setRootTag(root);
        // Runs last, after every final field has been assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so it
        // sees their latest write.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means an invalidateAll that races with
        // this either lands before the reset or leaves the flag set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMyMarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag fails here too, because the literal's equals(null) is false, and the
        // message then ends in "null".
        if (!"layout/activity_my_mark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyMarkBinding(bindingComponent, view);
    }

}
