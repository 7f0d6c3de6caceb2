/*
 * Binds a layout with a LinearLayout root and three mapped views, a FrameLayout and two
 * ImageViews, which are exposed as public fields. bind() checks the root view's tag before
 * constructing. The constructor looks the views up through mapBindings using the static id-to-slot
 * table, then marks the binding dirty. The layout has no binding variables, so executeBindings
 * only clears the dirty flag and writes nothing to the views.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calratra.hs.R;

public class BoxImageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    public final FrameLayout boxFrame;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageNormal;
    @NonNull
    public final ImageView imageSelected;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true from construction until
     * executeBindings zeroes it.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    static {
        viewIdIndexes.put(R.id.box_item_img, 1);
        viewIdIndexes.put(R.id.item_img_n, 2);
        viewIdIndexes.put(R.id.item_img_s, 3);
    }

    public BoxImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and the ids map to slots 1–3 through viewIdIndexes, so the count 4
        // covers every slot read below.
        Object[] os = mapBindings(bindingComponent, root, 4, includes, viewIdIndexes);
        this.boxFrame = (FrameLayout) os[1];
        this.imageNormal = (ImageView) os[2];
        this.imageSelected = (ImageView) os[3];
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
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
    public static BoxImageBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_brand_classify_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new BoxImageBinding(bindingComponent, root);
    }
}
