/*
 * Binds a card layout: a RelativeLayout root plus a CircleImageView, two ImageViews and five
 * TextViews, all exposed as public fields. The static block gives the eight view ids slots 1–8.
 * The constructor casts each slot returned by mapBindings to its field's type, clears the tag on
 * slot 0, sets the root tag and marks the binding dirty. bind() checks the root's tag first.
 * executeBindings only clears the dirty flag because the layout binds no variables.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennotia.support.view.CircleImageView;
import com.calratra.hs.R;

public class MyReplaceCardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    public final TextView deadlineTimeText;
    @NonNull
    public final ImageView divider;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final TextView goodsPriceText;
    @NonNull
    public final TextView gotoUseText;
    @NonNull
    public final ImageView myCardStatusIcon;
    @NonNull
    public final CircleImageView saleImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView voucherStatusText;
    /**
     * Starts at -1, so hasPendingBindings is true before any rebind; every access holds the lock
     * on this.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    static {
        viewIdIndexes.put(R.id.iv_sale_img, 1);
        viewIdIndexes.put(R.id.tv_goods_name, 2);
        viewIdIndexes.put(R.id.tv_goods_price, 3);
        viewIdIndexes.put(R.id.tv_goto_use, 4);
        viewIdIndexes.put(R.id.iv_divider, 5);
        viewIdIndexes.put(R.id.tv_deadline_time, 6);
        viewIdIndexes.put(R.id.iv_my_card_status, 7);
        viewIdIndexes.put(R.id.tv_voucher_status, 8);
    }

    public MyReplaceCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots hold the root plus eight ids. For example, tv_voucher_status is 8, so os[8]
        // becomes voucherStatusText.
        Object[] os = mapBindings(bindingComponent, root, 9, includes, viewIdIndexes);
        this.deadlineTimeText = (TextView) os[6];
        this.divider = (ImageView) os[5];
        this.goodsNameText = (TextView) os[2];
        this.goodsPriceText = (TextView) os[3];
        this.gotoUseText = (TextView) os[4];
        this.myCardStatusIcon = (ImageView) os[7];
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        // os[1] must be a CircleImageView; a different view type at that id throws
        // ClassCastException.
        this.saleImage = (CircleImageView) os[1];
        this.voucherStatusText = (TextView) os[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
    public static MyReplaceCardBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one with no tag, throws instead of being cast.
        if (!"layout/item_my_replace_card_view_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new MyReplaceCardBinding(bindingComponent, root);
    }
}
