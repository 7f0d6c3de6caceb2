/*
 * Wraps a LinearLayout-rooted head view and exposes fourteen of its child views as public final
 * fields, after bind checks that the root's tag is "layout/limit_buy_detail_head_view_0". The
 * static id table gives each resource id a slot number, mapBindings returns an array indexed by
 * those slots, and the constructor casts each slot into its field. One dirty-flag word, guarded by
 * the instance lock, is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings, which applies no expressions.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.home.homeWidget.LimitProgressLine;
import com.calratra.hs.limitbuy.widget.TextViewDel;
import com.calratra.hs.saledetail.widget.SaleDetailView;

public class LimitBuyDetailHeadViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because the constructor reads slot 0 as the root LinearLayout;
        // each number must match the index read for its field, e.g. R.id.progress_bar is slot 8
        // and becomes progressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_scroll_img, 1);
        sViewsWithIds.put(R.id.ll_donate, 2);
        sViewsWithIds.put(R.id.tv_donate_money, 3);
        sViewsWithIds.put(R.id.tv_sale_name, 4);
        sViewsWithIds.put(R.id.tv_our_price, 5);
        sViewsWithIds.put(R.id.tv_other_price, 6);
        sViewsWithIds.put(R.id.tv_has_buy_num, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.tv_has_buy_percent, 9);
        sViewsWithIds.put(R.id.ll_red_packet_coupon, 10);
        sViewsWithIds.put(R.id.tv_our_coupon, 11);
        sViewsWithIds.put(R.id.tv_red_packet, 12);
        sViewsWithIds.put(R.id.sale_detail_title, 13);
        sViewsWithIds.put(R.id.ll_detail_img, 14);
    }

    @NonNull
    public final LinearLayout llDetailImg;
    @NonNull
    public final LinearLayout llDonate;
    @NonNull
    public final LinearLayout llRedPacketCoupon;
    @NonNull
    public final LimitProgressLine progressBar;
    @NonNull
    public final TextView saleDetailTitle;
    @NonNull
    public final TextView tvDonateMoney;
    @NonNull
    public final TextView tvHasBuyNum;
    @NonNull
    public final TextView tvHasBuyPercent;
    @NonNull
    public final TextViewDel tvOtherPrice;
    @NonNull
    public final TextView tvOurCoupon;
    @NonNull
    public final TextView tvOurPrice;
    @NonNull
    public final TextView tvRedPacket;
    @NonNull
    public final TextView tvSaleName;
    @NonNull
    public final SaleDetailView viewScrollImg;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 1; any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootView;

    public LimitBuyDetailHeadViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 15 is the highest slot, 14, plus one; it must grow whenever an id with a higher
        // slot is added to sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.llDetailImg = (LinearLayout) bindings[14];
        this.llDonate = (LinearLayout) bindings[2];
        this.llRedPacketCoupon = (LinearLayout) bindings[10];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.progressBar = (LimitProgressLine) bindings[8];
        this.saleDetailTitle = (TextView) bindings[13];
        this.tvDonateMoney = (TextView) bindings[3];
        this.tvHasBuyNum = (TextView) bindings[7];
        this.tvHasBuyPercent = (TextView) bindings[9];
        // This cast throws ClassCastException if the layout's view under tv_other_price is not a
        // TextViewDel.
        this.tvOtherPrice = (TextViewDel) bindings[6];
        this.tvOurCoupon = (TextView) bindings[11];
        this.tvOurPrice = (TextView) bindings[5];
        this.tvRedPacket = (TextView) bindings[12];
        this.tvSaleName = (TextView) bindings[4];
        this.viewScrollImg = (SaleDetailView) bindings[1];
        setRootTag(root);
        // Runs last, after every field is assigned, so hasPendingBindings reports true until the
        // first executeBindings.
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

    @Override
    protected void executeBindings() {
        // Reading and zeroing happen in one locked step, so an invalidateAll from another thread
        // lands either before, and is consumed, or after, and stays pending; no view is touched
        // here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LimitBuyDetailHeadViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails this equals test and throws, with the tag actually found
        // in the message.
        if ("layout/limit_buy_detail_head_view_0".equals(view.getTag())) {
            return new LimitBuyDetailHeadViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
