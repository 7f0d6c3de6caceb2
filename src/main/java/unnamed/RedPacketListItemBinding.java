/*
 * Gives typed access to a list row with a RelativeLayout, two TextViews and an ImageView under a
 * FrameLayout root, found once when the object is built. bind() checks the root's tag first. The
 * constructor then fills the fields from mapBindings, passes the root to setRootTag and calls
 * invalidateAll. The dirty flag is the only state shared between invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class RedPacketListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.box_item_name, 1);
        sViewsWithIds.put(R.id.item_name_n, 2);
        sViewsWithIds.put(R.id.item_name_s, 3);
        // red_point is put last, so it gets slot 4, the highest of the five slots (0 to 4) asked
        // of mapBindings.
        sViewsWithIds.put(R.id.red_point, 4);
    }
    // views
    @NonNull
    public final RelativeLayout boxItemRoot;
    @NonNull
    public final TextView itemNameN;
    @NonNull
    public final TextView itemNameS;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ImageView redPoint;

    /**
     * -1 is nonzero, so the object is pending until executeBindings runs.
     */
    private long mDirtyFlags = -1;
    public RedPacketListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // boxItemRoot takes the RelativeLayout registered under box_item_name in slot 1.
        this.boxItemRoot = (RelativeLayout) bindings[1];
        this.itemNameN = (TextView) bindings[2];
        this.itemNameS = (TextView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the plain tag on the FrameLayout root in slot 0, the tag that bind() compared.
        this.rootLayout.setTag(null);
        this.redPoint = (ImageView) bindings[4];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen together under the lock, so a concurrent invalidateAll is
        // not lost between them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RedPacketListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails equals on the literal and throws a RuntimeException that
        // shows the tag found.
        if (!"layout/item_red_packet_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RedPacketListItemBinding(bindingComponent, view);
    }
}
