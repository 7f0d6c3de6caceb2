/*
 * Maps the header layout's tagged views into typed fields and keeps a dirty-flag word for rebinds,
 * but a rebind only clears that word. bind accepts only a root whose tag names this layout. The
 * constructor then collects the views, clears the root's tag and asks for a first rebind.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout view_11_activity_header. It binds no expressions and only exposes the views
 * its callers use.
 */
public class Activity11HeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so 5
        // slots cover the root and the four views.
        viewsWithIds.put(R.id.rule_button, 1);
        viewsWithIds.put(R.id.tv_money, 2);
        viewsWithIds.put(R.id.book_rank_container, 3);
        viewsWithIds.put(R.id.timing_rank_container, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView ruleButton;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final LinearLayout bookRankContainer;
    @NonNull
    public final LinearLayout timingRankContainer;

    /**
     * All bits start set, and the constructor's call to invalidateAll replaces them with the
     * single bit 1.
     */
    private long dirtyFlags = -1;

    public Activity11HeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Once the layout tag is cleared, bind refuses this root if it is passed in again.
        this.rootLayout.setTag(null);
        this.ruleButton = (TextView) bindings[1];
        this.tvMoney = (TextView) bindings[2];
        this.bookRankContainer = (LinearLayout) bindings[3];
        this.timingRankContainer = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every read and write of dirtyFlags holds the instance lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, clearing the flags is the whole rebind, and
            // hasPendingBindings is false afterwards.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static Activity11HeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the expected tag is refused with a RuntimeException that names the tag it
        // found.
        if (!"layout/view_11_activity_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Activity11HeaderBinding(bindingComponent, view);
    }
}
