/*
 * Builds multipart/form-data text: form fields from a map, then an optional file part header, each
 * opened by the shared boundary line, followed by the closing delimiter.
 */
package unnamed;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 用于帮助处理复杂的HTTP请求
 */
public class MultipartUtils {

    /**
     * Generated once when the class loads and shared by every body built, so a request's
     * Content-Type header must carry this same value for the parts to be split correctly.
     */
    public static String boundary = UUID.randomUUID().toString();

    /**
     * 获取表单数据
     *
     * @param params 参数
     * @return 表单数据
     */
    public static StringBuilder buildFormFields(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                sb.append("--" + boundary + "\r\n");
                sb.append("Content-Disposition: form-data; name=\"" + key
                        + "\"\r\n");
                sb.append("\r\n");
                // A null map value is written as the text null, since it is string-concatenated.
                sb.append(params.get(key) + "\r\n");
            }
        }
        return sb;
    }

    /**
     * 根据参数构造文件上传的请求体
     *
     * @param params    附加参数
     * @param fileKey   文件参数名
     * @param srcFile   待写入文件
     */
    public static List<byte[]> buildMultipartBody(Map<String, String> params, String fileKey,
                                           File srcFile) throws UnsupportedEncodingException {

        StringBuilder sb = buildFormFields(params);

        // Only the file's name goes into the header; its bytes are not read here, and the part
        // type is always image/png.
        if (srcFile != null) {
            sb.append("--" + boundary + "\r\n");
            sb.append("Content-Disposition: form-data; name=\"" + fileKey + "\"; filename=\""
                    + srcFile.getName() + "\"\r\n");
            sb.append("Content-Type: image/png\r\n");
            sb.append("\r\n");
        }

        byte[] textBytes = sb.toString().getBytes("UTF-8");
        byte[] endBytes = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");

        List<byte[]> list = new ArrayList<>();
        list.add(textBytes);
        // 定义最后数据分隔线
        list.add(endBytes);

        return list;
    }
}
