/*
 * Exposes a ViewPagerIndicator and a YBViewPager under a LinearLayout root as final fields. bind()
 * checks the root tag against layout/fragment_limit_category_0. The constructor reads a three-slot
 * array from mapBindings, casts slots 1 and 2 to the indicator and pager, and ends with
 * invalidateAll() so the binding starts dirty.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennotia.common.view.YBViewPager;
import com.calratra.hs.R;
import com.calratra.hs.core_base.view.ViewPagerIndicator;

public class FragmentLimitCategoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Same ids as the brand screen's indicator and pager, but numbered 1 and 2 here because
        // this map has no title entry. Slot 0 is the root.
        viewIndexes.put(R.id.brand_indicator, 1);
        viewIndexes.put(R.id.brand_vp, 2);
    }

    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    public final YBViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentLimitCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewIndexes);
        this.indicator = (ViewPagerIndicator) bindings[1];
        this.viewPager = (YBViewPager) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets dirtyFlags to 1 under the lock, then requests a rebind outside it.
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
            // Reads under the lock the writers use.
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
    public static FragmentLimitCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view fails too, since equals(null) is false.
        if (!"layout/fragment_limit_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLimitCategoryBinding(bindingComponent, view);
    }
}
