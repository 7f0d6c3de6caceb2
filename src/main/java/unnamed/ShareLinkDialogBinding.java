/*
 * Gives a link-sharing dialog typed fields: five LinearLayouts and a TextView located by id, plus
 * the LinearLayout root. Ids map to slots through a static table, and the constructor casts each
 * slot of the array mapBindings returns. dirtyFlags, guarded by the instance lock, is shared by
 * the three rebind methods. bind rejects roots without the matching layout tag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class ShareLinkDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids take slots 1 to 6 in insertion order; tv_copy_link is 5, so tvCopyLink reads
        // bindings[5].
        sViewsWithIds.put(R.id.tv_share_wechat, 1);
        sViewsWithIds.put(R.id.tv_share_wechat_fri, 2);
        sViewsWithIds.put(R.id.tv_share_qq, 3);
        sViewsWithIds.put(R.id.tv_share_weibo, 4);
        sViewsWithIds.put(R.id.tv_copy_link, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final LinearLayout tvCopyLink;
    @NonNull
    public final LinearLayout tvShareQq;
    @NonNull
    public final LinearLayout tvShareWechat;
    @NonNull
    public final LinearLayout tvShareWechatFri;
    @NonNull
    public final LinearLayout tvShareWeibo;

    public ShareLinkDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 is six ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvCancel = (TextView) bindings[6];
        // Although their ids start with tv_, all five of these fields are cast to LinearLayout, so
        // the layout must use LinearLayout (or a subclass) for them.
        this.tvCopyLink = (LinearLayout) bindings[5];
        this.tvShareQq = (LinearLayout) bindings[3];
        this.tvShareWechat = (LinearLayout) bindings[1];
        this.tvShareWechatFri = (LinearLayout) bindings[2];
        this.tvShareWeibo = (LinearLayout) bindings[4];
        setRootTag(root);
        // Sets dirtyFlags to 0x1 as the last constructor step, after every field is assigned.
        invalidateAll();
    }
    /**
     * Starts at -1 from the initializer and is then overwritten with 0x1 by the constructor body.
     */
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    protected void executeBindings() {
        // Clears the pending flag in the same locked step that reads it, so the read and the reset
        // cannot interleave with invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ShareLinkDialogBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout string is bound; anything else throws.
        if (!"layout/dialog_share_link_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ShareLinkDialogBinding(bindingComponent, root);
    }
}
