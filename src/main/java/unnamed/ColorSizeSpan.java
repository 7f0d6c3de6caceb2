/*
 * Draws text over a rounded, filled background that is as wide as the text plus padding on each
 * side, optionally in its own text color. getSize measures and caches the width, and draw reuses
 * it, so draw relies on getSize having run first for the same text.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

public class ColorSizeSpan extends ReplacementSpan {

    private int backgroundColor;

    /**
     * 0 means keep the paint's current color, so fully transparent black cannot be chosen as a
     * text color.
     */
    private int textColor = 0;

    private int padding;

    private int width;

    public ColorSizeSpan(int backgroundColor, int padding) {
        this.backgroundColor = backgroundColor;
        this.padding = padding;
    }

    public ColorSizeSpan(int backgroundColor, int textColor, int padding) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.padding = padding;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Example: text measuring 40.5px with padding 8 gives (int)(40.5 + 16) = 56. fm is left
        // untouched, so the line height does not change.
        width = (int) (paint.measureText(text, start, end) + 2 * padding);
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int originalColor = paint.getColor();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        // The box runs from baseline plus ascent (negative) to baseline plus descent, and padding
        // doubles as the corner radius. The text starts padding pixels in from x.
        RectF rect = new RectF(x, y + paint.ascent(), x + width, y + paint.descent());
        canvas.drawRoundRect(rect, padding, padding, paint);
        paint.setColor(textColor == 0 ? originalColor : textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
