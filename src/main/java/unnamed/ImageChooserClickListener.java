/*
 * Handles a choice in the image-picker dialog of a ProgressWebView: index 0 starts photo capture,
 * index 1 starts gallery selection, and every click then sets the file path for the compressed
 * image.
 */
package unnamed;

import android.content.DialogInterface;

import cn.magicwindow.ProgressWebView;

import java.io.File;

/**
 * 图片选择对话框点击监听
 */
public class ImageChooserClickListener implements DialogInterface.OnClickListener {
    final ProgressWebView webView;
    public ImageChooserClickListener(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                ProgressWebView.takePhoto(webView, ProgressWebView.getHostContext(webView));
                break;
            case 1:
                ProgressWebView.choosePhoto(webView);
                break;
        }
        // Runs for any index, including ones other than 0 or 1, so the compressed path is set even
        // when no picker was started.
        webView.compressImagePath = FileUtils.getDirectory(ProgressWebView.getHostContext(webView)) +
                File.separator + "compress.jpg";
    }
}
