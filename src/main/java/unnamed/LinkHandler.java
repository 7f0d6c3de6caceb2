package unnamed;

import android.net.Uri;

import org.json.JSONObject;

/**
 * What the deep-link service does with what its server answers: a deferred link's content, the
 * uri to open (Uri.EMPTY for none), or a link for the listener.
 */
interface LinkHandler {
    void handleDpls(String content);

    /**
     * Receives Uri.EMPTY rather than null when there is nothing to open.
     */
    void handleUri(Uri uri);

    void handleLink(JSONObject link, ShareActionListener listener);
}
