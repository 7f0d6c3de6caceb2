/*
 * Gives typed access to a search-result layout: a LinearLayout root with one RecyclerView. bind
 * checks the layout tag, and the constructor casts the two mapped slots. It then requests a first
 * rebind through the shared lock-guarded flag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calratra.hs.R;

public class SearchListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView listSearch;
    @NonNull
    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.list_search, 1);
    }

    public SearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 2 slots. list_search is stored as 1, so bindings[1] is cast to RecyclerView and
        // becomes listSearch.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.listSearch = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released, so the lock is not held while
        // requestRebind runs.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this string is accepted. Anything else throws, and the
        // actual tag appears in the message.
        if (!"layout/view_search_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchListBinding(bindingComponent, view);
    }
}
