/*
 * Downloads a file from a URL into update.apk on a worker thread and posts its progress and
 * outcome to listeners on the main looper. Callers bind, call DownloadBinder.getHelper(url) to set
 * the address, add listeners, then call download(). stopDownload() only raises a flag that the
 * worker checks between reads, and clearDownload() deletes the file and resets the status.
 * downloadStatus and stopped are written by the worker and read by callers, so both are volatile.
 * The listener list is changed on the caller's thread and walked on the main thread.
 */
package com.calratra.hs.application;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorLogger;

/**
 * Bound service that downloads the new version's apk. Status: 1 idle, 2 downloading, 3 done
 * (the message is the apk path), 4 failed. Listeners hear on the main thread.
 */
public class VersionDownloadHelper extends Service {

    public interface OnDownloadListener {
        void onDownloadProgress(int status, int progress);

        void onDownloadStatusChanged(int status, String message);
    }

    public class DownloadBinder extends Binder {
        /**
         * Only stores the address; nothing starts here. A later download() uses whichever URL was
         * given last.
         */
        public VersionDownloadHelper getHelper(String url) {
            downloadUrl = url;
            return VersionDownloadHelper.this;
        }
    }

    /**
     * Listeners are never removed. Each posted callback walks a copy, so a listener that adds
     * another during a callback does not break the loop.
     */
    private final List<OnDownloadListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String downloadUrl;
    private volatile int downloadStatus = 1;
    private volatile boolean stopped;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder leads to this same service instance.
        return new DownloadBinder();
    }

    public void addDownLoadListener(OnDownloadListener listener) {
        listeners.add(listener);
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    /**
     * getExternalFilesDir returns null when external storage is unavailable, so the internal files
     * dir is used instead. The name is fixed, so each download overwrites the last file.
     */
    public File getApkFile() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return new File(dir == null ? getFilesDir() : dir, "update.apk");
    }

    /**
     * Starts the download unless one is running; showProgress only tells the caller's screen.
     */
    public void download(boolean showProgress) {
        // A call while status is 2 does nothing. From 1, 3 or 4 a new worker starts and rewrites
        // the file from its first byte.
        if (downloadStatus == 2) {
            return;
        }
        // Cleared first, otherwise an earlier stopDownload would end the new worker before its
        // first read.
        stopped = false;
        downloadStatus = 2;
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        }).start();
    }

    /**
     * Does the same as download(): it opens a new connection and truncates the file, so it does
     * not resume from the bytes already saved.
     */
    public void continueDownload(boolean showProgress) {
        download(showProgress);
    }

    /**
     * Takes effect before the worker's next read. The worker then sets status 1 and posts no
     * status change, so listeners hear nothing.
     */
    public void stopDownload() {
        stopped = true;
    }

    public void clearDownload() {
        getApkFile().delete();
        downloadStatus = 1;
    }

    private void fetch() {
        File apk = getApkFile();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            int length = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                int done = 0;
                // stopped is checked before each read, so a stop costs at most one more 8 KB
                // chunk.
                for (int n; !stopped && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Multiplying as a long keeps done * 100 from overflowing for files over about
                    // 21 MB. Example: length 1,000,000 and done 250,000 give 25. If the server
                    // sends no length (-1), progress stays 0. One post is made per chunk read.
                    report(2, length > 0 ? (int) (done * 100L / length) : 0);
                }
            } finally {
                // The finally block closes both streams even when a read or write throws.
                out.close();
                in.close();
            }
            // A stopped download leaves the partial file on disk and returns to idle.
            if (stopped) {
                downloadStatus = 1;
                return;
            }
            downloadStatus = 3;
            announce(3, apk.getPath());
        } catch (Exception e) {
            ErrorLogger.log(e);
            downloadStatus = 4;
            report(4, 0);
            announce(4, e.getMessage());
        }
    }

    private void report(final int status, final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnDownloadListener listener : new ArrayList<>(listeners)) {
                    listener.onDownloadProgress(status, progress);
                }
            }
        });
    }

    private void announce(final int status, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnDownloadListener listener : new ArrayList<>(listeners)) {
                    listener.onDownloadStatusChanged(status, message);
                }
            }
        });
    }
}
