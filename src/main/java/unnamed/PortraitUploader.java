/*
 * Compresses a picked image under a byte limit and uploads it either as the user's avatar or as a
 * plain image. A loading indicator stays on until the response arrives, and results go to
 * UploadCallback on the UI-thread executor. A successful avatar upload also stores the returned
 * path in the login info, refreshes the user info and reloads the given ImageView.
 * getSaveFileFromIntent turns the "saveUri" extra of a result intent into a File.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive.user.userinfo.LoginInfoGetter;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Process-wide singleton. Every caller shares the Context, Messenger and login info captured by
 * the first getInstance call.
 */
public class PortraitUploader {

    private static PortraitUploader instance;

    private Context context;

    private static Messenger dialogHelper;

    private final LoginInfoGetter loginInfo;

    /**
     * Reads the Context out of the reference immediately and fills the shared static Messenger;
     * loginInfo is captured once here, so later uploads update this same object.
     */
    private PortraitUploader(WeakReference<Context> context) {
        this.context = context.get();

        dialogHelper = Messenger.getInstance(this.context);
        loginInfo = LoginManager.getInstance(this.context).getLoginInfo();
    }

    public static PortraitUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (PortraitUploader.class) {
                if (instance == null) {
                    instance = new PortraitUploader(new WeakReference<Context>(context));
                }
            }
        }
        return instance;
    }

    /**
     * Decodes the image within the maxDi and minDi bounds and encodes it at quality 90. If that
     * output is null or larger than maxLen bytes, it retries at 100, 90 and so on down to 20,
     * stopping at the first result that fits. For example, with maxLen 200000, a 300000-byte
     * result at 90 leads to tries at 100, 90, 80 and lower until one gives at most 200000 bytes.
     * The last bytes are written even if still too large. The result goes back to filePath itself;
     * the method returns null after a toast when decoding fails.
     */
    public File compressImage(String filePath, int maxDi, int minDi, float maxLen) {
        File file = null;
        Bitmap bitmap = BitmapUtils.decodeFile(filePath, maxDi, minDi);
        if (bitmap == null) {
            dialogHelper.showToast("图片读取出错");
        } else {
            byte[] data = BitmapUtils.compressToBytes(bitmap, 90, Bitmap.CompressFormat.JPEG);

            // i > 10 makes 20 the lowest quality tried, so there are at most nine extra encodes.
            for (int i = 100; i > 10 && (data == null || data.length > maxLen); i -= 10) {
                data = BitmapUtils.compressToBytes(bitmap, i, Bitmap.CompressFormat.JPEG);
            }

            // Recycled only after the final encode, since compressToBytes needs the pixels.
            bitmap.recycle();
            file = CacheFileIo.writeBytesToFile(filePath, data, false);
        }
        return file;
    }

    public void uploadAvatar(String filePath, ImageView portrait, UploadCallback callback) {
        File file = new File(filePath);
        // 开始上传
        dialogHelper.setLoading(true);
        ApiClient.getInstance(context).uploadHeadImage(file).subscribe(new ResultSubscriber<SimpleResult, Object>() {
            @Override
            public Object onSuccess(SimpleResult simpleResult) {
                dialogHelper.setLoading(false);
                if (simpleResult.isSucceed()) {
                    dialogHelper.showToast("头像上传成功!");
                    // Stored before the ImageLoader call, which reads the path back through
                    // getPortraitPath.
                    loginInfo.setPortraitPath((String) simpleResult.getData());
                    LoginManager.getInstance(context).refreshUserInfo();
                    ImageLoader.load(loginInfo.getPortraitPath(), portrait, R.drawable.ic_default_head);
                    if (callback != null) {
                        callback.onSuccess((String) simpleResult.getData());
                    }
                } else {
                    dialogHelper.showToast(simpleResult.getMessage());
                    if (callback != null) {
                    }
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * Unlike uploadAvatar, shows no toast of its own; success passes the returned data to
     * onSuccess and failure passes the server message to onFailure, and a null callback is skipped
     * in both cases.
     */
    public void uploadImage(File file, UploadCallback callback) {
        dialogHelper.setLoading(true);
        ApiClient.getInstance(context).uploadImage(file).subscribe(new ResultSubscriber<SimpleResult, Object>() {
            @Override
            public Object onSuccess(SimpleResult simpleResult) {
                dialogHelper.setLoading(false);
                if (simpleResult.isSucceed()) {
                    if (callback != null) {
                        callback.onSuccess((String) simpleResult.getData());
                    }
                } else if (callback != null) {
                    callback.onFailure(simpleResult.getMessage());
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    public File getSaveFileFromIntent(Intent data) {
        File file = null;
        Uri saveUri = null;
        // Returns null when the intent has no "saveUri" extra; otherwise the Uri is resolved to a
        // filesystem path through FilePathUtils.
        if (data.getParcelableExtra("saveUri") != null) {
            saveUri = data.getParcelableExtra("saveUri");
            file = new File(FilePathUtils.getFilePath(this.context, saveUri));
        }
        return file;
    }

    /**
     * onSuccess receives the server's data field cast to String; onFailure receives the server
     * message.
     */
    public interface UploadCallback {
        void onSuccess(String filePath);
        void onFailure(String errMsg);
    }

}
