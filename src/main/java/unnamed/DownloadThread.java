/*
 * Downloads one inclusive byte range of a URL with an HTTP Range request and writes it into a
 * shared file at that range's own offset, so several instances can fill one pre-sized file in
 * parallel. While it copies, it keeps a running byte count that another thread can poll through
 * getDownloadedBytes. It sets complete only when the stream ends without an interrupt. Exceptions
 * go to ErrorLogger.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {
    private String url;
    private String filePath;
    /**
     * Bytes this thread has written so far; reset to 0 just before the copy loop and summed by the
     * downloader to report progress.
     */
    private int downloadedBytes;
    /**
     * Inclusive first and last byte of the range, sent as-is in the Range header; for example 0
     * and 2499 ask for 2500 bytes.
     */
    private long startOffset;
    private long endOffset;

    public boolean isComplete() {
        return complete;
    }
    private boolean complete = false;
    /**
     * Absolute file offset just past the last written byte; for example, start 2500 after 1024
     * bytes written gives 3524.
     */
    private long position;

    public DownloadThread(String url, String filePath, long startOffset, long endOffset) {
        this.url = url;
        this.filePath = filePath;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10 * 1000);
            // request only this thread's byte range
            conn.setRequestProperty("Range", "bytes=" + startOffset + "-" + endOffset);
            int code = conn.getResponseCode();
            // 206 is the partial-content answer to the Range header. A 200 carries the whole body,
            // which only the range starting at 0 writes; the other ranges then have nothing left to
            // write. Any other code leaves complete false.
            if (code == 200 && startOffset != 0) {
                complete = true;
            } else if (code == 200 || code == 206) {
                InputStream is = conn.getInputStream();
                RandomAccessFile raf = new RandomAccessFile(new File(filePath), "rw");
                // Seeking first makes this range's bytes land at their own place in the shared
                // file instead of at its beginning.
                raf.seek(startOffset);
                byte[] buf = new byte[10 * 1024];
                int len;
                downloadedBytes = 0;
                complete = false;
                position = 0;
                // Interruption is checked before every read of up to 10 KB, so cancel() on the
                // downloader stops the copy between buffers.
                while (!isInterrupted() && (len = is.read(buf)) != -1) {
                    raf.write(buf, 0, len);
                    downloadedBytes += len;
                    position=startOffset+downloadedBytes;
                }
                raf.close();
                is.close();
                // An interrupted copy ends with complete false even though some bytes were
                // written, so the progress poller never treats a cancelled range as finished.
                complete = !isInterrupted();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        super.run();
    }
    public int getDownloadedBytes() {
        return downloadedBytes;
    }
}
