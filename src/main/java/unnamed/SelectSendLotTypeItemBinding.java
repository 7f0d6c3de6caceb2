/*
 * Gives typed access to a row with a TextView and an ImageView under a FrameLayout root, found
 * once when the object is built. bind() checks the root's tag. The constructor fills the fields
 * from mapBindings, passes the root to setRootTag and calls invalidateAll. mDirtyFlags links
 * invalidateAll, hasPendingBindings and executeBindings, always under the object's lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calratra.hs.R;

public class SelectSendLotTypeItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The TextView id is put first and gets slot 1; the ImageView id gets slot 2.
        sViewsWithIds.put(R.id.tv_send_select_type, 1);
        sViewsWithIds.put(R.id.iv_send_select_type, 2);
    }
    // views
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView typeText;

    private long mDirtyFlags = -1;
    public SelectSendLotTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // typeIcon reads slot 2 because iv_send_select_type was registered second, even though the
        // field is declared first.
        this.typeIcon = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root must be stored before this tag is cleared. It is the tag that bind() checked.
        this.rootLayout.setTag(null);
        this.typeText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set. requestRebind runs after the lock is released.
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
        synchronized (this) {
            // Clearing to 0 under the lock makes hasPendingBindings false until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SelectSendLotTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws with the tag found in the message.
        if (!"layout/item_select_send_lot_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectSendLotTypeItemBinding(bindingComponent, view);
    }
}
