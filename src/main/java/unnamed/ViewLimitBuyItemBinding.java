/*
 * Wraps an inflated view_limit_buy_item tree and hands callers eight views of one limit-buy item
 * as typed fields, two of them the app's TextViewDel and LimitProgressWithTextView widgets. bind()
 * checks the root's tag; the constructor has mapBindings fill a nine-slot array with the root in
 * slot 0 and the ids of viewsWithIds in slots 1 to 8. It casts each slot into its field, clears
 * the root's plain tag, attaches itself with setRootTag and calls invalidateAll. The scheduled
 * executeBindings only clears dirtyFlags, so the binding itself writes nothing to these views.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.home.homeWidget.LimitProgressWithTextView;
import com.calratra.hs.limitbuy.widget.TextViewDel;

/**
 * Binding for layout view_limit_buy_item. It binds no expressions and only exposes the views
 * its callers use.
 */
public class ViewLimitBuyItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_limit_buy, 1);
        viewsWithIds.put(R.id.iv_limit_time_hot, 2);
        viewsWithIds.put(R.id.tv_now_price, 3);
        viewsWithIds.put(R.id.tv_pre_price, 4);
        viewsWithIds.put(R.id.tv_pre_price1, 5);
        viewsWithIds.put(R.id.ll_limit_time_coupon, 6);
        viewsWithIds.put(R.id.tv_limit_time_coupon_price, 7);
        // progress_bar takes the last slot, 8, so the array passed to mapBindings needs 9 entries.
        viewsWithIds.put(R.id.progress_bar, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivLimitBuy;
    @NonNull
    public final ImageView ivLimitTimeHot;
    @NonNull
    public final TextView tvNowPrice;
    @NonNull
    public final TextView tvPrePrice;
    @NonNull
    public final TextViewDel tvPrePrice1;
    @NonNull
    public final LinearLayout llLimitTimeCoupon;
    @NonNull
    public final TextView tvLimitTimeCouponPrice;
    @NonNull
    public final LimitProgressWithTextView progressBar;

    private long dirtyFlags = -1;

    public ViewLimitBuyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivLimitBuy = (ImageView) bindings[1];
        this.ivLimitTimeHot = (ImageView) bindings[2];
        this.tvNowPrice = (TextView) bindings[3];
        this.tvPrePrice = (TextView) bindings[4];
        // The view at tv_pre_price1 must be a TextViewDel in the layout, not only a TextView, or
        // this cast throws.
        this.tvPrePrice1 = (TextViewDel) bindings[5];
        this.llLimitTimeCoupon = (LinearLayout) bindings[6];
        this.tvLimitTimeCouponPrice = (TextView) bindings[7];
        // Likewise, progress_bar must be a LimitProgressWithTextView.
        this.progressBar = (LimitProgressWithTextView) bindings[8];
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
    public static ViewLimitBuyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_limit_buy_item_0".equals(view.getTag())) {
            // A root bound earlier fails here too, since the constructor set its plain tag to
            // null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLimitBuyItemBinding(bindingComponent, view);
    }
}
