/*
 * An update prompt that binds to the download service. It either installs an already downloaded
 * package or starts a download and switches to a progress view. Progress and status arrive through
 * the listener methods: status 4 dismisses the dialog, and status 3 installs the file. Two flags
 * set by the close and background buttons decide what dismiss does with the download: stop it,
 * keep it or install it, or, for a forced update, keep downloading. Every dismiss unbinds the
 * service.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.application.VersionDownloadHelper;

import java.io.File;

/**
 * 应用更新提示的对话框.
 */

public class UpdateDialog extends CenteredDialog implements VersionDownloadHelper.OnDownloadListener {

    private UpdateAppDialogBinding binding;
    /**
     * Read when the service connects, so setDownloadUrl has to run before that callback to take
     * effect.
     */
    private String downloadUrl = "";
    private VersionDownloadHelper downloadHelper;
    ServiceConnection serviceConnection;

    /**
     * Set by the close button; it makes dismiss stop and clear the download.
     */
    private boolean downloadCancelled = false;

    // 标识用户是否选择了后台下载
    private boolean updateIgnored = false;

    public UpdateDialog(Context context) {
        super(context);
        setContext(context);

    }

    public void setDownloadUrl(String url){
        this.downloadUrl = url;
    }

    private void setContext( final Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_update_app, null, false);
        setContentView(binding.getRoot());
        setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Binding happens in the constructor, and downloadHelper stays null until
        // onServiceConnected runs. The buttons and startDownload therefore need the service to
        // have connected first.
        Intent intentUpdate = new Intent(getHostContext(), VersionDownloadHelper.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Fetches the helper for the current downloadUrl and registers this dialog for its
                // progress callbacks.
                downloadHelper = ((VersionDownloadHelper.DownloadBinder) service).getHelper(downloadUrl);
                downloadHelper.addDownLoadListener(UpdateDialog.this);

            }
        };
        getHostContext().bindService(intentUpdate, serviceConnection,
                Context.BIND_AUTO_CREATE);


        // Shows the installed version name next to ApiConfig.latestVersion.
        binding.tvNewVersion.setText("应用有新的版本\n现版本号为：" + ScreenUtils.getVersionName(context) + ",新版本号为：" +
                ApiConfig.latestVersion);
        binding.llUpdate.setVisibility(View.VISIBLE);
        binding.llDownloading.setVisibility(View.GONE);

        // 点击立即更新的时候，显示出 进度条，并开始执行下载
        binding.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing true switches to the progress view and is also passed on to the helper's
                // download.
                startDownload(true);
            }
        });

        // 点击关闭
        binding.ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 强制更新且正在下载时继续下载
                if (ScreenUtils.isForceUpdate(context)) {
                    // For a forced update in status 2, the download is continued before the dialog
                    // closes.
                    if (downloadHelper.getDownloadStatus() == 2) {
                        downloadHelper.continueDownload(false);
                    }

                }
                // 除强制更新正在下载外，标记为手动关闭，dismiss 时停止下载
                downloadCancelled = !(ScreenUtils.isForceUpdate(context)
                        && downloadHelper.getDownloadStatus() == 2);

                // By now downloadCancelled is true in every case except a forced update in status
                // 2, so this dismiss stops the download in all other cases.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // 点击取消，停止下载并关闭弹窗
        binding.tvUpdateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops and clears the download. updateIgnored is reset, but for a forced update
                // dismiss still starts or continues a download.
                downloadHelper.stopDownload();
                downloadHelper.clearDownload();
                updateIgnored = false;
                dismiss();
            }
        });

        // 点击后台下载，关闭弹窗
        binding.tvDownloadBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 标记为后台下载，dismiss 时安装或继续下载
                updateIgnored = true;
                // With updateIgnored set, dismiss installs a finished file or keeps the download
                // going.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // 可按返回取消，点击外部不取消
        setCancelable(true);
        // Outside taps never close the dialog. Back closes it only until the first progress
        // callback arrives.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 开始下载
     * @param autoDismiss 为 true 时切换到下载进度界面
     */
    public void startDownload(boolean autoDismiss) {
        // 已下载完成则直接安装，否则开始下载
        if (!installIfDownloaded(getContext().getApplicationContext())) {
            // Only the autoDismiss path changes the layout; with false the download starts without
            // the progress view.
            if (autoDismiss) {
                binding.tvNewVersion.setVisibility(View.GONE);
                binding.llLoading.setVisibility(View.VISIBLE);
                binding.llUpdate.setVisibility(View.GONE);
                binding.llDownloading.setVisibility(View.VISIBLE);
            }
            // Reached only when no finished file could be installed.
            downloadHelper.download(autoDismiss);
        }
    }

    /**
     * Installs only when status is 3 and getApkFile returns an existing regular file. Any
     * exception during the check is ignored and yields false.
     */
    private boolean installIfDownloaded(Context applicationContext) {
        // 安装已下载的新版本
        if (downloadHelper.getDownloadStatus() == 3) {
            try {
                File downloaded = downloadHelper.getApkFile();
                if (downloaded != null &&
                        downloaded.exists() && downloaded.isFile()) {
                    //下载完成后自动启动安装页面
                    ApkInstaller.install(applicationContext, downloaded);
                    return true;
                }
            } catch (Exception ignored) {}
        }
        return false;
    }

    @Override
    public void dismiss() {
        // Checked first, so a manual close wins over a background download.
        if (downloadCancelled) { // 手动关闭，停止下载
            downloadHelper.stopDownload();
            downloadHelper.clearDownload();
        } else if (updateIgnored){ // 后台下载：已下载则安装，否则继续下载
            if (!installIfDownloaded(getContext().getApplicationContext())) {
                // A download already in status 2 is left alone; any other status starts one with
                // true.
                if (downloadHelper.getDownloadStatus() != 2) {
                    downloadHelper.download(true);
                }
            }
        } else if (downloadHelper != null && ScreenUtils.isForceUpdate(getContext())) {
            // 不是手动关闭，不是后台下载，而且是强制更新，那么就自动进行下载或继续下载
            if (downloadHelper.getDownloadStatus() == 2) {
                // For a forced update with neither flag set, a download in status 2 is continued.
                // Otherwise startDownload(false) installs a finished file or downloads without
                // changing the layout.
                downloadHelper.continueDownload(false);
            } else {
                startDownload(false);
            }
        }

        // Unbinds on every dismiss, including the dismisses that the listener methods trigger.
        getHostContext().unbindService(serviceConnection);
        super.dismiss();
    }

    @Override
    public void onDownloadProgress(int status, int progress) {
        if (isShowing()) {
            // The bar is updated only while the dialog is showing. From the first progress call
            // on, the dialog can no longer be cancelled by back or by an outside tap.
            binding.loading.setProgress(progress);
            // 设置不可点击外部关闭，不可点击返回关闭
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            // Status 4 closes the dialog and shows a download-failed toast.
            if (status == 4) {
                dismiss();
                Messenger.getInstance(getContext()).showToast("下载失败");
            }
        }
    }

    @Override
    public void onDownloadStatusChanged(int status, String message) {
        // On status 3, message is taken as the path of the downloaded file and installed, whether
        // or not the dialog is showing.
        if (status == 3) {
            ApkInstaller.install(getContext(), new File(message));
            if (isShowing()) {
                dismiss();
            }
        }

    }
}
