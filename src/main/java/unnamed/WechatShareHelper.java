/*
 * Shares content as a web page to WeChat chats or WeChat Moments through ShareSDK. Both methods
 * build the same parameters from the ShareContent: a 150x150 thumbnail, title, text and url. They
 * differ only in which platform they fetch. When the WeChat client is not valid, they show a
 * localized toast and write a debug log line instead of sharing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class WechatShareHelper {
    public static void shareToWechat(Context context, ShareContent content){
        Platform.ShareParams p = new Platform.ShareParams();
        p.setShareType(Platform.SHARE_WEBPAGE);
        Bitmap thumb = null;
        // A null or empty path skips decoding; decodeFile returns null for a file it cannot read,
        // which also falls through to the blank thumbnail.
        if(!TextUtils.isEmpty(content.getImagePath()))
            thumb = BitmapFactory.decodeFile(content.getImagePath());
        // Scaling ignores aspect ratio, so a 600x300 image becomes 150x150. With no image, a blank
        // 150x150 ARGB_8888 bitmap is used instead.
        if(thumb != null)
            thumb = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        else
            thumb = Bitmap.createScaledBitmap(Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888), 150, 150, true);
        p.setImageData(thumb);
        p.setTitle(content.getTitle());
        p.setText(content.getText());
        // The shared page address comes from the url field, not from link.
        p.setUrl(content.getUrl());
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        // isClientValid reports whether the installed WeChat can accept the share.
        if(wechat.isClientValid()) {
            wechat.share(p);
        } else {
            // localize picks between the Chinese and English message.
            String message = ShareUtils.localize("未安装微信或者微信版本过低。",
                    "There is no WeChat or the version is too low.");
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            DebugLog.debug(message);
        }
    }

    public static void shareToWechatMoments(Context context, ShareContent content){
        Platform.ShareParams p = new Platform.ShareParams();
        p.setShareType(Platform.SHARE_WEBPAGE);
        Bitmap thumb = null;
        if(!TextUtils.isEmpty(content.getImagePath()))
            thumb = BitmapFactory.decodeFile(content.getImagePath());
        if(thumb != null)
            thumb = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        else
            thumb = Bitmap.createScaledBitmap(Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888), 150, 150, true);
        p.setImageData(thumb);
        p.setTitle(content.getTitle());
        p.setText(content.getText());
        p.setUrl(content.getUrl());

        // Same steps as shareToWechat, but the parameters go to the Moments platform.
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);

        if(wechat.isClientValid()) {
            wechat.share(p);
        } else {
            String message = ShareUtils.localize("未安装微信或者微信版本过低。",
                    "There is no WeChat or the version is too low.");
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            DebugLog.debug(message);
        }
    }
}
