/*
 * Gives typed access to a red-packet sale row: a CircleImageView, a TextViewDel, a BaseStrTextView
 * and a TextView under a LinearLayout root, found once when the object is built. bind() checks the
 * root's tag. The constructor then maps the views, passes the root to setRootTag and requests a
 * first rebind. The three flag methods share mDirtyFlags under the object's lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.view.BaseStrTextView;
import com.zennotia.support.view.CircleImageView;
import com.calratra.hs.R;
import com.calratra.hs.limitbuy.widget.TextViewDel;

public class SaleSpecialRedPacketItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_sale_img, 1);
        sViewsWithIds.put(R.id.tv_sale_name, 2);
        sViewsWithIds.put(R.id.tv_our_price, 3);
        // Four ids take slots 1 to 4.
        sViewsWithIds.put(R.id.tv_other_price, 4);
    }
    // views
    @NonNull
    public final CircleImageView saleImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextViewDel otherPrice;
    @NonNull
    public final BaseStrTextView ourPrice;
    @NonNull
    public final TextView saleName;

    private long mDirtyFlags = -1;
    public SaleSpecialRedPacketItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the four ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.saleImage = (CircleImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.otherPrice = (TextViewDel) bindings[4];
        // Slot 3, tv_our_price, must be a BaseStrTextView in this layout, or the cast throws.
        this.ourPrice = (BaseStrTextView) bindings[3];
        this.saleName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0 is set, inside the lock. The rebind request comes after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is -1 before the first pass, 1 after invalidateAll, and 0 once executeBindings
            // has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the reset share one lock, so no invalidateAll is lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SaleSpecialRedPacketItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws here, before any binding exists.
        if (!"layout/item_sale_special_red_packet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SaleSpecialRedPacketItemBinding(bindingComponent, view);
    }
}
