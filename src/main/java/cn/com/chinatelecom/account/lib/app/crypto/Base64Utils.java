package cn.com.chinatelecom.account.lib.app.crypto;

/**
 * <b>Base64工具类</b> <br>
 */
public class Base64Utils {

	/**
	 * <b>base64编码</b> <br>
	 * 
	 * @param src 字节流
	 * @return src若为空，则返回null；src若不为空，则返回编码后的字符串
	 */
	public static String encodeBase64(byte[] src) {
        // Null is returned as null instead of reaching the encoder, which would throw on
        // data.length.
        return(null == src) ? null:Base64Encoder.encode(src);
	}

	/**
	 * <b>base64解码</b> <br>
	 * 
	 * @param src 待解码字符串
	 * @return src若为空，则返回null；src若不为空，则返回解码后的字节
	 */
	public static byte[] decodeBase64(String src) {
        // Null passes through as null. An empty or all-whitespace string decodes to an empty
        // array.
        return(null == src) ? null:Base64Encoder.decode(src);
	}
}
