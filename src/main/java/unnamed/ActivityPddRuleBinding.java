/*
 * Binds a layout whose root is a ScrollView with two TextViews in it. The constructor maps three
 * slots, clears the root tag and starts dirty; bind guards construction with a tag check, and the
 * flag methods share mDirtyFlags under the instance lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calratra.hs.R;

public class ActivityPddRuleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_guide_detail is slot 1 and tv_guide_detail_desc is slot 2; with root slot 0, the
        // count passed to mapBindings is 3.
        sViewsWithIds.put(R.id.tv_guide_detail, 1);
        sViewsWithIds.put(R.id.tv_guide_detail_desc, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ScrollView root;
    @NonNull
    public final TextView tvGuideDetail;
    @NonNull
    public final TextView tvGuideDetailDesc;

    public ActivityPddRuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (ScrollView) bindings[0];
        // Removes the root's layout-name tag after mapping.
        this.root.setTag(null);
        this.tvGuideDetail = (TextView) bindings[1];
        this.tvGuideDetailDesc = (TextView) bindings[2];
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
        // True from construction until executeBindings zeroes the flags, and true again after each
        // invalidateAll.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPddRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's name, null included.
        if (!"layout/activity_pdd_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPddRuleBinding(bindingComponent, view);
    }

}
