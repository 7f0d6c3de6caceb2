/*
 * Exposes four frame and image pairs of a sort-order popup, named for general, ascending,
 * descending and red-packet-rate ordering. bind checks the layout tag and constructs the binding.
 * The constructor maps nine slots, casts them into the fields and raises the dirty flag.
 * executeBindings has no values to push into these views and only lowers the flag again.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calratra.hs.R;

/**
 * Binding for layout view_price_order_popuw. It binds no expressions and only exposes the views
 * its callers use.
 */
public class ViewPriceOrderPopuwBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Pairs occupy consecutive slots, frame first: 1–2, 3–4, 5–6 and 7–8. Each odd slot is
        // cast to a FrameLayout and the next even one to an ImageView in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fl_general_order, 1);
        viewsWithIds.put(R.id.iv_general_order, 2);
        viewsWithIds.put(R.id.fl_order_asc, 3);
        viewsWithIds.put(R.id.iv_asc_order, 4);
        viewsWithIds.put(R.id.fl_order_desc, 5);
        viewsWithIds.put(R.id.iv_desc_order, 6);
        viewsWithIds.put(R.id.fl_red_packet_rate, 7);
        viewsWithIds.put(R.id.iv_red_packet_rate, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout flGeneralOrder;
    @NonNull
    public final ImageView ivGeneralOrder;
    @NonNull
    public final FrameLayout flOrderAsc;
    @NonNull
    public final ImageView ivAscOrder;
    @NonNull
    public final FrameLayout flOrderDesc;
    @NonNull
    public final ImageView ivDescOrder;
    @NonNull
    public final FrameLayout flRedPacketRate;
    @NonNull
    public final ImageView ivRedPacketRate;

    private long dirtyFlags = -1;

    public ViewPriceOrderPopuwBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus eight ids. If the view at a slot has another type, the cast
        // below fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is nulled on the root before setRootTag is called.
        this.rootLayout.setTag(null);
        this.flGeneralOrder = (FrameLayout) bindings[1];
        this.ivGeneralOrder = (ImageView) bindings[2];
        this.flOrderAsc = (FrameLayout) bindings[3];
        this.ivAscOrder = (ImageView) bindings[4];
        this.flOrderDesc = (FrameLayout) bindings[5];
        this.ivDescOrder = (ImageView) bindings[6];
        this.flRedPacketRate = (FrameLayout) bindings[7];
        this.ivRedPacketRate = (ImageView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting rather than OR-ing is enough, because 0x1 is the only flag this binding has.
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
            // Runs with nothing to apply, so it just clears the flag under the same lock as
            // invalidateAll.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewPriceOrderPopuwBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_price_order_popuw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPriceOrderPopuwBinding(bindingComponent, view);
    }
}
