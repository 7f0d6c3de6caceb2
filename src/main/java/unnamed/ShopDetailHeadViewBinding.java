/*
 * Exposes five child views of a SquareLayout-rooted head view as public final fields, among them a
 * CircleImageView, after bind confirms the tag "layout/shop_detail_head_view_0". The constructor
 * casts slots 1 to 5 from mapBindings into the fields and marks the flags dirty, and
 * executeBindings only clears them.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennotia.support.view.CircleImageView;
import com.zennotia.support.view.SquareLayout;
import com.calratra.hs.R;

public class ShopDetailHeadViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow list order, so iv_shop_mark is 5 and becomes ivShopMark.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img_detail, 1);
        sViewsWithIds.put(R.id.iv_shop_img, 2);
        sViewsWithIds.put(R.id.tv_shop_name, 3);
        sViewsWithIds.put(R.id.tv_red_packet, 4);
        sViewsWithIds.put(R.id.iv_shop_mark, 5);
    }

    @NonNull
    public final ImageView ivImgDetail;
    @NonNull
    public final CircleImageView ivShopImg;
    @NonNull
    public final ImageView ivShopMark;
    @NonNull
    public final TextView tvRedPacket;
    @NonNull
    public final TextView tvShopName;
    /**
     * Non-zero means pending; it is -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final SquareLayout rootView;

    public ShopDetailHeadViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6: the five ids plus the root at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivImgDetail = (ImageView) bindings[1];
        // Slot 2 must be a CircleImageView or this cast fails.
        this.ivShopImg = (CircleImageView) bindings[2];
        this.ivShopMark = (ImageView) bindings[5];
        this.rootView = (SquareLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvRedPacket = (TextView) bindings[4];
        this.tvShopName = (TextView) bindings[3];
        setRootTag(root);
        // From here on hasPendingBindings returns true, because the flags hold 1.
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
        // Reading and zeroing share one lock with invalidateAll and hasPendingBindings.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ShopDetailHeadViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An exact tag match is required; otherwise a RuntimeException reports the tag it found.
        if ("layout/shop_detail_head_view_0".equals(view.getTag())) {
            return new ShopDetailHeadViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
