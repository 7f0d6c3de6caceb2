/*
 * Binds the top view of the red-packet list layout. It looks up the square root layout and three
 * child views once and exposes the children as fields. It also tracks whether a rebind is pending
 * in a flag. The layout has no variables, so executeBindings() only clears that flag. bind()
 * accepts only a view whose tag names this layout.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zennotia.support.view.BaseStrTextView;
import com.zennotia.support.view.SquareLayout;
import com.calratra.hs.R;

public class ViewTopGetRedPacketListBinding extends ViewDataBinding {
  
      @Nullable
  
      private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
      @Nullable
  
      private static final SparseIntArray viewIds = new SparseIntArray();
  
      static {
  
          viewIds.put(R.id.fl_back, 1);
  
          viewIds.put(R.id.tv_red_packet_num, 2);
  
          viewIds.put(R.id.tv_end_time, 3);
  
      }
  
      // views
  
      @NonNull
  
      public final FrameLayout flBack;
  
      @NonNull
  
      private final SquareLayout squareLayout;
  
      @NonNull
  
      public final BaseStrTextView tvEndTime;
  
      @NonNull
  
      public final BaseStrTextView tvRedPacketNum;
  
  
      /**
       * Starts at -1, and invalidateAll() in the constructor then sets it to 1. Any non-zero value
       * means bindings are pending.
       */
      private long dirtyFlags = -1;
  
      public ViewTopGetRedPacketListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
  
          super(bindingComponent, root, 0);
  
          // Four slots: the root at 0 plus the three ids listed above.
          final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
  
          this.flBack = (FrameLayout) bindings[1];
  
          this.squareLayout = (SquareLayout) bindings[0];
  
          // The root's layout tag is cleared once the root has been matched.
          this.squareLayout.setTag(null);
  
          this.tvEndTime = (BaseStrTextView) bindings[3];
  
          this.tvRedPacketNum = (BaseStrTextView) bindings[2];
  
          setRootTag(root);
  
          invalidateAll();
  
      }
  
  
      public void invalidateAll() {
  
          // Every read and write of the flag holds this object's lock, so the set here cannot
          // interleave with the read-and-clear in executeBindings().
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
  
          long dirtyFlags = 0;
  
          // Takes and clears the flags in one locked step. With no variables in this layout,
          // nothing else is applied.
          synchronized (this) {
  
              dirtyFlags = this.dirtyFlags;
  
              this.dirtyFlags = 0;
  
          }
  
      }
  
      @NonNull
  
      public static ViewTopGetRedPacketListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
  
          // The tag check rejects a view inflated from any other layout and throws with the tag it
          // found.
          if ("layout/view_top_get_red_packet_list_0".equals(view.getTag()))
  
              return new ViewTopGetRedPacketListBinding(bindingComponent, view);
  
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  
      }
  
  
  }
