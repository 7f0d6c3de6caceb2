/*
 * Gives typed access to a sale row: a CircleImageView, a TextViewDel and four TextViews under a
 * RelativeLayout root, all found once when the object is built. bind() validates the root's tag.
 * The constructor maps the views, passes the root to setRootTag and marks the object dirty with
 * invalidateAll. The three flag methods share mDirtyFlags and guard it with the object's lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennotia.support.view.CircleImageView;
import com.calratra.hs.R;
import com.calratra.hs.limitbuy.widget.TextViewDel;

public class SaleMarkItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six ids take slots 1 to 6. Their order here, not the order of the fields, decides the
        // slot each view lands in.
        sViewsWithIds.put(R.id.iv_sale_img, 1);
        sViewsWithIds.put(R.id.tv_sale_name, 2);
        sViewsWithIds.put(R.id.tv_our_price, 3);
        sViewsWithIds.put(R.id.tv_other_price, 4);
        sViewsWithIds.put(R.id.tv_our_coupon, 5);
        sViewsWithIds.put(R.id.tv_red_packet, 6);
    }
    // views
    @NonNull
    public final CircleImageView saleImage;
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

    private long mDirtyFlags = -1;
    public SaleMarkItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the six ids above plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.saleImage = (CircleImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // otherPrice reads slot 4, which is tv_other_price. That view must be a TextViewDel in the
        // layout, or this cast throws.
        this.otherPrice = (TextViewDel) bindings[4];
        this.ourCoupon = (TextView) bindings[5];
        this.ourPrice = (TextView) bindings[3];
        this.redPacket = (TextView) bindings[6];
        this.saleName = (TextView) bindings[2];
        setRootTag(root);
        // This is called after every field is set, because it asks for a rebind.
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
            // This is nonzero from construction until executeBindings resets it to 0.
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
    public static SaleMarkItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws here, before any view lookup happens.
        if (!"layout/item_sale_mark_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SaleMarkItemBinding(bindingComponent, view);
    }
}
