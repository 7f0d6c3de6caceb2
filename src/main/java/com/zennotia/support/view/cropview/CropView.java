/*
 * Holds the crop settings from the chained calls, decodes the whole source image in initialize and
 * shows it, then works out the crop on demand in getOutput. The crop keeps the full width when the
 * aspect fits, and otherwise the full height, and is taken from the middle of the image.
 * initialize must run before getOutput, which returns null while no bitmap has been decoded.
 */
package com.zennotia.support.view.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

import unnamed.ErrorLogger;

/**
 * Shows an image and cuts the largest centred area of the given aspect out of it, scaled to the
 * output size. Set up as of(uri).withAspect(x, y).withOutputSize(w, h).initialize(context).
 */
public class CropView extends ImageView {
    private Uri source;
    private int aspectX = 1;
    private int aspectY = 1;
    private int outputWidth;
    private int outputHeight;
    private Bitmap bitmap;

    public CropView(Context context) {
        super(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropView of(Uri source) {
        this.source = source;
        return this;
    }

    public CropView withAspect(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public CropView withOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        return this;
    }

    /**
     * Loads the source image; getOutput() is null when it can't be read.
     */
    public void initialize(Context context) {
        try {
            InputStream in = context.getContentResolver().openInputStream(source);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // When reading fails, bitmap keeps its earlier value (null on a first call), and that
            // value is what gets shown.
            ErrorLogger.log(e);
        }
        setImageBitmap(bitmap);
    }

    public Bitmap getOutput() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        // Uses integer arithmetic and tries the full width first. Example: a 400x300 image at
        // aspect 1:1 wants height 400, which is too tall, so height becomes 300 and width becomes
        // 300.
        int height = width * aspectY / aspectX;
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = height * aspectX / aspectY;
        }
        // The offsets centre the crop, so in the example x = (400 - 300) / 2 = 50 and y = 0.
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        // Scales the crop to the output size with filtering, whatever the crop's own size is.
        return Bitmap.createScaledBitmap(cropped, outputWidth, outputHeight, true);
    }
}
