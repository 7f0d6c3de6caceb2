/*
 * Wraps a LinearLayout-rooted bottom bar and exposes nine of its children as public final fields,
 * once bind has matched the tag "layout/sale_detail_bottom_0". Ids map to slots 1 to 9,
 * mapBindings returns an array with the root at 0, and the constructor casts each slot into its
 * field. The dirty flags follow a locked set, test and clear cycle, and executeBindings does
 * nothing beyond clearing them.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.view.BaseStrTextView;
import com.calratra.hs.R;

public class SaleDetailBottomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow list order, fl_focus at 1 through tv_goto_buy at 9; the constructor reads
        // exactly these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_focus, 1);
        sViewsWithIds.put(R.id.iv_focus, 2);
        sViewsWithIds.put(R.id.fl_share, 3);
        sViewsWithIds.put(R.id.ll_has_coupon, 4);
        sViewsWithIds.put(R.id.tv_goto_buy_before, 5);
        sViewsWithIds.put(R.id.tv_get_money_self, 6);
        sViewsWithIds.put(R.id.tv_goto_buy_after, 7);
        sViewsWithIds.put(R.id.tv_get_money_group, 8);
        sViewsWithIds.put(R.id.tv_goto_buy, 9);
    }

    @NonNull
    public final FrameLayout flFocus;
    @NonNull
    public final FrameLayout flShare;
    @NonNull
    public final ImageView ivFocus;
    @NonNull
    public final LinearLayout llHasCoupon;
    @NonNull
    public final BaseStrTextView tvGetMoneyGroup;
    @NonNull
    public final BaseStrTextView tvGetMoneySelf;
    @NonNull
    public final TextView tvGotoBuy;
    /**
     * Despite the tv prefix this field holds a LinearLayout, as tvGotoBuyBefore does, so code
     * treating either as a TextView will not compile.
     */
    @NonNull
    public final LinearLayout tvGotoBuyAfter;
    @NonNull
    public final LinearLayout tvGotoBuyBefore;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootView;

    public SaleDetailBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of 10 covers slot 0 for the root plus slots 1 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flFocus = (FrameLayout) bindings[1];
        this.flShare = (FrameLayout) bindings[3];
        this.ivFocus = (ImageView) bindings[2];
        this.llHasCoupon = (LinearLayout) bindings[4];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tag on the slot 0 view; bind checks the tag before the constructor runs, so
        // this does not affect that check.
        this.rootView.setTag(null);
        this.tvGetMoneyGroup = (BaseStrTextView) bindings[8];
        this.tvGetMoneySelf = (BaseStrTextView) bindings[6];
        this.tvGotoBuy = (TextView) bindings[9];
        this.tvGotoBuyAfter = (LinearLayout) bindings[7];
        this.tvGotoBuyBefore = (LinearLayout) bindings[5];
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so a freshly built binding reports pending bindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            // Any non-zero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SaleDetailBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string builds a binding; anything else, null included, throws a
        // RuntimeException.
        if ("layout/sale_detail_bottom_0".equals(view.getTag())) {
            return new SaleDetailBottomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
