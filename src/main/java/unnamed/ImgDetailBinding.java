/*
 * Binds the image-detail screen over a FrameLayout root: an ImgSelectViewPager, a SmoothImageView,
 * a PointsView and a save ImageView. viewIdsMap gives four ids slots 1 to 4, mapBindings returns
 * five slots, and the constructor casts each slot into a final field. dirtyFlags, shared under
 * synchronized(this) by invalidateAll, hasPendingBindings and executeBindings, marks whether a
 * rebind is pending.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zennotia.support.view.PointsView;
import com.zennotia.support.view.SmoothImageView;
import com.calratra.hs.R;
import com.calratra.hs.core_base.view.ImgSelectViewPager;

public class ImgDetailBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
        
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // The indicator id (slot 3) is read as a PointsView, and iv_img_detail (slot 2) is read as
        // a SmoothImageView.
        viewIdsMap.put(R.id.viewpager, 1);
            viewIdsMap.put(R.id.iv_img_detail, 2);
            viewIdsMap.put(R.id.indicator, 3);
            viewIdsMap.put(R.id.iv_save, 4);
        }
        
    @NonNull
    public final PointsView pointsView;
    @NonNull
    public final SmoothImageView smoothImageView;
    @NonNull
    public final ImageView saveImageView;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ImgSelectViewPager viewPager;
    
        /**
         * Starts at -1L, so the binding is pending from the start. invalidateAll then sets it to
         * 0x1, and executeBindings sets it to 0.
         */
        private long dirtyFlags = -1L;
        public ImgDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdsMap);
        this.pointsView = (PointsView) bindings[3];
        this.smoothImageView = (SmoothImageView) bindings[2];
        this.saveImageView = (ImageView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
            this.rootLayout.setTag(null);
        this.viewPager = (ImgSelectViewPager) bindings[1];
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
    public static ImgDetailBinding bind(@NonNull View R, @Nullable DataBindingComponent bindingComponent) {
        // The required tag names the activity_img_detail layout; any other tag, or no tag, throws.
        if (!"layout/activity_img_detail_0".equals(R.getTag()))  {
            throw new RuntimeException("view tag isn't correct on view:" + R.getTag());
        }
        return new ImgDetailBinding(bindingComponent, R);    }

}
