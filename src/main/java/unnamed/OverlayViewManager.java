package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Shows views above a window's content by adding them to its decor view.
 */
public class OverlayViewManager {
    private ViewGroup decor;

    public OverlayViewManager(Window window) {
        // The platform's decor view is a FrameLayout, which is why addViewToDecor gives
        // FrameLayout params.
        decor = (ViewGroup) window.getDecorView();
    }

    /**
     * Adds the view wrapped to its content, placed by gravity and shifted by x and y pixels.
     */
    public void addViewToDecor(View view, int gravity, int x, int y) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        // The margins offset from the gravity's edge. For example, TOP|LEFT with x=20 puts the
        // view 20 px from the left.
        params.leftMargin = x;
        params.topMargin = y;
        decor.addView(view, params);
    }

    public void removeViewFromDecor(View view) {
        decor.removeView(view);
    }
}
