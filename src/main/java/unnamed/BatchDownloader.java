/*
 * Downloads a list of URLs into one directory in parallel. startDownload resets the counters and
 * result lists, creates the directory on the executor, then starts one SingleThreadDownloader per
 * index and joins them with whenAll before calling onFinished. Each download's response reaches
 * fileCallback, which uses the response code as the list index to sort the URL into the downloaded
 * or failed list and to report progress. All downloads share one CancelToken, so cancel reaches
 * every pending request.
 */
package unnamed;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Batch downloader with parallel failure tolerance and cancellation support.
 * 批量下载器
 *
 * 解析文件地址列表 -- 下载文件 -- 文件下载回调
 * 针对文件下载，并进行保存，回调
 */

public class BatchDownloader {

    String targetDir;
    private List<String> fileNames;
    List<String> urls;
    ProgressListener listener;
    int completedCount = 0;
    int totalCount = 0;
    boolean running = false;

    CancelToken cancelToken;
    private HashMap<String, String> headers;
    private Proxy proxy;

    /**
     * Runs on the UI thread executor once per finished download. Progress is completedCount over
     * totalCount as a percent: the third of four completions reports 75. A code outside the list
     * still counts toward progress.
     */
    ResultCallback3<ApiResponse<File>, Void> fileCallback = new ResultCallback3<ApiResponse<File>, Void>() {
        @Override
        public Void then(ResponseObservable<ApiResponse<File>> task) {
            ApiResponse<File> response = task.getResult();
            // The request code is the file's index (see submitRequest).
            int fileIndex = response.getCode();
            if (fileIndex >= 0 && fileIndex < totalCount) {
                // The entry is the URL, so the downloaded and failed lists record URLs rather than
                // saved file names.
                String fileName = urls.get(fileIndex);
                if (response.hasValue()) {
                    downloadedFiles.add(fileName);
                } else {
                    failedFiles.add(fileName);
                }
            }

            ++completedCount;
            if (listener != null) {
                listener.onProgress(completedCount / (float)totalCount * 100);
            }
            return null;
        }
    };

    List<String> failedFiles = new ArrayList<String>();
    List<String> downloadedFiles = new ArrayList<String>();
    Executor executor;

    public BatchDownloader() {

    }

    public BatchDownloader(int threadCount) {
        this();
        // Zero selects a cached pool that grows with demand instead of a fixed number of threads.
        if (threadCount != 0)
            executor = Executors.newFixedThreadPool(threadCount);
        else
            executor = Executors.newCachedThreadPool();
    }

    /**
     * fileNames is matched to urls by index and must be at least as long; a null entry leaves the
     * name unset on that file's downloader.
     */
    public ResponseObservable<Void> download(List<String> urls, String targetDir, List<String> fileNames){
        this.fileNames = fileNames;
        return startDownload(urls, targetDir);
    }

    public ResponseObservable<Void> startDownload(List<String> urls, final String targetDir){
        this.urls = urls;
        this.targetDir = targetDir;
        totalCount = urls.size();
        failedFiles.clear();
        downloadedFiles.clear();
        completedCount = 0;
        running = true;
        // A fresh token per run keeps a cancel from an earlier batch from affecting this one.
        cancelToken = new CancelToken();
        return ResponseObservable.call(new Callable<String>() {
            @Override
            public String call() throws Exception {
                DirectoryUtils.createDirectory(BatchDownloader.this.targetDir);
                return BatchDownloader.this.targetDir;
            }
        }, executor).onSuccessTask(new ResultCallback3<String, ResponseObservable<Void>>() {
            @Override
            public ResponseObservable<Void> then(ResponseObservable<String> task) {
                List<ResponseObservable<Void>> tasks = new ArrayList<ResponseObservable<Void>>();
                for (int i = 0; i < totalCount; i++) {
                    tasks.add(downloadAt(i));
                }
                return ResponseObservable.whenAll(tasks);
            }
        }, executor).subscribe(new ResultCallback3<Void, Void>() {
            @Override
            public Void then(ResponseObservable<Void> task) {
                running = false;
                if (listener != null) {
                    listener.onFinished();
                }
                return null;
            }
        });
    }

    /**
     * Each file is resumable and gets up to three attempts. The index is passed on as the request
     * code so fileCallback can find the entry again.
     */
    public ResponseObservable<Void> downloadAt(int fileIndex){
        String fileName = urls.get(fileIndex);
        SingleThreadDownloader request = new SingleThreadDownloader();
        if (fileNames != null && fileNames.get(fileIndex) != null) {
            request.setFileName(fileNames.get(fileIndex));
        }
        request.setUrl(fileName);
        request.setSavePath(targetDir);
        request.setHeaders(headers);
        request.setProxy(proxy);
        request.setResumable(true);
        request.setRetryOnFailure(true);
        request.setMaxRetries(3);
        request.setCancelToken(cancelToken);
        return submitRequest(request, fileIndex);
    }

    public ResponseObservable<Void> submitRequest(final BaseRequest request, final int fileIndex){
        return ResponseObservable.call(new Callable<ApiResponse<File>>() {
            @Override
            public ApiResponse<File> call(){
                return request.fetchWithCallback(File.class, null, fileIndex);
            }
        }, executor).subscribe(fileCallback, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * Marks the run stopped at once; running requests stop at their next cancellation check.
     */
    public void cancel(){
        running = false;
        if (cancelToken != null) {
            cancelToken.cancel();
        }
    }

    public void setListener(ProgressListener listener){
        this.listener = listener;
    }

    public interface ProgressListener {

        /**
         * Progress changed.
         * 
         * @param percent between 0 - 100.
         */
        void onProgress(float percent);

        /** Download finished. */
        void onFinished();
    }
}
