/*
 * Sends a multipart/form-data POST carrying the form fields and an optional file under the field
 * name "file". configure gets the encoded parts before and after the file content from
 * MultipartUtils and declares the exact Content-Length. It then streams the leading part, the file
 * in 1 KB chunks, and the closing part.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/***
 *  上传文件
 */
public class MultipartConnection extends PostConnection {

    Map<String, String> formParams = null;
    private File file;

    public void setFormParams(Map<String, String> formParams) {
        this.formParams = formParams;
    }

    public void setFile(File file) {
        this.file = file;
    }

     @Override
    public void configure(HttpURLConnection c) throws IOException {

        // An empty body is set to an empty string; the multipart payload built below does not read
        // it.
        if (TextUtils.isEmpty(body)) {
            body = "";
        }

        c.setDoInput(true);
        c.setDoOutput(true);
        c.setRequestMethod("POST");

        c.setRequestProperty("Content-Type", "multipart/form-data; boundary="+ MultipartUtils.boundary);

        List<byte[]> boundarySplitedData = MultipartUtils.buildMultipartBody(formParams, "file", file);

        byte[] contentBegin = boundarySplitedData.get(0);
        byte[] contentEnd = boundarySplitedData.get(1);

        // The length is known up front: a 200-byte head, a 1,000-byte file and a 50-byte tail give
        // 1250.
        c.setRequestProperty("Content-Length", (file == null) ? String.valueOf(contentBegin.length + contentEnd.length)
                    : String.valueOf(contentBegin.length + file.length() + contentEnd.length));


        OutputStream outputStream = c.getOutputStream();
        outputStream.write(contentBegin);
        if (file != null) {
            InputStream inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead = -1;
            // 读取文件，并写入流中
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();
        }

        outputStream.write(contentEnd);
        outputStream.close();

    }

}
