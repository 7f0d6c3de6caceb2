/*
 * Collects eighteen child views of a LinearLayout-rooted head view into public final fields of
 * several types: TextView, LinearLayout, ImageView, TextViewDel and SaleDetailView. bind compares
 * the root tag with "layout/sale_detail_head_view_0" before constructing; the constructor then has
 * mapBindings fill a 19-slot array and casts slots 1 to 18 into fields. Under the instance lock,
 * invalidateAll sets the flags to 1 and requests a rebind, hasPendingBindings tests for non-zero,
 * and executeBindings resets them to 0 without touching any view.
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
import com.calratra.hs.saledetail.widget.SaleDetailView;

public class SaleDetailHeadViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids are numbered in the order listed, view_scroll_img at 1 up to ll_detail_img at 18; a
        // new id needs a free slot, a matching cast in the constructor and a larger array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_scroll_img, 1);
        sViewsWithIds.put(R.id.tv_sale_name, 2);
        sViewsWithIds.put(R.id.tv_our_price, 3);
        sViewsWithIds.put(R.id.iv_recharge_price_tag, 4);
        sViewsWithIds.put(R.id.tv_other_price, 5);
        sViewsWithIds.put(R.id.tv_has_buy_num, 6);
        sViewsWithIds.put(R.id.tv_shop_name, 7);
        sViewsWithIds.put(R.id.ll_about_coupon, 8);
        sViewsWithIds.put(R.id.ll_get_coupon, 9);
        sViewsWithIds.put(R.id.tv_coupon_amount, 10);
        sViewsWithIds.put(R.id.tv_coupon_info, 11);
        sViewsWithIds.put(R.id.tv_coupon_end_time, 12);
        sViewsWithIds.put(R.id.ll_lest_num, 13);
        sViewsWithIds.put(R.id.tv_coupon_num, 14);
        sViewsWithIds.put(R.id.tv_coupon_sum, 15);
        sViewsWithIds.put(R.id.sale_detail_title, 16);
        sViewsWithIds.put(R.id.tv_sale_desc, 17);
        sViewsWithIds.put(R.id.ll_detail_img, 18);
    }

    @NonNull
    public final ImageView ivRechargePriceTag;
    @NonNull
    public final LinearLayout llAboutCoupon;
    @NonNull
    public final LinearLayout llDetailImg;
    @NonNull
    public final LinearLayout llGetCoupon;
    @NonNull
    public final LinearLayout llLestNum;
    @NonNull
    public final TextView saleDetailTitle;
    @NonNull
    public final TextView tvCouponAmount;
    @NonNull
    public final TextView tvCouponEndTime;
    @NonNull
    public final TextView tvCouponInfo;
    @NonNull
    public final TextView tvCouponNum;
    @NonNull
    public final TextView tvCouponSum;
    @NonNull
    public final TextView tvHasBuyNum;
    @NonNull
    public final TextViewDel tvOtherPrice;
    @NonNull
    public final TextView tvOurPrice;
    @NonNull
    public final TextView tvSaleDesc;
    @NonNull
    public final TextView tvSaleName;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final SaleDetailView viewScrollImg;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootView;

    public SaleDetailHeadViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the 18 mapped slots plus the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Fields are assigned in alphabetical order, not slot order; find each index through
        // sViewsWithIds, e.g. ivRechargePriceTag reads slot 4, which is
        // R.id.iv_recharge_price_tag.
        this.ivRechargePriceTag = (ImageView) bindings[4];
        this.llAboutCoupon = (LinearLayout) bindings[8];
        this.llDetailImg = (LinearLayout) bindings[18];
        this.llGetCoupon = (LinearLayout) bindings[9];
        this.llLestNum = (LinearLayout) bindings[13];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.saleDetailTitle = (TextView) bindings[16];
        this.tvCouponAmount = (TextView) bindings[10];
        this.tvCouponEndTime = (TextView) bindings[12];
        this.tvCouponInfo = (TextView) bindings[11];
        this.tvCouponNum = (TextView) bindings[14];
        this.tvCouponSum = (TextView) bindings[15];
        this.tvHasBuyNum = (TextView) bindings[6];
        this.tvOtherPrice = (TextViewDel) bindings[5];
        this.tvOurPrice = (TextView) bindings[3];
        this.tvSaleDesc = (TextView) bindings[17];
        this.tvSaleName = (TextView) bindings[2];
        this.tvShopName = (TextView) bindings[7];
        // Slot 1 must hold a SaleDetailView or this cast throws ClassCastException.
        this.viewScrollImg = (SaleDetailView) bindings[1];
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind as the final constructor step, once every
        // field is in place.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    /**
     * There are no bound expressions, so executeBindings only zeroes the flags under the lock,
     * making hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SaleDetailHeadViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The comparison is exact; a view inflated from another layout throws here rather than
        // failing later on a mismatched cast.
        if ("layout/sale_detail_head_view_0".equals(view.getTag())) {
            return new SaleDetailHeadViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
