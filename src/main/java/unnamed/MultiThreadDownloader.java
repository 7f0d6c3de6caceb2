/*
 * Splits one file download across several DownloadThread workers. fetchRaw asks the connection for
 * the content length, pre-sizes a ".download" file and gives each worker a contiguous byte range.
 * It then starts a Timer that, every 500 ms, either reports percent progress or, once every worker
 * reports complete, renames the file and calls onComplete. fetchRaw returns the final path at
 * once, before the data has arrived, so callers learn of completion only through the listener.
 * cancel() interrupts the workers and stops the timer.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MultiThreadDownloader extends BaseRequest {
    private String savePath = "";
    private boolean resumable = true;
    private String fileName = "";
    private DownloadThread[] downloaders;
    /**
     * Number of byte ranges and worker threads; it must be at least 1, since fetchRaw divides the
     * content length by it.
     */
    private int threadCount = 4;
    /**
     * Content length from the first connection; every range boundary and the progress percentage
     * are computed from it.
     */
    private long totalLength;
    private ProgressListener progressListener;

    private Timer timer;
    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
        downloaders= new DownloadThread[threadCount];
    }
    public void cancel() {
        if (downloaders != null) {
            for (int i = 0; i < downloaders.length; i++) {
                if (downloaders[i] != null) {
                    downloaders[i].interrupt();
                }
            }
        }
        if (timer != null) {
            timer.cancel();
        }
    }
    @Override
    public <T> String fetchRaw(final Class<T> clazz, final Object tag, final int loadType) throws IOException {
        //clean state
        downloaders = new DownloadThread[threadCount];
        HashMap<String,String> requestHeaders=connection.getHeaders();
        // Identity encoding keeps the body uncompressed, so the reported length and the byte
        // ranges refer to the same bytes that end up on disk.
        requestHeaders.put("Accept-Encoding", "identity");
        connection.setHeaders(requestHeaders);
        InputStream is = this.connection.getInputStream();
        String result = null;
        if (is != null) {
            if (TextUtils.isEmpty(fileName)) {
                String[] segments = connection.getUrl().split("/");
                fileName = segments[segments.length - 1];
            }
            final String tmpFileName = fileName + ".download";
            final File tmpFile = new File(savePath, tmpFileName);
            totalLength = connection.getContentLength();
            // This first connection is used only to learn the length; each worker opens its own
            // connection for its range.
            connection.getConnection().disconnect();
            RandomAccessFile raf = new RandomAccessFile(tmpFile, "rwd");
            // Sizing the file to the full length up front lets each worker seek to its own offset
            // and write without waiting for the others.
            raf.setLength(totalLength);
            raf.close();
            // Integer division: 10,003 bytes over 4 threads gives 2,500 per block, so the ranges
            // are 0-2499, 2500-4999, 5000-7499 and, for the last, 7500-10002, which takes the 3
            // leftover bytes.
            long nPerThread = totalLength / threadCount;
            for (int i = 0; i < threadCount; i++) {
                long start = i * nPerThread;
                long end = (i + 1) * nPerThread - 1;
                if (i == threadCount - 1) {
                    // the last block also takes the remainder
                    end = totalLength - 1;
                }
                downloaders[i] = new DownloadThread(connection.getUrl(), tmpFile.getAbsolutePath(), start, end);
                downloaders[i].start();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Completion is checked and the file renamed only inside this branch, so
                    // without a listener the file keeps its ".download" name.
                    if (progressListener != null) {
                        // The loop breaks at the first worker that is not complete, turning the
                        // flag false; the flag stays true only when every worker is complete.
                        boolean isAllComplete = true;
                        for (int i = 0; i < downloaders.length; i++) {
                            if (isAllComplete != downloaders[i].isComplete()) {
                                isAllComplete = downloaders[i].isComplete();
                                break;
                            }
                        }
                        if (isAllComplete) {
                            Log.i("download", "isAllComplete");
                            File realFile = new File(savePath, fileName);
                            // The rename runs only after all ranges are written, so the final name
                            // appears only for a fully downloaded file.
                            tmpFile.renameTo(realFile);
                            // Cancelling from inside the task stops further ticks, so onComplete
                            // is called once.
                            timer.cancel();
                            progressListener.onComplete(realFile.getAbsolutePath());
                        } else {
                            // Percent of summed worker counts against the total; for example 5,000
                            // of 10,003 bytes gives 49.98, truncated to 49.
                            progressListener.onProgress((int) (1.0f * getDownloadedLength() / totalLength * 100));
                        }
                    }
                }
            }, 0, 500);
            result = new File(savePath, fileName).getAbsolutePath();
        }
        return result;
    }

    @Override
    protected <T> T parse(final String source, final Class<T> parseCls) {
        T rsp = null;
        // The source string is the saved path, so File is the only class that yields a result; any
        // other class gives null.
        if (parseCls == File.class) {
            rsp = (T) new File(source);
        }
        return rsp;
    }
    private long getDownloadedLength() {
        long downloadl = 0;
        if (downloaders == null || downloaders.length == 0) {
            return downloadl;
        }
        // Adds up each worker's count and skips slots whose thread has not been created yet.
        for (int i = 0; i < threadCount; i++) {
            if (downloaders[i] != null) {
                downloadl += downloaders[i].getDownloadedBytes();
            }
        }
        return downloadl;
    }
    public void setProgerssListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
    public interface ProgressListener {
        void onProgress(int progress);
        void onComplete(String path);
    }
}
