/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, taking the key as
 * a hex string and passing ciphertext as Base64 text through Base64Utils. Both directions parse
 * the key with parseHex and hexDigitValue and share the fixed ivBytes, so text comes back only
 * with the same key string. Every failure is logged and reported as an empty string instead of an
 * exception.
 */
package cn.com.chinatelecom.account.lib.app.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ErrorLogger;

/**
 * 3DES算法加解密工具类
 */
public class TripleDesCipher {

	private static final String TAG = TripleDesCipher.class.getSimpleName();
	/**
	 * 偏移向量
	 */
	private static byte[] ivBytes = { 1, 2, 3, 4, 5, 6, 7, 8 };

	/**
	 * 单个16进制字符转为数值，无法识别时返回0
	 * 
	 * @param sCode
	 *            16进制字符
	 * @return byte 对应数值
	 */
	private static byte hexDigitValue(String sCode) {
		// Unrecognised input, including strings longer than one character, becomes 0 without
		// error. A malformed key therefore changes the key bytes instead of failing.
		byte value = 0;
		if ("0".equals(sCode)) {
			value = 0;
		} else if ("1".equals(sCode)) {
			value = 1;
		} else if ("2".equals(sCode)) {
			value = 2;
		} else if ("3".equals(sCode)) {
			value = 3;
		} else if ("4".equals(sCode)) {
			value = 4;
		} else if ("5".equals(sCode)) {
			value = 5;
		} else if ("6".equals(sCode)) {
			value = 6;
		} else if ("7".equals(sCode)) {
			value = 7;
		} else if ("8".equals(sCode)) {
			value = 8;
		} else if ("9".equals(sCode)) {
			value = 9;
		} else if ("A".equals(sCode) || "a".equals(sCode)) {
			value = 10;
		} else if ("B".equals(sCode) || "b".equals(sCode)) {
			value = 11;
		} else if ("C".equals(sCode) || "c".equals(sCode)) {
			value = 12;
		} else if ("D".equals(sCode) || "d".equals(sCode)) {
			value = 13;
		} else if ("E".equals(sCode) || "e".equals(sCode)) {
			value = 14;
		} else if ("F".equals(sCode) || "f".equals(sCode)) {
			value = 15;
		}

		return value;
	}

	/**
	 * 把16进制字符串形式的密钥转换成字节数组
	 */
	private static byte[] parseHex(String hexString) {
		// Two characters per byte, high nibble first: "1F" gives 1*16+15 = 31, and "FF" gives 255,
		// which the cast narrows to -1. An odd last character is ignored.
		byte[] result = new byte[hexString.length() / 2];
		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) (hexDigitValue(hexString
					.substring(i * 2, i * 2 + 1)) * 16 + hexDigitValue(hexString
					.substring(i * 2 + 1, i * 2 + 2)));
		}
		return result;
	}

	/**
	 * <b>DESede加密</b> <br>
	 * 工作模式：CBC <br>
	 * 填充模式：PKCS5Padding
	 * 
	 * @param plaintext
	 *            明文
	 * @param key
	 *            16进制密钥
	 * @return 加密后的base64字符串，失败时返回""
	 */
	public static String encrypt(String plaintext, String key) {
		String value = "";
		try {
			Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			SecretKeySpec keySpec = new SecretKeySpec(parseHex(key), "DESede");
			// 使用CBC模式，需要一个向量iv
			IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
			// The IV is 8 bytes, the DES block size. If the provider rejects the parsed key's
			// length, the failure happens here and ends in the catch, returning "".
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
			byte[] cipherText = cipher.doFinal(ByteConverter.stringToBytes(plaintext));
			// The Base64 text carries a space every 60 characters. decrypt still accepts it
			// because the decoder skips whitespace between groups.
			value = Base64Utils.encodeBase64(cipherText);
		} catch (Exception e) {
            ErrorLogger.log(e);
		}
		return value;
	}

	/**
	 * <b>DESede解密</b> <br>
	 * 工作模式：CBC <br>
	 * 填充模式：PKCS5Padding
	 * 
	 * @param encryptText
	 *            加密字符串
	 * @param key
	 *            16进制密钥
	 * @return value 解密后的字符串，失败时返回""
	 */
	public static String decrypt(String encryptText, String key) {
		String value = "";
		try {
			Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			SecretKeySpec keySpec = new SecretKeySpec(parseHex(key), "DESede");
			// 使用CBC模式，需要一个向量iv
			IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			byte[] plainText = cipher.doFinal(Base64Utils
					.decodeBase64(encryptText));
			// The plaintext is read back as UTF-8, so a round trip matches only if
			// ByteConverter.stringToBytes in encrypt produces UTF-8 bytes.
			value = new String(plainText, "UTF-8");
		} catch (Exception e) {
            ErrorLogger.log(e);
		}
		return value;
	}
}
