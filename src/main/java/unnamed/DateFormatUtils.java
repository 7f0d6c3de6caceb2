package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date formats the app shows and sends, and small date sums.
 */
public class DateFormatUtils {
    /**
     * These formats are shared static instances and SimpleDateFormat is not thread-safe, so use
     * each from one thread at a time.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat DATE_TIME_MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    public static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    public static final SimpleDateFormat dateTimeUnderscoreFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA);

    public static String formatDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * Null when the text does not match the format.
     */
    public static Date parseDate(String text, SimpleDateFormat format) {
        try {
            // A ParseException is logged and turned into null.
            return format.parse(text);
        } catch (ParseException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * Milliseconds from the first time to the second, both in dateTimeFormat; with absolute, the
     * size of the gap whichever comes first.
     */
    public static long getTimeDifference(String from, String to, boolean absolute) {
        // Throws NullPointerException if either string fails to parse, since parseDate returns
        // null. For example, a to one minute before from gives -60000, or 60000 with absolute.
        long difference = parseDate(to, dateTimeFormat).getTime() - parseDate(from, dateTimeFormat).getTime();
        return absolute ? Math.abs(difference) : difference;
    }

    public static Date getYesterday() {
        return getDateAfterDays(-1);
    }

    public static Date getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // Negative days go back. Month and year roll over, and the current time of day is kept.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * "刚刚" within a minute, then minutes and hours ago, "昨天" for yesterday, else the date.
     */
    public static String getFriendlyTime(long millis) {
        long ago = System.currentTimeMillis() - millis;
        // A future millis gives a negative ago, which also reads as "刚刚".
        if (ago < 60 * 1000L) {
            return "刚刚";
        } else if (ago < 60 * 60 * 1000L) {
            return ago / (60 * 1000L) + "分钟前";
        } else if (ago < 24 * 60 * 60 * 1000L) {
            // Integer division truncates: 90 minutes is 5400000 / 3600000 = 1, so "1小时前".
            return ago / (60 * 60 * 1000L) + "小时前";
        }
        String day = formatDate(new Date(millis), dateFormat);
        // This compares calendar days only once ago is 24 hours or more, so a time 23 hours back
        // shows in hours even when it fell yesterday.
        return day.equals(formatDate(getYesterday(), dateFormat)) ? "昨天" : day;
    }
}
