package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The share module's sharer. ShareContentTask prepares a content in the background
 * (processContent), ShareHandler then opens the platform grid (startShare), and the platform
 * tapped there gets the content (share). The listener hears onPrepare before the grid opens and
 * onExecute once the content has gone to a platform.
 */
public class ShareManager {

    /**
     * Static, so every ShareManager reports to the listener of the latest startShare. Each call
     * replaces it, null included.
     */
    static ShareActionListener callback;

    private final Context context;

    ShareManager(Context context) {
        this.context = context;
    }

    /** The memory the system has free, in bytes. */
    static long getFreeMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.availMem;
    }

    static void startShare(Activity activity, ShareActionListener listener, ShareContent content) {
        callback = listener;
        if (listener != null) {
            // onPrepare runs before the dialog is built, so it has already run even if building or
            // showing the dialog throws.
            listener.onPrepare();
        }
        new PlatformChooserDialog(activity, new ShareManager(activity), content, null).show();
    }

    /** A content whose image is only a link gets the image fetched into the share cache. */
    static ShareContent processContent(ShareContent content) {
        if (TextUtils.isEmpty(content.getImagePath()) && !TextUtils.isEmpty(content.getLink())) {
            // The file is named by the link's hash in hex. A hash of -1 gives "ffffffff.png", and
            // a link that comes back reuses and overwrites its file.
            File image = new File(ShareUtils.cacheDir(), Integer.toHexString(content.getLink().hashCode()) + ".png");
            try (InputStream in = new URL(content.getLink()).openStream(); OutputStream out = new FileOutputStream(image)) {
                byte[] buffer = new byte[8192];
                // The loop copies in 8 KB chunks until read reports the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The path is set only after a complete copy. After an IOException the content
                // still has no image path.
                content.setImagePath(image.getAbsolutePath());
            } catch (IOException e) {
                ErrorLogger.log(e);
            }
        }
        return content;
    }

    void share(SharePlatform platform, ShareContent content) {
        // The text and url are joined by one space, so "Hi" and "u" become "Hi u". With no url,
        // the text is sent alone.
        String text = content.getText() + (TextUtils.isEmpty(content.getUrl()) ? "" : " " + content.getUrl());
        switch (platform) {
            case PLATFORM_WXSESSION:
                WechatShareHelper.shareToWechat(context, content);
                break;
            case PLATFORM_WXTIMELINE:
                WechatShareHelper.shareToWechatMoments(context, content);
                break;
            case PLATFORM_COPYLINK:
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(content.getTitle(), content.getUrl()));
                break;
            default:
                // The other platforms take the text through the system's share sheet.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, content.getTitle()).putExtra(Intent.EXTRA_TEXT, text);
                context.startActivity(Intent.createChooser(send, platform.label));
                break;
        }
        // onExecute fires once the content is handed to a platform, including a link copy. It does
        // not wait for the share to be completed.
        if (callback != null) {
            callback.onExecute(context);
        }
    }
}
