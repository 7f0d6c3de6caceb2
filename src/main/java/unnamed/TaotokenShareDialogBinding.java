/*
 * Gives a share dialog typed fields: an ImageView, two TextViews and four LinearLayouts found by
 * id, plus the LinearLayout root. Ids are given slot numbers in a static table, and the
 * constructor casts each slot of the array mapBindings returns into its field. dirtyFlags, guarded
 * by the instance lock, is shared by invalidateAll, hasPendingBindings and executeBindings. bind
 * refuses roots whose tag does not match the layout.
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

public class TaotokenShareDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven ids take slots 1 to 7; tv_cancel is 7 and becomes the field cancel, while
        // tv_copy_suc is 2 and becomes copySuc.
        sViewsWithIds.put(R.id.iv_share_copy_suc, 1);
        sViewsWithIds.put(R.id.tv_copy_suc, 2);
        sViewsWithIds.put(R.id.tv_share_wechat, 3);
        sViewsWithIds.put(R.id.tv_share_wechat_fri, 4);
        sViewsWithIds.put(R.id.tv_share_weibo, 5);
        sViewsWithIds.put(R.id.tv_share_qq, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }
    @NonNull
    public final ImageView ivShareCopySuc;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView copySuc;
    @NonNull
    public final LinearLayout tvShareQq;
    @NonNull
    public final LinearLayout tvShareWechat;
    @NonNull
    public final LinearLayout tvShareWechatFri;
    @NonNull
    public final LinearLayout tvShareWeibo;

    public TaotokenShareDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is seven ids plus the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivShareCopySuc = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.cancel = (TextView) bindings[7];
        this.copySuc = (TextView) bindings[2];
        // The four tv_share_* ids are cast to LinearLayout, so the layout must declare them as
        // LinearLayout or a subclass.
        this.tvShareQq = (LinearLayout) bindings[6];
        this.tvShareWechat = (LinearLayout) bindings[3];
        this.tvShareWechatFri = (LinearLayout) bindings[4];
        this.tvShareWeibo = (LinearLayout) bindings[5];
        setRootTag(root);
        // Called last, after every field is assigned, so hasPendingBindings is true from the end
        // of construction.
        invalidateAll();
    }
    /**
     * Nonzero means pending; each read and write happens inside synchronized(this).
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
        // Copies and zeroes the flags in a single locked step; no field is updated from the copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static TaotokenShareDialogBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag throws, so a view from another layout cannot be bound by
        // mistake.
        if (!"layout/dialog_taotoken_share_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new TaotokenShareDialogBinding(bindingComponent, root);
    }
}
