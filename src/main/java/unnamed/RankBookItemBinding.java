/*
 * Gives typed access to the rank row's ImageView, TextView and BaseStrTextView, found once when
 * the object is built. bind() checks the root's tag before construction. The constructor then maps
 * the views, hands the root to setRootTag and marks the object dirty. mDirtyFlags is the only
 * mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the object's lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.view.BaseStrTextView;
import com.calratra.hs.R;

public class RankBookItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 holds the root
     * layout, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_rank, 1);
        sViewsWithIds.put(R.id.tv_rank_user_name, 2);
        sViewsWithIds.put(R.id.tv_rank_money, 3);
    }
    // views
    @NonNull
    public final ImageView rankIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final BaseStrTextView rankMoney;
    @NonNull
    public final TextView rankUserName;

    /**
     * -1 has every bit set, so the object counts as pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1;
    public RankBookItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the three ids above plus the root in slot 0. If a view's type differs from
        // its cast below, the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rankIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag on the root layout in slot 0, which is the tag that bind()
        // compared.
        this.rootLayout.setTag(null);
        this.rankMoney = (BaseStrTextView) bindings[3];
        this.rankUserName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RankBookItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_rank_book_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RankBookItemBinding(bindingComponent, view);
    }
}
