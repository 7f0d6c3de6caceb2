/*
 * Collects the views of the layout tagged layout/activity_search_order_0 into typed fields: a
 * search bar, a history area, an order item view and state views. The constructor calls
 * mapBindings with the id-to-slot table, casts the fourteen slots and requests a first rebind. No
 * variables are bound, so executeBindings only clears the shared dirty flag that invalidateAll
 * sets and hasPendingBindings reads. bind() checks that the view carries the expected layout tag
 * before it builds the binding.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.view.FlowLayout;
import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.EmptyView;
import com.calratra.hs.core_base.view.refresh.LoadingView;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.order.tborder.widget.ItemTBOrderView;

public class SearchOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Thirteen ids fill slots 1 to 13. Slot 13 is the id fl_refresh, and the constructor casts
        // that slot to LoadingView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_search_bar, 1);
        viewsWithIds.put(R.id.search_keyword, 2);
        viewsWithIds.put(R.id.iv_delete_input, 3);
        viewsWithIds.put(R.id.tv_cancel, 4);
        viewsWithIds.put(R.id.tv_search, 5);
        viewsWithIds.put(R.id.ll_search_history, 6);
        viewsWithIds.put(R.id.fl_title_search_history, 7);
        viewsWithIds.put(R.id.iv_delete_history, 8);
        viewsWithIds.put(R.id.search_history, 9);
        viewsWithIds.put(R.id.item_order, 10);
        viewsWithIds.put(R.id.net_err_view, 11);
        viewsWithIds.put(R.id.empty_view, 12);
        viewsWithIds.put(R.id.fl_refresh, 13);
    }

    /**
     * A nonzero value marks a pending rebind. It is read and written only inside synchronized
     * blocks.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final FrameLayout titleHistoryLayout;
    @NonNull
    public final ItemTBOrderView orderItemView;
    @NonNull
    public final ImageView deleteHistoryIcon;
    @NonNull
    public final ImageView deleteInputIcon;
    @NonNull
    public final LinearLayout searchBarLayout;
    @NonNull
    public final LinearLayout searchHistoryLayout;
    /**
     * This field is private, so callers get only the fields marked public.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final NetErrorView netErrorView;
    @NonNull
    public final FlowLayout searchHistoryFlow;
    @NonNull
    public final EditText searchKeywordInput;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView searchText;


    public SearchOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 14 covers slots 0 to 13, so a fourteenth id needs it raised to 15.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.emptyView = (EmptyView) bindings[12];
        // The loading view comes from slot 13, the view with id fl_refresh, not from an id named
        // after loading. Renaming or retyping fl_refresh in the layout changes this field.
        this.loadingView = (LoadingView) bindings[13];
        this.titleHistoryLayout = (FrameLayout) bindings[7];
        // Slot 10 is the id item_order, and its view must be an ItemTBOrderView for this cast.
        this.orderItemView = (ItemTBOrderView) bindings[10];
        this.deleteHistoryIcon = (ImageView) bindings[8];
        this.deleteInputIcon = (ImageView) bindings[3];
        this.searchBarLayout = (LinearLayout) bindings[1];
        this.searchHistoryLayout = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.netErrorView = (NetErrorView) bindings[11];
        // Slot 9, the id search_history, has to be a FlowLayout.
        this.searchHistoryFlow = (FlowLayout) bindings[9];
        this.searchKeywordInput = (EditText) bindings[2];
        this.cancelText = (TextView) bindings[4];
        this.searchText = (TextView) bindings[5];
        setRootTag(root);
        // The binding is tagged onto the root before invalidateAll asks for the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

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
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SearchOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag that does not match, including no tag at all, throws before any view is cast.
        if (!"layout/activity_search_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchOrderBinding(bindingComponent, view);
    }
}
