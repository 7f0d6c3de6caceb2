/*
 * Draws a horizontal progress bar with centred text whose colour changes where the fill ends.
 * onDraw paints, in order, a full-width background strip, an optional bitmap second progress, an
 * optional border and the main progress (bitmap or solid colour), then passes the fill's pixel end
 * to drawTexts. Main progress is held in pixels: setProgress, which animateProgress drives through
 * the "progress" property, turns a percentage into pixels using the current width, while
 * secondProgress stays a percentage and is scaled during drawing. Text width and bounds come from
 * updateTextMetrics and the centring offset from onMeasure, and both are read when the text is
 * drawn.
 */
package com.calratra.hs.home.homeWidget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.calratra.hs.R;

public class LimitProgressWithTextView extends View {

    private Paint bgPaint;
    private Paint textPaint;
    /**
     * Scratch rectangle reused by onDraw for the background, second-progress and progress shapes,
     * so its value means nothing between steps.
     */
    RectF bgRect;
    private String text;
    private int bgColor;
    private float strokeWidth;
    private int progressColor;
    private float barHeight;
    private int borderColor;
    /**
     * A value of -1, the default when the attribute is absent, makes onDraw paint the fill in
     * solid progressColor instead.
     */
    private int progressImageRes;  //进度条的背景图片
    /**
     * -1, the default, makes onDraw skip the second progress entirely.
     */
    private int secondImageRes;  //二级进度条的背景图片

    /**
     * textWidth is the measured advance of the text; textStartX is the left x that centres it,
     * e.g. a 200 px view with 60 px text gives 100 - 30 = 70.
     */
    private int textWidth, textStartX;
    /**
     * Pixel x where the main fill ends, not a percentage; drawTexts splits the text colours at
     * this x.
     */
    protected float progress;
    /**
     * Percentage from 0 to 100, scaled by the view width only in onDraw.
     */
    protected float secondProgress;
    //前边文字的颜色
    private int leftTextColor;
    //后边文字的颜色
    private int rightTextColor;
    //文字的大小
    private int textSize;
    //文字矩形区域
    private Rect textBounds = new Rect();
    //布局模式，决定两段文字的着色顺序，默认0
    private int layoutMode = 0;

    /**
     * Used only when no progress image is set, and only from the next draw on, since no redraw is
     * requested here.
     */
    public void setColor(int color) {
        this.progressColor = color;
    }

