/*
 * Exposes all fifteen views of an inflated share-image layout as public final fields: the
 * SquareLayout root as mRoot, a second SquareLayout, two LinearLayouts, five ImageViews, two plain
 * divider Views, three TextViews and one TextViewDel. The constructor casts each mapBindings slot
 * into its field and marks the binding dirty. A rebind only clears the flag.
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
import com.calratra.hs.limitbuy.widget.TextViewDel;
import com.zennotia.support.view.SquareLayout;

/**
 * Binding for layout layout_set_share_img. It binds no expressions and only exposes the views
 * its callers use.
 */
public class LayoutSetShareImgBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Fourteen ids take slots 1 to 14 in the order written here. The constructor reads each
        // slot back by the same number, so changing one side without the other casts the wrong
        // view.
        viewsWithIds.put(R.id.fl_img, 1);
        viewsWithIds.put(R.id.ll_img_all, 2);
        viewsWithIds.put(R.id.iv_sale_img, 3);
        viewsWithIds.put(R.id.ll_sale_img23, 4);
        viewsWithIds.put(R.id.iv_sale_img2, 5);
        viewsWithIds.put(R.id.divider_line1, 6);
        viewsWithIds.put(R.id.divider_line2, 7);
        viewsWithIds.put(R.id.iv_sale_img3, 8);
        viewsWithIds.put(R.id.tv_sale_name, 9);
        viewsWithIds.put(R.id.tv_now_price, 10);
        viewsWithIds.put(R.id.tv_pre_price, 11);
        viewsWithIds.put(R.id.tv_coupon_share, 12);
        viewsWithIds.put(R.id.iv_after_coupon_price, 13);
        viewsWithIds.put(R.id.iv_code, 14);
    }

    @NonNull
    public final SquareLayout mRoot;
    @NonNull
    public final SquareLayout flImg;
    @NonNull
    public final LinearLayout llImgAll;
    @NonNull
    public final ImageView ivSaleImg;
    @NonNull
    public final LinearLayout llSaleImg23;
    @NonNull
    public final ImageView ivSaleImg2;
    @NonNull
    public final View dividerLine1;
    @NonNull
    public final View dividerLine2;
    @NonNull
    public final ImageView ivSaleImg3;
    @NonNull
    public final TextView tvSaleName;
    @NonNull
    public final TextView tvNowPrice;
    @NonNull
    public final TextViewDel tvPrePrice;
    @NonNull
    public final TextView tvCouponShare;
    @NonNull
    public final ImageView ivAfterCouponPrice;
    @NonNull
    public final ImageView ivCode;

    private long dirtyFlags = -1;

    public LayoutSetShareImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: the root at 0 plus the fourteen ids above. This number must stay one more
        // than the highest index.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.mRoot = (SquareLayout) bindings[0];
        // mRoot is the slot-0 view and is public, so callers get it as a SquareLayout. Its tag is
        // cleared once the views are mapped.
        this.mRoot.setTag(null);
        this.flImg = (SquareLayout) bindings[1];
        this.llImgAll = (LinearLayout) bindings[2];
        this.ivSaleImg = (ImageView) bindings[3];
        this.llSaleImg23 = (LinearLayout) bindings[4];
        this.ivSaleImg2 = (ImageView) bindings[5];
        // The divider lines are kept as plain Views, so any view type at slots 6 and 7 casts
        // without error.
        this.dividerLine1 = (View) bindings[6];
        this.dividerLine2 = (View) bindings[7];
        this.ivSaleImg3 = (ImageView) bindings[8];
        this.tvSaleName = (TextView) bindings[9];
        this.tvNowPrice = (TextView) bindings[10];
        // Slot 11 must hold a TextViewDel, or this cast throws ClassCastException.
        this.tvPrePrice = (TextViewDel) bindings[11];
        this.tvCouponShare = (TextView) bindings[12];
        this.ivAfterCouponPrice = (ImageView) bindings[13];
        this.ivCode = (ImageView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit. Any nonzero value makes hasPendingBindings return true
            // until executeBindings runs.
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
    public static LayoutSetShareImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly; anything else throws.
        if (!"layout/layout_set_share_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSetShareImgBinding(bindingComponent, view);
    }
}
