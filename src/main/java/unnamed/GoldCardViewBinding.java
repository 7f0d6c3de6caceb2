/*
 * Holds references to eleven identified views of a card layout, among them a progress bar, two
 * text views and several images, plus the top RelativeLayout. The constructor resolves them
 * through mapBindings using the slot table sViewsWithIds. mDirtyFlags, guarded by the instance
 * lock, records whether a rebind is pending, and bind checks the layout tag before building an
 * instance.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class GoldCardViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the IDs slots 1 through 11. Slot 0, the top view, is read by the constructor without
     * an entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_gold_desc, 1);
        sViewsWithIds.put(R.id.tv_gold_desc, 2);
        sViewsWithIds.put(R.id.tv_gold_invete_num, 3);
        sViewsWithIds.put(R.id.progress_gold, 4);
        sViewsWithIds.put(R.id.iv_current_level_gold_silver, 5);
        sViewsWithIds.put(R.id.iv_current_level_gold_gold, 6);
        sViewsWithIds.put(R.id.iv_img_detail, 7);
        sViewsWithIds.put(R.id.fl_level_gold, 8);
        sViewsWithIds.put(R.id.iv_gold_level_close, 9);
        sViewsWithIds.put(R.id.iv_gold_level_open, 10);
        sViewsWithIds.put(R.id.goto_lock, 11);
    }
    // views
    @NonNull
    public final FrameLayout flLevelGold;
    @NonNull
    public final ImageView gotoLock;
    @NonNull
    public final ImageView ivCurrentLevelGoldGold;
    @NonNull
    public final ImageView ivCurrentLevelGoldSilver;
    @NonNull
    public final ImageView ivGoldLevelClose;
    @NonNull
    public final ImageView ivGoldLevelOpen;
    @NonNull
    public final ImageView ivImgDetail;
    @NonNull
    public final LinearLayout llGoldDesc;
    /**
     * Private slot-0 view; its tag is reset to null during construction.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar progressGold;
    @NonNull
    public final TextView tvGoldDesc;
    @NonNull
    public final TextView tvGoldInveteNum;

    /**
     * -1L sets every bit, so the binding is dirty from the start; invalidateAll then narrows the
     * value to 1.
     */
    private long mDirtyFlags = -1L;

    public GoldCardViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 equals the eleven mapped slots plus slot 0, and must stay one above the highest slot
        // in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flLevelGold = (FrameLayout) bindings[8];
        this.gotoLock = (ImageView) bindings[11];
        this.ivCurrentLevelGoldGold = (ImageView) bindings[6];
        this.ivCurrentLevelGoldSilver = (ImageView) bindings[5];
        this.ivGoldLevelClose = (ImageView) bindings[9];
        this.ivGoldLevelOpen = (ImageView) bindings[10];
        this.ivImgDetail = (ImageView) bindings[7];
        this.llGoldDesc = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // progressGold comes from slot 4 and must be a ProgressBar in the layout, or this cast
        // throws.
        this.progressGold = (ProgressBar) bindings[4];
        this.tvGoldDesc = (TextView) bindings[2];
        this.tvGoldInveteNum = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 inside the lock and calls requestRebind once the lock is released.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the flags, so a freshly built binding reports pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and zeroes the flags in one locked step; no view property is set from them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Rejects any view whose tag is not exactly this layout string, null included, by throwing a
     * RuntimeException that names the tag.
     */
    @NonNull
    public static GoldCardViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/gold_card_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoldCardViewBinding(component, view);
    }

}
