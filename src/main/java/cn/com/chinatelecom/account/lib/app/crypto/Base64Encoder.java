/*
 * Standard Base64 codec over the usual 64-character alphabet, with a space inserted after every 60
 * encoded characters. encodeWithLength packs three bytes into a 24-bit value and emits four 6-bit
 * symbols, then pads a one- or two-byte tail with '='. decode collects bytes in a
 * ByteArrayOutputStream through decodeTo. decodeTo skips whitespace between four-character groups,
 * so it accepts the spaces that encoding inserts.
 */
package cn.com.chinatelecom.account.lib.app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.ErrorLogger;

/**
 * Base64 编解码，编码时每60个字符插入一个空格
 */
public class Base64Encoder {

    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    public static String encode(byte[] data) {
        // A null array throws here; Base64Utils checks for null before calling.
        return encodeWithLength(data, data.length);
    }

    public static String encodeWithLength(byte[] data, int len) {
        StringBuilder sb = new StringBuilder(len * 3 / 2);

        // Whole three-byte groups run while at least three bytes remain. Afterwards i is len,
        // len-1 or len-2, and that value picks the tail case below.
        int end = len - 3;
        int i = 0;
        int n = 0;

        while (i <= end) {
            int d = (((data[i++]) & 0x0ff) << 16) | (((data[i++]) & 0x0ff) << 8) | ((data[i++]) & 0x0ff);
            sb.append(ALPHABET[(d >> 18) & 0x3f]);
            sb.append(ALPHABET[(d >> 12) & 0x3f]);
            sb.append(ALPHABET[(d >> 6) & 0x3f]);
            sb.append(ALPHABET[d & 0x3f]);

            // n counts groups since the last space. The 15th group (60 characters) appends a space
            // and resets the count, even when that group is the last one.
            if (n++ >= 14) {
                n = 0;
                sb.append(" ");
            }
        }

        // Two leftover bytes give three symbols and one '=': "Ma" (0x4D, 0x61) becomes "TWE=". One
        // leftover byte gives two symbols and "==", so "M" becomes "TQ==".
        if (i == 0 + len - 2) {
            int d = (((data[i++]) & 0x0ff) << 16) | (((data[i++]) & 0x0ff) << 8);
            sb.append(ALPHABET[(d >> 18) & 0x3f]);
            sb.append(ALPHABET[(d >> 12) & 0x3f]);
            sb.append(ALPHABET[(d >> 6) & 0x3f]);
            sb.append("=");
        } else if (i == 0 + len - 1) {
            int d = (((data[i++]) & 0x0ff) << 16);
            sb.append(ALPHABET[(d >> 18) & 0x3f]);
            sb.append(ALPHABET[(d >> 12) & 0x3f]);
            sb.append("==");
        }

        return sb.toString();
    }

    /**
     * '=' decodes as 0 so that padded groups can still be combined, and decodeTo stops before
     * those zero bits are written. Any other character outside the alphabet throws.
     */
    private static int decodeChar(char c) {
        int code;
        if (c >= 'A' && c <= 'Z') {
            code = c - 'A';
        } else if (c >= 'a' && c <= 'z') {
            code = c - 'a' + 26;
        } else if (c >= '0' && c <= '9') {
            code = c - '0' + 26 + 26;
        } else {
            switch (c) {
                case '+':
                    code = 62;
                    break;
                case '/':
                    code = 63;
                    break;
                case '=':
                    code = 0;
                    break;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
        }

        return code;
    }


    public static byte[] decode(String s){
        ByteArrayOutputStream bos=new ByteArrayOutputStream();

        try{
            decodeTo(s, bos);
        }catch(IOException e){
            // A write failure is logged and rethrown unchecked, without the cause attached.
            ErrorLogger.log(e);
            throw new RuntimeException();
        }

        byte[] decodedBytes=bos.toByteArray();

        try {
            bos.close();
        } catch (IOException e) {
            ErrorLogger.log(e);
        }

        return decodedBytes;
    }


    private static void decodeTo(String s,OutputStream out) throws IOException{
        int end=s.length();
        int nowLoc = 0;
        while (true) {
            // Characters up to ' ' are skipped only before a group, never inside one. A trailing
            // partial group throws StringIndexOutOfBoundsException.
            while (nowLoc < end && s.charAt(nowLoc) <= ' ')
                nowLoc++;

            if (nowLoc == end)
                break;

            int d = (decodeChar(s.charAt(nowLoc)) << 18)
                    + (decodeChar(s.charAt(nowLoc + 1)) << 12)
                    + (decodeChar(s.charAt(nowLoc + 2)) << 6)
                    + (decodeChar(s.charAt(nowLoc + 3)));
            out.write((d >> 16) & 0x0ff);
            // '=' in the third position means the group holds one real byte, and in the fourth
            // position two. Either case ends decoding, so any text after padding is ignored.
            if (s.charAt(nowLoc + 2) == '=')
                break;

            out.write((d >> 8) & 0x0ff);
            if (s.charAt(nowLoc + 3) == '=')
                break;

            out.write(d & 0x0ff);
            nowLoc += 4;
        }
    }
}