    public LimitProgressWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);

        if (Build.VERSION.SDK_INT > 11) { // honeycomb
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setBackgroundColor(Color.TRANSPARENT);
        bgPaint = new Paint();
        textPaint = new Paint();
        bgRect = new RectF();
        // Attributes are read by index from the LimitProgressTextView styleable, each with a
        // default when unset; resource ids default to -1 so onDraw can test for their absence.
        final TypedArray attr = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.LimitProgressTextView, defStyleAttr, 0);
        bgColor = attr.getColor(0, 0xFF888888);
        strokeWidth = attr.getDimension(1, 2);
        progressColor = attr.getColor(2, 0xFF0000FF);
        barHeight = attr.getDimension(3, 2);


        progressImageRes = attr.getResourceId(7, -1);
        secondImageRes = attr.getResourceId(5, -1);
        secondProgress = attr.getFloat(6, 0);

        text = attr.getString(8);
        leftTextColor = attr.getColor(11, 0xFFFFFFFF);
        rightTextColor = attr.getColor(10, Color.BLACK);
        textSize = attr.getDimensionPixelOffset(9, 18);
        progress = attr.getFloat(12, 0);
        layoutMode = attr.getInt(13, 0);
        // The default 0xFFFFFFFF is the same int as -1, so without this attribute onDraw draws no
        // border.
        borderColor = attr.getColor(4, 0xFFFFFFFF);
        attr.recycle();

        textPaint.setTextSize(textSize);

        // Measures the initial text so width and bounds exist before the first measure pass.
        updateTextMetrics();
    }

    public LimitProgressWithTextView(Context context) {
        this(context, null);
    }

    public LimitProgressWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Null or empty text keeps the previous width and bounds, which stay zero until some text has
     * been measured.
     */
    private void updateTextMetrics() {
        if (!TextUtils.isEmpty(text)) {
            textWidth = (int) textPaint.measureText(text);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on every measure pass so the text stays centred when the width changes;
        // textWidth must already be current.
        textStartX = getMeasuredWidth() / 2 - textWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bgPaint.setStrokeCap(Paint.Cap.SQUARE);

        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(strokeWidth);
        // Strip spans the full width with height strokeWidth; a corner radius of strokeWidth/2
        // makes both ends fully round.
        bgRect.set(0, 0, getWidth(), strokeWidth);
        canvas.drawRoundRect(bgRect, strokeWidth / 2, strokeWidth / 2, bgPaint);

        if (secondImageRes != -1) {
            Paint bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setStrokeWidth(barHeight);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), secondImageRes);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapPaint.setShader(bitmapShader);
            // Percentage to pixels: 40 on a 300 px wide view gives 120.
            float tempProgress = secondProgress * getWidth() / 100;
            // A rounded rect needs a length of at least its corner radius barHeight/2; shorter
            // fills become a closed left half-arc whose height equals the fill, e.g. bar 20 and
            // fill 6 give an arc from y 7 to 13.
            if (tempProgress >= barHeight / 2) {
                //绘制二级进度
                bgRect.set(0, 0, tempProgress, barHeight);
                canvas.drawRoundRect(bgRect, barHeight / 2, barHeight / 2, bitmapPaint);
            } else {
                RectF rectF = new RectF(0, barHeight / 2 - tempProgress / 2, tempProgress / 2, barHeight / 2 + tempProgress / 2);
                Path path = new Path();
                // Starts at the top and sweeps 180 degrees anticlockwise through the left side to
                // the bottom; close() joins the ends into a half-disc.
                path.addArc(rectF, -90, -180);
                path.close();
                canvas.drawPath(path, bitmapPaint);
            }
        }


        //画边框
        if (borderColor != -1) {
            // The stroke is inset by its own width on every side so it stays inside the bar's
            // height; its width is the dimension resource R.dimen.x1 in pixels.
            Paint paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setAntiAlias(true);
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            int border = getContext().getResources().getDimensionPixelOffset(R.dimen.x1);
            paint.setStrokeWidth(border);

            RectF rect = new RectF(border, border,
                    this.getWidth() - border, barHeight - border);
            canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
        }


        if (progressImageRes != -1) {
            Paint bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setStrokeWidth(barHeight);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), progressImageRes);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapPaint.setShader(bitmapShader);

            // progress is already in pixels here, unlike the second bar's percentage; the same
            // half-arc fallback applies below barHeight/2.
            if (progress >= barHeight / 2) {
                //绘制进度
                bgRect.set(0, 0, progress, barHeight);
                canvas.drawRoundRect(bgRect, barHeight / 2, barHeight / 2, bitmapPaint);
            } else {
                RectF rectF = new RectF(0, barHeight / 2 - progress / 2, progress, barHeight / 2 + progress / 2);
                Path path = new Path();
                path.addArc(rectF, -90, -180);
                path.close();
                canvas.drawPath(path, bitmapPaint);
            }
        } else {
            // Solid fallback: the fill spans 0 to progress at the background's height strokeWidth
            // and is drawn over the strip.
            bgPaint.setColor(progressColor);
            bgPaint.setStrokeWidth(barHeight);
            bgRect.set(0, 0, progress, strokeWidth);
            canvas.drawRoundRect(bgRect, barHeight / 2, barHeight / 2, bgPaint);
        }

        //绘制文字
        drawTexts(canvas, (int) progress);
    }

    /**
     * Re-measures width and bounds; the centring offset changes only at the next onMeasure, and no
     * redraw is requested here.
     */
    public void setText(String text) {
        this.text = text;
        updateTextMetrics();
    }

    /**
     * @return the progress
     */
    public float getProgress() {
        // Returns pixels as stored by setProgress, not the percentage that was passed in.
        return progress;
    }

    /**
     * @param progress the progress to set
     */
    public void setProgress(float progress) {
        // Percentage in, pixels stored: 50 on a 300 px view stores 150. Before layout getWidth()
        // is 0, so any value stores 0.
        this.progress = getWidth() * progress / 100;
        invalidate();
    }

    public float getSecondProgress() {
        return secondProgress;
    }

    public void setSecondProgress(float progress) {
        // Kept as a percentage; onDraw scales it by the width.
        this.secondProgress = progress;
        invalidate();
    }

    /**
     * ObjectAnimator calls setProgress(float) with values from 0 up to progress, so the argument
     * is a percentage and each frame invalidates; start and end are both given, so no getter is
     * read.
     */
    public void animateProgress(float progress) {
        AnimatorSet rightSet = new AnimatorSet();
        ObjectAnimator rightDurs = ObjectAnimator.ofFloat(this,
                "progress", 0, progress);
        rightDurs.setDuration(1000);
        rightDurs.setInterpolator(new AccelerateDecelerateInterpolator());
        rightSet.playTogether(rightDurs);
        rightSet.start();
    }


    /**
     * 绘制两种文字
     */
    private void drawTexts(Canvas canvas, int progressX) {
        // Mode 0 colours the text left of the fill end with leftTextColor and the rest with
        // rightTextColor; any other mode swaps the two colours.
        if (layoutMode == 0) {
            drawLeftSegment(canvas, progressX);
            drawRightSegment(canvas, progressX);
        } else {
            drawLeftOverflow(canvas, progressX);
            drawRightOverflow(canvas, progressX);
        }

    }

    /**
     * 绘制左边的文字部分(颜色，X区间)
     */
    private void drawLeftSegment(Canvas canvas, int progressX) {
        // When the fill ends before the text starts, this range has no width and the right
        // segment's range covers the whole text.
        drawClippedText(canvas, leftTextColor, textStartX, progressX);
    }

    /**
     * 绘制右边的文字部分(颜色，X区间)
     */
    private void drawRightSegment(Canvas canvas, int progressX) {
        drawClippedText(canvas, rightTextColor, progressX, textStartX + textWidth);
    }


    private void drawRightOverflow(Canvas canvas, int progressX) {
        drawClippedText(canvas, leftTextColor, progressX, textStartX + textWidth);
    }

    private void drawLeftOverflow(Canvas canvas, int progressX) {
        drawClippedText(canvas, rightTextColor, textStartX, progressX);
    }


    @SuppressLint("WrongConstant")
    private void drawClippedText(Canvas canvas, int color, int start, int end) {
        if (text == null) {
            return;
        }
        textPaint.setColor(color);
        // Each call draws the whole string but the clip shows only x from start to end; restore
        // removes the clip so the next segment is not cut by this one.
        canvas.save(2);
        canvas.clipRect(start, 0, end, getMeasuredHeight());
        // Baseline at half the height plus half the text bounds' height centres the glyphs
        // vertically; x is always textStartX so both segments line up.
        canvas.drawText(text, textStartX, getMeasuredHeight() / 2 + textBounds.height() / 2, textPaint);
        canvas.restore();
    }

}
