/*
 * Binds a layout whose top LinearLayout holds a ViewPagerIndicator and a YBViewPager, and keeps
 * the two child views in final fields. The static viewIdsMap gives each view id a slot number,
 * mapBindings fills an array by those slots, and the constructor casts each slot into its field.
 * dirtyFlags is read and written only under synchronized(this); invalidateAll sets it and requests
 * a rebind, hasPendingBindings tests it, and executeBindings clears it.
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

public class ActivityIndicatorBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
        
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // Slot 0 is kept for the top LinearLayout, so the ids take slots 1 and 2, and the
        // constructor reads them back by those same numbers.
        viewIdsMap.put(R.id.indicator, 1);
            viewIdsMap.put(R.id.viewpager, 2);
        }
        
    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final YBViewPager viewPager;
    
        /**
         * Starts at -1 (every bit set), so the binding counts as pending from construction until
         * invalidateAll replaces the value with 0x1.
         */
        private long dirtyFlags = -1L;
        public ActivityIndicatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdsMap);
        this.indicator = (ViewPagerIndicator) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
        this.viewPager = (YBViewPager) bindings[2];
            setRootTag(root);
            invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;        }
    }
        @NonNull
    public static ActivityIndicatorBinding bind(@NonNull View R, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_indicator_0".equals(R.getTag()))  {
            throw new RuntimeException("view tag isn't correct on view:" + R.getTag());
        }
        return new ActivityIndicatorBinding(bindingComponent, R);    }

}
