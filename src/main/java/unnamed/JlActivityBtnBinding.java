/*
 * Exposes the activity button layout's root and its close button as typed fields, plus a dirty
 * flag for pending rebinds. executeBindings resets the flag and writes nothing to the views.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calratra.hs.R;

/**
 * Binding for layout view_jl_activity_btn. It binds no expressions and only exposes the views
 * its callers use.
 */
public class JlActivityBtnBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The value 1 is the slot the constructor casts to closeButton, after the root in slot 0.
        viewsWithIds.put(R.id.close_button, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ImageView closeButton;

    /**
     * Set to -1 at creation, 1 by invalidateAll and 0 by executeBindings; hasPendingBindings
     * reports any nonzero value as pending.
     */
    private long dirtyFlags = -1;

    public JlActivityBtnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 is the root slot plus the single id slot; it must grow with viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        setRootTag(root);
        // Runs after both fields are set, so hasPendingBindings is true from construction onward.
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
    public static JlActivityBtnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this literal exactly; a null or different tag throws with that tag in
        // the message.
        if (!"layout/view_jl_activity_btn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JlActivityBtnBinding(bindingComponent, view);
    }
}
