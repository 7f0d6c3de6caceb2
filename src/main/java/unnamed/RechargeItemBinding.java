/*
 * Gives typed access to two BaseStrTextView children of a LinearLayout row, found once when the
 * object is built. bind() accepts only a root that carries this layout's tag. The constructor maps
 * the views, passes the root to setRootTag and asks for a first rebind through invalidateAll.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennotia.support.view.BaseStrTextView;
import com.calratra.hs.R;

public class RechargeItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_key, 1);
        sViewsWithIds.put(R.id.tv_value, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final BaseStrTextView keyText;
    @NonNull
    public final BaseStrTextView valueText;

    private long mDirtyFlags = -1;
    public RechargeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root in 0, tv_key in 1 and tv_value in 2, matching the numbers put into
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keyText = (BaseStrTextView) bindings[1];
        this.valueText = (BaseStrTextView) bindings[2];
        setRootTag(root);
        // This runs last, after every field is assigned, because it asks for a rebind.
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
        // Reading and clearing the flags in one locked block means an invalidateAll from another
        // thread falls either before the read, where this pass consumes it, or after the clear,
        // where it asks for a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RechargeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a missing tag gives false instead of a
        // NullPointerException. The thrown message then ends in "null".
        if (!"layout/item_recharge_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RechargeItemBinding(bindingComponent, view);
    }
}
