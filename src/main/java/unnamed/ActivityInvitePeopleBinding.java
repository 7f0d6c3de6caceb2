/*
 * Binds the invite-people layout, a top LinearLayout that holds a ViewPagerIndicator and a
 * YBViewPager, and keeps the two child views in final fields. The static viewIdsMap puts indicator
 * at slot 1 and viewpager at slot 2. mapBindings builds a three-slot array from the root, and the
 * constructor casts each slot. dirtyFlags, used only under synchronized(this), carries pending
 * state from invalidateAll to hasPendingBindings until executeBindings clears it.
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

public class ActivityInvitePeopleBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
        
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.indicator, 1);
            viewIdsMap.put(R.id.viewpager, 2);
        }
        
    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final YBViewPager viewPager;
    
        private long dirtyFlags = -1L;
        public ActivityInvitePeopleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdsMap);
        this.indicator = (ViewPagerIndicator) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
        this.viewPager = (YBViewPager) bindings[2];
            setRootTag(root);
            invalidateAll();
    }
    /**
     * Writes 0x1 under the lock, then calls requestRebind after leaving it, so the monitor is held
     * only for the flag write.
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
    public static ActivityInvitePeopleBinding bind(@NonNull View R, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails this check, because equals is called on the literal rather than on
        // the tag.
        if (!"layout/activity_invite_people_0".equals(R.getTag()))  {
            throw new RuntimeException("view tag isn't correct on view:" + R.getTag());
        }
        return new ActivityInvitePeopleBinding(bindingComponent, R);    }

}
