/*
 * Exposes nine children of a LinearLayout-rooted bottom bar, tagged
 * "layout/sale_detail_pdd_bottom_0", as public final fields. Its id list matches
 * SaleDetailBottomBinding except that slots 5 and 7 use tv_goto_buy_self and tv_goto_buy_group.
 * bind checks the tag, the constructor casts the slots returned by mapBindings into fields and
 * marks the flags dirty, and executeBindings just clears them under the instance lock.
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

public class SaleDetailPddBottomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 and 7 are LinearLayouts despite their tv prefix, and the constructor casts them
        // to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_focus, 1);
        sViewsWithIds.put(R.id.iv_focus, 2);
        sViewsWithIds.put(R.id.fl_share, 3);
        sViewsWithIds.put(R.id.ll_has_coupon, 4);
        sViewsWithIds.put(R.id.tv_goto_buy_self, 5);
        sViewsWithIds.put(R.id.tv_get_money_self, 6);
        sViewsWithIds.put(R.id.tv_goto_buy_group, 7);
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
    @NonNull
    public final LinearLayout tvGotoBuyGroup;
    @NonNull
    public final LinearLayout tvGotoBuySelf;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootView;

    public SaleDetailPddBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus the nine ids listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flFocus = (FrameLayout) bindings[1];
        this.flShare = (FrameLayout) bindings[3];
        this.ivFocus = (ImageView) bindings[2];
        this.llHasCoupon = (LinearLayout) bindings[4];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // tvGetMoneyGroup and tvGetMoneySelf are cast to BaseStrTextView, so their views in the
        // layout must be that class.
        this.tvGetMoneyGroup = (BaseStrTextView) bindings[8];
        this.tvGetMoneySelf = (BaseStrTextView) bindings[6];
        this.tvGotoBuy = (TextView) bindings[9];
        this.tvGotoBuyGroup = (LinearLayout) bindings[7];
        this.tvGotoBuySelf = (LinearLayout) bindings[5];
        setRootTag(root);
        // Marks the flags dirty as the final step, so the new binding starts out pending.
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
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    protected void executeBindings() {
        // Zeroing under the same lock that invalidateAll takes means a concurrent invalidate is
        // either consumed here or stays set afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SaleDetailPddBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; otherwise the RuntimeException names the tag that was
        // found.
        if ("layout/sale_detail_pdd_bottom_0".equals(view.getTag())) {
            return new SaleDetailPddBottomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
