/*
 * Binds a classify item: a LinearLayout root plus a second LinearLayout and two TextViews, each
 * kept in a public field. The static block gives three view ids slots 1–3. The constructor reads
 * those slots from mapBindings, clears the slot-0 tag, sets the root tag and invalidates. bind()
 * rejects roots with any other tag, and executeBindings only resets the dirty flag because no
 * variables are bound.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class LimitTimeClassifyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    public final LinearLayout boxItemLayout;
    @NonNull
    public final TextView isStartText;
    @NonNull
    public final TextView nameTimeText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every access synchronizes on this; -1 means dirty before the first rebind.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    static {
        viewIdIndexes.put(R.id.box_item, 1);
        viewIdIndexes.put(R.id.item_name_time, 2);
        viewIdIndexes.put(R.id.item_name_is_start, 3);
    }

    public LimitTimeClassifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers slot 0 plus box_item at 1, item_name_time at 2 and item_name_is_start
        // at 3.
        Object[] os = mapBindings(bindingComponent, root, 4, includes, viewIdIndexes);
        this.boxItemLayout = (LinearLayout) os[1];
        this.isStartText = (TextView) os[3];
        this.nameTimeText = (TextView) os[2];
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
            // True whenever any bit is set, which includes the initial -1 and the 1 from
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static LimitTimeClassifyBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_limit_time_buy_classify_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new LimitTimeClassifyBinding(bindingComponent, root);
    }
}
