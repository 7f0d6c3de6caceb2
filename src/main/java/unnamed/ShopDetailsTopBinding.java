/*
 * Gives typed access to the top part of a details layout tagged
 * "layout/item_shop91_details_top_0": a banner, rating, names, map link and evaluation texts. The
 * static block pairs seventeen resource ids with slots 1 to 17. The constructor asks mapBindings
 * for eighteen slots, casts each one to its widget type and keeps slot 0 as the private
 * RelativeLayout root. A lock-guarded dirty flag, set by invalidateAll and cleared by
 * executeBindings, is all the binding state. Construction normally goes through bind, which first
 * checks the root tag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class ShopDetailsTopBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each class has its own table, so one id name can sit in different slots. R.id.ratingone is
     * slot 4 here but slot 7 in ShopGoodsBinding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final ImageView detailImage;
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final ImageView discountImage;
    @NonNull
    public final LinearLayout goodsLayout;
    @NonNull
    public final LinearLayout bannerBottomLayout;
    @NonNull
    public final LinearLayout mapLayout;
    /**
     * Kept private; only the exposed child views are public.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RelativeLayout manAvgLayout;
    @NonNull
    public final TextView detailNameText;
    @NonNull
    public final TextView evaluate01Text;
    @NonNull
    public final TextView evaluate02Text;
    @NonNull
    public final TextView manAvgText;
    @NonNull
    public final TextView mathText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView toMapText;
    /**
     * Typed as plain View, so any widget class at slot 16 passes the cast.
     */
    @NonNull
    public final View splitView;
    /**
     * Initial -1L makes hasPendingBindings true straight after construction. invalidateAll then
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.banner_layout, 1);
        sViewsWithIds.put(R.id.iv_detail_img, 2);
        sViewsWithIds.put(R.id.ll_banner_bottom, 3);
        sViewsWithIds.put(R.id.ratingone, 4);
        sViewsWithIds.put(R.id.tv_math, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.iv_flag, 7);
        sViewsWithIds.put(R.id.iv_isDiscount, 8);
        sViewsWithIds.put(R.id.ll_map, 9);
        sViewsWithIds.put(R.id.tv_detail_name, 10);
        sViewsWithIds.put(R.id.tv_to_map, 11);
        sViewsWithIds.put(R.id.rl_man_avg, 12);
        sViewsWithIds.put(R.id.tv_man_avg, 13);
        sViewsWithIds.put(R.id.tv_evaluate01, 14);
        sViewsWithIds.put(R.id.tv_evaluate02, 15);
        sViewsWithIds.put(R.id.view_split, 16);
        sViewsWithIds.put(R.id.linearLayout_goods, 17);
    }

    public ShopDetailsTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is one past the highest slot, 17 (R.id.linearLayout_goods), which is read into
        // goodsLayout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bannerLayout = (RelativeLayout) bindings[1];
        this.detailImage = (ImageView) bindings[2];
        this.flagImage = (ImageView) bindings[7];
        this.discountImage = (ImageView) bindings[8];
        this.goodsLayout = (LinearLayout) bindings[17];
        this.bannerBottomLayout = (LinearLayout) bindings[3];
        this.mapLayout = (LinearLayout) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root tag is reset after mapBindings has read the hierarchy.
        this.rootLayout.setTag(null);
        // The cast throws ClassCastException if the view found for R.id.ratingone is not a
        // RatingBar.
        this.ratingBar = (RatingBar) bindings[4];
        this.manAvgLayout = (RelativeLayout) bindings[12];
        this.detailNameText = (TextView) bindings[10];
        this.evaluate01Text = (TextView) bindings[14];
        this.evaluate02Text = (TextView) bindings[15];
        this.manAvgText = (TextView) bindings[13];
        this.mathText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[6];
        this.toMapText = (TextView) bindings[11];
        this.splitView = (View) bindings[16];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // requested.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Zero means nothing pending. Both -1L and 1 count as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No variables to bind; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ShopDetailsTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly. Any other value, null included, throws, and the message
        // shows what was found.
        if("layout/item_shop91_details_top_0".equals(view.getTag())) {
            return new ShopDetailsTopBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

}
