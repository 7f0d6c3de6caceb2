package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the deep-link service behind ManagerProvider (not served by any registry): it
 * knows no link, so a listener is told at once to go on with the normal start.
 */
public class LinkOwner implements UriHandler {
    private final Context context;

    private LinkOwner(Context context) {
        this.context = context;
    }

    public static LinkOwner from(Context context) {
        return new LinkOwner(context);
    }

    @Override
    public void handleUri(Context context, Uri uri) {
    }

    @Override
    public void setLinkListener(ShareActionListener listener) {
        listener.onExecute(context);
    }

    @Override
    public void register(Context context) {
    }
}
