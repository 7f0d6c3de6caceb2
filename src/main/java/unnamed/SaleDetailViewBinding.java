/*
 * Binds a layout whose root is a SquareLayout and whose tag must be "layout/sale_detail_view_0",
 * exposing its AutoScrollViewPager and PointsView children as fields; the dirty flags follow a
 * locked set, test and clear cycle and no expressions are applied.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zennotia.common.view.AutoScrollViewPager;
import com.zennotia.support.view.PointsView;
import com.zennotia.support.view.SquareLayout;
import com.calratra.hs.R;

public class SaleDetailViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // viewpager is slot 1 and indicator slot 2; they are read back as viewPager and indicator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }

    @NonNull
    public final PointsView indicator;
    @NonNull
    public final AutoScrollViewPager viewPager;
    private long mDirtyFlags = -1L;
    @NonNull
    private final SquareLayout rootView;

    public SaleDetailViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, pager and indicator.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.indicator = (PointsView) bindings[2];
        // The root is cast to SquareLayout, so a layout with a different top view throws here.
        this.rootView = (SquareLayout) bindings[0];
        this.rootView.setTag(null);
        this.viewPager = (AutoScrollViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Back to 0, so hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SaleDetailViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none at all, throws a RuntimeException.
        if ("layout/sale_detail_view_0".equals(view.getTag())) {
            return new SaleDetailViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
