/*
 * Maps twenty-one child views of a LinearLayout-rooted head view, tagged
 * "layout/sale_detail_pdd_head_view_0", onto public final fields. Its id list follows
 * SaleDetailHeadViewBinding's but inserts tv_avg_serv, tv_avg_desc and tv_avg_lgst at slots 8 to
 * 10, pushing every later id up by three, and its slot 1 view is a PddSaleDetailView. bind guards
 * on the tag, the constructor casts each slot of a 22-entry array into its field, and the locked
 * dirty flags are set by invalidateAll and cleared by executeBindings, which binds no expressions.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.view.BaseStrTextView;
import com.calratra.hs.R;
import com.calratra.hs.limitbuy.widget.TextViewDel;
import com.calratra.hs.pdd.saledetail.widget.PddSaleDetailView;

public class SaleDetailPddHeadViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Because the three tv_avg ids occupy 8 to 10, ll_about_coupon is slot 11 here but slot 8
        // in SaleDetailHeadViewBinding; code shared between the two must use each class's fields,
        // never raw indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_scroll_img, 1);
        sViewsWithIds.put(R.id.tv_sale_name, 2);
        sViewsWithIds.put(R.id.tv_our_price, 3);
        sViewsWithIds.put(R.id.iv_recharge_price_tag, 4);
        sViewsWithIds.put(R.id.tv_other_price, 5);
        sViewsWithIds.put(R.id.tv_has_buy_num, 6);
        sViewsWithIds.put(R.id.tv_shop_name, 7);
        sViewsWithIds.put(R.id.tv_avg_serv, 8);
        sViewsWithIds.put(R.id.tv_avg_desc, 9);
        sViewsWithIds.put(R.id.tv_avg_lgst, 10);
        sViewsWithIds.put(R.id.ll_about_coupon, 11);
        sViewsWithIds.put(R.id.ll_get_coupon, 12);
        sViewsWithIds.put(R.id.tv_coupon_amount, 13);
        sViewsWithIds.put(R.id.tv_coupon_info, 14);
        sViewsWithIds.put(R.id.tv_coupon_end_time, 15);
        sViewsWithIds.put(R.id.ll_lest_num, 16);
        sViewsWithIds.put(R.id.tv_coupon_num, 17);
        sViewsWithIds.put(R.id.tv_coupon_sum, 18);
        sViewsWithIds.put(R.id.sale_detail_title, 19);
        sViewsWithIds.put(R.id.tv_sale_desc, 20);
        sViewsWithIds.put(R.id.ll_detail_img, 21);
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
    /**
     * These three BaseStrTextView fields come from slots 8 to 10, so the layout's views there must
     * be that class.
     */
    @NonNull
    public final BaseStrTextView tvAvgDesc;
    @NonNull
    public final BaseStrTextView tvAvgLgst;
    @NonNull
    public final BaseStrTextView tvAvgServ;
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
    public final PddSaleDetailView viewScrollImg;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootView;

    public SaleDetailPddHeadViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 is the highest slot, 21, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.ivRechargePriceTag = (ImageView) bindings[4];
        this.llAboutCoupon = (LinearLayout) bindings[11];
        this.llDetailImg = (LinearLayout) bindings[21];
        this.llGetCoupon = (LinearLayout) bindings[12];
        // llLestNum reads slot 16 here, not the 13 used for the same id in
        // SaleDetailHeadViewBinding.
        this.llLestNum = (LinearLayout) bindings[16];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.saleDetailTitle = (TextView) bindings[19];
        this.tvAvgDesc = (BaseStrTextView) bindings[9];
        this.tvAvgLgst = (BaseStrTextView) bindings[10];
        this.tvAvgServ = (BaseStrTextView) bindings[8];
        this.tvCouponAmount = (TextView) bindings[13];
        this.tvCouponEndTime = (TextView) bindings[15];
        this.tvCouponInfo = (TextView) bindings[14];
        this.tvCouponNum = (TextView) bindings[17];
        this.tvCouponSum = (TextView) bindings[18];
        this.tvHasBuyNum = (TextView) bindings[6];
        this.tvOtherPrice = (TextViewDel) bindings[5];
        this.tvOurPrice = (TextView) bindings[3];
        this.tvSaleDesc = (TextView) bindings[20];
        this.tvSaleName = (TextView) bindings[2];
        this.tvShopName = (TextView) bindings[7];
        // The cast is to PddSaleDetailView, not SaleDetailView, so the layout must place that
        // class at view_scroll_img.
        this.viewScrollImg = (PddSaleDetailView) bindings[1];
        setRootTag(root);
        // The binding starts pending: the flags go from -1 to 1 and a rebind is requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True for any non-zero flag: right after construction it is true, and after executeBindings
     * it is false until invalidateAll runs again.
     */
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SaleDetailPddHeadViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from sale_detail_head_view fails this check and throws, instead of producing a
        // binding whose slot casts do not fit.
        if ("layout/sale_detail_pdd_head_view_0".equals(view.getTag())) {
            return new SaleDetailPddHeadViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
