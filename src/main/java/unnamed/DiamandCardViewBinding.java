/*
 * Wraps an inflated card layout in an object holding typed references to thirteen of its views
 * plus the root, so callers use fields instead of id lookups. A static table gives each resource
 * id a slot number; the constructor hands it to mapBindings and casts each returned slot to its
 * widget type. dirtyFlags, shared by invalidateAll, hasPendingBindings and executeBindings under a
 * lock on the instance, records whether a rebind is pending. bind is the checked entry point: it
 * verifies the root's tag before constructing.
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

public class DiamandCardViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root. Each number is the index a field later
        // reads: R.id.goto_lock maps to 13, and gotoLock reads bindings[13].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_diamand_desc, 1);
        sViewsWithIds.put(R.id.tv_diamand_desc, 2);
        sViewsWithIds.put(R.id.tv_diamand_invite_num, 3);
        sViewsWithIds.put(R.id.progress_diamand_gold, 4);
        sViewsWithIds.put(R.id.progress_diamand_diamand, 5);
        sViewsWithIds.put(R.id.iv_current_level_diamand_silver, 6);
        sViewsWithIds.put(R.id.iv_current_level_diamand_gold, 7);
        sViewsWithIds.put(R.id.iv_current_level_diamand_diamand, 8);
        sViewsWithIds.put(R.id.iv_img_detail, 9);
        sViewsWithIds.put(R.id.fl_level_diamand, 10);
        sViewsWithIds.put(R.id.iv_diamand_close, 11);
        sViewsWithIds.put(R.id.iv_diamand_open, 12);
        sViewsWithIds.put(R.id.goto_lock, 13);
    }
    @NonNull
    public final FrameLayout flLevelDiamand;
    @NonNull
    public final ImageView gotoLock;
    @NonNull
    public final ImageView ivCurrentLevelDiamandDiamand;
    @NonNull
    public final ImageView ivCurrentLevelDiamandGold;
    @NonNull
    public final ImageView ivCurrentLevelDiamandSilver;
    @NonNull
    public final ImageView ivDiamandClose;
    @NonNull
    public final ImageView ivDiamandOpen;
    @NonNull
    public final ImageView ivImgDetail;
    @NonNull
    public final LinearLayout llDiamandDesc;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ProgressBar progressDiamandDiamand;
    @NonNull
    public final ProgressBar progressDiamandGold;
    @NonNull
    public final TextView tvDiamandDesc;
    @NonNull
    public final TextView tvDiamandInviteNum;

    public DiamandCardViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 14 is the thirteen mapped ids plus the root, so slot 13 is the last valid
        // index; a new id needs both a table entry and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Each cast must match the widget type in the layout, or construction fails with a
        // ClassCastException.
        this.flLevelDiamand = (FrameLayout) bindings[10];
        this.gotoLock = (ImageView) bindings[13];
        this.ivCurrentLevelDiamandDiamand = (ImageView) bindings[8];
        this.ivCurrentLevelDiamandGold = (ImageView) bindings[7];
        this.ivCurrentLevelDiamandSilver = (ImageView) bindings[6];
        this.ivDiamandClose = (ImageView) bindings[11];
        this.ivDiamandOpen = (ImageView) bindings[12];
        this.ivImgDetail = (ImageView) bindings[9];
        this.llDiamandDesc = (LinearLayout) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.progressDiamandDiamand = (ProgressBar) bindings[5];
        this.progressDiamandGold = (ProgressBar) bindings[4];
        this.tvDiamandDesc = (TextView) bindings[2];
        this.tvDiamandInviteNum = (TextView) bindings[3];
        setRootTag(root);
        // Runs only after every field is assigned and marks the binding dirty, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }
    /**
     * Holds -1 (all bits set) from its initializer until the constructor body calls invalidateAll,
     * which narrows it to 0x1. Zero means nothing is pending.
     */
    private long dirtyFlags = -1;
    /**
     * The flag is set inside the lock, and requestRebind is called after the lock is released, so
     * the lock is never held across that call.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Copies and zeroes the flags in one locked step, so an invalidateAll that lands afterwards
     * stays pending for the next pass. With no bound expressions declared here, clearing the flags
     * is all this pass does.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DiamandCardViewBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal lets a root with no tag yield false instead of a
        // NullPointerException; that root then throws, with "null" in the message.
        if (!"layout/diamand_card_view_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DiamandCardViewBinding(bindingComponent, root);
    }
}
