/*
 * Binds the limit-buy detail screen over a FrameLayout root: a title LinearLayout with back and
 * about FrameLayouts, a RecyclerView, a LoadingView, a NetErrorView and a LimitBuyDetailBottom.
 * viewIdsMap numbers seven ids from 1 to 7. mapBindings builds an eight-slot array from the root,
 * and the constructor casts each slot into a final field. dirtyFlags, shared under
 * synchronized(this) by invalidateAll, hasPendingBindings and executeBindings, records whether a
 * rebind is pending.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.LoadingView;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.limitbuy.widget.LimitBuyDetailBottom;

public class ActivityLimitBuyDetailBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
        
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // Slot 4 is the id named loadind, which is read into loadingView. Slot 6 (net_err_view)
        // goes to netErrorView and slot 7 (sale_detail_bottom) to saleDetailBottom.
        viewIdsMap.put(R.id.title, 1);
            viewIdsMap.put(R.id.fl_back, 2);
            viewIdsMap.put(R.id.fl_about, 3);
            viewIdsMap.put(R.id.loadind, 4);
            viewIdsMap.put(R.id.recycle, 5);
            viewIdsMap.put(R.id.net_err_view, 6);
            viewIdsMap.put(R.id.sale_detail_bottom, 7);
        }
        
    @NonNull
    public final FrameLayout aboutLayout;
    @NonNull
    public final FrameLayout backLayout;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final NetErrorView netErrorView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LimitBuyDetailBottom saleDetailBottom;
    @NonNull
    public final LinearLayout titleLayout;
    
        /**
         * -1L has all bits set, so the binding reports pending even before the constructor's
         * invalidateAll replaces the value with 0x1.
         */
        private long dirtyFlags = -1L;
        public ActivityLimitBuyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIdsMap);
        this.aboutLayout = (FrameLayout) bindings[3];
        this.backLayout = (FrameLayout) bindings[2];
        this.loadingView = (LoadingView) bindings[4];
        // The root field comes from slot 0 rather than from the root parameter. Its tag is cleared
        // here, and setRootTag(root) follows afterwards.
        this.rootLayout = (FrameLayout) bindings[0];
            this.rootLayout.setTag(null);
        this.netErrorView = (NetErrorView) bindings[6];
        this.recyclerView = (RecyclerView) bindings[5];
        this.saleDetailBottom = (LimitBuyDetailBottom) bindings[7];
        this.titleLayout = (LinearLayout) bindings[1];
            setRootTag(root);
            invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;        }
    }
        @NonNull
    public static ActivityLimitBuyDetailBinding bind(@NonNull View R, @Nullable DataBindingComponent bindingComponent) {
        // Equality is tested on the literal, so a view with no tag throws this RuntimeException
        // instead of a NullPointerException.
        if (!"layout/activity_limit_buy_detail_0".equals(R.getTag()))  {
            throw new RuntimeException("view tag isn't correct on view:" + R.getTag());
        }
        return new ActivityLimitBuyDetailBinding(bindingComponent, R);    }

}
