/*
 * Gives typed access to a sale search row with ten views, found once when the object is built. The
 * row has a CircleImageView, an ImageView, a TextViewDel and six TextViews under a RelativeLayout
 * root. bind() first checks that the root carries this layout's tag. The constructor fills each
 * field from its slot in the array that mapBindings returns, hands the root to setRootTag and
 * calls invalidateAll. The dirty flag is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, always under the object's lock.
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

public class SaleSearchItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_sale_img, 1);
        sViewsWithIds.put(R.id.tv_sale_name, 2);
        sViewsWithIds.put(R.id.tv_shop_title, 3);
        sViewsWithIds.put(R.id.tv_sale_num, 4);
        sViewsWithIds.put(R.id.tv_our_price, 5);
        sViewsWithIds.put(R.id.tv_other_price, 6);
        sViewsWithIds.put(R.id.tv_our_coupon, 7);
        sViewsWithIds.put(R.id.tv_red_packet, 8);
        // iv_sale_is_hot is put last, so it gets slot 9, even though hotImage is declared second
        // among the fields.
        sViewsWithIds.put(R.id.iv_sale_is_hot, 9);
    }
    // views
    @NonNull
    public final CircleImageView saleImage;
    @NonNull
    public final ImageView hotImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextViewDel otherPrice;
    @NonNull
    public final TextView ourCoupon;
    @NonNull
    public final TextView ourPrice;
    @NonNull
    public final TextView redPacket;
    @NonNull
    public final TextView saleName;
    @NonNull
    public final TextView saleNum;
    @NonNull
    public final TextView shopTitle;

    private long mDirtyFlags = -1;
    public SaleSearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine ids plus the root in slot 0 give the array size of 10. Slot numbers must stay below
        // it.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.saleImage = (CircleImageView) bindings[1];
        this.hotImage = (ImageView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root must be stored before this tag is cleared. It is the tag that bind() checked.
        this.rootLayout.setTag(null);
        this.otherPrice = (TextViewDel) bindings[6];
        this.ourCoupon = (TextView) bindings[7];
        // ourPrice reads slot 5 (tv_our_price), not slot 3, which holds tv_shop_title.
        this.ourPrice = (TextView) bindings[5];
        this.redPacket = (TextView) bindings[8];
        this.saleName = (TextView) bindings[2];
        this.saleNum = (TextView) bindings[4];
        this.shopTitle = (TextView) bindings[3];
        setRootTag(root);
        // This runs last so that the requested rebind sees every field assigned.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The value is copied out and reset to 0 inside one locked block, so a concurrent
            // invalidateAll either lands before the copy and is consumed here, or after the reset
            // and schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SaleSearchItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that names the tag found.
        if (!"layout/item_sale_search_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SaleSearchItemBinding(bindingComponent, view);
    }
}
