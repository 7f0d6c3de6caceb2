/*
 * Computes the MD5 digest of a byte array and returns it as a 32-character lowercase hex string,
 * or null if MD5 is unavailable.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    public static final String md5Hex(byte[] bytesValue) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.update(bytesValue);

            byte[] bytes = messageDigest.digest();

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                String hex = Integer.toHexString(0xFF & bytes[i]);
                // toHexString drops leading zeros, so a byte 0x0A gives "a", which is padded to
                // "0a" to keep two characters per byte.
                if (hex.length() < 2) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(hex);
            }

            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            ErrorLogger.log(e);
        }

        return null;
    }
}
