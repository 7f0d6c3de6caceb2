/*
 * Holds typed references to the root and nine child views of the share screen: an image list,
 * price and coupon texts, two buttons and a loading view. The constructor pulls them out of the
 * root view by id, and bind checks the root's layout tag before constructing. No expressions are
 * bound, so the dirty flag only records whether a first binding pass is still pending.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.LoadingView;

/**
 * Binding for layout activity_share. It binds no expressions and only exposes the views
 * its callers use.
 */
public class ShareBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each id's number is its slot in the array mapBindings returns; the constructor reads the
        // root from slot 0, so the ids run from 1 to 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_list, 1);
        viewsWithIds.put(R.id.title_text, 2);
        viewsWithIds.put(R.id.price_text, 3);
        viewsWithIds.put(R.id.coupon_text, 4);
        viewsWithIds.put(R.id.after_coupon_price, 5);
        viewsWithIds.put(R.id.hint_text, 6);
        viewsWithIds.put(R.id.copy_button, 7);
        viewsWithIds.put(R.id.share_button, 8);
        viewsWithIds.put(R.id.loading_view, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView afterCouponPrice;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView copyButton;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final LoadingView loadingView;

    /**
     * Starts nonzero; invalidateAll sets it to 1 and executeBindings clears it to 0, so
     * hasPendingBindings reads true until one binding pass has run.
     */
    private long dirtyFlags = -1;

    public ShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root plus the nine ids above; adding a view means raising this count and
        // adding its id and cast.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag here; setRootTag is called only after the children are read.
        this.rootLayout.setTag(null);
        this.imageList = (RecyclerView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.priceText = (TextView) bindings[3];
        this.couponText = (TextView) bindings[4];
        this.afterCouponPrice = (TextView) bindings[5];
        this.hintText = (TextView) bindings[6];
        this.copyButton = (TextView) bindings[7];
        this.shareButton = (TextView) bindings[8];
        this.loadingView = (LoadingView) bindings[9];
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
    public static ShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's name is rejected before any cast, so a wrong
        // layout fails with this message and not with a ClassCastException.
        if (!"layout/activity_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareBinding(bindingComponent, view);
    }
}
