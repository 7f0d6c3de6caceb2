package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.calratra.hs.R;

/**
 * Exposes a single RecyclerView inside a FrameLayout root.
 */
public class SelectSendTypeBinding extends u {
    @Nullable
    private static final u.b includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView listSelect;
    @NonNull
    private final FrameLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.list_select, 1);
    }

    public SelectSendTypeBinding(@NonNull m bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 is list_select.
        final Object[] bindings = a(bindingComponent, root, 2, includes, viewsWithIds);
        this.listSelect = (RecyclerView) bindings[1];
        // If the layout's root element is changed away from FrameLayout, this cast throws while
        // the binding is built.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        h();
    }

    public void h() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SelectSendTypeBinding bind(@NonNull View view, @Nullable m bindingComponent) {
        // A null or different tag throws, so only a view carrying exactly this tag is bound.
        if (!"layout/view_select_send_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectSendTypeBinding(bindingComponent, view);
    }
}
