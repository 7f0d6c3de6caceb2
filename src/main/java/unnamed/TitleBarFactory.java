package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennotia.common.view.titlebar.BaseTitlebar;
import com.zennotia.common.view.titlebar.Titlebar;

/**
 * Builds the activity title bar and the views of its menu items.
 */
public class TitleBarFactory {

    /**
     * A Titlebar attached to the activity's window, ready to wrap the content view.
     */
    public static BaseTitlebar create(Activity activity) {
        Titlebar titlebar = new Titlebar(activity);
        titlebar.attachTo(activity);
        return titlebar;
    }

    /**
     * An image item when imgId is set, else a text item with textId; at least minW pixels wide.
     * The toolbar keeps viewTag for its clicks.
     */
    public static View createMenuItem(int menuId, int imgId, BaseTitlebar titlebar, int textId, int minW, int viewTag) {
        View item;
        if (imgId != 0) {
            ImageView image = new ImageView(titlebar.getContext());
            image.setImageResource(imgId);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            item = image;
        } else {
            TextView text = new TextView(titlebar.getContext());
            text.setText(textId);
            item = text;
        }
        return prepare(item, minW);
    }

    public static View createMenuItem(int menuId, String imgUrl, BaseTitlebar titlebar, int viewTag) {
        return createMenuItem(menuId, imgUrl, titlebar, viewTag, 0);
    }

    public static View createMenuItem(int menuId, String imgUrl, BaseTitlebar titlebar, int viewTag, int minW) {
        ImageView image = new ImageView(titlebar.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageLoader.load(imgUrl, image);
        return prepare(image, minW);
    }

    private static View prepare(View item, int minW) {
        item.setMinimumWidth(minW);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return item;
    }
}
