/*
 * Wraps the red-packet page layout, a FrameLayout root with a pull-to-refresh list and its footer,
 * a title bar with a back view, three tabs each made of a container, a label and an indicator, and
 * a back-to-top image. The static map gives each view id an array slot from 1 to 15. mapBindings
 * fills a 16-slot array with those views and puts the root at 0, and the constructor casts each
 * slot into a public field. bind checks the layout tag before building, and invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags, which moves between 1 and 0 once
 * construction is done.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.NormalFooterView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

/**
 * Binding for layout activity_dd_get_red_packet. It binds no expressions and only exposes the views
 * its callers use.
 */
public class DdGetRedPacketBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each value must match the index the constructor reads for that view, so renumbering one
        // entry without changing the matching bindings[i] line puts views in the wrong fields.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refreshLayout, 1);
        viewsWithIds.put(R.id.recycle, 2);
        viewsWithIds.put(R.id.footer, 3);
        viewsWithIds.put(R.id.title_bar, 4);
        viewsWithIds.put(R.id.back_view, 5);
        viewsWithIds.put(R.id.red_packet_tab, 6);
        viewsWithIds.put(R.id.red_packet_tab_text, 7);
        viewsWithIds.put(R.id.red_packet_tab_indicator, 8);
        viewsWithIds.put(R.id.share_tab, 9);
        viewsWithIds.put(R.id.share_tab_text, 10);
        viewsWithIds.put(R.id.share_tab_indicator, 11);
        viewsWithIds.put(R.id.sale_list_tab, 12);
        viewsWithIds.put(R.id.sale_list_tab_text, 13);
        viewsWithIds.put(R.id.sale_list_tab_indicator, 14);
        viewsWithIds.put(R.id.back_to_top_view, 15);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final PullRefreshLayout pullRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NormalFooterView footerView;
    @NonNull
    public final FrameLayout titleBar;
    @NonNull
    public final FrameLayout backView;
    @NonNull
    public final FrameLayout redPacketTab;
    @NonNull
    public final TextView redPacketTabText;
    @NonNull
    public final View redPacketTabIndicator;
    @NonNull
    public final FrameLayout shareTab;
    @NonNull
    public final TextView shareTabText;
    @NonNull
    public final View shareTabIndicator;
    @NonNull
    public final FrameLayout saleListTab;
    @NonNull
    public final TextView saleListTabText;
    @NonNull
    public final View saleListTabIndicator;
    @NonNull
    public final ImageView backToTopView;

    private long dirtyFlags = -1;

    public DdGetRedPacketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the highest map value, 15 for back_to_top_view, plus one for the root at slot 0; a
        // new view id needs both a new map entry and a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pullRefreshLayout = (PullRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.footerView = (NormalFooterView) bindings[3];
        this.titleBar = (FrameLayout) bindings[4];
        this.backView = (FrameLayout) bindings[5];
        this.redPacketTab = (FrameLayout) bindings[6];
        this.redPacketTabText = (TextView) bindings[7];
        // The indicators are plain Views, so this cast accepts any view type. The TextView,
        // FrameLayout and ImageView casts instead throw ClassCastException during construction if
        // the layout's view at that slot is of another type.
        this.redPacketTabIndicator = (View) bindings[8];
        this.shareTab = (FrameLayout) bindings[9];
        this.shareTabText = (TextView) bindings[10];
        this.shareTabIndicator = (View) bindings[11];
        this.saleListTab = (FrameLayout) bindings[12];
        this.saleListTabText = (TextView) bindings[13];
        this.saleListTabIndicator = (View) bindings[14];
        this.backToTopView = (ImageView) bindings[15];
        setRootTag(root);
        // Sets dirtyFlags to 1 and asks for a rebind, replacing the -1 the field starts with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so whatever it sets off does not run
        // while this binding's monitor is held.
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
    public static DdGetRedPacketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_dd_get_red_packet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DdGetRedPacketBinding(bindingComponent, view);
    }
}
