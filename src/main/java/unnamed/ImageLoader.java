package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

/**
 * Loads images by URL or path into views through Glide.
 */
public class ImageLoader {

    public static void load(String url, ImageView view) {
        // The load follows the lifecycle of the view's context and stops when that screen is
        // destroyed.
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * The placeholder shows while loading and stays when the load fails.
     */
    public static void load(String url, ImageView view, int placeholder) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void load(String url, ImageView view, RequestListener<String, GlideDrawable> listener) {
        // Per Glide's RequestListener, returning true stops Glide from putting the result into the
        // view.
        Glide.with(view.getContext()).load(url).listener(listener).into(view);
    }

    /**
     * Cancels the loads still running for this context's screen.
     */
    public static void cancelAll(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     * Frees the decoded images Glide keeps in memory, for when the system runs low.
     */
    public static void clearMemory(Context context) {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }
}
