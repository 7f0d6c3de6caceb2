/*
 * Holds direct references to the views of one inflated layout: a scroll view in slot 0 and two
 * text views whose resource ids are listed in viewsWithIds. The static bind checks the layout tag
 * before any construction. The constructor then asks mapBindings for a 3-slot array, casts each
 * slot into its field, tags the root and marks itself dirty. No data is bound, so executeBindings
 * only clears the flags.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

public class ActivityAboutUsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The value is the array slot the view lands in; slot 0 holds the scroll view, so the ids
        // take 1 and 2, and the count of 3 passed to mapBindings must grow with any new entry.
        viewsWithIds.put(com.calratra.hs.R.id.tv_guide_detail, 1);
        viewsWithIds.put(com.calratra.hs.R.id.tv_guide_detail_desc, 2);
    }
    // views
    @NonNull
    public final TextView guideDetail;
    @NonNull
    public final TextView guideDetailDesc;
    @NonNull
    private final ScrollView scrollView;

    /**
     * Starts with every bit set, so hasPendingBindings is true from creation until executeBindings
     * zeroes it.
     */
    private long dirtyFlags = -1;

    public ActivityAboutUsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.guideDetail = (TextView) bindings[1];
        this.guideDetailDesc = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable final DataBindingComponent bindingComponent) {
        // the root view must carry the layout tag
        Object tag = view.getTag();
        // Comparing from the literal side makes a null tag fail the check and throw here.
        if (!"layout/activity_about_us_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityAboutUsBinding(bindingComponent, view);
    }

}
