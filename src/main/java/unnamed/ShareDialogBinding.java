/*
 * Gives a sharing dialog's views typed fields: three ImageViews and a TextView looked up by id,
 * plus the LinearLayout root. A static table assigns ids to slots, and the constructor casts each
 * slot mapBindings returns. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags
 * to track a pending rebind. bind checks the root's layout tag before constructing.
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

public class ShareDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tv_share_* ids land in slots 1 to 3, and the constructor reads them as ImageViews,
        // so those views in the layout must be ImageViews.
        sViewsWithIds.put(R.id.tv_share_wechat, 1);
        sViewsWithIds.put(R.id.tv_share_wechat_fri, 2);
        sViewsWithIds.put(R.id.tv_share_weibo, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final ImageView shareWechat;
    @NonNull
    public final ImageView shareWechatFri;
    @NonNull
    public final ImageView shareWeibo;

    public ShareDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the four ids plus the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // tv_cancel is slot 4; this is the only TextView among the mapped views.
        this.tvCancel = (TextView) bindings[4];
        this.shareWechat = (ImageView) bindings[1];
        this.shareWechatFri = (ImageView) bindings[2];
        this.shareWeibo = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 before the constructor body, then 0x1 after invalidateAll; zero only once executeBindings
     * has run.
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
        // Clears the flags atomically with respect to invalidateAll, because both take the
        // instance lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including none, ends in a RuntimeException.
        if (!"layout/dialog_share_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ShareDialogBinding(bindingComponent, root);
    }
}
