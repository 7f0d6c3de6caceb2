package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ShareSDK's Platform (a share service, not served by any registry): one share
 * target by name. Whether its client app is installed is the setting sharesdk.clientValid (a
 * system property, "true" unless set otherwise); what was shared to it is kept in {@link #shared}.
 */
public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    /** The action a share reports to its listener. */
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    /** The contents shared to this platform, in order. */
    public final List<ShareParams> shared = new ArrayList<>();

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The signed-in user's data: no sign-in happens here, so it holds nothing. */
    public PlatformDb getDb() {
        return db;
    }

    /** Shares straight to the client: the content is kept in {@link #shared}. */
    public void share(ShareParams params) {
        // Notifies no listener and ignores isClientValid; ShareSDK reports each share's outcome to
        // the platform's action listener.
        shared.add(params);
    }

    public boolean isClientValid() {
        return Boolean.parseBoolean(System.getProperty("sharesdk.clientValid", "true"));
    }

    /** One share's content. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private int shareType = SHARE_TEXT;
        private Bitmap imageData;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
