/*
 * Wires up a layout whose root is a FrameLayout holding a ViewPagerIndicator, a pager, a frame
 * that opens type selection, and a SelectTypeView. The constructor reads the four tagged views and
 * the root from mapBindings by slot number, then marks itself dirty and requests a rebind. The
 * mDirtyFlags word, guarded by the instance lock, goes from -1 to 0x1 in invalidateAll and to 0 in
 * executeBindings, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zennotia.common.view.YBViewPager;
import com.calratra.hs.R;
import com.calratra.hs.core_base.view.ViewPagerIndicator;
import com.calratra.hs.superbuy.widget.SelectTypeView;

public class ActivityPddOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // indicator is slot 1 and select_view is slot 4; together with root slot 0 that makes the
        // count of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.fl_open_select_type, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.select_view, 4);
    }
    /**
     * Every bit set at first; zero only once executeBindings has run.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout flOpenSelectType;
    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final SelectTypeView selectView;
    @NonNull
    public final YBViewPager viewpager;

    public ActivityPddOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flOpenSelectType = (FrameLayout) bindings[2];
        this.indicator = (ViewPagerIndicator) bindings[1];
        // This root is cast to FrameLayout, so the view in slot 0 must be a FrameLayout.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.selectView = (SelectTypeView) bindings[4];
        this.viewpager = (YBViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
            // Copies the flags and then zeroes them while holding the lock, so a concurrent
            // invalidateAll cannot be lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPddOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string has to equal this layout's name exactly; a mismatch or a null tag throws
        // with the actual tag in the message.
        if (!"layout/activity_pdd_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPddOrderBinding(bindingComponent, view);
    }

}
