/*
 * Maps an in-app link string to a screen. Web links open in WebViewActivity and three fixed paths
 * open list screens. Any other string is split on "/", and its first segment picks a detail screen
 * or a subject screen built from parsed query values. A string that matches none of these rules
 * does nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.calratra.hs.core_base.activity.WebViewActivity;
import com.calratra.hs.pdd.saledetail.PddSaleDetailActivity;
import com.calratra.hs.saledetail.SaleDetailActivity;
import com.calratra.hs.shopdetail.ShopDetailActivity;
import com.calratra.hs.superbuy.SuperBuyActivity;
import com.calratra.hs.user.invitepeople.InvitePeopleAcitivity;
import com.calratra.hs.user.redpacketdetail.RedPacketDetailActivity;

import java.util.ArrayList;

/**
 * 路由
 */

public class UrlRouter {
    public static void route(final Context context, String url) {
        if (url == null || TextUtils.isEmpty(url)) return;
        // startsWith("http") also covers https links.
        if(url.startsWith("http")) {
            WebViewActivity.start(context, url);
        }else if ("/userlist".equals(url)) {
            InvitePeopleAcitivity.start(context);
        } else if ("/orderlist".equals(url)) {
            // Both order paths open the same activity, and only the second argument, 0 or 1, tells
            // them apart.
            RedPacketDetailActivity.launch(context, 0);
        } else if ("/pddOrderlist".equals(url)) {
            RedPacketDetailActivity.launch(context, 1);
        } else {
            // A leading "/" makes the first segment empty, so "/product/5" matches nothing, while
            // "product/5" opens item "5". Each keyword must be followed by a second segment, or
            // reading uriArray[1] throws. The first three keywords match in any case, but
            // "subject" must be lowercase.
            String[] uriArray = url.split("/");
            if ("pddproduct".equalsIgnoreCase(uriArray[0])) { //拼多多详情页
                PddSaleDetailActivity.launch(context, uriArray[1], "");
            }else if ("product".equalsIgnoreCase(uriArray[0])) { //商品详情页
                SaleDetailActivity.start(context, uriArray[1], "");
            }else if ("shop".equalsIgnoreCase(uriArray[0])) { //商家详情页
                ShopDetailActivity.start(context, uriArray[1]);
            }else if("subject".equals(uriArray[0])){ //专题页
                // Example: "subject/12?name=Sale&params=1,2" gives ID "12", name "Sale" and types
                // ["1", "2"]. Without a "?", name and types stay empty; values are not URL-decoded.
                String[] secondStr = uriArray[1].split("\\?");
                String subjectID = secondStr[0];
                String subjectName = "";
                ArrayList<String> subjectSellerTypes = new ArrayList<>();
                String[] thirdStr = secondStr.length > 1 ? secondStr[1].split("&") : new String[0];
                for (int i = 0 ; i < thirdStr.length; i++){
                    // The -1 limit keeps an empty value, so "name=" gives an empty name. A bare
                    // "name" or "params" with no "=" has no second element and throws below.
                    String[] forthStr = thirdStr[i].split("=", -1);
                    if("name".equalsIgnoreCase(forthStr[0])){
                        subjectName = forthStr[1];
                    }else if("params".equalsIgnoreCase(forthStr[0])){
                        // A repeated params entry replaces the earlier one instead of adding to
                        // it.
                        subjectSellerTypes.clear();
                        // split drops trailing empty entries, so "1,2," gives ["1", "2"].
                        String[] fifthStr = forthStr[1].split(",");
                        for(int j = 0 ; j < fifthStr.length ; j++){
                            subjectSellerTypes.add(fifthStr[j]);
                        }
                    }
                }
                SuperBuyActivity.startWithCategories(context, subjectName, subjectID, subjectSellerTypes);
            }
        }
    }
}
