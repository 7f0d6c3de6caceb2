/*
 * Streams the response body into a ".download" file in the save directory on the calling thread,
 * then renames it to the final name and returns that path; parse turns the path into a File. When
 * no file name is set, the name comes from the last segment of the URL. Before each 1 KB chunk is
 * written, waitIfPaused runs, so a pause blocks the copy between chunks. The method returns null
 * when the connection gives no stream.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads a file synchronously on the calling thread.
 */
public class SingleThreadDownloader extends BaseRequest {
    private String savePath = "";
    private boolean resumable = true;
    private String fileName = "";

    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    @Override
    public <T> String fetchRaw(final Class<T> clazz, final Object tag, final int loadType) throws IOException, InterruptedException {
        InputStream is = this.connection.getInputStream();
        if (is != null) {
            if (TextUtils.isEmpty(fileName)) {
                String[] segments = connection.getUrl().split("/");
                fileName = segments[segments.length - 1];
            }
            final String tmpFileName = fileName + ".download";
            final File tmpFile = new File(savePath, tmpFileName);
            // Opened with append false, so a temp file left by an earlier attempt is overwritten
            // from its start.
            FileOutputStream fw=new FileOutputStream(tmpFile,false);
            InputStream in = new BufferedInputStream(is);
            OutputStream out = new BufferedOutputStream(fw);
            long totalLength=this.connection.getContentLength();
            long cur = 0;
            byte data[] = new byte[1024];
            int count;
            // read returns -1 only at the end of the stream; each chunk holds at most 1024 bytes.
            while ((count = in.read(data)) > -1) {
                waitIfPaused();
                out.write(data, 0, count);
                cur += count;
            }
            in.close();
            out.close();
            File realFile=new File(savePath,fileName);
            // The rename comes after both streams are closed, and closing the buffered output
            // flushes it, so the final name only appears once the file is fully written.
            tmpFile.renameTo(realFile);
            Log.i("url", "DownLoad:" + connection.getUrl());
            Log.i("url", "DownLoad:" + realFile.getAbsolutePath());
            return realFile.getAbsolutePath();
        }
        Log.i("url", "DownLoad:" + connection.getUrl());
        return null;
    }
    @Override
    protected <T> T parse(final String source, final Class<T> parseCls) {
        T rsp = null;
        if (parseCls == File.class) {
            rsp = (T) new File(source);
        }
        return rsp;
    }
}
