/*
 * Runs one batch per start call in two phases. First, all product requests are sent together and
 * awaited at once. Then, on the UI thread, the picture URLs are gathered and handed to the
 * downloader with generated file names. The cancelled flag is shared by both phases and silences
 * each later callback. A listener must be set before start, because both phases call it directly.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.calratra.hs.core_modle.receive.taobaolink.TBLinkResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The batch share's images: asks each promotion path (/taoyou/product/tbk/%s/1) for its product,
 * then downloads every product picture into the public Pictures directory with BatchDownloader.
 * Progress reaches 100 once every picture is done; getImagePaths then names the saved files, in
 * the order of the paths.
 */
public class ImageBatchTask {

    public interface Listener {
        void onSuccess(List<String> imagePaths);

        void onError(String message);

        void onProgress(int index, float percent);
    }

    /**
     * The config sets connect and read timeouts of 20 and sends cached answers to a "jsonFile"
     * cache in the application's cache directory.
     */
    private final RequestClient requester = new RequestClientImpl();
    private final BatchDownloader downloader;
    private Listener listener;
    private List<String> imagePaths;
    /**
     * Set by cancel and cleared by start; each callback checks it first and returns without
     * calling the listener.
     */
    private boolean cancelled;

    public ImageBatchTask(Context context, int threadCount) {
        requester.setConfig(new RequestConfigBuilder().setConnectTimeout(20).setReadTimeout(20)
                .setCacheFileName("jsonFile").setCacheDir(context.getApplicationContext().getCacheDir().getAbsolutePath()));
        downloader = new BatchDownloader(threadCount);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void cancel() {
        cancelled = true;
        downloader.cancel();
    }

    /** Posts body to each path; each answer's picture is downloaded. */
    public void start(List<String> paths, String body) {
        // Resets the state from an earlier run, so getImagePaths returns null until this run
        // reaches 100 percent.
        cancelled = false;
        imagePaths = null;
        final List<ResponseObservable<ApiResponse<TBLinkResult>>> links = new ArrayList<>();
        for (String path : paths) {
            // All requests are created before any wait, and index i of links matches index i of
            // paths and, later, of names.
            links.add(requester.fetchBodyDefault(path, body, TBLinkResult.class, 0, true));
        }
        // The continuation runs on the UI thread executor, so listener calls from it happen there.
        ResponseObservable.whenAll(links).subscribe(new ResultCallback3<Void, Void>() {
            @Override
            public Void then(ResponseObservable<Void> task) {
                if (cancelled) {
                    return null;
                }
                final List<String> pictures = new ArrayList<>();
                final List<String> names = new ArrayList<>();
                for (int i = 0; i < links.size(); i++) {
                    ApiResponse<TBLinkResult> link = links.get(i).getResult();
                    // The first missing or failed answer ends the whole batch with a single
                    // onError, and nothing is downloaded.
                    if (link == null || !link.hasValue()) {
                        listener.onError("网络异常，请稍后重试");
                        return null;
                    }
                    if (!link.getValue().isSucceed()) {
                        listener.onError(link.getValue().getMessage());
                        return null;
                    }
                    pictures.add(link.getValue().getData().getPictUrl());
                    // The timestamp and the index keep names distinct within a batch even in the
                    // same millisecond; for example, the third link becomes millis_2.png.
                    names.add(System.currentTimeMillis() + "_" + i + ".png");
                }
                final String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                downloader.setListener(new BatchDownloader.ProgressListener() {
                    @Override
                    public void onProgress(float percent) {
                        if (cancelled) {
                            return;
                        }
                        // At exactly 100, imagePaths lists only the names that exist as files in
                        // the Pictures directory, so it can be shorter than paths.
                        if (percent == 100) {
                            imagePaths = new ArrayList<>();
                            for (String name : names) {
                                if (new File(dir, name).isFile()) {
                                    imagePaths.add(dir + "/" + name);
                                }
                            }
                            listener.onSuccess(imagePaths);
                        }
                        // Runs on every progress report, including after onSuccess at 100; the
                        // index passed is the downloader's completed count minus one.
                        listener.onProgress(downloader.completedCount - 1, percent);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
                downloader.download(pictures, dir, names);
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }
}
