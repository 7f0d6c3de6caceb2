/*
 * Exposes the share and focus frames, the focus icon, the go-to-buy area, a time icon and two
 * texts of an inflated limit_buy_detail_bottom layout as final fields, with its LinearLayout root
 * kept private. The constructor fills them from the mapBindings array and marks the binding dirty.
 * A rebind only resets the flag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout limit_buy_detail_bottom. It binds no expressions and only exposes the views
 * its callers use.
 */
public class LimitBuyDetailBottomBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Seven ids fill slots 1 to 7, leaving slot 0 for the root.
        viewsWithIds.put(R.id.fl_share, 1);
        viewsWithIds.put(R.id.fl_focus, 2);
        viewsWithIds.put(R.id.iv_focus, 3);
        viewsWithIds.put(R.id.rl_goto_buy, 4);
        viewsWithIds.put(R.id.iv_limit_time, 5);
        viewsWithIds.put(R.id.tv_limit_buy_now, 6);
        viewsWithIds.put(R.id.tv_the_last_time, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout flShare;
    @NonNull
    public final FrameLayout flFocus;
    @NonNull
    public final ImageView ivFocus;
    @NonNull
    public final RelativeLayout rlGotoBuy;
    @NonNull
    public final ImageView ivLimitTime;
    @NonNull
    public final TextView tvLimitBuyNow;
    @NonNull
    public final TextView tvTheLastTime;

    /**
     * -1 has every bit set, so the binding counts as pending as soon as the field is initialized,
     * before invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1;

    public LimitBuyDetailBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven ids. The casts below read slots 0 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flShare = (FrameLayout) bindings[1];
        this.flFocus = (FrameLayout) bindings[2];
        this.ivFocus = (ImageView) bindings[3];
        // rlGotoBuy must be a RelativeLayout at slot 4, or this cast throws.
        this.rlGotoBuy = (RelativeLayout) bindings[4];
        this.ivLimitTime = (ImageView) bindings[5];
        this.tvLimitBuyNow = (TextView) bindings[6];
        this.tvTheLastTime = (TextView) bindings[7];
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
        // Read under the same lock that invalidateAll and executeBindings write under, so a change
        // made on another thread is visible here.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed into the views; clearing the flag ends the pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static LimitBuyDetailBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag but this exact string, null included, throws before a binding is built.
        if (!"layout/limit_buy_detail_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LimitBuyDetailBottomBinding(bindingComponent, view);
    }
}
