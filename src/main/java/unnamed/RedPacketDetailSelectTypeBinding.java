/*
 * Gives typed access to the views of one inflated layout: a root LinearLayout, a title TextView, a
 * background View and a RecyclerView. bind checks the layout tag and then runs the constructor.
 * The constructor reads each view out of the array that the inherited mapBindings fills. A single
 * flag, guarded by the instance lock, ties invalidateAll, hasPendingBindings and executeBindings
 * together.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class RedPacketDetailSelectTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView listType;
    @NonNull
    public final TextView title;
    @NonNull
    public final View bgView;
    // runtime
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.view_bg, 2);
        viewsWithIds.put(R.id.list_type, 3);
    }

    public RedPacketDetailSelectTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 4 slots: the root at 0 plus the three table entries. For example, list_type
        // maps to 3, so bindings[3] is cast to RecyclerView and becomes listType.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.listType = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.bgView = (View) bindings[2];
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static RedPacketDetailSelectTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this exact string. A view with no tag or another layout's tag throws,
        // and the message shows the actual tag, or null.
        if (!"layout/view_red_packet_detail_select_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RedPacketDetailSelectTypeBinding(bindingComponent, view);
    }
}
