/*
 * Binds the brand-sale item's seven views (shop and title layouts, two images, two texts and the
 * product layout) to typed fields. viewsWithIds gives each id an index from 1 to 7, mapBindings
 * fills an eight-slot array by those indices, and the constructor casts each slot, with slot 0 as
 * the root. invalidateAll sets the dirty flag and requests a rebind, executeBindings only clears
 * it, and hasPendingBindings reports it. bind accepts only a view carrying the layout's tag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout view_brand_sale. It binds no expressions and only exposes the views
 * its callers use.
 */
public class BrandSaleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The order here fixes the slot numbers the constructor casts; for example,
        // R.id.product_layout takes 7 and becomes bindings[7].
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.shop_layout, 1);
        viewsWithIds.put(R.id.pict_image, 2);
        viewsWithIds.put(R.id.title_layout, 3);
        viewsWithIds.put(R.id.shop_title_text, 4);
        viewsWithIds.put(R.id.tv_max_reward, 5);
        viewsWithIds.put(R.id.detail_image, 6);
        viewsWithIds.put(R.id.product_layout, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout shopLayout;
    @NonNull
    public final ImageView pictImage;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView shopTitleText;
    @NonNull
    public final TextView tvMaxReward;
    @NonNull
    public final ImageView detailImage;
    @NonNull
    public final RelativeLayout productLayout;

    /**
     * Starts at -1 and becomes 1 in the constructor's invalidateAll; any nonzero value counts as
     * pending.
     */
    private long dirtyFlags = -1;

    public BrandSaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 8 must stay one more than the largest index in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shopLayout = (LinearLayout) bindings[1];
        this.pictImage = (ImageView) bindings[2];
        this.titleLayout = (LinearLayout) bindings[3];
        this.shopTitleText = (TextView) bindings[4];
        this.tvMaxReward = (TextView) bindings[5];
        this.detailImage = (ImageView) bindings[6];
        // The view with id product_layout must be a RelativeLayout, or this cast throws
        // ClassCastException.
        this.productLayout = (RelativeLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Held under the same lock as the flag reads, so hasPendingBindings sees either the
            // set or the cleared value.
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
            // With no expressions to evaluate, executing only clears the pending flag.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static BrandSaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this string is bound; a null or different tag throws.
        if (!"layout/view_brand_sale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandSaleBinding(bindingComponent, view);
    }
}
