/*
 * Gives typed access to a filter popup layout: a title, an option row with two toggle cells (each
 * a FrameLayout with a CircleImageView), min and max price EditTexts, and reset and confirm
 * TextViews under a LinearLayout root. The constructor reads the views by slot from the mapped
 * array. bind checks the tag first, and a lock-guarded flag tracks pending rebinds.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.view.CircleImageView;
import com.calratra.hs.R;

public class SelectMorePopupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText maxPrice;
    @NonNull
    public final EditText minPrice;
    @NonNull
    public final FrameLayout overseasLayout;
    @NonNull
    public final FrameLayout tmallLayout;
    @NonNull
    public final CircleImageView overseasIcon;
    @NonNull
    public final CircleImageView tmallIcon;
    @NonNull
    public final LinearLayout chooseLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView otherTitle;
    @NonNull
    public final TextView resetButton;
    // runtime
    private long dirtyFlags = -1;

    static {
        // Ten ids take slots 1 to 10 in layout order. Each cell's FrameLayout comes just before
        // its icon, for example fl_is_overseas at 3 and iv_is_overseas at 4.
        viewsWithIds.put(R.id.tv_other_title, 1);
        viewsWithIds.put(R.id.ll_other_choose, 2);
        viewsWithIds.put(R.id.fl_is_overseas, 3);
        viewsWithIds.put(R.id.iv_is_overseas, 4);
        viewsWithIds.put(R.id.fl_is_tmall, 5);
        viewsWithIds.put(R.id.iv_is_tmall, 6);
        viewsWithIds.put(R.id.et_min_price, 7);
        viewsWithIds.put(R.id.et_max_price, 8);
        viewsWithIds.put(R.id.tv_reset_select, 9);
        viewsWithIds.put(R.id.tv_confrim_select, 10);
    }

    public SelectMorePopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 11 slots. For example, tv_confrim_select is stored as 10, so bindings[10]
        // becomes confirmButton, while tv_reset_select at 9 becomes resetButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.maxPrice = (EditText) bindings[8];
        this.minPrice = (EditText) bindings[7];
        this.overseasLayout = (FrameLayout) bindings[3];
        this.tmallLayout = (FrameLayout) bindings[5];
        this.overseasIcon = (CircleImageView) bindings[4];
        this.tmallIcon = (CircleImageView) bindings[6];
        this.chooseLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (TextView) bindings[10];
        this.otherTitle = (TextView) bindings[1];
        this.resetButton = (TextView) bindings[9];
        // These calls come after all eleven fields are assigned, so a rebind requested here finds
        // every view reference set.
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
        // The flag starts at -1 and is later set to 1. Only 0, written by executeBindings, makes
        // this return false.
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
    public static SelectMorePopupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor runs only for a view carrying exactly this tag string. Anything else
        // throws.
        if (!"layout/view_select_more_popuw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectMorePopupBinding(bindingComponent, view);
    }
}
