/*
 * Binds a list-row layout with a LinearLayout root and seventeen mapped views (image icons,
 * TextViews, a RatingBar and three LinearLayouts), exposing them as public fields. The static
 * block gives each view id a slot number. The constructor passes that table to mapBindings and
 * casts each returned slot to its field's type. bind() refuses any root whose tag is not the
 * expected layout tag. After construction the binding stays dirty until executeBindings runs, and
 * that method only resets the flag because no variables are bound.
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

public class ChecklistShopItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    public final ImageView arriveCashCardIcon;
    @NonNull
    public final TextView averageConsumptionText;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView discountIcon;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final LinearLayout enoughDelAllLayout;
    @NonNull
    public final LinearLayout enoughDelLayout;
    @NonNull
    public final TextView enoughDelText;
    @NonNull
    public final TextView evaluate01Text;
    @NonNull
    public final TextView evaluate02Text;
    @NonNull
    public final LinearLayout evaluateLayout;
    @NonNull
    public final ImageView flagIcon;
    @NonNull
    public final TextView mathText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView shopPicture;
    @NonNull
    public final TextView typeText;
    /**
     * -1 sets every bit, so pending bindings are reported before the first executeBindings; every
     * read and write locks on this.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    static {
        // Slot numbers must match the indexes the constructor reads: tv_shop_name is 3, for
        // example, so os[3] becomes nameText.
        viewIdIndexes.put(R.id.iv_check_ing, 1);
        viewIdIndexes.put(R.id.iv_shop_pic, 2);
        viewIdIndexes.put(R.id.tv_shop_name, 3);
        viewIdIndexes.put(R.id.iv_shop_flag, 4);
        viewIdIndexes.put(R.id.iv_shop_isDiscount, 5);
        viewIdIndexes.put(R.id.tv_shop_type, 6);
        viewIdIndexes.put(R.id.tv_shop_distance, 7);
        viewIdIndexes.put(R.id.ratingone, 8);
        viewIdIndexes.put(R.id.tv_math, 9);
        viewIdIndexes.put(R.id.tv_average_consumption, 10);
        viewIdIndexes.put(R.id.ll_enough_del_all, 11);
        viewIdIndexes.put(R.id.iv_shop_arrive_cash_card, 12);
        viewIdIndexes.put(R.id.ll_enough_del, 13);
        viewIdIndexes.put(R.id.tv_enough_del, 14);
        viewIdIndexes.put(R.id.ll_evaluate, 15);
        viewIdIndexes.put(R.id.tv_evaluate01, 16);
        viewIdIndexes.put(R.id.tv_evaluate02, 17);
    }

    public ChecklistShopItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 slots hold slot 0 for the root plus the 17 ids registered above. Each cast below must
        // match the real view type at that slot, or a ClassCastException is thrown.
        Object[] os = mapBindings(bindingComponent, root, 18, includes, viewIdIndexes);
        this.arriveCashCardIcon = (ImageView) os[12];
        this.averageConsumptionText = (TextView) os[10];
        this.checkIcon = (ImageView) os[1];
        this.discountIcon = (ImageView) os[5];
        this.distanceText = (TextView) os[7];
        this.enoughDelAllLayout = (LinearLayout) os[11];
        this.enoughDelLayout = (LinearLayout) os[13];
        this.enoughDelText = (TextView) os[14];
        this.evaluate01Text = (TextView) os[16];
        this.evaluate02Text = (TextView) os[17];
        this.evaluateLayout = (LinearLayout) os[15];
        this.flagIcon = (ImageView) os[4];
        this.mathText = (TextView) os[9];
        this.nameText = (TextView) os[3];
        this.ratingBar = (RatingBar) os[8];
        this.rootLayout = (LinearLayout) os[0];
        // Clears the tag on the slot-0 layout before setRootTag(root) runs below.
        this.rootLayout.setTag(null);
        this.shopPicture = (ImageView) os[2];
        this.typeText = (TextView) os[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Setting a single bit is enough for hasPendingBindings, which only tests for
                // non-zero.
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
    public static ChecklistShopItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails equals and throws, and the message then shows "null".
        if (!"layout/item_added_shop91_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ChecklistShopItemBinding(bindingComponent, root);
    }
}
