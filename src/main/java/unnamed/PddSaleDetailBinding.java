/*
 * Maps the views of the layout tagged layout/activity_sale_detail_pdd_0 into typed final fields
 * and binds no variables. The static table pairs view ids with array slots. The constructor hands
 * that table to mapBindings, casts each slot to its field, tags the root and marks the binding
 * dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's lock: a nonzero value means a rebind is pending, and executeBindings sets it back to 0.
 * bind() is the checked entry point and rejects any view whose tag does not match.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.LoadingView;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.pdd.saledetail.widget.PddSaleDetailBottom;

public class PddSaleDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        // Each put gives a resource id a slot in the array that mapBindings returns. Slot 0 is
        // held for the outer view, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.fl_back, 2);
        sViewsWithIds.put(R.id.fl_about, 3);
        sViewsWithIds.put(R.id.loadind, 4);
        sViewsWithIds.put(R.id.recycle, 5);
        sViewsWithIds.put(R.id.net_err_view, 6);
        sViewsWithIds.put(R.id.iv_go_to_rule, 7);
        sViewsWithIds.put(R.id.iv_get_coupon, 8);
        sViewsWithIds.put(R.id.sale_detail_bottom, 9);
        sViewsWithIds.put(R.id.tv_red_packet_buy, 10);
    }

    /**
     * A nonzero value means a rebind is pending. The constructor's call to invalidateAll sets it
     * to 1 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout aboutLayout;
    @NonNull
    public final FrameLayout backLayout;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView getCouponIcon;
    @NonNull
    public final ImageView goToRuleIcon;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final NetErrorView netErrorView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final PddSaleDetailBottom pddSaleDetailBottom;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView redPacketBuyText;


    public PddSaleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 11 is the array length for slots 0 to 10. Mapping one more id at slot 11 needs this
        // count raised to 12, or the array has no room for that view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, sViewsWithIds);
        this.aboutLayout = (FrameLayout) bindings[3];
        this.backLayout = (FrameLayout) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.getCouponIcon = (ImageView) bindings[8];
        this.goToRuleIcon = (ImageView) bindings[7];
        this.loadingView = (LoadingView) bindings[4];
        this.netErrorView = (NetErrorView) bindings[6];
        this.recyclerView = (RecyclerView) bindings[5];
        this.pddSaleDetailBottom = (PddSaleDetailBottom) bindings[9];
        this.titleLayout = (LinearLayout) bindings[1];
        this.redPacketBuyText = (TextView) bindings[10];
        setRootTag(root);
        // This call comes last, so every field is already assigned when the rebind it requests
        // reaches executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value would do, because hasPendingBindings only compares the flag with
            // 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Trace: after construction the flag is 1, so this returns true until executeBindings
            // has run and stored 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PddSaleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The comparison starts from the constant, so a view with no tag gives false rather than a
        // NullPointerException and ends in the RuntimeException below.
        if (!"layout/activity_sale_detail_pdd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PddSaleDetailBinding(bindingComponent, view);
    }
}
