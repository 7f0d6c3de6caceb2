/*
 * Maps a selection dialog's layout onto typed fields: three TextViews and a ToiletWheelView
 * reached by id, plus the LinearLayout root. The constructor fills every field once from the slot
 * array mapBindings builds from the static id table. The three methods sharing dirtyFlags agree
 * that zero means no rebind is pending. bind only constructs after the root's tag matches the
 * layout string.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.user.widget.ToiletWheelView;

public class SelectGenderDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the bindings indexes the constructor reads; tv_finish_select gets 3, so
        // tvFinishSelect comes from bindings[3].
        sViewsWithIds.put(R.id.tv_cancel_select, 1);
        sViewsWithIds.put(R.id.tv_select_title, 2);
        sViewsWithIds.put(R.id.tv_finish_select, 3);
        sViewsWithIds.put(R.id.select_type, 4);
    }
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ToiletWheelView selectType;
    @NonNull
    public final TextView tvCancelSelect;
    @NonNull
    public final TextView tvFinishSelect;
    @NonNull
    public final TextView tvSelectTitle;

    public SelectGenderDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 5 covers slot 0 (root) and the four mapped ids; a slot past 4 would be out of
        // range.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // The view with id select_type in the layout must be a ToiletWheelView, or this cast
        // throws.
        this.selectType = (ToiletWheelView) bindings[4];
        this.tvCancelSelect = (TextView) bindings[1];
        this.tvFinishSelect = (TextView) bindings[3];
        this.tvSelectTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves dirtyFlags at 0x1, so a fresh binding reports pending work until executeBindings
        // clears it.
        invalidateAll();
    }
    /**
     * Guarded by synchronized(this) in each of the three methods that touch it.
     */
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    protected void executeBindings() {
        // Takes the current flags and resets them to zero in one locked step. No view is written
        // afterwards, so the visible effect is only that hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SelectGenderDialogBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Matching against the tag guards against binding a view that was inflated from another
        // layout; a mismatch or null tag throws.
        if (!"layout/dialog_select_gender_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SelectGenderDialogBinding(bindingComponent, root);
    }
}
