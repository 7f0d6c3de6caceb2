/*
 * Wires the change-address screen's views into typed fields. The static viewsWithIds table gives
 * each view id an index, mapBindings fills a six-slot array by those indices, and the constructor
 * casts each slot to its field. One dirty flag tracks pending work: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it. bind checks the
 * view's layout tag before anything is built.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.search.widget.SearchPopu;

/**
 * Binding for layout activity_shop91_change_address. It binds no expressions and only exposes the views
 * its callers use.
 */
public class ActivityShop91ChangeAddressBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is kept for the root, so the ids take indices 1 to 5, and the size passed to
        // mapBindings (6) must stay one more than the largest index.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.search_input, 1);
        viewsWithIds.put(R.id.iv_delete_input, 2);
        viewsWithIds.put(R.id.ll_get_gps, 3);
        viewsWithIds.put(R.id.recycle, 4);
        viewsWithIds.put(R.id.suggestion_popup, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final LinearLayout gpsLayout;
    @NonNull
    public final ListView recyclerView;
    @NonNull
    public final SearchPopu suggestionPopup;

    /**
     * Any nonzero value means bindings are pending; it starts at -1 and the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public ActivityShop91ChangeAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchInput = (EditText) bindings[1];
        this.clearButton = (ImageView) bindings[2];
        this.gpsLayout = (LinearLayout) bindings[3];
        // Slot 4 (R.id.recycle) is cast to ListView, so the layout's view with that id must be a
        // ListView or this throws ClassCastException.
        this.recyclerView = (ListView) bindings[4];
        this.suggestionPopup = (SearchPopu) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only read or written under this lock, here and in the two methods below.
        synchronized (this) {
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
            // No expressions are bound, so a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShop91ChangeAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; a null or different tag throws before any view is
        // cast.
        if (!"layout/activity_shop91_change_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShop91ChangeAddressBinding(bindingComponent, view);
    }
}
