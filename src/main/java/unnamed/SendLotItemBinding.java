/*
 * Gives typed access to a selectable sale row of nine views under a RelativeLayout root, found
 * once when the object is built. The row has three image views, a TextViewDel and four TextViews.
 * bind() validates the root's tag before building. The constructor fills each field from its slot
 * in the array that mapBindings returns, hands the root to setRootTag and calls invalidateAll.
 * mDirtyFlags is the state shared by invalidateAll, hasPendingBindings and executeBindings, each
 * of which takes the object's lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennotia.support.view.CircleImageView;
import com.calratra.hs.R;
import com.calratra.hs.limitbuy.widget.TextViewDel;

public class SendLotItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_sale_img, 1);
        // iv_is_select gets slot 2, right after the sale image in slot 1.
        sViewsWithIds.put(R.id.iv_is_select, 2);
        sViewsWithIds.put(R.id.tv_sale_name, 3);
        sViewsWithIds.put(R.id.tv_pre_price, 4);
        sViewsWithIds.put(R.id.tv_our_price, 5);
        // iv_after_coupon gets slot 6 and tv_our_coupon slot 7, so these adjacent views keep
        // adjacent slots.
        sViewsWithIds.put(R.id.iv_after_coupon, 6);
        sViewsWithIds.put(R.id.tv_our_coupon, 7);
        sViewsWithIds.put(R.id.tv_red_packet, 8);
    }
    // views
    @NonNull
    public final ImageView afterCouponIcon;
    @NonNull
    public final ImageView isSelectIcon;
    @NonNull
    public final CircleImageView saleImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView ourCoupon;
    @NonNull
    public final TextView ourPrice;
    @NonNull
    public final TextViewDel prePrice;
    @NonNull
    public final TextView redPacket;
    @NonNull
    public final TextView saleName;

    /**
     * -1 is nonzero, so the object counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    public SendLotItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: eight ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.afterCouponIcon = (ImageView) bindings[6];
        this.isSelectIcon = (ImageView) bindings[2];
        this.saleImage = (CircleImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ourCoupon = (TextView) bindings[7];
        this.ourPrice = (TextView) bindings[5];
        // prePrice reads slot 4 (tv_pre_price), which must be a TextViewDel in the layout, or this
        // cast throws.
        this.prePrice = (TextViewDel) bindings[4];
        this.redPacket = (TextView) bindings[8];
        this.saleName = (TextView) bindings[3];
        setRootTag(root);
        // This is called after every field and the root tag are set, because it asks for a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true for -1 or 1, and false only after executeBindings has reset the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the reset sit in one locked block, so a concurrent invalidateAll is
            // never lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SendLotItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException before any view lookup.
        if (!"layout/item_send_lot_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SendLotItemBinding(bindingComponent, view);
    }
}
