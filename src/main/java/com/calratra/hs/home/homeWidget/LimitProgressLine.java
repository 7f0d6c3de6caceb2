/*
 * A custom View that draws a horizontal progress bar. First comes a rounded track in trackColor.
 * Then, if a track drawable is set, a bitmap-tiled bar for secondProgress, and last the main bar,
 * tiled from a drawable or filled in progressColor. The attributes are read from the theme once,
 * in the constructor. progress is kept as a pixel width, which setProgress works out from a
 * percent, while secondProgress is kept as a percent and turned into pixels in onDraw.
 * animateProgress drives setProgress through the "progress" property.
 */
package com.calratra.hs.home.homeWidget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.calratra.hs.R;

public class LimitProgressLine extends View {
    /**
     * Shared by the track and the plain-colour progress bar. The bitmap branches build their own
     * Paint.
     */
    private Paint paint;
    private int trackColor;
    private float trackWidth;
    private int progressColor;
    private float progressWidth;
    /**
     * -1 means no drawable, and onDraw then skips the tiled drawing.
     */
    private int progressDrawableId;
    private int trackDrawableId;
    RectF rect;
    /**
     * Pixel width, not a percent, so getProgress returns pixels as well.
     */
    protected float progress;//当前进度
    protected float secondProgress;//第二进度
    /**
     * Does not invalidate, so the new colour shows on the next draw.
     */
    public void setColor(int progressColor){
        this.progressColor = progressColor;
    }
    public LimitProgressLine(Context context) {
        this(context, null);
    }
    public LimitProgressLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LimitProgressLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // Switches the view to a software layer on API levels above 11.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            //关闭硬件加速
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        this.setBackgroundColor(Color.TRANSPARENT);
        paint = new Paint();
        rect = new RectF();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LimitProgressLine, defStyleAttr, 0);
        // Each attribute is read by its position in the styleable array. If it is missing, the
        // default is used: gray, blue, or 2 pixels for the widths.
        trackColor = typedArray.getColor(1, Color.GRAY);
        trackWidth = typedArray.getDimension(2, 2);
        progressColor = typedArray.getColor(0, Color.BLUE);
        progressWidth = typedArray.getDimension(3, 2);
        progressDrawableId = typedArray.getResourceId(6, -1);
        trackDrawableId = typedArray.getResourceId(4, -1);
        secondProgress = typedArray.getFloat(5, 0);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setAntiAlias(true);  //消除锯齿
        paint.setColor(trackColor);
        paint.setStrokeWidth(trackWidth);
        // The track spans the full width and is trackWidth tall, with a radius of half that
        // height, which gives a pill shape.
        rect.set(0, 0, getWidth(), trackWidth);
        canvas.drawRoundRect(rect,trackWidth/2,trackWidth/2,paint);
        if(trackDrawableId != -1){
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(progressWidth);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), trackDrawableId);
            BitmapShader bs = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint.setShader(bs);
            // For example, a secondProgress of 40 on a view 500 wide gives 200 pixels.
            float drawWidth = (secondProgress*getWidth())/100;
            // Below half the bar height there is no room for a rounded rectangle, so a half-disc
            // path is drawn instead. For example, with progressWidth 20 the cutoff is 10.
            if(drawWidth>=progressWidth/2){
                rect.set(0, 0, drawWidth, progressWidth);
                canvas.drawRoundRect(rect,progressWidth/2,progressWidth/2,paint);
            }else{
                Path pathOval = new Path();
                // The oval is centred on the bar's middle line. The arc starts at the top (-90)
                // and sweeps -180 through the left side, and close() joins its ends into a D
                // shape.
                RectF ovalOne = new RectF(0, (progressWidth/2)-(drawWidth/2),drawWidth/2, (progressWidth/2)+(drawWidth/2));
                pathOval.addArc(ovalOne, -90, -180);
                pathOval.close();
                canvas.drawPath(pathOval, paint);
            }
        }
        if(progressDrawableId != -1){
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(progressWidth);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), progressDrawableId);
            BitmapShader bs = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint.setShader(bs);
            // progress is already in pixels, so it is compared directly with half the bar height.
            if(progress>=progressWidth/2){
                rect.set(0, 0, progress, progressWidth);
                canvas.drawRoundRect(rect,progressWidth/2,progressWidth/2,paint);
            }else{
                Path pathOval = new Path();
                RectF ovalOne = new RectF(0, (progressWidth/2)-(progress/2), progress, (progressWidth/2)+(progress/2));
                pathOval.addArc(ovalOne, -90, -180);
                pathOval.close();
                canvas.drawPath(pathOval, paint);
            }
        }else{
            //画进度线
            paint.setColor(progressColor);
            // The plain bar is trackWidth tall and uses progressWidth/2 as its corner radius.
            paint.setStrokeWidth(progressWidth);
            rect.set(0, 0, progress, trackWidth);
            canvas.drawRoundRect(rect,progressWidth/2,progressWidth/2,paint);
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Turns a percent into pixels: 30 on a view 500 wide gives 150. The width is 0 before
        // layout, so a call made then stores 0.
        this.progress = (getWidth()*progress)/100;
        invalidate();
    }

    public float getSecondProgress() {
        return secondProgress;
    }

    public void setSecondProgress(float secondProgress) {
        this.secondProgress = secondProgress;
        invalidate();
    }


    /**
     * 进度加载动画
     */
    public void animateProgress(float progress){
        AnimatorSet progressAnimatorSet = new AnimatorSet();
        // With explicit start and end values, the animator calls setProgress on each frame from 0
        // to the target percent over 1000 ms.
        ObjectAnimator progressAnim = ObjectAnimator.ofFloat(this, "progress", 0, progress);
        progressAnim.setDuration(1000);
        progressAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimatorSet.playTogether(progressAnim);
        progressAnimatorSet.start();
    }

}
