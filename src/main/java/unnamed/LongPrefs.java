package unnamed;

import com.calratra.hs.application.bugly.MainApplication;

/**
 * 读取保存在 SharedPreferences 中的 long 值
 */
public class LongPrefs {
    private static PreferenceStore prefs;
    private static final String tag = LongPrefs.class.getSimpleName();

    /**
     * 初始化
     */
    private static void initPrefs() {
        if (prefs == null) {
            // prefs is created once, on first read; the lock is LogTags.class.
            synchronized (LogTags.class) {
                if (prefs == null) {
                    prefs = new PreferenceStore(MainApplication.getApp(), tag);
                }
            }
        }
    }

    /**
     * 得到 long 值，默认 0
     * @param key 获取数据值的key
     * @return 数据值
     */
    public static long getLong(String key) {
        return getLongOrDefault(key, 0L);
    }

    /**
     * 得到 long 值，读取失败时返回默认值.
     *
     * @param key 获取数据值的key
     * @param defVal 默认值
     * @return the long or default
     */
    private static long getLongOrDefault(String key, long defVal) {
        try {
            initPrefs();

            // Values are stored as strings; a missing, non-numeric or out-of-range value leaves
            // defVal, since every exception is swallowed.
            defVal = Long.parseLong(prefs.getString(key));
        } catch (Exception ignore) {
        }
        return defVal;
    }

}
