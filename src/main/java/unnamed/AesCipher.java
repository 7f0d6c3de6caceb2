/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both methods take the key from the raw bytes of the key string and
 * use the same constant 16-byte IV. A string encrypted here therefore decrypts only with the
 * identical key string.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static String encrypt(String data, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] byteData = data.getBytes("UTF-8");
        // getBytes() uses the platform default charset, and AES accepts only 16, 24 or 32 key
        // bytes. A 16-character ASCII key gives AES-128; any other byte length makes cipher.init
        // throw InvalidKeyException.
        byte[] byteKey = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(byteKey, "AES");
        byte[] byteIv = "16-Bytes--String".getBytes();
        IvParameterSpec ivSpec = new IvParameterSpec(byteIv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(byteData);
        // Base64.DEFAULT inserts line breaks, so the result may contain newlines; decrypt decodes
        // with the same flag.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    public static String decrypt(String data, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] byteData = Base64.decode(data, Base64.DEFAULT);
        byte[] byteKey = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(byteKey, "AES");
        byte[] byteIv = "16-Bytes--String".getBytes();
        IvParameterSpec ivSpec = new IvParameterSpec(byteIv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // A wrong key or altered input usually shows up here as BadPaddingException from the
        // padding check.
        byte[] original = cipher.doFinal(byteData);
        return new String(original, "UTF-8");
    }
}
