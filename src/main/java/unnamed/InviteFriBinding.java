/*
 * Exposes the invite layout's root, QR code image and invite code text as typed fields. A dirty
 * flag marks pending rebinds, and executeBindings does nothing but clear it.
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
 * Binding for layout view_invite_fri. It binds no expressions and only exposes the views
 * its callers use.
 */
public class InviteFriBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The numbers are array slots: 1 is read as qrCodeImage and 2 as inviteCodeText, after the
        // root in slot 0.
        viewsWithIds.put(R.id.qr_code_image, 1);
        viewsWithIds.put(R.id.invite_code_text, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView qrCodeImage;
    @NonNull
    public final TextView inviteCodeText;

    /**
     * A nonzero value means pending. It starts at -1, invalidateAll sets 1 and executeBindings
     * sets 0, all while holding the instance lock.
     */
    private long dirtyFlags = -1;

    public InviteFriBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is the root slot plus the two slots given in viewsWithIds; adding a view
        // means raising it and adding a cast.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qrCodeImage = (ImageView) bindings[1];
        this.inviteCodeText = (TextView) bindings[2];
        setRootTag(root);
        // Called after the views are assigned, so hasPendingBindings is true right after
        // construction.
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
    public static InviteFriBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // If the tag is absent or differs from this literal, a RuntimeException naming the tag is
        // thrown.
        if (!"layout/view_invite_fri_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InviteFriBinding(bindingComponent, view);
    }
}
