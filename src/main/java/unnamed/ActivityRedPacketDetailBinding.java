/*
 * Binds a layout rooted in an RPDetailStickyNavLayout: a top block of amount TextViews and a cash
 * frame, then a navigation row with an indicator, a type-selection row, a pager inside a frame,
 * and a selection view. One mapBindings call returns every view in a slot array, and the
 * constructor casts each slot to its field type. Unlike most bindings of this kind, the root field
 * is public, so callers can reach the sticky container directly. The instance starts dirty and
 * asks for a rebind; executeBindings then only zeroes the flag, because no variables are bound.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennotia.common.view.YBViewPager;
import com.zennotia.support.view.DrawableTextView;
import com.calratra.hs.R;
import com.calratra.hs.core_base.view.ViewPagerIndicator;
import com.calratra.hs.user.redpacketdetail.widget.RPDetailStickyNavLayout;
import com.calratra.hs.user.redpacketdetail.widget.RedPacketDetailSelectTypeView;

public class ActivityRedPacketDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These fourteen ids fill slots 1 to 14, and the root takes slot 0, giving the 15 passed
        // to mapBindings; tv_can_get_cash, for example, is slot 3 and is cast to DrawableTextView.
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_get_cash_title, 2);
        sViewsWithIds.put(R.id.tv_can_get_cash, 3);
        sViewsWithIds.put(R.id.tv_red_packet_desc, 4);
        sViewsWithIds.put(R.id.fl_get_cash, 5);
        sViewsWithIds.put(R.id.tv_can_get_money, 6);
        sViewsWithIds.put(R.id.tv_wait_can_get_money, 7);
        sViewsWithIds.put(R.id.tv_has_get_money, 8);
        sViewsWithIds.put(R.id.ll_nav, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.ll_select_type, 11);
        sViewsWithIds.put(R.id.fl_about_vp, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.select_view, 14);
    }
    /**
     * Set to -1 so that all bits read as dirty before the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout flAboutVp;
    @NonNull
    public final FrameLayout flGetCash;
    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    public final LinearLayout llNav;
    @NonNull
    public final LinearLayout llSelectType;
    @NonNull
    public final RelativeLayout rlTop;
    /**
     * Public and typed as the custom sticky layout, so code outside can call that layout's own
     * methods without a cast.
     */
    @NonNull
    public final RPDetailStickyNavLayout root;
    @NonNull
    public final RedPacketDetailSelectTypeView selectView;
    @NonNull
    public final DrawableTextView tvCanGetCash;
    @NonNull
    public final TextView tvCanGetMoney;
    @NonNull
    public final TextView tvGetCashTitle;
    @NonNull
    public final TextView tvHasGetMoney;
    @NonNull
    public final TextView tvRedPacketDesc;
    @NonNull
    public final TextView tvWaitCanGetMoney;
    @NonNull
    public final YBViewPager viewpager;

    public ActivityRedPacketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.flAboutVp = (FrameLayout) bindings[12];
        this.flGetCash = (FrameLayout) bindings[5];
        this.indicator = (ViewPagerIndicator) bindings[10];
        this.llNav = (LinearLayout) bindings[9];
        this.llSelectType = (LinearLayout) bindings[11];
        this.rlTop = (RelativeLayout) bindings[1];
        // bindings[0] must really be an RPDetailStickyNavLayout, or this cast throws a
        // ClassCastException.
        this.root = (RPDetailStickyNavLayout) bindings[0];
        // Clears the tag on the root, which bind had required to be this layout's name.
        this.root.setTag(null);
        this.selectView = (RedPacketDetailSelectTypeView) bindings[14];
        this.tvCanGetCash = (DrawableTextView) bindings[3];
        this.tvCanGetMoney = (TextView) bindings[6];
        this.tvGetCashTitle = (TextView) bindings[2];
        this.tvHasGetMoney = (TextView) bindings[8];
        this.tvRedPacketDesc = (TextView) bindings[4];
        this.tvWaitCanGetMoney = (TextView) bindings[7];
        this.viewpager = (YBViewPager) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag bit this class ever sets; every nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock so that a write from invalidateAll on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset happen together under the lock, leaving the flags at 0 and
            // hasPendingBindings false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityRedPacketDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException that quotes the tag it found.
        if (!"layout/activity_red_packet_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRedPacketDetailBinding(bindingComponent, view);
    }

}
