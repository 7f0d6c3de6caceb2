/*
 * Renders a view into a bitmap and writes it as a PNG in the app's external pictures folder, or in
 * the external storage root when that folder is unavailable. saveViewAsPng throws
 * FileNotFoundException when external storage is not mounted. measureAndLayout gives a view exact
 * dimensions, which captureBitmap relies on because it reads the view's current width and height.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截屏，生成图片文件。
 */

public class ViewCaptureUtil {

  public static void measureAndLayout(View view, int width, int height) {
    view.layout(0, 0, width, height);
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    // The final layout uses the measured size, which the EXACTLY specs set to the given width and
    // height for standard views.
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
  }

  /**
   * view 保存为图片
   */
  public static File saveViewAsPng(View view, String picName)
      throws IOException {
    Bitmap bitmap = captureBitmap(view);
    if (Environment.getExternalStorageState()
        .equals(Environment.MEDIA_MOUNTED)) {
      File file = null;
      File pictureFileDir = null;
      FileOutputStream fileOutputStream = null;
      try {
        pictureFileDir = view.getContext()
            .getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictureFileDir == null) {
          pictureFileDir = Environment.getExternalStorageDirectory();
        }
        // A plain file at the folder's path is deleted and replaced by a directory.
        if (!pictureFileDir.exists()) {
          pictureFileDir.mkdir();
        } else {
          if (pictureFileDir.isFile()) {
            pictureFileDir.delete();
            pictureFileDir.mkdir();
          }
        }

        file = new File(pictureFileDir, picName);
      } catch (Exception e) {

      }
      fileOutputStream = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
      fileOutputStream.flush();
      fileOutputStream.close();
      view.destroyDrawingCache();
      return file;
    } else {
      throw new FileNotFoundException("创建文件失败!");
    }
  }

  /**
   * 截屏
   */
  private static Bitmap captureBitmap(View view) {
    int nW = view.getWidth();
    int nH = view.getHeight();
    // The white background and white cache color make transparent areas come out white. The
    // background change stays on the view after the capture.
    view.setBackgroundColor(Color.WHITE);
    //左 上 右 下
    view.layout(0, 0, nW, nH);
    view.setDrawingCacheEnabled(true);
    view.setDrawingCacheBackgroundColor(Color.WHITE);
    view.buildDrawingCache();
    // createBitmap copies the cache, so the bitmap survives destroyDrawingCache below.
    Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(true));
    view.setDrawingCacheEnabled(false);
    view.destroyDrawingCache();
    return bitmap;
  }
}
