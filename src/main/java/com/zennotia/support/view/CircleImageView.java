/*
 * An image view that rounds its corners by drawing over them. When isCircle is set, all four
 * corners use half the smaller side; otherwise each corner has its own radius. It can also paint a
 * border. onDraw draws the image into an offscreen layer, erases the area outside each corner arc
 * with a DST_OUT fill, then paints the border with SRC_ATOP so it lands only on pixels the image
 * left. Restoring the layer composites the result. The circle radius comes from onMeasure, so it
 * follows the last measure.
 */
package com.zennotia.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.com.baokai.support.R;

public class CircleImageView extends AppCompatImageView {
    /**
     * layerPaint has no transfer mode, so the layer is composited normally when it is restored.
     */
    private Paint borderPaint, layerPaint, fillPaint;
    private boolean isCircle = true;
    private int borderColor;
    /**
     * radius is the circle-mode radius set in onMeasure; it is zero until the first measure, and
     * no corner is cut while it is zero.
     */
    private float borderWidth, radius = 0;
    private float topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CENTER_CROP fills the whole bounds, so the image reaches every corner that gets cut.
        super.setScaleType(ScaleType.CENTER_CROP);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
            // radius is the fallback for each corner attribute left unset. With radius 8dp and
            // topLeftRadius 16dp, the top-left corner gets 16 and the other three get 8.
            float cornerRadius = typedArray.getDimension(R.styleable.CircleImageView_radius, 0);
            topLeftRadius = typedArray.getDimension(R.styleable.CircleImageView_topLeftRadius, cornerRadius);
            topRightRadius = typedArray.getDimension(R.styleable.CircleImageView_topRightRadius, cornerRadius);
            bottomLeftRadius = typedArray.getDimension(R.styleable.CircleImageView_bottomLeftRadius, cornerRadius);
            bottomRightRadius = typedArray.getDimension(R.styleable.CircleImageView_bottomRightRadius, cornerRadius);
            // Defaults to true, so the per-corner radii matter only when isCircle is set to false.
            isCircle = typedArray.getBoolean(R.styleable.CircleImageView_isCircle, true);
            borderColor = typedArray.getColor(R.styleable.CircleImageView_circleBorderColor, Color.WHITE);
            borderWidth = typedArray.getDimension(R.styleable.CircleImageView_circleBorderWidth, 0);
            typedArray.recycle();
        }

        fillPaint = new Paint();
        // Under DST_OUT only the fill's alpha matters: it clears the layer wherever it draws, so
        // any opaque color gives the same result.
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
        // borderWidth is set only in this constructor, and every use of borderPaint sits behind a
        // borderWidth > 0 check, so the paint exists whenever it is drawn. A view built without
        // attrs has width 0 and gets no border.
        if (borderWidth > 0) {
            initBorderPaint();
        }
    }

    private void initBorderPaint() {
        // Builds the paint only once.
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setColor(borderColor);
            borderPaint.setAntiAlias(true);
            borderPaint.setDither(true);
            borderPaint.setStyle(Paint.Style.FILL);
            borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        }
    }

    public void setCircle(boolean isCircle) {
        this.isCircle = isCircle;
    }

    /**
     * The arguments go clockwise from the top-left, unlike the attribute order. The new radii are
     * used at the next onDraw and only when isCircle is false.
     */
    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomRightRadius = bottomRight;
        this.bottomLeftRadius = bottomLeft;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Half the smaller side. A 200x120 view gives 60: both left corners round into one
        // half-circle on the left, both right corners into one on the right, with straight edges
        // between them. Only a square view becomes a full circle.
        radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An offscreen layer, so DST_OUT erases only this view's image and not whatever the parent
        // drew underneath.
        int saveCount = canvas.saveLayer(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), this.layerPaint, Canvas.ALL_SAVE_FLAG);
        // The image is drawn first, so the corner erasing and border below apply to it.
        super.onDraw(canvas);

        if (isCircle) {
            drawTopLeftCorner(canvas, radius);
            drawTopRightCorner(canvas, radius);
            drawBottomLeftCorner(canvas, radius);
            drawBottomRightCorner(canvas, radius);
        } else {
            drawTopLeftCorner(canvas, topLeftRadius);
            drawTopRightCorner(canvas, topRightRadius);
            drawBottomLeftCorner(canvas, bottomLeftRadius);
            drawBottomRightCorner(canvas, bottomRightRadius);
        }
        canvas.restoreToCount(saveCount);
    }

    private void drawTopLeftCorner(Canvas canvas, float radius) {
        // The parameter hides the radius field, so circle mode and per-corner mode share this
        // code. The fill path runs from (0, r) out to (-5, -5), back to (r, 0), then along the arc
        // to (0, r). It covers everything outside the arc in this corner and reaches 5px past both
        // edges.
        if (radius > 0) {
            Path path = new Path();
            path.moveTo(0, radius);
            path.lineTo(-5, -5);
            path.lineTo(radius, 0);
            path.arcTo(new RectF(0, 0, radius * 2, radius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
        // With SRC_ATOP the border shows only over pixels the image drew, so the corners erased
        // above, or a transparent image, stay bare.
        if (borderWidth > 0) {
            Path path = new Path();
            int width = getWidth();
            int height = getHeight();
            // Circle mode draws a quarter ring between the outer arc and an arc inset by
            // borderWidth.
            if (isCircle) {
                path.moveTo(0, radius);
                path.arcTo(new RectF(0, 0, radius * 2, radius * 2), -180, 90);
                path.lineTo(radius, borderWidth);
                path.arcTo(new RectF(borderWidth, borderWidth, radius * 2 - borderWidth, radius * 2 - borderWidth), -90, -90);
                path.close();
            } else {
                path.moveTo(width / 2, 0);
                path.lineTo(radius, 0);
                path.arcTo(new RectF(0, 0, radius * 2, radius * 2), -90, -90);
                path.lineTo(0, height / 2);
                path.lineTo(borderWidth, height / 2);
                path.lineTo(borderWidth, radius);
                path.arcTo(new RectF(borderWidth, borderWidth, radius * 2 - borderWidth, radius * 2 - borderWidth), -180, 90);
                path.lineTo(width / 2, borderWidth);
                path.close();
            }
            canvas.drawPath(path, borderPaint);
        }
    }

    private void drawTopRightCorner(Canvas canvas, float radius) {
        if (radius > 0) {
            int width = getWidth();
            Path path = new Path();
            // The same shape mirrored to the top-right: from (w - r, 0) out to (w + 5, -5), down
            // to (w, r), then back along the arc.
            path.moveTo(width - radius, 0);
            path.lineTo(width + 5, -5);
            path.lineTo(width, radius);
            path.arcTo(new RectF(width - 2 * radius, 0, width, radius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
        if (borderWidth > 0) {
            Path path = new Path();
            int width = getWidth();
            int height = getHeight();
            if (isCircle) {
                path.moveTo(width - radius, 0);
                path.arcTo(new RectF(width - 2 * radius, 0, width, radius * 2), -90, 90);
                path.lineTo(width - borderWidth, radius);
                path.arcTo(new RectF(width - 2 * radius + borderWidth, borderWidth, width - borderWidth, radius * 2 - borderWidth), 0, -90);
                path.close();
            } else {
                path.moveTo(width / 2, 0);
                path.lineTo(width - radius, 0);
                path.arcTo(new RectF(width - 2 * radius, 0, width, radius * 2), -90, 90);
                path.lineTo(width, height / 2);
                path.lineTo(width - borderWidth, height / 2);
                path.lineTo(width - borderWidth, radius);
                path.arcTo(new RectF(width - 2 * radius + borderWidth, borderWidth, width - borderWidth, radius * 2 - borderWidth), 0, -90);
                path.lineTo(width / 2, borderWidth);
                path.close();
            }
            canvas.drawPath(path, borderPaint);
        }
    }

    private void drawBottomLeftCorner(Canvas canvas, float radius) {
        if (radius > 0) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - radius);
            path.lineTo(-5, height + 5);
            path.lineTo(radius, height);
            path.arcTo(new RectF(0, height - 2 * radius, radius * 2, height), 90, 90);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
        if (borderWidth > 0) {
            Path path = new Path();
            int height = getHeight();
            int width = getWidth();
            if (isCircle) {
                path.moveTo(0, height - radius);
                // In Android arcs, -180 is the left point and a negative sweep runs
                // counterclockwise, so this quarter goes from (0, h - r) to (r, h).
                path.arcTo(new RectF(0, height - 2 * radius, radius * 2, height), -180, -90);
                path.lineTo(radius, height - borderWidth);
                path.arcTo(new RectF(borderWidth, height - 2 * radius + borderWidth, radius * 2 - borderWidth, height - borderWidth), 90, 90);
                path.close();
            } else {
                path.moveTo(0, height / 2);
                path.lineTo(0, radius);
                path.arcTo(new RectF(0, height - 2 * radius, radius * 2, height), -180, -90);
                path.lineTo(width / 2, height);
                path.lineTo(width / 2, height - borderWidth);
                path.lineTo(radius, height - borderWidth);
                path.arcTo(new RectF(borderWidth, height - 2 * radius + borderWidth, radius * 2 - borderWidth, height - borderWidth), 90, 90);
                path.lineTo(borderWidth, height / 2);
                path.close();
            }
            canvas.drawPath(path, borderPaint);
        }
    }

    private void drawBottomRightCorner(Canvas canvas, float radius) {
        if (radius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - radius, height);
            path.lineTo(width + 5, height + 5);
            path.lineTo(width, height - radius);
            // The arc starts at the right point, angle 0, and sweeps 90 clockwise to the bottom
            // point (w - r, h).
            path.arcTo(new RectF(width - 2 * radius, height - 2 * radius, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
        if (borderWidth > 0) {
            Path path = new Path();
            int width = getWidth();
            int height = getHeight();
            if (isCircle) {
                path.moveTo(width - radius, height);
                // -270 is the same point as 90, the bottom of the oval; a sweep of -90 goes from
                // there to the right point (w, h - r).
                path.arcTo(new RectF(width - 2 * radius, height - 2 * radius, width, height), -270, -90);
                path.lineTo(width - borderWidth, height - radius);
                path.arcTo(new RectF(width - 2 * radius + borderWidth, height - 2 * radius + borderWidth, width - borderWidth, height - borderWidth), 0, 90);
                path.close();
            } else {
                path.moveTo(width / 2, height);
                path.lineTo(width - radius, height);
                path.arcTo(new RectF(width - 2 * radius, height - 2 * radius, width, height), -270, -90);
                path.lineTo(width, height / 2);
                path.lineTo(width - borderWidth, height / 2);
                path.lineTo(width - borderWidth, height - radius);
                path.arcTo(new RectF(width - 2 * radius + borderWidth, height - 2 * radius + borderWidth, width - borderWidth, height - borderWidth), 0, 90);
                path.lineTo(width / 2, height - borderWidth);
                path.close();
            }
            canvas.drawPath(path, borderPaint);
        }
    }
}
