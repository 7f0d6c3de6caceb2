/*
 * Wraps a layout tagged "layout/item_shop91_details_center_0" whose root is a FrameLayout,
 * exposing its coupon views as typed fields. Slot numbers 1 to 10 come from the static id table;
 * the constructor reads them from the array mapBindings returns, and slot 0 becomes the private
 * root. Binding state is a single lock-guarded long: it is set to 1 by invalidateAll, tested by
 * hasPendingBindings and reset to 0 by executeBindings. bind is the checked entry point and
 * refuses any view whose tag differs from the expected string.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class ShopDetailsCenterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ten entries, one per non-root view. For example, R.id.ll_no_coupon is paired with 10, so
     * noCouponLayout is cast from bindings[10].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView successImage;
    @NonNull
    public final LinearLayout couponHaveLayout;
    @NonNull
    public final LinearLayout noCouponLayout;
    /**
     * Private, unlike the other fields, so code outside this class gets no direct reference to the
     * root FrameLayout.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView enoughDelText;
    @NonNull
    public final TextView money1Text;
    @NonNull
    public final TextView money1EnoughDelText;
    @NonNull
    public final TextView money1FlagText;
    @NonNull
    public final TextView useNowText;
    @NonNull
    public final TextView useTimeText;
    /**
     * All bits set at start, so a pending rebind is reported from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_coupon_have, 1);
        sViewsWithIds.put(R.id.tv_money1_flag, 2);
        sViewsWithIds.put(R.id.tv_money1, 3);
        sViewsWithIds.put(R.id.tv_money1_enough_del, 4);
        sViewsWithIds.put(R.id.tv_enough_del, 5);
        sViewsWithIds.put(R.id.tv_use_time, 6);
        sViewsWithIds.put(R.id.iv_use_success_01, 7);
        sViewsWithIds.put(R.id.tv_use_now1, 8);
        sViewsWithIds.put(R.id.tv_end_time, 9);
        sViewsWithIds.put(R.id.ll_no_coupon, 10);
    }

    public ShopDetailsCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is one past the highest slot, 10. Every index read below must stay under this count.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.successImage = (ImageView) bindings[7];
        this.couponHaveLayout = (LinearLayout) bindings[1];
        this.noCouponLayout = (LinearLayout) bindings[10];
        this.rootLayout = (FrameLayout) bindings[0];
        // Cleared after mapping, so mapBindings still sees the original tag on the root.
        this.rootLayout.setTag(null);
        this.endTimeText = (TextView) bindings[9];
        this.enoughDelText = (TextView) bindings[5];
        this.money1Text = (TextView) bindings[3];
        this.money1EnoughDelText = (TextView) bindings[4];
        this.money1FlagText = (TextView) bindings[2];
        this.useNowText = (TextView) bindings[8];
        this.useTimeText = (TextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind runs after the lock is released, so the flag is already set when the
        // rebind is requested.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers means a concurrent invalidateAll or
            // executeBindings is seen whole.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No variables to bind; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ShopDetailsCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an exact match builds the binding. A null or different tag throws a
        // RuntimeException that includes the tag found.
        if("layout/item_shop91_details_center_0".equals(view.getTag())) {
            return new ShopDetailsCenterBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

}
