/*
 * Wraps an inflated dialog_red_packet_show view tree and gives callers the dismiss view and the
 * tv_hongbao text view. viewsWithIds places each id in a slot of the array that mapBindings
 * returns, and the constructor casts those slots into fields. A dirty flag is the only mutable
 * state. invalidateAll raises it and asks for a rebind, and executeBindings clears it.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout dialog_red_packet_show. It binds no expressions and only exposes the views
 * its callers use.
 */
public class DialogRedPacketShowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 and 2 follow the root's slot 0; adding an id needs the next free slot and a
        // larger count in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_dismiss, 1);
        viewsWithIds.put(R.id.tv_hongbao, 2);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final View viewDismiss;
    @NonNull
    public final TextView tvHongbao;

    private long dirtyFlags = -1;

    public DialogRedPacketShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is one more than the highest slot used, so indexes 0 to 2 below exist.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Typed as plain View, so any widget under view_dismiss passes this cast.
        this.viewDismiss = (View) bindings[1];
        this.tvHongbao = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs; invalidateAll makes it true
            // again.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogRedPacketShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails equals, so the exception message then shows null.
        if (!"layout/dialog_red_packet_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRedPacketShowBinding(bindingComponent, view);
    }
}
