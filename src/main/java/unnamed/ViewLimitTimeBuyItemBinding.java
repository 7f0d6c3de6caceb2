/*
 * Holds typed references to the eleven child views of one timed-sale item row and tracks whether a
 * rebind is pending. The constructor asks the superclass to map the inflated tree into an array,
 * casts each slot into a field, then marks everything dirty. executeBindings only clears that
 * mark, since nothing is bound. The static bind factory checks the root's layout tag before
 * building, so it must be handed the root of this layout.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.home.homeWidget.LimitProgressLine;
import com.calratra.hs.limitbuy.widget.TextViewDel;

/**
 * Binding for layout view_limit_time_buy_item. It binds no expressions and only exposes the views
 * its callers use.
 */
public class ViewLimitTimeBuyItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Values are array slots for mapBindings. Slot 0 is left for the root, so ids run from 1
        // to 11, and the constructor reads the same indices; for example, R.id.tv_other_price
        // lands in bindings[7].
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_sale_img, 1);
        viewsWithIds.put(R.id.iv_limit_time_hot, 2);
        viewsWithIds.put(R.id.iv_sale_finish, 3);
        viewsWithIds.put(R.id.tv_sale_name, 4);
        viewsWithIds.put(R.id.tv_red_packet, 5);
        viewsWithIds.put(R.id.tv_our_price, 6);
        viewsWithIds.put(R.id.tv_other_price, 7);
        viewsWithIds.put(R.id.tv_our_coupon, 8);
        viewsWithIds.put(R.id.progress_bar, 9);
        viewsWithIds.put(R.id.tv_has_buy_num, 10);
        viewsWithIds.put(R.id.tv_to_buy, 11);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView ivSaleImg;
    @NonNull
    public final ImageView ivLimitTimeHot;
    @NonNull
    public final ImageView ivSaleFinish;
    @NonNull
    public final TextView tvSaleName;
    @NonNull
    public final TextView tvRedPacket;
    @NonNull
    public final TextView tvOurPrice;
    @NonNull
    public final TextViewDel tvOtherPrice;
    @NonNull
    public final TextView tvOurCoupon;
    @NonNull
    public final LimitProgressLine progressBar;
    @NonNull
    public final TextView tvHasBuyNum;
    @NonNull
    public final TextView tvToBuy;

    /**
     * Bit mask of pending work. The -1 start is replaced by invalidateAll in the constructor, so a
     * new binding holds 1 until executeBindings sets it to zero.
     */
    private long dirtyFlags = -1;

    public ViewLimitTimeBuyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count: the root plus the eleven ids above. It must cover index 11, the
        // highest value in viewsWithIds, which the last cast reads.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivSaleImg = (ImageView) bindings[1];
        this.ivLimitTimeHot = (ImageView) bindings[2];
        this.ivSaleFinish = (ImageView) bindings[3];
        this.tvSaleName = (TextView) bindings[4];
        this.tvRedPacket = (TextView) bindings[5];
        this.tvOurPrice = (TextView) bindings[6];
        this.tvOtherPrice = (TextViewDel) bindings[7];
        this.tvOurCoupon = (TextView) bindings[8];
        this.progressBar = (LimitProgressLine) bindings[9];
        this.tvHasBuyNum = (TextView) bindings[10];
        this.tvToBuy = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the lowest bit is used. The lock keeps this write ordered with executeBindings
            // on another thread, and requestRebind runs outside it.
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
    public static ViewLimitTimeBuyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_limit_time_buy_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLimitTimeBuyItemBinding(bindingComponent, view);
    }
}
