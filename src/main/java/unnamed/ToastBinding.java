/*
 * Wraps an inflated view_toast tree. bind() checks the root's tag, and the constructor lets
 * mapBindings collect the root LinearLayout and the tv_toast text view into a two-slot array,
 * keeps both as fields, then clears the root's plain tag and attaches itself with setRootTag.
 * invalidateAll sets dirtyFlags to 1 and schedules a rebind; executeBindings only resets the flag
 * to 0, so a pass writes nothing to the views.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout view_toast. It binds no expressions and only exposes the views
 * its callers use.
 */
public class ToastBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The 1 is a slot in the array mapBindings fills, not a view id; slot 0 is the root, which
        // is why 2 is passed as the array size below.
        viewsWithIds.put(R.id.tv_toast, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView toastText;

    private long dirtyFlags = -1;

    public ToastBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toastText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ToastBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_toast_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToastBinding(bindingComponent, view);
    }
}
