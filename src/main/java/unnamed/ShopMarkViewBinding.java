/*
 * Holds the four views of a small shop marker layout tagged "layout/item_shop_mark_view_0": the
 * root, an image and two texts. The static table assigns slots 1 to 3, and the constructor casts
 * those slots from mapBindings' result, with slot 0 as the private root. A lock-guarded dirty flag
 * records whether a rebind is pending. bind validates the root tag before constructing.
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

public class ShopMarkViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Three entries; slot 0 is the root and is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView shopImage;
    /**
     * Private, so only this class holds the root LinearLayout field.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView shopDescText;
    @NonNull
    public final TextView shopNameText;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_shop_img, 1);
        sViewsWithIds.put(R.id.tv_shop_name, 2);
        sViewsWithIds.put(R.id.tv_shop_desc, 3);
    }

    public ShopMarkViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers the root plus the three mapped views. Its highest index, 3, is read
        // into shopDescText.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.shopImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Reset after mapBindings, which still needed the tagged root.
        this.rootLayout.setTag(null);
        this.shopDescText = (TextView) bindings[3];
        this.shopNameText = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flag is written under the lock before the rebind request goes out.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public static ShopMarkViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything other than the exact tag, null included, causes a RuntimeException that shows
        // the tag found.
        if("layout/item_shop_mark_view_0".equals(view.getTag())) {
            return new ShopMarkViewBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

}
