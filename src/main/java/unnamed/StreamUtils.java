/*
 * Reads an input stream to its end in 4096-byte chunks into one array; the passed stream is not
 * closed here, so its owner must close it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 输入输出流工具
 */
public class StreamUtils {

    /**
     * 从流中读取数据
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        byte[] buffer = new byte[4096];

        int read;

        while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
            bos.write(buffer, 0, read);
        }

        bos.close();

        return bos.toByteArray();
    }
}
