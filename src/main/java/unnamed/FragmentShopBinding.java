/*
 * Wires up a screen made of a search bar, a pull-refresh layout with header, footer and
 * RecyclerView, empty and network-error views, several image and custom buttons, and a row of tab
 * text views. That is twenty identified views in all, plus a top LinearLayout. Views are looked up
 * only in the constructor, which passes sViewsWithIds and a count of 21 to mapBindings and casts
 * each slot into its field. The three instance methods share mDirtyFlags under the instance lock:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. bind rejects a
 * view whose tag does not name this layout.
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
import com.calratra.hs.home.homeWidget.JLActivityButton;
import com.calratra.hs.home.homeWidget.RedPacketButton;
import com.calratra.hs.home.homeWidget.ShopSearchBar;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

public class FragmentShopBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each ID gets a distinct slot from 1 to 20, and the constructor reads exactly these indexes.
     * Renumbering an entry without changing the matching bindings[...] read would put a different
     * view in the field or make its cast fail.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_bar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.recycle, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.net_err_view, 7);
        sViewsWithIds.put(R.id.btn_goto_jingxuan, 8);
        sViewsWithIds.put(R.id.btn_goto_top, 9);
        sViewsWithIds.put(R.id.btn_get_red_packet, 10);
        sViewsWithIds.put(R.id.btn_jl_activity, 11);
        sViewsWithIds.put(R.id.btn_add_store, 12);
        sViewsWithIds.put(R.id.view_invisible, 13);
        sViewsWithIds.put(R.id.ll_shop_all_tab, 14);
        sViewsWithIds.put(R.id.tv_all, 15);
        sViewsWithIds.put(R.id.iv_all, 16);
        sViewsWithIds.put(R.id.tv_discount, 17);
        sViewsWithIds.put(R.id.tv_sale, 18);
        sViewsWithIds.put(R.id.tv_distance, 19);
        sViewsWithIds.put(R.id.tv_recommend, 20);
    }
    // views
    @NonNull
    public final ImageView btnAddStore;
    @NonNull
    public final RedPacketButton btnGetRedPacket;
    @NonNull
    public final ImageView btnGotoJingxuan;
    @NonNull
    public final ImageView btnGotoTop;
    @NonNull
    public final JLActivityButton btnJlActivity;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final NormalFooterView footer;
    @NonNull
    public final NormalHeaderView header;
    @NonNull
    public final ImageView ivAll;
    @NonNull
    public final LinearLayout llShopAllTab;
    /**
     * The slot-0 LinearLayout stays private, and its tag is cleared once in the constructor.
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
    public final ShopSearchBar searchBar;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvRecommend;
    @NonNull
    public final TextView tvSale;
    @NonNull
    public final LinearLayout viewInvisible;

    /**
     * Nonzero (-1L) from the start, so even before invalidateAll runs the binding counts as dirty.
     */
    private long mDirtyFlags = -1L;

    public FragmentShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 covers slots 0 through 20: the twenty table entries plus the top view.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnAddStore = (ImageView) bindings[12];
        // btnGetRedPacket in slot 10 and btnJlActivity in slot 11 are cast to their own widget
        // classes, so the layout must use those classes for these IDs or the constructor throws
        // ClassCastException.
        this.btnGetRedPacket = (RedPacketButton) bindings[10];
        this.btnGotoJingxuan = (ImageView) bindings[8];
        this.btnGotoTop = (ImageView) bindings[9];
        this.btnJlActivity = (JLActivityButton) bindings[11];
        this.emptyView = (EmptyView) bindings[6];
        this.footer = (NormalFooterView) bindings[4];
        this.header = (NormalHeaderView) bindings[3];
        this.ivAll = (ImageView) bindings[16];
        this.llShopAllTab = (LinearLayout) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the slot-0 view, which for a view that came through bind is the layout
        // string just checked.
        this.rootLayout.setTag(null);
        this.netErrView = (NetErrorView) bindings[7];
        this.recycle = (RecyclerView) bindings[5];
        this.refreshLayout = (PullRefreshLayout) bindings[2];
        this.searchBar = (ShopSearchBar) bindings[1];
        this.tvAll = (TextView) bindings[15];
        this.tvDiscount = (TextView) bindings[17];
        this.tvDistance = (TextView) bindings[19];
        this.tvRecommend = (TextView) bindings[20];
        this.tvSale = (TextView) bindings[18];
        this.viewInvisible = (LinearLayout) bindings[13];
        setRootTag(root);
        // Ends construction with the flags at 1 and a rebind requested, after every final field
        // has been assigned.
        invalidateAll();
    }

    /**
     * Stores 1 rather than combining bits, so several calls before executeBindings leave one
     * pending rebind marked, not several.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while mDirtyFlags is nonzero: from construction or the last invalidateAll until
     * executeBindings runs.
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

    /**
     * Consumes the pending state by reading and zeroing mDirtyFlags in one synchronized block; no
     * view is changed from the value read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The tag must equal this layout string exactly. A null or different tag throws a
     * RuntimeException whose message carries the tag found.
     */
    @NonNull
    public static FragmentShopBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopBinding(component, view);
    }

}
