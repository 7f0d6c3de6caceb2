/*
 * Builds a static map from link alias to activity class name by scanning the app's declared
 * activities for DefaultLink and LinkAlias annotations. initLinks must run before getDefaultLink
 * or getLinkMap return anything useful. It lists activity names from PackageManager, loads each
 * class by name, and registers either one default entry under a fixed key or one entry per alias.
 * initLinks only adds or overwrites entries in the shared static map, so repeated calls keep
 * earlier keys.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 深度链接地址注册
 * 通过注解
 */
public class LinkRegistry {

    private static HashMap<String, String> linkMap = new HashMap<>();

    /**
     * Returns an empty string when the map is empty, but null when the map has entries and none is
     * under the default key.
     */
    public static String getDefaultLink() {
        // 没有默认跳转地址的情况
        return EmptyUtils.isEmpty(linkMap) ? "" : linkMap.get("default_MLink_mw_");
    }

    public static HashMap<String, String> getLinkMap() {
        return linkMap == null ? new HashMap<String, String>() : linkMap;
    }

    public static void initLinks(Context context) {
        // 获取清单中声明的所有Activity
        List<String> activityNames = getActivityNames(context);
        //对带有注解的Activity进行注册
        if (EmptyUtils.isNotEmpty(activityNames)) {
            // A class that fails to load is skipped, so one bad manifest entry does not stop the
            // rest from registering.
            for (String className : activityNames) {
                try {
                    registerClass(className);
                } catch (ClassNotFoundException e) {
                    // do nothing
                }
            }
        }
    }

    private static List<String> getActivityNames(Context context) {
        List<String> activities = new ArrayList<>();
        // 获取基本包信息
        PackageInfo packageInfo = null;
        // Any lookup failure leaves packageInfo null, which yields an empty list instead of an
        // exception.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            // do nothing
        }
        // 收集所有Activity名称
        if (packageInfo != null) {
            ActivityInfo[] infos = packageInfo.activities;
            if (EmptyUtils.isNotEmpty(infos)) {
                for (ActivityInfo info : infos) {
                    activities.add(info.name);
                }
            }
        }
        return activities;
    }

    /**
     * A class with DefaultLink is stored only under the default key, and its LinkAlias aliases are
     * then ignored. If two classes share an alias, or both are default, the one registered last
     * wins.
     */
    private static void registerClass(String className) throws ClassNotFoundException {
        // 获取默认Scheme --> Class
        if (isDefaultLink(Class.forName(className))) {
            linkMap.put("default_MLink_mw_", className);
        } else {
            // 实现Scheme --> Class
            String[] aliases = getAliases(Class.forName(className));
            if (EmptyUtils.isNotEmpty(aliases)) {
                for (String alias : aliases) {
                    linkMap.put(alias, className);
                }
            }
        }
    }

    private static String[] getAliases(Class targetClass) {
        LinkAlias alias = (LinkAlias) targetClass.getAnnotation(LinkAlias.class);
        return alias != null && alias.aliases().length > 0 ? alias.aliases() : null;
    }

    private static boolean isDefaultLink(Class targetClass) {
        DefaultLink alias = (DefaultLink) targetClass.getAnnotation(DefaultLink.class);
        return alias != null;
    }
}
