/*
 * Binds the limit-buy category screen: a title bar with a back button and a title view, above a
 * ViewPagerIndicator and a YBViewPager. viewIdsMap gives the five view ids slots 1 to 5.
 * mapBindings returns a six-slot array whose slot 0 is the LinearLayout root, and the constructor
 * casts each slot into a final field. The synchronized dirtyFlags value ties invalidateAll,
 * hasPendingBindings and executeBindings together.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennotia.common.view.YBViewPager;
import com.calratra.hs.R;
import com.calratra.hs.core_base.view.ViewPagerIndicator;

public class ActivityLimitBuyCategoryBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
        
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // title (slot 1) feeds titleLayout as a FrameLayout, fl_back (slot 2) feeds backButton,
        // and tv_title (slot 3) feeds titleImage as an ImageView.
        viewIdsMap.put(R.id.title, 1);
            viewIdsMap.put(R.id.fl_back, 2);
            viewIdsMap.put(R.id.tv_title, 3);
            viewIdsMap.put(R.id.indicator, 4);
            viewIdsMap.put(R.id.viewpager, 5);
        }
        
    @NonNull
    public final FrameLayout backButton;
    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout titleLayout;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final YBViewPager viewPager;
    
        private long dirtyFlags = -1L;
        public ActivityLimitBuyCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the root slot plus the five ids above; a newly mapped id would take slot 6, and
        // this count would have to grow with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdsMap);
        this.backButton = (FrameLayout) bindings[2];
        this.indicator = (ViewPagerIndicator) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
        this.titleLayout = (FrameLayout) bindings[1];
        this.titleImage = (ImageView) bindings[3];
        this.viewPager = (YBViewPager) bindings[5];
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
        // Reads and zeroes dirtyFlags in one locked step. The zeroing is what makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;        }
    }
        @NonNull
    public static ActivityLimitBuyCategoryBinding bind(@NonNull View R, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_limit_buy_category_0".equals(R.getTag()))  {
            throw new RuntimeException("view tag isn't correct on view:" + R.getTag());
        }
        return new ActivityLimitBuyCategoryBinding(bindingComponent, R);    }

}
