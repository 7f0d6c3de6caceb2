/*
 * Encrypts and decrypts strings with AES under a key derived from a password, and passes
 * ciphertext around as uppercase hex. encrypt and decrypt each send the password through
 * deriveKey, which runs PBKDF2WithHmacSHA1 for 100 iterations to get a 32-byte key. The salt is
 * the password's UTF-8 bytes, cut or zero-padded to 32 bytes. Then aesEncrypt or aesDecrypt does a
 * single doFinal, and bytesToHex or hexToBytes converts the result. Since the salt comes only from
 * the password, the same password always gives the same key, which is what lets decrypt reverse
 * encrypt without stored state.
 */
package cn.com.chinatelecom.account.lib.app.crypto;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ErrorLogger;

/**
 * <b>类描述</b>：AES加密解密辅助工具<br>
 */
public class AesCipher {

    /**
     * AES 加密操作
     *
     * @param encryptKey 密钥
     * @param plaintexts 明文
     * @return 密文字节
     */
    @SuppressLint("TrulyRandom")
    private static byte[] aesEncrypt(byte[] encryptKey, byte[] plaintexts) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(encryptKey, "AES");
        // The transformation names only the algorithm, so mode and padding are the provider's
        // defaults. aesDecrypt uses the same string, and the two must stay identical for a round
        // trip to work.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(plaintexts);
    }

    /**
     * AES 解密操作
     *
     * @param encryptKey 密钥
     * @param ciphertext 密文字节
     * @return 明文字节
     */
    private static byte[] aesDecrypt(byte[] encryptKey, byte[] ciphertext) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(encryptKey, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(ciphertext);
    }

    /**
     * 16进制字符串转字节数组
     *
     * @param hexString 16进制编码的字符串
     * @return byte[] 字节码
     */
    private static byte[] hexToBytes(String hexString) {
        // Each output byte takes two characters, and an odd trailing character is dropped. A
        // non-hex pair throws NumberFormatException. For "FF", Integer.valueOf gives 255 and
        // byteValue narrows it to -1.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param bytes 输入参数
     * @return String 输出字符串
     */
    private static String bytesToHex(byte[] bytes) {
        // A null array gives an empty string rather than throwing.
        if (bytes == null)
            return "";
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            appendHexByte(sb, b);
        }
        return sb.toString();
    }

    /**
     * 将一个字节以两位16进制字符追加到 sb
     */
    private static void appendHexByte(StringBuilder sb, byte b) {
        // The mask after the shift removes the sign extension of negative bytes: for b = -1 (0xFF)
        // both nibbles are 15, giving "FF".
        sb.append("0123456789ABCDEF".charAt((b >> 4) & 0x0f)).append(
                "0123456789ABCDEF".charAt(b & 0x0f));
    }

    /**
     * aes加密
     *
     * @param deciphering 密码
     * @param plaintext   明文
     * @return String 16进制密文，明文为空时返回null
     */
    public static String encrypt(String deciphering,
                                 String plaintext)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Empty or null plaintext returns null before any key work. A null password with non-empty
        // plaintext still throws at getBytes below.
        if (TextUtils.isEmpty(plaintext)) {
            return null;
        }
        //因为选定aes-256加密，所以密码长度32字节
        return bytesToHex(aesEncrypt(
                deriveKey(deciphering, deciphering.getBytes("utf-8"), 32).getEncoded(),
                ByteConverter.stringToBytes(plaintext))
        );
    }

    /**
     * aes解密
     *
     * @param deciphering 密码
     * @param ciphertext  16进制密文
     * @return String 原文，密文为空时返回null
     */
    public static String decrypt(String deciphering,
                                 String ciphertext)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Mirrors encrypt: the same derivation from the same password rebuilds the key, and the
        // hex text is turned back into bytes. A decryption failure propagates as one of the
        // declared exceptions.
        if (TextUtils.isEmpty(ciphertext)) {
            return null;
        }
        return ByteConverter.bytesToString(
                aesDecrypt(
                        deriveKey(deciphering, deciphering.getBytes("utf-8"), 32).getEncoded(),
                        hexToBytes(ciphertext))
        );
    }

    private static byte[] zeroIv=new byte[]{'0','0','0','0','0','0','0','0','0','0','0','0','0','0','0','0'};

    /**
     * 通过 PBKDF2WithHmacSHA1 派生 AES 密钥
     *
     * @param password  key
     * @param salt      盐，取前32字节
     * @param keyLength 密钥长度（字节）
     * @return SecretKey
     */
    private static SecretKey deriveKey(String password, byte[] salt, int keyLength) {
        // The salt is forced to exactly 32 bytes: a 5-byte password gives its 5 bytes plus 27
        // zeros, and a 40-byte one keeps only its first 32.
        byte[] saltBytes = subBytes(salt, 0, 32);
        // keyLength is in bytes but PBEKeySpec takes bits, hence the multiplication by 8; 32 bytes
        // gives a 256-bit key.
        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes, 100, keyLength * 8);
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
            return new SecretKeySpec(keyBytes, "AES");
        } catch (final Exception e) {
            // Any failure is logged and rethrown unchecked, so encrypt and decrypt surface it as a
            // RuntimeException rather than a declared exception.
            ErrorLogger.log(e);
            throw new RuntimeException("Deal with exceptions properly!", e);
        }
    }

    /**
     * 从 fromIndex 起复制 toIndex 个字节，不足部分补0
     */
    public static byte[] subBytes(byte[] bytes, int fromIndex, int toIndex) {
        // Negative arguments are clamped to 0. The result length is always toIndex, so toIndex
        // works as a byte count, not an end index.
        toIndex = toIndex < 0 ? 0 : toIndex;
        fromIndex = fromIndex < 0 ? 0 : fromIndex;
        if (bytes == null) {
            return new byte[toIndex];
        }
        byte[] subs = new byte[toIndex];
        // toIndex is reused as the exclusive end of the copy: fromIndex plus the count when enough
        // bytes remain, otherwise bytes.length, which leaves the tail zero-filled. If fromIndex is
        // past the end, the loop never runs and all zeros come back.
        toIndex = ((bytes.length - fromIndex) > toIndex) ? (fromIndex + toIndex) : bytes.length;
        for (int ix = fromIndex; ix < toIndex; ++ix) {
            subs[ix - fromIndex] = bytes[ix];
        }
        return subs;
    }
}
