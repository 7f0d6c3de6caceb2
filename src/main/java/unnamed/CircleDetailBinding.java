/*
 * Binds a small layout with a FrameLayout root, a CircleImageView and an ImageView, and hands the
 * latter two to callers as public fields. The constructor maps two ids to slots 1 and 2 through
 * mapBindings, with slot 0 as the root, then invalidates so the binding reports pending work.
 * executeBindings has no variables to apply and just clears the dirty flag. bind() checks the
 * root's tag first.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zennotia.support.view.CircleImageView;
import com.calratra.hs.R;

public class CircleDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    public final CircleImageView detailImage;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final ImageView selectIcon;
    /**
     * Non-zero means pending; -1 covers the state before the constructor's invalidateAll sets it
     * to 1.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    static {
        viewIdIndexes.put(R.id.iv_img_detail, 1);
        viewIdIndexes.put(R.id.iv_is_select_img, 2);
    }

    public CircleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is the root plus the two mapped ids, so a new mapped view needs a new index
        // and a larger count.
        Object[] os = mapBindings(bindingComponent, root, 3, includes, viewIdIndexes);
        this.detailImage = (CircleImageView) os[1];
        this.rootFrame = (FrameLayout) os[0];
        this.rootFrame.setTag(null);
        this.selectIcon = (ImageView) os[2];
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
    public static CircleDetailBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_detail_img_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new CircleDetailBinding(bindingComponent, root);
    }
}
