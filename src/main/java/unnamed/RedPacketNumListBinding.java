/*
 * Gives typed access to a layout that has a title row, a title TextView, four numbered share
 * ImageViews and a fifth "now" share ImageView under a LinearLayout root. Views are found through
 * an id-to-slot table, checked by tag in bind, and tracked for rebinding with one lock-guarded
 * flag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class RedPacketNumListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView shareIcon1;
    @NonNull
    public final ImageView shareIcon2;
    @NonNull
    public final ImageView shareIcon3;
    @NonNull
    public final ImageView shareIcon4;
    @NonNull
    public final ImageView shareIconNow;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView title;
    // runtime
    private long dirtyFlags = -1;

    static {
        // The number stored with each id is the array index the constructor casts. Changing a
        // number here without changing the matching bindings[...] read would give a field the
        // wrong view.
        viewsWithIds.put(R.id.ll_title, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.iv_share_1, 3);
        viewsWithIds.put(R.id.iv_share_2, 4);
        viewsWithIds.put(R.id.iv_share_3, 5);
        viewsWithIds.put(R.id.iv_share_4, 6);
        viewsWithIds.put(R.id.iv_share_now, 7);
    }

    public RedPacketNumListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 8 slots, the root plus seven ids. For example, iv_share_now is stored as 7, so
        // bindings[7] becomes shareIconNow, and bindings[1] becomes titleLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.shareIcon1 = (ImageView) bindings[3];
        this.shareIcon2 = (ImageView) bindings[4];
        this.shareIcon3 = (ImageView) bindings[5];
        this.shareIcon4 = (ImageView) bindings[6];
        this.shareIconNow = (ImageView) bindings[7];
        this.titleLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the instance lock, then requests the rebind outside the lock. The
     * flag already starts at -1, so it is nonzero even before this first call.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so it sees their latest value.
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
    public static RedPacketNumListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including none, throws a RuntimeException.
        if (!"layout/view_red_packet_num_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RedPacketNumListBinding(bindingComponent, view);
    }
}
