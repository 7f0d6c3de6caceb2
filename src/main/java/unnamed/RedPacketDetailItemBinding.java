/*
 * Gives typed access to a row with a FrameLayout and two TextViews under a RelativeLayout root,
 * found once when the object is built. bind() checks the root's tag. The constructor then fills
 * the fields from the slots of mapBindings and marks the object dirty. The dirty flag is shared by
 * invalidateAll, hasPendingBindings and executeBindings, and each of them touches it only under
 * the object's lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class RedPacketDetailItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.box_item_name, 1);
        sViewsWithIds.put(R.id.item_name_n, 2);
        sViewsWithIds.put(R.id.item_name_s, 3);
    }
    // views
    @NonNull
    public final FrameLayout boxItemName;
    @NonNull
    public final TextView itemNameN;
    @NonNull
    public final TextView itemNameS;
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;
    public RedPacketDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus box_item_name, item_name_n and item_name_s in slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.boxItemName = (FrameLayout) bindings[1];
        this.itemNameN = (TextView) bindings[2];
        this.itemNameS = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root must be cast and stored before its tag is cleared. A missing slot 0 would fail
        // here with a NullPointerException.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0 is set. requestRebind is called outside the lock, after the flag is already
     * visible to hasPendingBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true for any nonzero value, for example -1 at construction or 1 after
        // invalidateAll. It is false only after executeBindings has cleared the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
    public static RedPacketDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before a binding is created.
        if (!"layout/item_red_packet_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RedPacketDetailItemBinding(bindingComponent, view);
    }
}
