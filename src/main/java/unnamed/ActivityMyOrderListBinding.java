/*
 * Binds a tabbed list layout: a navigation row with a ViewPagerIndicator, a type-selection row, a
 * pager inside a frame, and a RedPacketDetailSelectTypeView. The constructor fills the final
 * fields from the array that mapBindings returns, indexed by the slots in sViewsWithIds, and then
 * calls invalidateAll so that a rebind is requested at once. Because the layout has no bound
 * variables, executeBindings only resets the dirty flags, and hasPendingBindings turns false after
 * that.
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
import com.calratra.hs.user.redpacketdetail.widget.RedPacketDetailSelectTypeView;

public class ActivityMyOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers must match the constructor's indexes; for example select_view is slot
        // 6, read as bindings[6], and the highest slot, 6, plus one gives the count of 7.
        sViewsWithIds.put(R.id.ll_nav, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.ll_select_type, 3);
        sViewsWithIds.put(R.id.fl_about_vp, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.select_view, 6);
    }
    /**
     * Initial -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout flAboutVp;
    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    public final LinearLayout llNav;
    @NonNull
    public final LinearLayout llSelectType;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RedPacketDetailSelectTypeView selectView;
    @NonNull
    public final YBViewPager viewpager;

    public ActivityMyOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flAboutVp = (FrameLayout) bindings[4];
        this.indicator = (ViewPagerIndicator) bindings[2];
        this.llNav = (LinearLayout) bindings[1];
        this.llSelectType = (LinearLayout) bindings[3];
        this.root = (LinearLayout) bindings[0];
        // The root's tag held the layout name checked in bind; it is cleared here.
        this.root.setTag(null);
        this.selectView = (RedPacketDetailSelectTypeView) bindings[6];
        this.viewpager = (YBViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // The flag is set inside the lock, but requestRebind is called after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local copy keeps the flags as they were at the moment of the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMyOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast with a RuntimeException when the view was inflated from some other layout,
        // before any cast in the constructor could fail.
        if (!"layout/activity_my_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyOrderListBinding(bindingComponent, view);
    }

}
