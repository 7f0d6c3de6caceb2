/*
 * Wraps the activity_shop_detail tree. viewsWithIds gives each of six view ids a slot, the
 * constructor has mapBindings fill seven slots (the root plus those six) and casts each to the
 * type its callers use, and bind refuses a view whose tag names another layout. One dirty bit, set
 * by invalidateAll and cleared by executeBindings, is all hasPendingBindings reports; no view
 * changes on rebind.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.EmptyView;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_base.view.refresh.NormalHeaderView;

/**
 * Binding for layout activity_shop_detail. It binds no expressions and only exposes the views
 * its callers use.
 */
public class ShopDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots run 1 to 6 because slot 0 holds the root; each number must match the index read in
        // the constructor, e.g. R.id.recycle maps to 2 and ends up in recyclerView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.recycle, 2);
        viewsWithIds.put(R.id.empty_view, 3);
        viewsWithIds.put(R.id.net_err_view, 4);
        viewsWithIds.put(R.id.title_container, 5);
        viewsWithIds.put(R.id.fl_back, 6);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final NormalHeaderView headerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final NetErrorView netErrorView;
    @NonNull
    public final LinearLayout titleContainer;
    @NonNull
    public final FrameLayout flBack;

    private long dirtyFlags = -1;

    public ShopDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven is the root plus the six mapped ids; adding an id to viewsWithIds needs a larger
        // count here and a new read below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each cast throws ClassCastException if the layout's view with that id has a different
        // type.
        this.headerView = (NormalHeaderView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.emptyView = (EmptyView) bindings[3];
        this.netErrorView = (NetErrorView) bindings[4];
        this.titleContainer = (LinearLayout) bindings[5];
        this.flBack = (FrameLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for all of this binding's state, since there are no expressions
            // to track separately.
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
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ShopDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails equals and throws before any mapping is done.
        if (!"layout/activity_shop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopDetailBinding(bindingComponent, view);
    }
}
