/*
 * Wraps an inflated activity_user_set tree and hands callers ten views of the settings screen,
 * frame and linear layout rows plus the text views for cache size, version code and log out.
 * bind() requires the root to carry this layout's tag. The constructor has mapBindings fill an
 * eleven-slot array, with the root in slot 0 and the ids of viewsWithIds in slots 1 to 10. It
 * casts each slot to its field's type, clears the root's plain tag, attaches itself with
 * setRootTag and calls invalidateAll; the rebind that schedules runs executeBindings, which only
 * zeroes dirtyFlags.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout activity_user_set. It binds no expressions and only exposes the views
 * its callers use.
 */
public class UserSetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fl_user_info, 1);
        viewsWithIds.put(R.id.fl_reset_pwd, 2);
        viewsWithIds.put(R.id.fl_open_push, 3);
        viewsWithIds.put(R.id.ll_clean_cache, 4);
        viewsWithIds.put(R.id.tv_cache_size, 5);
        viewsWithIds.put(R.id.fl_check_update, 6);
        viewsWithIds.put(R.id.tv_version_code, 7);
        viewsWithIds.put(R.id.fl_comment_app, 8);
        viewsWithIds.put(R.id.ll_call_service, 9);
        // Slot numbers run from 1 to 10 without gaps and must agree with the index each field is
        // read from in the constructor.
        viewsWithIds.put(R.id.tv_log_out, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout flUserInfo;
    @NonNull
    public final FrameLayout flResetPwd;
    @NonNull
    public final FrameLayout flOpenPush;
    @NonNull
    public final LinearLayout llCleanCache;
    @NonNull
    public final TextView tvCacheSize;
    @NonNull
    public final FrameLayout flCheckUpdate;
    @NonNull
    public final TextView tvVersionCode;
    @NonNull
    public final FrameLayout flCommentApp;
    @NonNull
    public final LinearLayout llCallService;
    @NonNull
    public final TextView tvLogOut;

    private long dirtyFlags = -1;

    public UserSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the root's slot plus ten id'd views, one more than the highest slot in
        // viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each cast must match the view class in the layout; a frame row read as a LinearLayout,
        // for example, would throw ClassCastException here.
        this.flUserInfo = (FrameLayout) bindings[1];
        this.flResetPwd = (FrameLayout) bindings[2];
        this.flOpenPush = (FrameLayout) bindings[3];
        this.llCleanCache = (LinearLayout) bindings[4];
        this.tvCacheSize = (TextView) bindings[5];
        this.flCheckUpdate = (FrameLayout) bindings[6];
        this.tvVersionCode = (TextView) bindings[7];
        this.flCommentApp = (FrameLayout) bindings[8];
        this.llCallService = (LinearLayout) bindings[9];
        this.tvLogOut = (TextView) bindings[10];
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
    public static UserSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_set_0".equals(view.getTag())) {
            // This is also thrown for a root already bound, because the constructor nulls the
            // plain tag this check reads.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserSetBinding(bindingComponent, view);
    }
}
