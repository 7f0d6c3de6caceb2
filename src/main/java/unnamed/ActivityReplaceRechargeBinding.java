/*
 * Binds a layout made of a RecyclerView and a TextView under a LinearLayout root. Construction
 * maps three slots through mapBindings, clears the root tag and leaves the binding dirty until
 * executeBindings zeroes the shared flag under the instance lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class ActivityReplaceRechargeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // recycle is slot 1 and tv_recharge is slot 2; the root takes slot 0, so the count is 3.
        sViewsWithIds.put(R.id.recycle, 1);
        sViewsWithIds.put(R.id.tv_recharge, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RecyclerView recycle;
    @NonNull
    public final TextView tvRecharge;

    public ActivityReplaceRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that bind compared with the layout name.
        this.root.setTag(null);
        this.recycle = (RecyclerView) bindings[1];
        this.tvRecharge = (TextView) bindings[2];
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
            // Any nonzero flag, whether the initial -1 or the 0x1 from invalidateAll, counts as
            // pending.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityReplaceRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this layout name gets through; anything else, null
        // included, throws.
        if (!"layout/activity_replace_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReplaceRechargeBinding(bindingComponent, view);
    }

}
