package cn.com.chinatelecom.account.lib.app.crypto;

import java.nio.charset.StandardCharsets;

/** Stand-in for the one-click sign-in SDK's byte helper (see CtAuth): text to UTF-8 bytes and back. */
public class ByteConverter {

    public static byte[] stringToBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
