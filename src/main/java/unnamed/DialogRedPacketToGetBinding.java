/*
 * Wraps an inflated dialog_red_packet_to_get view tree, exposing the background image, the shown
 * image and the end-time text. The ids are placed in slots 1 to 3 of the array that mapBindings
 * returns, and the root goes in slot 0. The constructor casts each slot to its field and then
 * raises the dirty flag. executeBindings later clears the flag without changing any view.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout dialog_red_packet_to_get. It binds no expressions and only exposes the views
 * its callers use.
 */
public class DialogRedPacketToGetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // iv_bg, iv_show_img and tv_end_time take slots 1, 2 and 3 in that order, which the casts
        // below rely on.
        viewsWithIds.put(R.id.iv_bg, 1);
        viewsWithIds.put(R.id.iv_show_img, 2);
        viewsWithIds.put(R.id.tv_end_time, 3);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivShowImg;
    @NonNull
    public final TextView tvEndTime;

    /**
     * -1 sets every bit; the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1;

    public DialogRedPacketToGetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 4 is the root plus three ids, so slots 0 to 3 are read.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBg = (ImageView) bindings[1];
        this.ivShowImg = (ImageView) bindings[2];
        // tv_end_time sits in slot 3, so bindings[3] must be a TextView or the cast throws.
        this.tvEndTime = (TextView) bindings[3];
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
    public static DialogRedPacketToGetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, including an untagged one.
        if (!"layout/dialog_red_packet_to_get_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRedPacketToGetBinding(bindingComponent, view);
    }
}
