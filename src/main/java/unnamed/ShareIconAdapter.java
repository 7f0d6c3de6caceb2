/*
 * List adapter showing one share platform per row, as an icon above its name. Rows are built in
 * code, and their icon and text views are tagged so getView can find them again when a row is
 * recycled. Binding then looks up the icon and name for the platform key at that position through
 * ShareResources.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * @describe 分享平台图标适配器
 */
public class ShareIconAdapter extends BaseAdapter {

    private final Context context;

    private final ArrayList<String> items;

    private String shareText;

    public ShareIconAdapter(Context context, ArrayList<String> items, String shareText) {
        this.context = context;
        this.items = items;
        this.shareText = shareText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is built only when no recycled view is supplied; a recycled view already has the
        // tagged children, so the code below binds both kinds the same way.
        if (convertView == null) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // These padding values are raw pixels, while the icon size is converted from 45 dp
            // through ScreenUtils.
            linearLayout.setPadding(0, 40, 0, 40);
            linearLayout.setGravity(Gravity.CENTER);
            ImageView iconView = new ImageView(context);
            iconView.setTag("mw_share_icon");
            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams
                    (ScreenUtils.dpToPx(context, 45), ScreenUtils.dpToPx(context, 45));

            TextView textView = new TextView(context);
            textView.setTag("mw_share_text");
            textView.setPadding(0, 20, 0, 0);
            // setTextSize with a bare number uses scaled pixels, so this gives 13sp.
            textView.setTextSize(13);
            textView.setTextColor(Color.BLACK);
            textView.setTextColor(Color.BLACK);
            LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            linearLayout.addView(iconView, iconLp);
            linearLayout.addView(textView, textLp);
            convertView = linearLayout;
        }

        ImageView iconView = (ImageView) convertView.findViewWithTag("mw_share_icon");
        TextView textView = (TextView) convertView.findViewWithTag("mw_share_text");
        try {
            // If loading the icon throws IOException, the error is logged and setImageBitmap is
            // skipped, so a recycled row keeps the bitmap it showed before.
            Bitmap bp = ShareResources.getPlatformIcon(items.get(position), shareText);
            iconView.setImageBitmap(bp);
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
        textView.setText(ShareResources.getPlatformName(items.get(position)));

        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item ID.
        return position;
    }
}
