/*
 * Exposes the views of a classify item layout tagged "layout/item_super_buy_classify_0": a
 * FrameLayout box, two name texts and a red point image. Four ids map to slots 1 to 4. The
 * constructor casts them from a five-slot mapBindings result, and the private RelativeLayout root
 * comes from slot 0. A single lock-guarded long tracks pending rebinds. Instances are normally
 * made by bind after a tag check.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class SuperBuyClassifyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Uses the same four id names and slots as SystemNoticeClassifyBinding. Only the tag bind
     * accepts differs between the two classes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout boxItemLayout;
    @NonNull
    public final TextView itemNameNText;
    @NonNull
    public final TextView itemNameSText;
    /**
     * Private; only this class keeps the root RelativeLayout field.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView redPointImage;
    /**
     * Every bit set initially, so a rebind is reported pending from the start.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.box_item_name, 1);
        sViewsWithIds.put(R.id.item_name_n, 2);
        sViewsWithIds.put(R.id.item_name_s, 3);
        sViewsWithIds.put(R.id.red_point, 4);
    }

    public SuperBuyClassifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the root plus four mapped views. Index 4, the highest, is read into redPointImage.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.boxItemLayout = (FrameLayout) bindings[1];
        this.itemNameNText = (TextView) bindings[2];
        this.itemNameSText = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root tag is cleared after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.redPointImage = (ImageView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The lock is released before the rebind is requested.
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
    public static SuperBuyClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for the system notice classify layout fails here even though its ids
        // match, because only this exact tag is accepted.
        if("layout/item_super_buy_classify_0".equals(view.getTag())) {
            return new SuperBuyClassifyBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

}
