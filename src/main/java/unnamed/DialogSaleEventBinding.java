/*
 * Wraps an inflated dialog_sale_event view tree and exposes five child views: a selection
 * container, two text notices, a progress bar and a cancel text. viewsWithIds maps each id to a
 * slot from 1 to 5. The constructor reads those slots from the array that mapBindings returns and
 * casts each one to its field, with the root LinearLayout in slot 0. A dirty flag raised by
 * invalidateAll and cleared by executeBindings is the only other state.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout dialog_sale_event. It binds no expressions and only exposes the views
 * its callers use.
 */
public class DialogSaleEventBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots run 1 to 5 in insertion order; each must match the index cast to the same field
        // below.
        viewsWithIds.put(R.id.ll_select_item, 1);
        viewsWithIds.put(R.id.tv_price_dont_match, 2);
        viewsWithIds.put(R.id.tv_can_no_get_coupon, 3);
        viewsWithIds.put(R.id.progress_bar, 4);
        viewsWithIds.put(R.id.tv_cancel, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout llSelectItem;
    @NonNull
    public final TextView tvPriceDontMatch;
    @NonNull
    public final TextView tvCanNoGetCoupon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvCancel;

    /**
     * Holds every bit set until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public DialogSaleEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the root plus five ids, matching indexes 0 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llSelectItem = (LinearLayout) bindings[1];
        this.tvPriceDontMatch = (TextView) bindings[2];
        this.tvCanNoGetCoupon = (TextView) bindings[3];
        // progress_bar is in slot 4, so bindings[4] must be a ProgressBar.
        this.progressBar = (ProgressBar) bindings[4];
        this.tvCancel = (TextView) bindings[5];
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
            // Any nonzero value, including the initial -1, counts as pending.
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
    public static DialogSaleEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a null tag as well as a wrong one, before any lookup happens.
        if (!"layout/dialog_sale_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSaleEventBinding(bindingComponent, view);
    }
}
