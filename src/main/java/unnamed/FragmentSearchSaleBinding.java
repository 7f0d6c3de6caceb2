/*
 * Collects typed references to sixteen identified views and the top-level LinearLayout. Among them
 * are a PullRefreshLayout with header and footer views, a RecyclerView, empty and network-error
 * views, and a foreground view. The constructor hands sViewsWithIds and a count of 17 to
 * mapBindings and casts each array slot to its field. Pending-rebind state is one long,
 * mDirtyFlags, read and written only inside synchronized(this) blocks. bind is the entry point
 * that checks the layout tag first.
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
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_base.view.refresh.NormalFooterView;
import com.calratra.hs.core_base.view.refresh.NormalHeaderView;
import com.calratra.hs.search.widget.SearchEmptyView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

public class FragmentSearchSaleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here are the array indexes the constructor reads. For example, the refresh
     * layout's ID is put at 9, and bindings[9] is then cast to PullRefreshLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider_line, 1);
        sViewsWithIds.put(R.id.ll_general_price, 2);
        sViewsWithIds.put(R.id.tv_general_order, 3);
        sViewsWithIds.put(R.id.iv_general_drop_down, 4);
        sViewsWithIds.put(R.id.tv_sale_num, 5);
        sViewsWithIds.put(R.id.tv_has_coupon, 6);
        sViewsWithIds.put(R.id.ll_select_more, 7);
        sViewsWithIds.put(R.id.iv_select_drop_down, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.footer, 11);
        sViewsWithIds.put(R.id.recycle, 12);
        sViewsWithIds.put(R.id.empty_view, 13);
        sViewsWithIds.put(R.id.net_err_view, 14);
        sViewsWithIds.put(R.id.btn_goto_top, 15);
        sViewsWithIds.put(R.id.view_foreground, 16);
    }
    // views
    @NonNull
    public final ImageView btnGotoTop;
    @NonNull
    public final LinearLayout dividerLine;
    @NonNull
    public final SearchEmptyView emptyView;
    @NonNull
    public final NormalFooterView footer;
    @NonNull
    public final NormalHeaderView header;
    @NonNull
    public final ImageView ivGeneralDropDown;
    @NonNull
    public final ImageView ivSelectDropDown;
    @NonNull
    public final LinearLayout llGeneralPrice;
    @NonNull
    public final LinearLayout llSelectMore;
    /**
     * The slot-0 view is kept private; callers reach the screen's parts only through the public
     * fields.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final NetErrorView netErrView;
    @NonNull
    public final RecyclerView recycle;
    @NonNull
    public final PullRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvGeneralOrder;
    @NonNull
    public final TextView tvHasCoupon;
    @NonNull
    public final TextView tvSaleNum;
    @NonNull
    public final View viewForeground;

    /**
     * Begins as -1L with every bit set. invalidateAll narrows it to 1, and executeBindings brings
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchSaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 covers slots 1 to 16 from the table plus slot 0 for the top LinearLayout. Adding a
        // view raises this count by one.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnGotoTop = (ImageView) bindings[15];
        this.dividerLine = (LinearLayout) bindings[1];
        this.emptyView = (SearchEmptyView) bindings[13];
        this.footer = (NormalFooterView) bindings[11];
        this.header = (NormalHeaderView) bindings[10];
        this.ivGeneralDropDown = (ImageView) bindings[4];
        this.ivSelectDropDown = (ImageView) bindings[8];
        this.llGeneralPrice = (LinearLayout) bindings[2];
        this.llSelectMore = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag on the slot-0 view; for a view passed through bind, that is the layout
        // string bind compared.
        this.rootLayout.setTag(null);
        this.netErrView = (NetErrorView) bindings[14];
        this.recycle = (RecyclerView) bindings[12];
        this.refreshLayout = (PullRefreshLayout) bindings[9];
        this.tvGeneralOrder = (TextView) bindings[3];
        this.tvHasCoupon = (TextView) bindings[6];
        this.tvSaleNum = (TextView) bindings[5];
        // viewForeground is cast only to View, so any widget class in slot 16 is accepted. Every
        // other field needs the exact type named in its cast.
        this.viewForeground = (View) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 1 under the lock, then asks for a rebind outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reflects mDirtyFlags at the moment of the locked read; another thread may change it right
     * after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The value is snapshotted and the field zeroed in the same locked block, so no
        // invalidation can slip between the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * A view whose tag is null or any other string is refused with a RuntimeException that
     * includes the tag it found.
     */
    @NonNull
    public static FragmentSearchSaleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_search_sale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchSaleBinding(component, view);
    }

}
