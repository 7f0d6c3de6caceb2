/*
 * Binds the main screen: a FrameLayout at slot 0, a LinearLayout at slot 1 that includes the
 * view_main_bottom layout, and a root_content FrameLayout. The included layout's binding, a
 * ViewMainBottomBinding, lands in slot 2 and is tied to this one. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own dirtyFlags and then pass
 * through to it.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calratra.hs.R;

public class ActivityMainBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes
        = new ViewDataBinding.IncludedLayouts(4);
    static {
        // The include sits inside the slot-1 view and its binding is stored in slot 2. With
        // root_content at slot 3, that gives the four slots declared here and passed to
        // mapBindings.
        includes.setIncludes(1,
            new String[] {"view_main_bottom"},
            new int[] {2},
            new int[] {R.layout.view_main_bottom});
    }
    
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.root_content, 3);
        }
    @NonNull
    public final FrameLayout homeContainer;
    @Nullable
    public final ViewMainBottomBinding mainBottom;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout contentLayout;
    
        private long dirtyFlags = -1L;public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdsMap);
        // mainBottom must be assigned before the invalidateAll call at the end of the constructor,
        // because invalidateAll calls mainBottom.invalidateAll().
        this.mainBottom = (ViewMainBottomBinding) bindings[2];
        setContainedBinding(this.mainBottom);
        this.rootLayout = (LinearLayout) bindings[1];
            this.rootLayout.setTag(null);
        this.homeContainer = (FrameLayout) bindings[0];
            this.homeContainer.setTag(null);
        this.contentLayout = (FrameLayout) bindings[3];
            setRootTag(root);
            invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        this.mainBottom.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's own flags are set or the included binding still has
        // work.
        if (this.mainBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;        }
        // Runs the included binding's update after this binding's own flags are cleared.
        executeBindingsOn(mainBottom);
    }
        @NonNull
    public static ActivityMainBinding bind(@NonNull View R, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(R.getTag()))  {
            throw new RuntimeException("view tag isn't correct on view:" + R.getTag());
        }
        return new ActivityMainBinding(bindingComponent, R);    }

}
