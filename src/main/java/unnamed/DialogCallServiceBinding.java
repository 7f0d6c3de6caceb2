/*
 * Wraps the call-service dialog layout, a LinearLayout root with a phone-number text and cancel
 * and confirm texts. mapBindings fills four slots, root first, using the id map, and the
 * constructor casts each slot into a field. bind rejects views without the layout's tag, and the
 * three flag methods keep the rebind state in dirtyFlags under the instance lock.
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
 * Binding for layout dialog_call_service. It binds no expressions and only exposes the views
 * its callers use.
 */
public class DialogCallServiceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots follow the map: tv_phone 1, tv_cancel 2, tv_confirm 3, matching the bindings
        // indexes the constructor reads.
        viewsWithIds.put(R.id.tv_phone, 1);
        viewsWithIds.put(R.id.tv_cancel, 2);
        viewsWithIds.put(R.id.tv_confirm, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    private long dirtyFlags = -1;

    public DialogCallServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four is the root slot plus the three mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPhone = (TextView) bindings[1];
        this.tvCancel = (TextView) bindings[2];
        this.tvConfirm = (TextView) bindings[3];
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
            // Non-zero, and so true, from the constructor's invalidateAll until executeBindings
            // clears the flag.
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
    public static DialogCallServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_call_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCallServiceBinding(bindingComponent, view);
    }
}
