/*
 * Wraps an inflated activity_get_cash_status view tree and exposes three text views for amount,
 * account and remaining values. viewsWithIds puts those ids in slots 1 to 3, and the constructor
 * casts the matching entries from the mapBindings array, with the root LinearLayout in slot 0. A
 * dirty flag, raised by invalidateAll and cleared by executeBindings, is the only state that
 * changes after construction.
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
 * Binding for layout activity_get_cash_status. It binds no expressions and only exposes the views
 * its callers use.
 */
public class GetCashStatusBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // amount_text, account_text and remain_text take slots 1, 2 and 3, the indexes read below.
        viewsWithIds.put(R.id.amount_text, 1);
        viewsWithIds.put(R.id.account_text, 2);
        viewsWithIds.put(R.id.remain_text, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView remainText;

    /**
     * -1 sets all bits until the constructor's invalidateAll sets 1.
     */
    private long dirtyFlags = -1;

    public GetCashStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the root plus three ids, so indexes 0 to 3 exist.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.accountText = (TextView) bindings[2];
        // Slot 3 must hold a TextView or this cast throws.
        this.remainText = (TextView) bindings[3];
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
            // Nonzero from construction until executeBindings clears it.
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
    public static GetCashStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, is rejected with an exception.
        if (!"layout/activity_get_cash_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GetCashStatusBinding(bindingComponent, view);
    }
}
