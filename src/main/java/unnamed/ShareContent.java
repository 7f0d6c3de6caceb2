/*
 * Mutable holder for what is shared: title, text, local image path, link and url. Title and text
 * start with fixed default strings while the other strings start as null, so readers such as the
 * WeChat helper test the image path before using it.
 */
package unnamed;

public class ShareContent {
    private int shareType = 0;
    private String title = "分享";
    private String text = "分享内容...";
    private String imagePath;
    private String link;
    private String url;
    private boolean flagged = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
