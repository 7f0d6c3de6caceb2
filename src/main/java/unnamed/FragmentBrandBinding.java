/*
 * Wraps an inflated view tree and exposes a ViewPagerIndicator, a YBViewPager and a FrameLayout as
 * final fields. bind() checks the root tag against layout/fragment_brand_0. The constructor then
 * fetches a four-slot array from mapBindings, casts each slot to its field and marks the binding
 * dirty through invalidateAll(). With no bound variables, executeBindings() only resets the flag
 * that hasPendingBindings() reads.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennotia.common.view.YBViewPager;
import com.calratra.hs.R;
import com.calratra.hs.core_base.view.ViewPagerIndicator;

public class FragmentBrandBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Slot numbers start at 1 because the constructor reads slot 0 as the root LinearLayout,
        // so mapBindings is asked for 3 + 1 = 4 slots.
        viewIndexes.put(R.id.title, 1);
        viewIndexes.put(R.id.brand_indicator, 2);
        viewIndexes.put(R.id.brand_vp, 3);
    }

    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    public final FrameLayout brandContainer;
    @NonNull
    public final YBViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentBrandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewIndexes);
        this.indicator = (ViewPagerIndicator) bindings[2];
        this.viewPager = (YBViewPager) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the view with id title, so the layout must declare it as a FrameLayout or this
        // cast throws ClassCastException.
        this.brandContainer = (FrameLayout) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * The flag is set under the lock, and requestRebind() is called outside it.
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
    public static FragmentBrandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails too, since equals(null) returns false.
        if (!"layout/fragment_brand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBrandBinding(bindingComponent, view);
    }
}
