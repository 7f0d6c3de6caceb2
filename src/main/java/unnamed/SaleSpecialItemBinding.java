/*
 * Gives typed access to a special-sale row of ten views under a LinearLayout root, found once when
 * the object is built. The row has a FrameLayout, an ImageView, a CircleImageView, a TextViewDel
 * and five TextViews. bind() verifies the root's tag before building. The constructor fills the
 * fields from mapBindings, moves the root's tag handling to setRootTag and calls invalidateAll.
 * mDirtyFlags is shared by the three flag methods under the object's lock.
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

import com.zennotia.support.view.CircleImageView;
import com.calratra.hs.R;
import com.calratra.hs.limitbuy.widget.TextViewDel;

public class SaleSpecialItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_sale_img, 1);
        sViewsWithIds.put(R.id.tv_sale_name, 2);
        sViewsWithIds.put(R.id.tv_our_price, 3);
        sViewsWithIds.put(R.id.tv_other_price, 4);
        sViewsWithIds.put(R.id.tv_red_packet, 5);
        sViewsWithIds.put(R.id.iv_hot_sale, 6);
        // fl_our_coupon and tv_our_coupon get slots 7 and 8, so the FrameLayout and the TextView
        // of the same name land in separate fields.
        sViewsWithIds.put(R.id.fl_our_coupon, 7);
        sViewsWithIds.put(R.id.tv_our_coupon, 8);
        sViewsWithIds.put(R.id.tv_buy_people_num, 9);
    }
    // views
    @NonNull
    public final FrameLayout ourCouponLayout;
    @NonNull
    public final ImageView hotImage;
    @NonNull
    public final CircleImageView saleImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView buyPeopleNum;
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

    /**
     * -1 is nonzero, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    public SaleSpecialItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: nine ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The fields are filled in declaration order rather than slot order. The order does not
        // matter, except that the root is stored before its tag is cleared.
        this.ourCouponLayout = (FrameLayout) bindings[7];
        this.hotImage = (ImageView) bindings[6];
        this.saleImage = (CircleImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buyPeopleNum = (TextView) bindings[9];
        this.otherPrice = (TextViewDel) bindings[4];
        // ourCoupon reads slot 8, the TextView, while slot 7 holds its FrameLayout.
        this.ourCoupon = (TextView) bindings[8];
        this.ourPrice = (TextView) bindings[3];
        this.redPacket = (TextView) bindings[5];
        this.saleName = (TextView) bindings[2];
        setRootTag(root);
        // This comes last, after all fields are set, because it asks for a rebind.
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
            // This is true whenever any bit is set, and false only after executeBindings has reset
            // the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SaleSpecialItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag fails the check and throws instead of causing
        // a NullPointerException.
        if (!"layout/item_sale_special_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SaleSpecialItemBinding(bindingComponent, view);
    }
}
