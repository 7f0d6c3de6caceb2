/*
 * Handler given a Uri, a string-to-string parameter map and a Context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface UriCallback {
    public void handle(Map<String, String> params, Uri uri, Context context);
}
