/*
 * Binds the invite-user layout: a close button, invite text, a QR image and four share views, held
 * in final fields taken from a FrameLayout root. viewIdsMap numbers seven view ids from 1 to 7.
 * mapBindings returns an eight-slot array with the root in slot 0, and the constructor casts each
 * slot to its field type. invalidateAll, hasPendingBindings and executeBindings share the
 * dirtyFlags value under synchronized(this).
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

public class ActivityInviteUserBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
        
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // These slots drive the casts below. The four tv_share_* ids (slots 4 to 7) are read into
        // ImageView fields, so the views behind those ids must be ImageViews or the cast throws
        // ClassCastException.
        viewIdsMap.put(R.id.iv_close_activity, 1);
            viewIdsMap.put(R.id.tv_invite_fri, 2);
            viewIdsMap.put(R.id.iv_qr_code, 3);
            viewIdsMap.put(R.id.tv_share_wechat, 4);
            viewIdsMap.put(R.id.tv_share_wechat_fri, 5);
            viewIdsMap.put(R.id.tv_share_weibo, 6);
            viewIdsMap.put(R.id.tv_share_qq, 7);
        }
        
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView qrCodeImage;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView inviteFriText;
    @NonNull
    public final ImageView qqShare;
    @NonNull
    public final ImageView wechatShare;
    @NonNull
    public final ImageView wechatFriShare;
    @NonNull
    public final ImageView weiboShare;
    
        private long dirtyFlags = -1L;
        public ActivityInviteUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIdsMap);
        this.closeButton = (ImageView) bindings[1];
        this.qrCodeImage = (ImageView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
            this.rootLayout.setTag(null);
        this.inviteFriText = (TextView) bindings[2];
        this.qqShare = (ImageView) bindings[7];
        this.wechatShare = (ImageView) bindings[4];
        this.wechatFriShare = (ImageView) bindings[5];
        this.weiboShare = (ImageView) bindings[6];
            setRootTag(root);
            invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    /**
     * True exactly when dirtyFlags is nonzero. After construction it holds 0x1 from invalidateAll
     * until executeBindings zeroes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;        }
    }
        @NonNull
    public static ActivityInviteUserBinding bind(@NonNull View R, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws here, before any view is read.
        if (!"layout/activity_invite_user_0".equals(R.getTag()))  {
            throw new RuntimeException("view tag isn't correct on view:" + R.getTag());
        }
        return new ActivityInviteUserBinding(bindingComponent, R);    }

}
