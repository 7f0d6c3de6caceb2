/*
 * Binds a confirm-or-cancel dialog: three TextViews found by id, plus the LinearLayout root. The
 * constructor fills them from the slot array mapBindings builds from the static id table.
 * dirtyFlags, shared by the three rebind methods under the instance lock, starts dirty and clears
 * in executeBindings. bind checks the root's layout tag first.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class SureBuyDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_txt, tv_cancel and tv_confrim take slots 1, 2 and 3, which become txt, cancel and
        // confirm.
        sViewsWithIds.put(R.id.tv_txt, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_confrim, 3);
    }
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView txt;

    public SureBuyDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root plus three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.cancel = (TextView) bindings[2];
        this.confirm = (TextView) bindings[3];
        this.txt = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty only after the fields are assigned.
        invalidateAll();
    }
    /**
     * Starts at -1, becomes 0x1 in the constructor, and drops to zero in executeBindings.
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
        // Takes and clears the flags under the lock; the local copy is not used afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SureBuyDialogBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes; a null tag fails the equals test and throws.
        if (!"layout/dialog_sure_buy_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SureBuyDialogBinding(bindingComponent, root);
    }
}
