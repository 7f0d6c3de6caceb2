/*
 * Builds a timestamped JPEG path under a pictures directory, starts the system camera or gallery,
 * and passes a chosen image to CropImgActivity with a fresh output path. takePhoto and pickImage
 * store their request code in a static field, and cropImage reads it back, so a crop carries the
 * code of the most recent capture or pick. The camera and gallery intents are started with codes 2
 * and 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.calratra.hs.core_base.activity.CropImgActivity;

import java.io.File;

public class PhotoPicker {

    private static int requestCode = -1;

    public static String createPhotoPath(Context context) {
        // An empty string is the failure value, returned when storage is not mounted (after a
        // toast) or on any exception; takePhoto checks for it with isEmpty.
        String filePath = "";
        try {
            if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                Messenger.getInstance(context).showToast("SD卡不可用!");
                return "";
            }

            //应用程序专有的外部存储
            File path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when shared storage is unavailable, so the public
            // pictures directory is used instead.
            if (path == null) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            }
            filePath = path.getAbsolutePath() + "/";
            DirectoryUtils.createDirectory(filePath);
            // The name is the current time in milliseconds, so two calls in the same millisecond
            // give the same path.
            filePath += System.currentTimeMillis() + ".jpg";
        } catch (Exception e) {
            ErrorLogger.log(e);
            filePath = "";
        }
        return filePath;
    }

    public static String takePhoto(Activity context, int requestCode) {
        PhotoPicker.requestCode = requestCode;
        String savePath = createPhotoPath(context);
        if (savePath.isEmpty()) {
            return savePath;
        }

        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(savePath));
        } else {
            imageUri = Uri.fromFile(new File(savePath));
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
        // The camera writes to imageUri, so the returned savePath is where the photo appears once
        // the result arrives.
        context.startActivityForResult(intent, 2);
        return savePath;
    }

    public static void pickImage(Activity context, int requestCode) {
        PhotoPicker.requestCode = requestCode;
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        context.startActivityForResult(intent, 1);
    }

    /**
     * 剪切图片
     * @param context 上下文
     * @param uri 待剪切图片
     * @param width 剪切后宽度
     * @param height 剪切后高度
     */
    public static void cropImage(Activity context, Uri uri, int outputX, int width, int height) {
        // Passes the stored requestCode, so the crop result comes back under the code given to the
        // last takePhoto or pickImage call.
        CropImgActivity.start(context, uri, Uri.fromFile(new File(PhotoPicker.createPhotoPath(context))), requestCode, width, height, 100);
    }

}
