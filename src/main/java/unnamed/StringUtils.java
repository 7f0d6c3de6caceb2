/*
 * String helpers: a 16-character MD5 digest and an equality test that treats null and empty as
 * equal.
 */
package unnamed;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 16MD5 hash串
     */
    public static String md5(String content) {
        String ret = "";
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(content.getBytes(Charset.defaultCharset()));
            byte b[] = m.digest();

            StringBuilder sb = new StringBuilder();

            // Each byte becomes two lowercase hex digits, with a leading zero below 0x10 (0x0a
            // becomes "0a"), giving 32 characters for the 16-byte digest.
            for (byte i : b) {
                if ((i & 0xFF) < 0x10) sb.append("0");
                sb.append(Integer.toHexString(i & 0xFF));
            }

            ret = sb.toString().toLowerCase();
            // Keeps characters 8 to 23, the middle 16 of the 32; if MD5 is unavailable, the empty
            // string is returned.
            ret = ret.substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
            ErrorLogger.log(e);
        }
        return ret;
    }

    /**
     * @describe 判断两个字符串是否相等，包括两个相等的空字符串或null
     */
    public static boolean isSameText(String s1, String s2) {
        // E.g. null and "" count as equal, "a" and "a" are equal, and "" and "a" are not.
        return TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2) ||
                (EmptyUtils.isNotEmpty(s1) && s1.equals(s2));
    }
}
