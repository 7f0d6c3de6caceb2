package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * The share grid's theme: a theme name is a colour ("#RRGGBB"); without one the grid is white.
 */
class AppChecker {

    static int getThemeColor(String themeName) {
        return TextUtils.isEmpty(themeName) ? Color.WHITE : Color.parseColor(themeName);
    }
}
