/*
 * Maps the views of the layout tagged layout/activity_sale_detail_0 to typed fields through an
 * id-to-slot table, and binds no variables. The constructor runs mapBindings over the root view,
 * assigns each slot to its field and then calls invalidateAll. That call sets the shared
 * mDirtyFlags and asks for a rebind. executeBindings later clears the flag, and until then
 * hasPendingBindings reports true. bind() checks the view's tag before it builds an instance.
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
import com.calratra.hs.saledetail.widget.SaleDetailBottom;

public class SaleDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Nine ids fill slots 1 to 9, and slot 0 is the outer view. The ids title, fl_back and
        // fl_about end up as titleLayout, backLayout and aboutLayout, so follow the slot number to
        // find each field's view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.fl_back, 2);
        viewsWithIds.put(R.id.fl_about, 3);
        viewsWithIds.put(R.id.loadind, 4);
        viewsWithIds.put(R.id.recycle, 5);
        viewsWithIds.put(R.id.net_err_view, 6);
        viewsWithIds.put(R.id.iv_get_coupon, 7);
        viewsWithIds.put(R.id.sale_detail_bottom, 8);
        viewsWithIds.put(R.id.tv_red_packet_buy, 9);
    }

    /**
     * The initial -1 is replaced by 1 in the constructor's invalidateAll and by 0 once
     * executeBindings runs.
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
    public final LoadingView loadingView;
    @NonNull
    public final NetErrorView netErrorView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SaleDetailBottom saleDetailBottom;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView redPacketBuyText;


    public SaleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 10 is one more than the highest slot, 9. Adding an eleventh view means raising
        // it to 11.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.aboutLayout = (FrameLayout) bindings[3];
        this.backLayout = (FrameLayout) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Slot 0 is cast to FrameLayout, so the layout's outer element must be a FrameLayout. Its
        // tag is cleared before setRootTag stores the binding on the root.
        this.rootLayout.setTag(null);
        this.getCouponIcon = (ImageView) bindings[7];
        this.loadingView = (LoadingView) bindings[4];
        this.netErrorView = (NetErrorView) bindings[6];
        this.recyclerView = (RecyclerView) bindings[5];
        // Slot 8 is the id sale_detail_bottom. Its layout element must be a SaleDetailBottom, or
        // this cast throws.
        this.saleDetailBottom = (SaleDetailBottom) bindings[8];
        this.titleLayout = (LinearLayout) bindings[1];
        this.redPacketBuyText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The lock pairs this write with the read-and-clear in executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is done under the lock so it sees the latest write from invalidateAll or
            // executeBindings.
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
    public static SaleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This is the only check on the view's type. The constructor trusts the tag and casts each
        // slot without checking.
        if (!"layout/activity_sale_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SaleDetailBinding(bindingComponent, view);
    }
}
