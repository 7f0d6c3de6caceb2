/*
 * Holds typed references to a classify item layout tagged "layout/item_system_notice_classify_0":
 * a FrameLayout box, two name texts and a red point image. Slots 1 to 4 come from the static id
 * table. The constructor reads them from a five-slot array returned by mapBindings, and slot 0 is
 * the private RelativeLayout root. mDirtyFlags, guarded by this object's lock, is set by
 * invalidateAll, reported by hasPendingBindings and zeroed by executeBindings. bind checks the tag
 * before building.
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

public class SystemNoticeClassifyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Same ids and slots as SuperBuyClassifyBinding. For example, R.id.red_point is slot 4 in
     * both.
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
     * Private, so callers get no direct field for the root RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView redPointImage;
    /**
     * Starts at -1L, so the binding counts as pending before anything has run.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.box_item_name, 1);
        sViewsWithIds.put(R.id.item_name_n, 2);
        sViewsWithIds.put(R.id.item_name_s, 3);
        sViewsWithIds.put(R.id.red_point, 4);
    }

    public SystemNoticeClassifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 matches slots 0 to 4. A new id would need slot 5 and a count of 6.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.boxItemLayout = (FrameLayout) bindings[1];
        this.itemNameNText = (TextView) bindings[2];
        this.itemNameSText = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Cleared after mapping, so the tag check in bind and the mapping both saw it.
        this.rootLayout.setTag(null);
        this.redPointImage = (ImageView) bindings[4];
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
            // Nonzero means pending; executeBindings is the only place it returns to 0.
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
    public static SystemNoticeClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly. A view from the super buy classify layout, or one with a
        // null tag, throws.
        if("layout/item_system_notice_classify_0".equals(view.getTag())) {
            return new SystemNoticeClassifyBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

}
