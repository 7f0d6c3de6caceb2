/*
 * Gives typed access to the single TextView in a search-list row, looked up once when the object
 * is built. bind() checks the root's tag first. The constructor then maps the views, passes the
 * root to setRootTag and marks the object dirty. The dirty flag is shared by invalidateAll,
 * hasPendingBindings and executeBindings under the object's lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class SearchListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // One id, so tv_about_search gets slot 1.
        sViewsWithIds.put(R.id.tv_about_search, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView aboutSearchText;

    private long mDirtyFlags = -1;
    public SearchListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root in 0 and the TextView in 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag on the root in slot 0, the one bind() compared.
        this.rootLayout.setTag(null);
        this.aboutSearchText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set. hasPendingBindings stays true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset share one lock with invalidateAll, so a concurrent call is
            // not lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SearchListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails the check on the literal and throws instead of raising a
        // NullPointerException.
        if (!"layout/item_search_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchListItemBinding(bindingComponent, view);
    }
}
