/*
 * Contract for objects that handle a Uri, take a link listener and register with a Context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public interface UriHandler {
    void handleUri(Context context, Uri uri);
    void setLinkListener(ShareActionListener listener);
    void register(Context context);
}
