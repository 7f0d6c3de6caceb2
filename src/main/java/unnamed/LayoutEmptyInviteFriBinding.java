/*
 * Gives callers the name text, invite text and invite button of an inflated empty-invite layout as
 * final fields, with its LinearLayout root kept private. Construction maps the views, clears
 * rootLayout's tag and marks the binding dirty. A rebind only resets the flag.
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
 * Binding for layout layout_empty_invite_fri. It binds no expressions and only exposes the views
 * its callers use.
 */
public class LayoutEmptyInviteFriBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_name, 1);
        viewsWithIds.put(R.id.tv_invite_fri, 2);
        viewsWithIds.put(R.id.btn_invite_fri, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvInviteFri;
    @NonNull
    public final TextView btnInviteFri;

    /**
     * Starts nonzero, so hasPendingBindings is true even before the constructor calls
     * invalidateAll, which sets it to 1. Only executeBindings brings it back to 0.
     */
    private long dirtyFlags = -1;

    public LayoutEmptyInviteFriBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared only after mapBindings has read the views; bind checks it before
        // construction starts.
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvInviteFri = (TextView) bindings[2];
        // btnInviteFri is typed TextView, so the view at slot 3 must be a TextView or a subclass
        // of it, or the cast throws.
        this.btnInviteFri = (TextView) bindings[3];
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
    public static LayoutEmptyInviteFriBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly; a mismatch or a null tag throws instead of building a
        // binding.
        if (!"layout/layout_empty_invite_fri_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutEmptyInviteFriBinding(bindingComponent, view);
    }
}
