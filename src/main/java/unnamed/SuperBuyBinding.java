/*
 * Wraps the activity_super_buy tree: an indicator, a frame that opens type selection, a pager and
 * a select view. viewsWithIds gives those four ids slots 1 to 4, the constructor casts the five
 * mapped slots into fields, and bind guards on the layout tag. A dirty bit set by invalidateAll
 * and cleared by executeBindings is the only rebind state.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.ViewPagerIndicator;
import com.calratra.hs.superbuy.widget.SelectTypeView;
import com.zennotia.common.view.YBViewPager;

/**
 * Binding for layout activity_super_buy. It binds no expressions and only exposes the views
 * its callers use.
 */
public class SuperBuyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The numbers are the indices read in the constructor, e.g. R.id.view_pager maps to 3 and
        // becomes viewPager.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.indicator, 1);
        viewsWithIds.put(R.id.fl_open_select_type, 2);
        viewsWithIds.put(R.id.view_pager, 3);
        viewsWithIds.put(R.id.select_view, 4);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    public final FrameLayout flOpenSelectType;
    @NonNull
    public final YBViewPager viewPager;
    @NonNull
    public final SelectTypeView selectView;

    private long dirtyFlags = -1;

    public SuperBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five is the root plus four ids; the count, the map and the reads below must change
        // together.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each slot is cast to the widget class its field declares; a layout view of another class
        // throws here.
        this.indicator = (ViewPagerIndicator) bindings[1];
        this.flOpenSelectType = (FrameLayout) bindings[2];
        this.viewPager = (YBViewPager) bindings[3];
        this.selectView = (SelectTypeView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, as the binding has no expressions whose changes need tracking.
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
    public static SuperBuyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or names another layout throws before construction.
        if (!"layout/activity_super_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuperBuyBinding(bindingComponent, view);
    }
}
