/*
 * Gives typed access to a sale item layout tagged "layout/item_shop_show_view_0", with a round
 * image, a hot badge and price and coupon texts. The static table fixes slots 1 to 7 for its
 * resource ids. The constructor pulls an eight-slot array from mapBindings and casts each entry,
 * including two project widget classes, CircleImageView and TextViewDel. Slot 0 is the private
 * root. Pending-rebind state is one long read and written only inside synchronized blocks. bind is
 * the tag-checked entry point.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.view.CircleImageView;
import com.calratra.hs.R;
import com.calratra.hs.limitbuy.widget.TextViewDel;

public class ShopShowViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Seven id-to-slot pairs. For example, R.id.tv_pre_price_2 is slot 6, which becomes
     * prePrice2Text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CircleImageView shopSaleImage;
    @NonNull
    public final ImageView shopSaleHotImage;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nowPriceText;
    @NonNull
    public final TextView prePriceText;
    /**
     * Declared as TextViewDel, so the view at slot 6 must be that class or a subclass, or the cast
     * below throws.
     */
    @NonNull
    public final TextViewDel prePrice2Text;
    @NonNull
    public final TextView youhuiCouponText;
    /**
     * -1L at start means pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_shop_sale, 1);
        sViewsWithIds.put(R.id.tv_youhui_coupon, 2);
        sViewsWithIds.put(R.id.iv_shop_sale_hot, 3);
        sViewsWithIds.put(R.id.ll_price, 4);
        sViewsWithIds.put(R.id.tv_pre_price, 5);
        sViewsWithIds.put(R.id.tv_pre_price_2, 6);
        sViewsWithIds.put(R.id.tv_now_price, 7);
    }

    public ShopShowViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is one past slot 7, the highest slot, which feeds nowPriceText.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The cast succeeds only if the layout's view for R.id.iv_shop_sale is a CircleImageView.
        this.shopSaleImage = (CircleImageView) bindings[1];
        this.shopSaleHotImage = (ImageView) bindings[3];
        this.priceLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Runs after mapping so the tag was still present while mapBindings worked.
        this.rootLayout.setTag(null);
        this.nowPriceText = (TextView) bindings[7];
        this.prePriceText = (TextView) bindings[5];
        this.prePrice2Text = (TextViewDel) bindings[6];
        this.youhuiCouponText = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public static ShopShowViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Exact match only; a null tag or any other value throws with that value in the message.
        if("layout/item_shop_show_view_0".equals(view.getTag())) {
            return new ShopShowViewBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

}
