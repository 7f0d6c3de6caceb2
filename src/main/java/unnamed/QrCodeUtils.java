/*
 * Renders text as a QR code bitmap with ZXing and can paint a scaled image into its center. The
 * full overload encodes to a BitMatrix, copies each module to one pixel of the chosen colors and
 * wraps the array in a Bitmap; the two short overloads fix black on white in RGB_565 and turn any
 * exception into a null result. drawCenteredOverlay draws onto the bitmap passed in rather than
 * onto a copy.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码工具类
 */

public class QrCodeUtils {

    /**
     * 按指定颜色和纠错能力生成二维码位图
     *
     * @param content         生成的二维码填充内容
     * @param bitmapSize      二维码位图尺寸，单位为像素px
     * @param black           二维码的数据区颜色
     * @param white           二维码的背景颜色
     * @param bitmapFormat    二维码的像素格式,最基本的info为RGB_565
     * @param qrCodeErrorCode 二维码的纠错能力
     */
    public static Bitmap createQrCode(String content, int bitmapSize, int black, int white
            , Bitmap.Config bitmapFormat, ErrorCorrectionLevel qrCodeErrorCode) throws WriterException {

        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();

        hints.put(EncodeHintType.ERROR_CORRECTION, qrCodeErrorCode);

        // UTF-8 lets the encoder carry non-ASCII content.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

        // A one-module quiet zone leaves more of the bitmap for the code itself.
        hints.put(EncodeHintType.MARGIN, 1);//设置margin，减少边距

        QRCodeWriter encoder = new QRCodeWriter();

        //填充二维码的位图数据
        BitMatrix encodeResult = encoder.encode(content, BarcodeFormat.QR_CODE, bitmapSize, bitmapSize,
                hints);

        // Sizes come from the matrix rather than bitmapSize, since ZXing may return a larger
        // matrix when the requested size is below the code's minimum.
        int bitWidth = encodeResult.getWidth();
        int bitHeight = encodeResult.getHeight();
        int[] pixels = new int[bitWidth * bitHeight];
        for (int row = 0; row < bitHeight; row++) {
            for (int col = 0; col < bitWidth; col++) {
                if (encodeResult.get(col, row)) {
                    // Row-major index: with width 200, row 2 and col 5 land at 2 * 200 + 5 = 405.
                    pixels[row * bitWidth + col] = black;
                } else {
                    pixels[row * bitWidth + col] = white;
                }
            }
        }

        // With RGB_565 any alpha in the black or white colors is dropped.
        Bitmap resultWrapper = Bitmap.createBitmap(bitWidth, bitHeight, bitmapFormat);

        // Stride equals the width because the pixel array has no padding between rows.
        resultWrapper.setPixels(pixels, 0, bitWidth, 0, 0, bitWidth, bitHeight);

        return resultWrapper;
    }

    /**
     * 按黑白二维码、最高纠错能力生成位图
     *
     * @param content    生成的二维码填充内容
     * @param bitmapSize 二维码位图尺寸，单位为像素px
     */
    public static Bitmap createQrCode(String content, int bitmapSize) {
        try {
            return createQrCode(content, bitmapSize, Color.BLACK, Color.WHITE, Bitmap.Config.RGB_565,
                    ErrorCorrectionLevel.H);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按黑白二维码生成位图
     *
     * @param content       生成的二维码填充内容
     * @param bitmapSize    二维码位图尺寸，单位为像素px
     * @param qrCodeErrorCode 二维码的纠错能力
     */
    public static Bitmap createQrCode(String content, int bitmapSize,
                                      ErrorCorrectionLevel qrCodeErrorCode) {
        try {
            return createQrCode(content, bitmapSize, Color.BLACK, Color.WHITE, Bitmap.Config.RGB_565,
                    qrCodeErrorCode);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 绘制比例标志图，不会超出二维码
     * @param baseBitmap    底层二维码
     * @param flagBitmap    标志位图
     * @param percent       标志相对于整个二维码的比例
     * @return 绘制后的底层二维码
     */
    public static Bitmap drawCenteredOverlay(Bitmap baseBitmap, Bitmap flagBitmap, float percent) {
        try {
            Bitmap bitmap = baseBitmap;
            Bitmap icon = flagBitmap;

            // Drawing goes into baseBitmap itself, which must be mutable; otherwise the Canvas
            // constructor throws, the empty catch swallows it, and the bitmap comes back
            // unchanged.
            Canvas canvas = new Canvas(bitmap);

            // 获取图片的宽度和高度
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            int r = icon.getWidth();
            int b = icon.getHeight();

            Rect src = new Rect();

            src.left = 0;
            src.top = 0;
            src.right = r;
            src.bottom = b;

            // For a 400-pixel-wide base and percent 0.2: iconWidth is 80, iconLeft is (400 - 80) /
            // 2 = 160 and right is 240, so the icon is centered; src covers the whole icon, which
            // is stretched to dst without keeping its aspect ratio.
            float iconWidth = width * percent;
            float iconHeight = height * percent;

            float iconLeft = (width - iconWidth) / 2;
            float iconTop = (height - iconHeight) / 2;

            RectF dst = new RectF();
            dst.left = iconLeft;
            dst.top = iconTop;
            dst.right = iconLeft + iconWidth;
            dst.bottom = iconTop + iconHeight;
            canvas.drawBitmap(icon, src, dst, new Paint());
        } catch (Exception e) {
        }
        return baseBitmap;
    }
}
