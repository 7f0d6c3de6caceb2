/*
 * Collects seven children of a RelativeLayout-rooted card, tagged "layout/silver_card_view_0",
 * into public final fields: a TextView, a ProgressBar, four ImageViews and a FrameLayout. bind
 * checks the tag, the constructor fills the fields from the slot array returned by mapBindings and
 * marks the flags dirty, and executeBindings clears them under the instance lock without touching
 * any view.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class SilverCardViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers differ from field order: tv_silver_desc is 1, progress_silver 2,
        // iv_silver_close 6 and iv_silver_open 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_silver_desc, 1);
        sViewsWithIds.put(R.id.progress_silver, 2);
        sViewsWithIds.put(R.id.iv_current_level_silver_silver, 3);
        sViewsWithIds.put(R.id.iv_current_level_silver_gold, 4);
        sViewsWithIds.put(R.id.fl_level_siler, 5);
        sViewsWithIds.put(R.id.iv_silver_close, 6);
        sViewsWithIds.put(R.id.iv_silver_open, 7);
    }

    @NonNull
    public final FrameLayout flLevelSiler;
    @NonNull
    public final ImageView ivCurrentLevelSilverGold;
    @NonNull
    public final ImageView ivCurrentLevelSilverSilver;
    @NonNull
    public final ImageView ivSilverClose;
    @NonNull
    public final ImageView ivSilverOpen;
    @NonNull
    public final ProgressBar progressSilver;
    @NonNull
    public final TextView tvSilverDesc;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootView;

    public SilverCardViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the seven ids plus slot 0 for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flLevelSiler = (FrameLayout) bindings[5];
        this.ivCurrentLevelSilverGold = (ImageView) bindings[4];
        this.ivCurrentLevelSilverSilver = (ImageView) bindings[3];
        this.ivSilverClose = (ImageView) bindings[6];
        this.ivSilverOpen = (ImageView) bindings[7];
        // Slot 0 is cast to RelativeLayout and its tag is then cleared.
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // progressSilver must be an android.widget.ProgressBar in the layout for this cast to
        // hold.
        this.progressSilver = (ProgressBar) bindings[2];
        this.tvSilverDesc = (TextView) bindings[1];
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
        // Non-zero flags, such as the 1 set in the constructor, mean a rebind is still pending.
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
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SilverCardViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this card's tag passes; a null tag or another layout's tag throws.
        if ("layout/silver_card_view_0".equals(view.getTag())) {
            return new SilverCardViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
