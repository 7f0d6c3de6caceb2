package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * A solid background with rounded corners (radius in pixels).
 */
class RoundedBackground {

    /**
     * Each call builds a new drawable, so callers never share corner or colour state.
     */
    static Drawable create(int radius, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(color);
        return background;
    }
}
