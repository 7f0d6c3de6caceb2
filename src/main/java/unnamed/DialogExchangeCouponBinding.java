/*
 * Wraps the coupon-exchange dialog layout, a LinearLayout root with a code input, an image beside
 * it and cancel and confirm texts. The id map assigns slots 1 to 4, mapBindings returns an array
 * of five with the root first, and the constructor casts each slot to its view type. bind checks
 * the layout tag. dirtyFlags, shared by the three flag methods under the instance lock, is set to
 * 1 by the constructor's invalidateAll and cleared by executeBindings.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout dialog_exchange_coupon. It binds no expressions and only exposes the views
 * its callers use.
 */
public class DialogExchangeCouponBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_input_code, 1);
        viewsWithIds.put(R.id.iv_delete_input, 2);
        viewsWithIds.put(R.id.tv_cancel, 3);
        viewsWithIds.put(R.id.tv_confirm, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText etInputCode;
    @NonNull
    public final ImageView ivDeleteInput;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    private long dirtyFlags = -1;

    public DialogExchangeCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, then et_input_code 1, iv_delete_input 2, tv_cancel 3,
        // tv_confirm 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Throws ClassCastException here if the layout's view with that id is not an EditText or a
        // subclass of it.
        this.etInputCode = (EditText) bindings[1];
        this.ivDeleteInput = (ImageView) bindings[2];
        this.tvCancel = (TextView) bindings[3];
        this.tvConfirm = (TextView) bindings[4];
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
    public static DialogExchangeCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_exchange_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogExchangeCouponBinding(bindingComponent, view);
    }
}
