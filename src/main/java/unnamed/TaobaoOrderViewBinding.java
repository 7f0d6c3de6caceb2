/*
 * Gives typed access to the views of an order item layout tagged
 * "layout/item_taobao_order_view_0": goods icon and name, shop, prices, red packet rows, creation
 * time and a status image. The static block pairs resource ids with slots 1 to 13. The constructor
 * casts each slot of mapBindings' result into a field, with slot 0 as the private FrameLayout
 * root. A synchronized long tracks whether a rebind is pending. Instances are normally created
 * through bind, which checks the root tag first.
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

/**
 * Fourteen slots: the root at 0 and thirteen id-mapped views. Nothing is bound, so the class only
 * exposes views and tracks the dirty flag.
 */
public class TaobaoOrderViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot order follows this block, not field order. R.id.tv_fee_price was added last, so it is
     * slot 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The view for R.id.iv_goods_icon must be a CircleImageView, or the cast in the constructor
     * throws ClassCastException.
     */
    @NonNull
    public final CircleImageView goodsIconImage;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final LinearLayout orderItemContentLayout;
    @NonNull
    public final LinearLayout canGetRedPacketLayout;
    @NonNull
    public final LinearLayout myRedPacketLayout;
    /**
     * Private, so only this class holds the root FrameLayout field.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView getRedPacketText;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final TextView lostRedPacketText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView redPacketText;
    @NonNull
    public final TextView shopText;
    @NonNull
    public final TextView feePriceText;
    /**
     * Every bit set initially, so hasPendingBindings is true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Keys are R.id values and values are slot indexes. The constructor reads bindings[n] for
        // each value n listed here.
        sViewsWithIds.put(R.id.layout_orderItemContent, 1);
        sViewsWithIds.put(R.id.iv_goods_icon, 2);
        sViewsWithIds.put(R.id.tv_goodsName, 3);
        sViewsWithIds.put(R.id.tv_shop, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.ll_my_red_packet, 6);
        sViewsWithIds.put(R.id.tv_redPacket, 7);
        sViewsWithIds.put(R.id.ll_i_can_get_red_packet, 8);
        sViewsWithIds.put(R.id.tv_get_red_packet, 9);
        sViewsWithIds.put(R.id.tv_lost_red_packet, 10);
        sViewsWithIds.put(R.id.tv_createTime, 11);
        sViewsWithIds.put(R.id.iv_status, 12);
        sViewsWithIds.put(R.id.tv_fee_price, 13);
    }

    public TaobaoOrderViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is one past the highest slot, 13, which is read into feePriceText.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.goodsIconImage = (CircleImageView) bindings[2];
        this.statusImage = (ImageView) bindings[12];
        // The order item content container is slot 1, the first entry in the static table.
        this.orderItemContentLayout = (LinearLayout) bindings[1];
        // Slot 8 comes from R.id.ll_i_can_get_red_packet, and slot 6 below from
        // R.id.ll_my_red_packet.
        this.canGetRedPacketLayout = (LinearLayout) bindings[8];
        this.myRedPacketLayout = (LinearLayout) bindings[6];
        this.rootLayout = (FrameLayout) bindings[0];
        // Reset after mapBindings has walked the tagged hierarchy.
        this.rootLayout.setTag(null);
        this.createTimeText = (TextView) bindings[11];
        this.getRedPacketText = (TextView) bindings[9];
        this.goodsNameText = (TextView) bindings[3];
        this.lostRedPacketText = (TextView) bindings[10];
        this.priceText = (TextView) bindings[5];
        this.redPacketText = (TextView) bindings[7];
        this.shopText = (TextView) bindings[4];
        this.feePriceText = (TextView) bindings[13];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requested once the lock has been released and the flag set to 1.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as invalidateAll and executeBindings, so a partly finished
            // update is never seen.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No variables to bind; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static TaobaoOrderViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag is accepted. A null or different tag throws a RuntimeException whose
        // message includes the tag found.
        if("layout/item_taobao_order_view_0".equals(view.getTag())) {
            return new TaobaoOrderViewBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

}
