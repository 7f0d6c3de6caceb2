/*
 * Binds an order row: a FrameLayout root plus twelve mapped views covering the goods icon, name,
 * action count, price, red packet layouts and texts, creation time and status icon, all exposed as
 * public fields. The static block assigns the twelve view ids slots 1–12. The constructor casts
 * each slot from mapBindings, including a BaseStrTextView at slot 4 and a CircleImageView at slot
 * 2. bind() checks the root tag before building. executeBindings applies nothing and only clears
 * the dirty flag, so no values are written to views here.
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

import com.zennotia.support.view.BaseStrTextView;
import com.zennotia.support.view.CircleImageView;
import com.calratra.hs.R;

public class PddOrderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    public final BaseStrTextView actionNumText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final CircleImageView goodsIcon;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final TextView getRedPacketText;
    @NonNull
    public final LinearLayout getRedPacketLayout;
    @NonNull
    public final LinearLayout myRedPacketLayout;
    @NonNull
    public final LinearLayout orderItemLayout;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView redPacketText;
    @NonNull
    public final TextView lostRedPacketText;
    @NonNull
    public final ImageView statusIcon;
    /**
     * -1 sets all bits, so the binding is dirty until executeBindings; every read and write holds
     * the lock on this.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    static {
        // Slot numbers need not follow field order, but each must equal the index the constructor
        // reads. For example, tv_lost_red_packet is 10, so os[10] becomes lostRedPacketText.
        viewIdIndexes.put(R.id.layout_orderItemContent, 1);
        viewIdIndexes.put(R.id.iv_goods_icon, 2);
        viewIdIndexes.put(R.id.tv_goodsName, 3);
        viewIdIndexes.put(R.id.tv_action_num, 4);
        viewIdIndexes.put(R.id.tv_price, 5);
        viewIdIndexes.put(R.id.ll_my_red_packet, 6);
        viewIdIndexes.put(R.id.tv_redPacket, 7);
        viewIdIndexes.put(R.id.ll_i_can_get_red_packet, 8);
        viewIdIndexes.put(R.id.tv_get_red_packet, 9);
        viewIdIndexes.put(R.id.tv_lost_red_packet, 10);
        viewIdIndexes.put(R.id.tv_createTime, 11);
        viewIdIndexes.put(R.id.iv_status, 12);
    }

    public PddOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the root at slot 0 plus the twelve ids above, so adding a mapped view means a new
        // index in the table and a larger count.
        Object[] os = mapBindings(bindingComponent, root, 13, includes, viewIdIndexes);
        this.actionNumText = (BaseStrTextView) os[4];
        this.createTimeText = (TextView) os[11];
        this.goodsIcon = (CircleImageView) os[2];
        this.goodsNameText = (TextView) os[3];
        this.getRedPacketText = (TextView) os[9];
        this.getRedPacketLayout = (LinearLayout) os[8];
        this.myRedPacketLayout = (LinearLayout) os[6];
        this.orderItemLayout = (LinearLayout) os[1];
        this.rootFrame = (FrameLayout) os[0];
        this.rootFrame.setTag(null);
        this.priceText = (TextView) os[5];
        this.redPacketText = (TextView) os[7];
        this.lostRedPacketText = (TextView) os[10];
        this.statusIcon = (ImageView) os[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Any non-zero value is enough, since hasPendingBindings only compares the flag
                // with 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static PddOrderBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws a RuntimeException naming the tag that was found.
        if (!"layout/item_pdd_order_view_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PddOrderBinding(bindingComponent, root);
    }
}
