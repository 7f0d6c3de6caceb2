/*
 * Builds a OnekeyShare request from a ShareInfo and shows the ShareSDK share UI, with an image
 * chosen from the info or a local logo. Because this class is set as the
 * ShareContentCustomizeCallback, onShare rewrites the params per platform before sending. For
 * SinaWeibo it folds the title and link into the text. For Wechat, QQ and WechatMoments it picks a
 * share type from the fields that are set. The constructor only works out the logo file's
 * location; saveLogoIfMissing writes the launcher icon there the first time a local image is
 * wanted. platformListener reports the outcome with a toast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_modle.base.ShareInfo;
import com.mob.MobSDK;

import java.io.File;
import java.util.HashMap;

/**
 * 分享第三方东西
 */

public class ShareHelper implements ShareContentCustomizeCallback {

    /**
     * Context used to show the share UI; the constructor also hands it to the share SDK and
     * Messenger.
     */
    Context context;

    private Messenger dialogHelper;

    File logo;

    String logoPath = "shareLogo.png";

    private boolean useLocalImage;

    /**
     * Initialises MobSDK before any share can be built, so a ShareHelper must exist before its
     * share methods are called.
     */
    public ShareHelper(Context context)
    {
        this.context = context;

        MobSDK.init(context);

        dialogHelper = Messenger.getInstance(context);

        try {
            // Uses the app's own pictures directory and falls back to the external storage root
            // when that is unavailable.
            File dPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            if (dPath == null) {
                dPath = Environment.getExternalStorageDirectory();
            }

            // A plain file at the directory path is deleted and recreated as a directory; any
            // exception leaves logo null, and the share then goes out without the fallback image.
            if (dPath.exists()) {
                if (dPath.isFile()) {
                    dPath.delete();
                    dPath.mkdir();
                }
            } else {
                dPath.mkdir();
            }

            logo = new File(dPath, logoPath);
        } catch (Exception e) {
            logo = null;
        }

    }

    void saveLogoIfMissing() {
        // Writes the icon only while the file is absent, so later shares reuse it; errors are
        // swallowed so the share still proceeds.
        if (logo != null && logo.exists() == false) {
            try {
                Bitmap bitmap = BitmapUtils.decodeResource(MainApplication.getApp(), R.mipmap.ic_launcher);
                BitmapUtils.saveToFile(bitmap, logo, 100, Bitmap.CompressFormat.PNG);
            } catch (Exception e) {}
        }
    }

    public void share(ShareInfo info, String platform, boolean silent) {
        // Always requests an image, either the info's image or the logo.
        shareWithOptions(info, platform, silent, true);
    }

    public void shareWithOptions(ShareInfo info, String platform, boolean silent, boolean useLocalImage) {
        this.useLocalImage = useLocalImage;

        if (useLocalImage) {
            saveLogoIfMissing();
        }

        OnekeyShare os = new OnekeyShare();
        os.setAddress(info.getAddress());
        // title标题
        os.setTitle(info.getTitle());
        // titleUrl跳转链接
        os.setTitleUrl(info.getTitleUrl());
        // text是分享文本
        os.setText(info.getText());

        // With useLocalImage false, no image is set at all. With it true, an empty imageUrl falls
        // back to the logo path when logo exists. A value starting with "http", which includes
        // https, is sent as a URL. Any other value is treated as a local file path.
        boolean hasImageUrl = !TextUtils.isEmpty(info.getImageUrl());
        if(useLocalImage) {
            if(!hasImageUrl) {
                if(logo != null) os.setImagePath(logo.getAbsolutePath());
            } else {
                String imageUrl = info.getImageUrl();
                if(imageUrl.startsWith("http")) {
                    os.setImageUrl(imageUrl);
                } else {
                    os.setImagePath(imageUrl);
                }
            }
        }

        os.setUrl(info.getUrl());
        // This second call replaces the titleUrl set above, so the title link always ends up as
        // info.getUrl().
        os.setTitleUrl(info.getUrl());
        os.setFilePath(info.getFilePath());

        // comment是我对这条分享的评论
        os.setComment(info.getComment());
        // site是分享此内容的网站名称
        os.setSite(info.getSite());
        // siteUrl是分享此内容的网站地址
        os.setSiteUrl(info.getSiteUrl());

        os.setVenueName("Southeast in China");
        os.setVenueDescription("This is a beautiful place!");
        os.setLatitude(info.getLatitude());
        os.setLongitude(info.getLongitude() );
        os.setSilent(silent);

        // A null platform leaves the choice of platform to the user in the share UI.
        if (platform != null) {
            os.setPlatform(platform);
        }

        // 设置分享回调函数
        os.setShareContentCustomizeCallback(this);

        // 加入完成回调
        os.setCallback(platformListener);

        // Checked only for QQ, and only after the request is built; returning here means show is
        // never called, so no listener callback fires.
        if (platform != null && platform.equalsIgnoreCase(QQ.NAME) && !ShareSDK.getPlatform(platform).isClientValid()) {
            dialogHelper.showToast("您没有安装QQ客户端");
            return;
        }
        os.show(context);


    }

    public void shareToPlatform(String platform, ShareInfo itms) {
        share(itms, platform, false);
    }

    public void shareToPlatformSilent(String platform, ShareInfo itms, boolean useLocalImage) {
        shareWithOptions(itms, platform, true, useLocalImage);
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams params) {
        String name = platform.getName();

        if (name.equalsIgnoreCase(SinaWeibo.NAME) ) {
            // 新浪微博
            String text = params.getText();
            if(text == null) text = "";

            String title = params.getTitle();
            if (!TextUtils.isEmpty(title)) {
                // For example, title "Sale", text "Today" and url "u" become the text "#Sale#
                // Today u". The title and url are then cleared so they are not sent a second time.
                text = "#" + title + "# " + text;
                params.setTitle(null);
            }

            String link = params.getUrl();
            if (!TextUtils.isEmpty(link)) {
                text = text + " " + link;
                params.setUrl(null);
            }

            params.setText(text);

        } else if (name.equalsIgnoreCase(Wechat.NAME) || name.equalsIgnoreCase(QQ.NAME) || name.equalsIgnoreCase(WechatMoments.NAME)) {
            // 微信、qq、微信朋友圈

            String title = params.getTitle();
            String text = params.getText();
            String link = params.getUrl();
            String imageUrl = params.getImageUrl();
            String imagePath = params.getImagePath();
            String titleUrl = params.getTitleUrl();

            // 分享类型，默认为纯文本
            params.setShareType(Platform.SHARE_TEXT);

            if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(text) && TextUtils.isEmpty(link)) {
                // 只有文字内容
                params.setUrl(null);

                params.setShareType(Platform.SHARE_TEXT);

            } else if (!TextUtils.isEmpty(link) || !TextUtils.isEmpty(titleUrl)) {
                // 有链接时分享为网页
                params.setShareType(Platform.SHARE_WEBPAGE);

            } else if (!TextUtils.isEmpty(imagePath) || !TextUtils.isEmpty(imageUrl)) {
                // 有图片时分享为图片
                params.setShareType(Platform.SHARE_IMAGE);
            }
        }
    }

    /**
     * Each outcome only shows a toast; the platform and action code are not used.
     */
    private PlatformActionListener platformListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            dialogHelper.showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            dialogHelper.showToast("分享出错");

        }

        @Override
        public void onCancel(Platform platform, int i) {
            dialogHelper.showToast("分享已取消");
        }
    };
}
