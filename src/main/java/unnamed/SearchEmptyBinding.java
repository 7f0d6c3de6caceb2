/*
 * Gives typed access to an empty-search layout: a LinearLayout root, a title TextView and a
 * FlowLayout. bind validates the layout tag, and the constructor casts the views from the mapped
 * array by slot. The dirty flag is shared by invalidateAll, hasPendingBindings and executeBindings
 * under the instance lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.view.FlowLayout;
import com.calratra.hs.R;

public class SearchEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final FlowLayout flowSearch;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView title;
    // runtime
    private long dirtyFlags = -1;

    static {
        // tv_search_title goes to slot 1, which the constructor reads as title. flow_search goes
        // to slot 2, which it reads as flowSearch.
        viewsWithIds.put(R.id.tv_search_title, 1);
        viewsWithIds.put(R.id.flow_search, 2);
    }

    public SearchEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 3 slots: the root plus the two table entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.flowSearch = (FlowLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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

    @Override
    protected void executeBindings() {
        // The local copy is taken and the field is cleared in one locked step, so a concurrent
        // invalidateAll cannot be lost between the read and the reset.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag also fails, because a null argument makes String.equals return false.
        if (!"layout/view_search_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchEmptyBinding(bindingComponent, view);
    }
}
