/*
 * Wraps the item_this_super_buy_classify tree, a FrameLayout root with two text views. The id map
 * gives item_name_n and item_name_s slots 1 and 2, the constructor casts the three mapped slots,
 * and bind guards on the layout tag. A dirty bit tracks a pending rebind until executeBindings
 * clears it without updating either text.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout item_this_super_buy_classify. It binds no expressions and only exposes the views
 * its callers use.
 */
public class ThisSuperBuyClassifyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 1 becomes itemNameN and slot 2 becomes itemNameS in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_name_n, 1);
        viewsWithIds.put(R.id.item_name_s, 2);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView itemNameN;
    @NonNull
    public final TextView itemNameS;

    private long dirtyFlags = -1;

    public ThisSuperBuyClassifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three is the root plus the two ids mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both casts throw ClassCastException if the layout's views with these ids are not
        // TextViews.
        this.itemNameN = (TextView) bindings[1];
        this.itemNameS = (TextView) bindings[2];
        setRootTag(root);
        // Runs after both text fields are assigned, so a rebind request never sees them unset.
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
    public static ThisSuperBuyClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null or foreign tag, so only this item layout can be wrapped.
        if (!"layout/item_this_super_buy_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThisSuperBuyClassifyBinding(bindingComponent, view);
    }
}
