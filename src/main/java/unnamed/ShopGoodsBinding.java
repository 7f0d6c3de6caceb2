/*
 * Exposes the views of a shop list item tagged "layout/item_shop_goods_0": picture, name, badges,
 * rating, distance, spend and evaluation rows. Sixteen resource ids are paired with slots 1 to 16
 * in the static block. The constructor gets a seventeen-slot array from mapBindings, casts each
 * slot into a public field, and treats slot 0 as the root LinearLayout, which here is public as
 * well. One synchronized long tracks pending rebinds through invalidateAll, hasPendingBindings and
 * executeBindings. bind checks the root tag before building an instance.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calratra.hs.R;

public class ShopGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Order here sets the slot numbers the constructor relies on. R.id.tv_evaluate01 is slot 15 in
     * this table, while ShopDetailsTopBinding puts the same id at 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView arriveCashCardImage;
    @NonNull
    public final ImageView shopFlagImage;
    @NonNull
    public final ImageView shopDiscountImage;
    @NonNull
    public final ImageView shopPicImage;
    @NonNull
    public final LinearLayout enoughDelLayout;
    @NonNull
    public final LinearLayout enoughDelAllLayout;
    @NonNull
    public final LinearLayout evaluateLayout;
    /**
     * Public here, so callers can use the root LinearLayout directly. It is still cast from slot
     * 0.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView averageConsumptionText;
    @NonNull
    public final TextView enoughDelText;
    @NonNull
    public final TextView evaluate01Text;
    @NonNull
    public final TextView evaluate02Text;
    @NonNull
    public final TextView mathText;
    @NonNull
    public final TextView shopDistanceText;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final TextView shopTypeText;
    /**
     * Begins with every bit set, so a new instance reports pending bindings until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_shop_pic, 1);
        sViewsWithIds.put(R.id.tv_shop_name, 2);
        sViewsWithIds.put(R.id.iv_shop_flag, 3);
        sViewsWithIds.put(R.id.iv_shop_isDiscount, 4);
        sViewsWithIds.put(R.id.tv_shop_type, 5);
        sViewsWithIds.put(R.id.tv_shop_distance, 6);
        sViewsWithIds.put(R.id.ratingone, 7);
        sViewsWithIds.put(R.id.tv_math, 8);
        sViewsWithIds.put(R.id.tv_average_consumption, 9);
        sViewsWithIds.put(R.id.ll_enough_del_all, 10);
        sViewsWithIds.put(R.id.iv_shop_arrive_cash_card, 11);
        sViewsWithIds.put(R.id.ll_enough_del, 12);
        sViewsWithIds.put(R.id.tv_enough_del, 13);
        sViewsWithIds.put(R.id.ll_evaluate, 14);
        sViewsWithIds.put(R.id.tv_evaluate01, 15);
        sViewsWithIds.put(R.id.tv_evaluate02, 16);
    }

    public ShopGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is one past slot 16, the highest slot, which feeds evaluate02Text. The two must
        // change together.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Slot numbers follow the static table, not field order. iv_shop_arrive_cash_card was
        // added eleventh, so it is read from bindings[11].
        this.arriveCashCardImage = (ImageView) bindings[11];
        this.shopFlagImage = (ImageView) bindings[3];
        this.shopDiscountImage = (ImageView) bindings[4];
        this.shopPicImage = (ImageView) bindings[1];
        this.enoughDelLayout = (LinearLayout) bindings[12];
        this.enoughDelAllLayout = (LinearLayout) bindings[10];
        this.evaluateLayout = (LinearLayout) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag only after the mapping step has used the hierarchy.
        this.rootLayout.setTag(null);
        this.ratingBar = (RatingBar) bindings[7];
        this.averageConsumptionText = (TextView) bindings[9];
        this.enoughDelText = (TextView) bindings[13];
        this.evaluate01Text = (TextView) bindings[15];
        this.evaluate02Text = (TextView) bindings[16];
        this.mathText = (TextView) bindings[8];
        this.shopDistanceText = (TextView) bindings[6];
        this.shopNameText = (TextView) bindings[2];
        this.shopTypeText = (TextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is dropped, once the flag is set to 1.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the starting -1L, reports pending work.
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
    public static ShopGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An exact tag match is required. A mismatched or null tag throws a RuntimeException that
        // names the tag found.
        if("layout/item_shop_goods_0".equals(view.getTag())) {
            return new ShopGoodsBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

}
