/*
 * Plain data holder for one share item; imageUri starts as Uri.EMPTY rather than null.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * 分享内容
 */
public class ShareContent2 {

    public String title;

    public boolean enabled;

    public String url;

    public Uri imageUri = Uri.EMPTY;

    public Map<String, String> extras;

}
