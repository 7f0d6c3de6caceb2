package unnamed;

import android.graphics.Rect;

/**
 * 提供矩形形状接口<br>
 * 通过 {@link ViewBounds#getBounds()}可以获取当前View的 {@link android.graphics.Rect}矩形形状
 */
public interface ViewBounds {

    Rect getBounds();

    /**
     * An index given with the bounds; each implementer sets its meaning.
     */
    int getPosition();
}
