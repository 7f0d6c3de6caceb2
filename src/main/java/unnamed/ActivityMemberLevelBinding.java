/*
 * Wraps an inflated screen layout whose main content is a SwiperLayout under a title bar: the
 * constructor resolves the tagged views into typed fields with one mapBindings call, and a small
 * dirty-flag word tracks whether a rebind is pending. bind is the entry point for a view that is
 * already inflated, and it checks the layout tag before constructing. The constructor ends in
 * invalidateAll, so a new instance starts with a rebind pending until executeBindings clears it;
 * with no bound variables, executeBindings writes nothing to the views.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.home.homeWidget.SwiperLayout;

public class ActivityMemberLevelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id is paired with the array slot the constructor casts, so fl_back goes to slot 2
        // and comes back as bindings[2] for flBack. Slot 0 holds the root, so the count passed to
        // mapBindings is 6: the root plus these five ids.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.fl_back, 2);
        sViewsWithIds.put(R.id.tv_activity_rule, 3);
        sViewsWithIds.put(R.id.iv_activity_rule, 4);
        sViewsWithIds.put(R.id.swipe, 5);
    }
    /**
     * Starts as -1, with all 64 bits set, so the binding reads as pending even before
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout flBack;
    @NonNull
    public final ImageView ivActivityRule;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final SwiperLayout swipe;
    @NonNull
    public final FrameLayout title;
    @NonNull
    public final TextView tvActivityRule;

    public ActivityMemberLevelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flBack = (FrameLayout) bindings[2];
        this.ivActivityRule = (ImageView) bindings[4];
        this.root = (LinearLayout) bindings[0];
        // Clears the root view's plain tag, the same tag bind matched against the layout name.
        this.root.setTag(null);
        this.swipe = (SwiperLayout) bindings[5];
        this.title = (FrameLayout) bindings[1];
        this.tvActivityRule = (TextView) bindings[3];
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMemberLevelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_member_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberLevelBinding(bindingComponent, view);
    }

}
