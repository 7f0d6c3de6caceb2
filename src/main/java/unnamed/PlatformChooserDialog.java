/*
 * Bottom-anchored dialog that lists the share platforms reported as available and shares the given
 * content on the one the user taps. The constructor turns each available platform into its name
 * string. buildLayout feeds that same list to an icon grid of up to three columns. onItemClick
 * maps the tapped position back through the list to a platform, hands the content to the
 * ShareManager and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PlatformChooserDialog extends Dialog implements AdapterView.OnItemClickListener {

    protected Context context;
    
    private ShareManager sharer;
    
    /**
     * Platform names in display order; grid positions index straight into this list, which is how
     * onItemClick finds the tapped platform by position alone.
     */
    private ArrayList<String> platformNames = new ArrayList<String>();

    private ShareContent content;
    private String themeName;

    public PlatformChooserDialog(Context context, ShareManager sharer, ShareContent content, String themeName) {
        super(context);
        this.context = context;
        this.sharer=sharer;
        this.content=content;
        this.themeName=themeName;

        // A null or empty result leaves the list empty; platforms not named in a case below are
        // skipped, so only these eleven can ever appear in the grid.
        List<SharePlatform> available = SharePlatform.getAvailablePlatforms();
        if(available != null && available.size() > 0){
            for(SharePlatform pf : available){
                switch(pf){
                    case PLATFORM_WXSESSION:
                        platformNames.add(SharePlatform.nameOf(SharePlatform.PLATFORM_WXSESSION));
                        break;
                    case PLATFORM_WXTIMELINE:
                        platformNames.add(SharePlatform.nameOf(SharePlatform.PLATFORM_WXTIMELINE));
                        break;
                    case PLATFORM_TENCENTWEIBO:
                        platformNames.add(SharePlatform.nameOf(SharePlatform.PLATFORM_TENCENTWEIBO));
                        break;
                    case PLATFORM_EMAIL:
                        platformNames.add(SharePlatform.nameOf(SharePlatform.PLATFORM_EMAIL));
                        break;
                    case PLATFORM_MESSAGE:
                        platformNames.add(SharePlatform.nameOf(SharePlatform.PLATFORM_MESSAGE));
                        break;
                    case PLATFORM_COPYLINK:
                        platformNames.add(SharePlatform.nameOf(SharePlatform.PLATFORM_COPYLINK));
                        break;
                    case PLATFORM_SINAWEIBO:
                        platformNames.add(SharePlatform.nameOf(SharePlatform.PLATFORM_SINAWEIBO));
                        break;
                    case PLATFORM_RENN:
                        platformNames.add(SharePlatform.nameOf(SharePlatform.PLATFORM_RENN));
                        break;
                    case PLATFORM_QQ:
                        platformNames.add(SharePlatform.nameOf(SharePlatform.PLATFORM_QQ));
                        break;
                    case PLATFORM_QZONE:
                        platformNames.add(SharePlatform.nameOf(SharePlatform.PLATFORM_QZONE));
                        break;
                    case PLATFORM_MORE_SHARE:
                        platformNames.add(SharePlatform.nameOf(SharePlatform.PLATFORM_MORE_SHARE));
                        break;
                }
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置标题块消失
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 设置位置, 背景
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Replaces the default window background with a drawable that has no bitmap to draw.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());

        // Set last because requestWindowFeature is only accepted before content is set.
        setContentView(buildLayout());
    }

    private LinearLayout buildLayout() {
        LinearLayout mLayout      = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams mLayoutVP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 25-pixel top and bottom margins; the same params object is reused for the grid below, so
        // both views get them.
        mLayoutVP.setMargins(0, 25, 0, 25);
        mLayout.setLayoutParams(mLayoutVP);

        GridView gridview = new GridView(context);
        gridview.setSelector(new BitmapDrawable());
        int count = platformNames.size();
        // Columns are min(count, 3): two platforms give two columns, seven give three columns
        // across three rows.
        if(count < 3) {
            gridview.setNumColumns(count);
        } else {
            gridview.setNumColumns(3);
        }
        // Grid background is built from 15 and the colour looked up for themeName.
        gridview.setBackgroundDrawable(RoundedBackground.create(15, AppChecker.getThemeColor(themeName)));
        gridview.setLayoutParams(mLayoutVP);
        gridview.setPadding(0, 40, 0, 40);
        // The adapter gets the same platformNames list, which keeps icon positions aligned with
        // onItemClick lookups.
        gridview.setAdapter(new ShareIconAdapter(context, platformNames, themeName));
        gridview.setOnItemClickListener(this);
        mLayout.addView(gridview);
        return mLayout;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // With no network the tap is ignored and the dialog stays open.
        if(!NetworkUtils.isNetworkConnected(context)){
            return;
        }
        // fromName reverses the nameOf call made in the constructor to recover the platform.
        sharer.share(SharePlatform.fromName(platformNames.get(position)), content);
        // Dismissed only after the share has been handed off.
        dismiss();
    }
}
