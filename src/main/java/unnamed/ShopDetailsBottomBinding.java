/*
 * Holds typed references to the views of a layout whose root view is tagged
 * "layout/item_shop91_details_bottom_0". The static block fills sViewsWithIds with pairs of
 * resource id and slot number, 1 to 6. The constructor passes that table to mapBindings and casts
 * each returned slot into a field, with the root in slot 0. One long, mDirtyFlags, guarded by this
 * object's lock, records whether a rebind is pending: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it. Callers normally come in through bind, which checks the
 * root tag before constructing.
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

public class ShopDetailsBottomBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keys are R.id values and values are indexes into the array mapBindings returns. The root
     * always sits at slot 0 and has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView readImage;
    @NonNull
    public final LinearLayout readLayout;
    @NonNull
    public final LinearLayout ruleLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView readCountText;
    @NonNull
    public final TextView readCount2Text;
    @NonNull
    public final TextView ruleText;
    /**
     * Starts at -1L, with every bit set, so hasPendingBindings is already true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_rule, 1);
        sViewsWithIds.put(R.id.tv_rule, 2);
        sViewsWithIds.put(R.id.ll_read, 3);
        sViewsWithIds.put(R.id.iv_read, 4);
        sViewsWithIds.put(R.id.tv_read_count, 5);
        sViewsWithIds.put(R.id.tv_read_count_2, 6);
    }

    public ShopDetailsBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 is one past the highest slot in sViewsWithIds, 6, which is read below into
        // readCount2Text. Adding a slot means raising this count too.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.readImage = (ImageView) bindings[4];
        this.readLayout = (LinearLayout) bindings[3];
        this.ruleLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared only after mapBindings has seen the view; bind has already
        // checked that tag.
        this.rootLayout.setTag(null);
        this.readCountText = (TextView) bindings[5];
        this.readCount2Text = (TextView) bindings[6];
        this.ruleText = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
    public static ShopDetailsBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails this test, because equals on the string constant returns false for
        // null, and the message then ends in "null".
        if("layout/item_shop91_details_bottom_0".equals(view.getTag())) {
            return new ShopDetailsBottomBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
