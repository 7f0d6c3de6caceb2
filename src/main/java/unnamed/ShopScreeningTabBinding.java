/*
 * Wraps the view_shop_screening_tab tree. The static id map places five text views and one arrow
 * image in slots 1 to 6, the constructor casts the seven mapped slots into fields, and bind guards
 * on the layout tag. A single dirty bit goes from invalidateAll to executeBindings, which clears
 * it without touching a view.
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

/**
 * Binding for layout view_shop_screening_tab. It binds no expressions and only exposes the views
 * its callers use.
 */
public class ShopScreeningTabBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The slot numbers are the array indices the constructor reads, e.g. tv_all goes to slot 1
        // and becomes allTitleText, and arrow_image goes to slot 2 as an ImageView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_all, 1);
        viewsWithIds.put(R.id.arrow_image, 2);
        viewsWithIds.put(R.id.tv_discount, 3);
        viewsWithIds.put(R.id.tv_sale, 4);
        viewsWithIds.put(R.id.tv_distance, 5);
        viewsWithIds.put(R.id.tv_recommend, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView allTitleText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView saleText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView recommendText;

    private long dirtyFlags = -1;

    public ShopScreeningTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven covers slot 0 for the root and the six ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Five slots are cast to TextView and slot 2 to ImageView; a layout view of another type
        // throws here.
        this.allTitleText = (TextView) bindings[1];
        this.arrowImage = (ImageView) bindings[2];
        this.discountText = (TextView) bindings[3];
        this.saleText = (TextView) bindings[4];
        this.distanceText = (TextView) bindings[5];
        this.recommendText = (TextView) bindings[6];
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind never meets an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public static ShopScreeningTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_shop_screening_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopScreeningTabBinding(bindingComponent, view);
    }
}
