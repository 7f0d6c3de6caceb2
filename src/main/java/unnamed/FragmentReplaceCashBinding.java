/*
 * Gives typed access to twelve identified views of a screen, plus its top-level RelativeLayout,
 * all resolved once when the binding is built. Slot numbers from sViewsWithIds drive the
 * mapBindings lookup. mDirtyFlags, guarded by the instance lock, tracks whether a rebind is
 * pending, and bind checks the layout tag before construction.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class FragmentReplaceCashBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 through 12 are each used once. Slot 0 belongs to the top view, which the constructor
     * reads without any entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rl_card, 2);
        sViewsWithIds.put(R.id.iv_replace_card_money, 3);
        sViewsWithIds.put(R.id.tv_voucher, 4);
        sViewsWithIds.put(R.id.tv_pay_with_card, 5);
        sViewsWithIds.put(R.id.tv_go_to_pay, 6);
        sViewsWithIds.put(R.id.fl_recharge_record, 7);
        sViewsWithIds.put(R.id.fl_charging_record, 8);
        sViewsWithIds.put(R.id.fl_card_right, 9);
        sViewsWithIds.put(R.id.fl_my_replace_card, 10);
        sViewsWithIds.put(R.id.iv_new_coupon, 11);
        sViewsWithIds.put(R.id.tv_qq, 12);
    }
    // views
    @NonNull
    public final FrameLayout flCardRight;
    @NonNull
    public final FrameLayout flChargingRecord;
    @NonNull
    public final FrameLayout flMyReplaceCard;
    @NonNull
    public final FrameLayout flRechargeRecord;
    @NonNull
    public final ImageView ivNewCoupon;
    @NonNull
    public final ImageView ivReplaceCardMoney;
    /**
     * Unlike the other views, this field is private. It holds the slot-0 view whose tag the
     * constructor clears.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlCard;
    @NonNull
    public final FrameLayout titleFrame;
    @NonNull
    public final TextView tvGoToPay;
    @NonNull
    public final TextView tvPayWithCard;
    @NonNull
    public final TextView tvQq;
    @NonNull
    public final TextView tvVoucher;

    /**
     * -1L is nonzero, so the binding reports pending work from the moment the field is set.
     */
    private long mDirtyFlags = -1L;

    public FragmentReplaceCashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the twelve mapped IDs plus slot 0. The count must stay one above the highest slot
        // number in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flCardRight = (FrameLayout) bindings[9];
        this.flChargingRecord = (FrameLayout) bindings[8];
        this.flMyReplaceCard = (FrameLayout) bindings[10];
        this.flRechargeRecord = (FrameLayout) bindings[7];
        this.ivNewCoupon = (ImageView) bindings[11];
        this.ivReplaceCardMoney = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlCard = (RelativeLayout) bindings[2];
        // The view registered under R.id.title sits in slot 1 and is stored as titleFrame, so the
        // layout must declare it as a FrameLayout or this cast throws.
        this.titleFrame = (FrameLayout) bindings[1];
        this.tvGoToPay = (TextView) bindings[6];
        this.tvPayWithCard = (TextView) bindings[5];
        this.tvQq = (TextView) bindings[12];
        this.tvVoucher = (TextView) bindings[4];
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings answers true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and zeroes the dirty flag together under the lock; no view is updated from the value
     * read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Only a view tagged with exactly this layout string is accepted. Any other tag, including
     * null, throws before a binding is created.
     */
    @NonNull
    public static FragmentReplaceCashBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_replace_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReplaceCashBinding(component, view);
    }

}
