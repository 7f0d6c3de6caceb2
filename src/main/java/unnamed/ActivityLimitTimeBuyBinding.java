/*
 * Binds the limit-time-buy screen under a LinearLayout root: a title FrameLayout with back, title
 * and select views, a divider, a ViewPagerIndicator over a YBViewPager, and a select_category
 * view. viewIdsMap gives eight ids slots 1 to 8. mapBindings returns a nine-slot array with the
 * root at slot 0, and the constructor casts each slot into a final field. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags under synchronized(this).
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

public class ActivityLimitTimeBuyBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
        
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.title, 1);
            viewIdsMap.put(R.id.fl_back, 2);
            viewIdsMap.put(R.id.tv_title, 3);
            viewIdsMap.put(R.id.fl_select, 4);
            // divider_line (slot 5) and select_category (slot 8) are cast to plain View, so any
            // view type can sit behind those two ids.
            viewIdsMap.put(R.id.divider_line, 5);
            viewIdsMap.put(R.id.indicator, 6);
            viewIdsMap.put(R.id.viewpager, 7);
            viewIdsMap.put(R.id.select_category, 8);
        }
        
    @NonNull
    public final View dividerLine;
    @NonNull
    public final FrameLayout backLayout;
    @NonNull
    public final FrameLayout selectLayout;
    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View selectCategory;
    @NonNull
    public final FrameLayout titleLayout;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final YBViewPager viewPager;
    
        private long dirtyFlags = -1L;
        public ActivityLimitTimeBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 counts the root slot plus eight mapped ids; select_category's slot 8 is the highest
        // index read.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIdsMap);
        this.dividerLine = (View) bindings[5];
        this.backLayout = (FrameLayout) bindings[2];
        this.selectLayout = (FrameLayout) bindings[4];
        this.indicator = (ViewPagerIndicator) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
        this.selectCategory = (View) bindings[8];
        this.titleLayout = (FrameLayout) bindings[1];
        this.titleImage = (ImageView) bindings[3];
        this.viewPager = (YBViewPager) bindings[7];
            setRootTag(root);
            invalidateAll();
    }
    /**
     * Sets the flags to 0x1 rather than adding bits, so any earlier pending value is replaced.
     * requestRebind is called only after the lock is released.
     */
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
    public static ActivityLimitTimeBuyBinding bind(@NonNull View R, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, throws before the constructor
        // runs.
        if (!"layout/activity_limit_time_buy_0".equals(R.getTag()))  {
            throw new RuntimeException("view tag isn't correct on view:" + R.getTag());
        }
        return new ActivityLimitTimeBuyBinding(bindingComponent, R);    }

}
