package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calratra.hs.R;

import java.io.IOException;

/**
 * The labels and icons of PlatformChooserDialog's grid, by platform name. Every platform shows the
 * one placeholder icon, whatever the theme.
 */
class ShareResources {

    static String getPlatformName(String name) {
        // An unknown name throws here, through fromName.
        return SharePlatform.fromName(name).label;
    }

    /**
     * Neither name nor themeName picks the icon. name only appears in the failure message.
     */
    static Bitmap getPlatformIcon(String name, String themeName) throws IOException {
        Bitmap icon = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.ic_share_platform);
        if (icon == null) {
            throw new IOException("no icon for " + name);
        }
        return icon;
    }
}
