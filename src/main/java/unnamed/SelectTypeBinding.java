/*
 * Holds typed references to the root frame and four child views of the select-type layout: a
 * shadow, a mask, a title and a list. The constructor pulls them out of the root by id, and bind
 * checks the layout tag first. With no expressions bound, the dirty flag only tracks whether a
 * first binding pass is pending.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout view_select_type. It binds no expressions and only exposes the views
 * its callers use.
 */
public class SelectTypeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each id's number is its slot in the array mapBindings returns; the constructor reads the
        // root from slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.shadow_view, 1);
        viewsWithIds.put(R.id.mask_view, 2);
        viewsWithIds.put(R.id.title_view, 3);
        viewsWithIds.put(R.id.recycle, 4);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final View shadowView;
    @NonNull
    public final View maskView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recycle;

    /**
     * Starts nonzero; invalidateAll sets it to 1 and executeBindings clears it to 0, so
     * hasPendingBindings reads true until one pass has run.
     */
    private long dirtyFlags = -1;

    public SelectTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowView = (View) bindings[1];
        this.maskView = (View) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.recycle = (RecyclerView) bindings[4];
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
    public static SelectTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged with another layout's name is rejected before any cast, so a wrong layout
        // fails with this message.
        if (!"layout/view_select_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectTypeBinding(bindingComponent, view);
    }
}
