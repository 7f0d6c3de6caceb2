/*
 * Binds the bill row's description, time and money TextViews to typed fields. viewsWithIds maps
 * each id to an index, mapBindings fills a four-slot array by it, and the constructor casts the
 * slots. One dirty flag, set by invalidateAll and cleared by executeBindings, is what
 * hasPendingBindings reports.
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
 * Binding for layout view_bill_item. It binds no expressions and only exposes the views
 * its callers use.
 */
public class BillItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The indices run 1 to 3 because slot 0 is the root; the mapBindings size of 4 must stay
        // one past the largest index.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.desc_text, 1);
        viewsWithIds.put(R.id.time_text, 2);
        viewsWithIds.put(R.id.money_text, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView moneyText;

    /**
     * Nonzero means pending; the constructor's invalidateAll turns the initial -1 into 1.
     */
    private long dirtyFlags = -1;

    public BillItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[1];
        this.timeText = (TextView) bindings[2];
        this.moneyText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes to the flag happen under the same lock that hasPendingBindings and
            // executeBindings take.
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
            // Nothing is bound, so executing only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static BillItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A row view without exactly this tag, including a null tag, throws here instead of being
        // cast.
        if (!"layout/view_bill_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillItemBinding(bindingComponent, view);
    }
}
