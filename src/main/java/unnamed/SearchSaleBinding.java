/*
 * Binds the views of the layout tagged layout/activity_search_sale_0 to typed fields: a search
 * bar, hot-search and history flow layouts, a popup, a pager with its indicator and a foreground
 * view. The static table gives seventeen ids their slots, mapBindings fills the array in the
 * constructor, and each slot is cast to its field. The dirty flag works alone: invalidateAll sets
 * it and requests a rebind, hasPendingBindings tests it, and executeBindings clears it without
 * binding any variables. bind() is the entry point that checks the tag.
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

import com.zennotia.common.view.YBViewPager;
import com.zennotia.support.view.FlowLayout;
import com.calratra.hs.R;
import com.calratra.hs.core_base.view.ViewPagerIndicator;
import com.calratra.hs.search.widget.SearchPopu;
import com.calratra.hs.search.widget.ShowSearchNumView;

public class SearchSaleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Slot order follows the put order here, not the order of the field declarations. The
        // constructor casts by slot number, so the two lists only have to agree slot by slot.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_search_bar, 1);
        viewsWithIds.put(R.id.search_keyword, 2);
        viewsWithIds.put(R.id.iv_delete_input, 3);
        viewsWithIds.put(R.id.tv_cancel, 4);
        viewsWithIds.put(R.id.tv_search, 5);
        viewsWithIds.put(R.id.ll_search_history, 6);
        viewsWithIds.put(R.id.tv_hot_search, 7);
        // The id hot_search takes slot 8 and becomes hotFlowLayout. The slot 7 id becomes
        // hotTitle.
        viewsWithIds.put(R.id.hot_search, 8);
        viewsWithIds.put(R.id.fl_title_search_history, 9);
        viewsWithIds.put(R.id.iv_delete_history, 10);
        viewsWithIds.put(R.id.search_history, 11);
        viewsWithIds.put(R.id.search_popu, 12);
        // The id root maps to slot 13, which becomes resultLayout, not rootLayout.
        viewsWithIds.put(R.id.root, 13);
        viewsWithIds.put(R.id.indicator, 14);
        viewsWithIds.put(R.id.viewpager, 15);
        viewsWithIds.put(R.id.show_search_num, 16);
        viewsWithIds.put(R.id.view_foreground, 17);
    }

    /**
     * The flag starts at -1, becomes 1 when the constructor calls invalidateAll, and becomes 0
     * after the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout historyTitle;
    @NonNull
    public final FlowLayout hotFlowLayout;
    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    public final ImageView clearHistoryBtn;
    @NonNull
    public final ImageView clearInputBtn;
    @NonNull
    public final LinearLayout searchBarLayout;
    @NonNull
    public final LinearLayout searchHistoryLayout;
    @NonNull
    public final LinearLayout resultLayout;
    /**
     * This field is private, so outside code cannot reach it through the binding. resultLayout is
     * the public LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FlowLayout historyFlowLayout;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final SearchPopu searchPopu;
    @NonNull
    public final ShowSearchNumView searchTipView;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView hotTitle;
    @NonNull
    public final TextView searchBtn;
    @NonNull
    public final View foregroundView;
    @NonNull
    public final YBViewPager viewPager;


    public SearchSaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 18 covers slots 0 to 17. Mapping view_foreground at 17 is what sets this
        // minimum.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.historyTitle = (FrameLayout) bindings[9];
        this.hotFlowLayout = (FlowLayout) bindings[8];
        this.indicator = (ViewPagerIndicator) bindings[14];
        this.clearHistoryBtn = (ImageView) bindings[10];
        this.clearInputBtn = (ImageView) bindings[3];
        this.searchBarLayout = (LinearLayout) bindings[1];
        this.searchHistoryLayout = (LinearLayout) bindings[6];
        // rootLayout comes from slot 0, the layout's outer view. It is a different view from
        // resultLayout in slot 13.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // resultLayout is the view with id root. Changing that id in the layout breaks this
        // lookup but leaves rootLayout as it is.
        this.resultLayout = (LinearLayout) bindings[13];
        this.historyFlowLayout = (FlowLayout) bindings[11];
        this.searchEdit = (EditText) bindings[2];
        // Slot 12, the id search_popu, must be a SearchPopu, and slot 16 below must be a
        // ShowSearchNumView.
        this.searchPopu = (SearchPopu) bindings[12];
        this.searchTipView = (ShowSearchNumView) bindings[16];
        this.cancelBtn = (TextView) bindings[4];
        this.hotTitle = (TextView) bindings[7];
        this.searchBtn = (TextView) bindings[5];
        // A plain View cast accepts any widget, so the view with id view_foreground can change
        // type without breaking this line.
        this.foregroundView = (View) bindings[17];
        // Slot 15 is the id viewpager. Its element must be a YBViewPager, and slot 14 must be a
        // ViewPagerIndicator.
        this.viewPager = (YBViewPager) bindings[15];
        setRootTag(root);
        // Every field is set by this point, so the rebind requested here runs over a fully mapped
        // binding.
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
            // The method returns true from any value other than 0, including the -1 from the field
            // initializer.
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
            // With nothing bound, the local copy is never used. Clearing the flag is the whole
            // effect.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SearchSaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check uses the tag string, so a view from another layout fails here instead of at a
        // cast in the constructor.
        if (!"layout/activity_search_sale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchSaleBinding(bindingComponent, view);
    }
}
