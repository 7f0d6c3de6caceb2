/*
 * Wraps the member level-up dialog layout, a LinearLayout root with a level image, a TextView and
 * a second ImageView. Their ids map to slots 1 to 3, mapBindings returns those views with the root
 * at slot 0, and the constructor casts each into a field. bind checks the layout tag, and the
 * three flag methods keep dirtyFlags at 1 until a rebind clears it.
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

/**
 * Binding for layout dialog_member_level_up. It binds no expressions and only exposes the views
 * its callers use.
 */
public class DialogMemberLevelUpBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_level_img, 1);
        viewsWithIds.put(R.id.btn_to_show_right, 2);
        viewsWithIds.put(R.id.btn_close_dialog, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivLevelImg;
    @NonNull
    public final TextView btnToShowRight;
    @NonNull
    public final ImageView btnCloseDialog;

    private long dirtyFlags = -1;

    public DialogMemberLevelUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then iv_level_img 1, btn_to_show_right 2, btn_close_dialog 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivLevelImg = (ImageView) bindings[1];
        this.btnToShowRight = (TextView) bindings[2];
        // The layout's view at this id must be an ImageView or a subclass, or construction throws
        // ClassCastException.
        this.btnCloseDialog = (ImageView) bindings[3];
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
    public static DialogMemberLevelUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_member_level_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMemberLevelUpBinding(bindingComponent, view);
    }
}
