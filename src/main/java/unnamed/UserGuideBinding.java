/*
 * Wraps an inflated activity_user_guide tree and hands callers its seven guide sections as
 * LinearLayout fields. bind() checks the root's tag for this layout; the constructor has
 * mapBindings fill an eight-slot array, slot 0 with the root and slots 1 to 7 with the views
 * listed in viewsWithIds, then casts each into its field. It then clears the root's plain tag,
 * attaches itself with setRootTag and calls invalidateAll, whose scheduled executeBindings only
 * resets dirtyFlags.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calratra.hs.R;

/**
 * Binding for layout activity_user_guide. It binds no expressions and only exposes the views
 * its callers use.
 */
public class UserGuideBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_what_is91, 1);
        viewsWithIds.put(R.id.ll_what_is_coupon, 2);
        viewsWithIds.put(R.id.ll_how_get_coupon, 3);
        viewsWithIds.put(R.id.ll91_advance, 4);
        viewsWithIds.put(R.id.ll_get_cash, 5);
        viewsWithIds.put(R.id.ll_user_level, 6);
        // Each slot here must match the index read in the constructor; since every section is a
        // LinearLayout, a wrong pairing would not fail a cast but would hand callers another
        // section.
        viewsWithIds.put(R.id.ll_red_packet_rule, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout llWhatIs91;
    @NonNull
    public final LinearLayout llWhatIsCoupon;
    @NonNull
    public final LinearLayout llHowGetCoupon;
    @NonNull
    public final LinearLayout ll91Advance;
    @NonNull
    public final LinearLayout llGetCash;
    @NonNull
    public final LinearLayout llUserLevel;
    @NonNull
    public final LinearLayout llRedPacketRule;

    private long dirtyFlags = -1;

    public UserGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size must be one more than the highest slot in viewsWithIds: 7 + 1 = 8.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llWhatIs91 = (LinearLayout) bindings[1];
        this.llWhatIsCoupon = (LinearLayout) bindings[2];
        this.llHowGetCoupon = (LinearLayout) bindings[3];
        this.ll91Advance = (LinearLayout) bindings[4];
        this.llGetCash = (LinearLayout) bindings[5];
        this.llUserLevel = (LinearLayout) bindings[6];
        this.llRedPacketRule = (LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write and the reset in executeBindings from interleaving with
            // the reads in hasPendingBindings.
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
    public static UserGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserGuideBinding(bindingComponent, view);
    }
}
