/*
 * Exposes the guide screen's root, page pager and enter button as typed fields. It keeps a dirty
 * flag for pending rebinds, which executeBindings only clears, since no expressions are bound.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout activity_guide: the pager of guide pages and the button into the app. It
 * binds no expressions.
 */
public class GuideBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the constructor: 1 becomes guidePager and 2 becomes
        // enterButton.
        viewsWithIds.put(R.id.guide_pager, 1);
        viewsWithIds.put(R.id.enter_button, 2);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ViewPager guidePager;
    @NonNull
    public final TextView enterButton;

    /**
     * Nonzero means a rebind is pending. It begins at -1, becomes 1 in invalidateAll and becomes 0
     * in executeBindings.
     */
    private long dirtyFlags = -1;

    public GuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 covers slot 0 for the root plus slots 1 and 2 from viewsWithIds; reading
        // slot 3 would need a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.guidePager = (ViewPager) bindings[1];
        this.enterButton = (TextView) bindings[2];
        setRootTag(root);
        // Called after every field is assigned, so the binding is marked dirty only once it is
        // fully built.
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
    public static GuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this literal exactly; a view with no tag throws as well.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideBinding(bindingComponent, view);
    }
}
