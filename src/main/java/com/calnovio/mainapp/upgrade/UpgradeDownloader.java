/*
 * Downloads an upgrade APK with OkDownload into an app-specific "apk" folder and reports start,
 * throttled progress, success or error to a DownloadCallback. The constructor fixes the target
 * file, and startDownload registers a listener and then starts the task. If a file of the server's
 * size already exists at the target and passes the checker when the download starts, success is
 * reported and the task is paused. Otherwise, when the download finishes, the file is renamed to
 * the target, verified against the expected signature, and the result is reported.
 */
package com.calnovio.mainapp.upgrade;

import android.os.Environment;

import com.android.base.utils.BaseUtils;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

/**
 * 更新APK下载器
 */
final class UpgradeDownloader {

    /**
     * 下载地址
     */
    private String url;
    /**
     * 下载时的进度回调到UI
     */
    private DownloadCallback callback;
    /**
     * 下载的APK文件路径
     */
    private File apkFile;
    /**
     * 下载的APK文件校验值
     */
    private String expectedSignature;
    /**
     * 文件校验器
     */
    private UpgradeFileChecker fileChecker;
    /**
     * 进度条回调时间
     */
    private long lastProgressTime = 0;

    /**
     * @param url               APK下载地址
     * @param fileName          本地存储的文件名
     * @param expectedSignature 文件校验值
     * @param callback          下载进度回调到UI
     */
    UpgradeDownloader(String url, String fileName, String expectedSignature, DownloadCallback callback) {
        this.url = url;
        this.expectedSignature = expectedSignature;
        this.callback = callback;
        this.fileChecker = AppUpgradeChecker.Companion.getFileChecker();
        // External storage's Downloads/apk folder is used when media is mounted; otherwise the
        // internal files directory's apk folder is used.
        String downloadFolderPath = "mounted".equals(
                Environment.getExternalStorageState()) ?
                BaseUtils.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        + File.separator + "apk"
                : BaseUtils.getAppContext().getFilesDir() + File.separator + "apk";
        // For example, a fileName of "v2" gives ".../apk/v2.apk".
        this.apkFile = new File(downloadFolderPath + File.separator + fileName + ".apk");
        apkFile.getName();
    }

    void startDownload() {
        // Creates the parent folder before the task writes into it.
        InternalUtils.makeParentPath(apkFile);
        String url = this.url;
        GetRequest<File> request = new GetRequest<>(url);

        com.lzy.okserver.download.DownloadTask task = com.lzy.okserver.OkDownload.request(url, request);
        //文件保存文件夹
        task.folder(apkFile.getParent());
        task.save();
        task.register(new com.lzy.okserver.download.DownloadListener(url) {
            @Override
            public void onError(Progress progress) {
                // 下载错误
                task.unRegister(UpgradeDownloader.this.url);
                // Code 1 marks a download failure, distinct from code 2, which is used when the
                // downloaded file fails verification.
                callback.onError(new UpgradeException(1));
            }

            @Override
            public void onFinish(File t, Progress progress) {
                File queryFile = (File) t;
                // Unregistering first means no further events from this task reach this listener.
                task.unRegister(UpgradeDownloader.this.url);
                // 为完整的APK文件更改名称
                if (queryFile.renameTo(apkFile)) {
                    // 校验下载的文件
                    if (fileChecker.verify(apkFile, expectedSignature)) {
                        // 已下载，验证成功
                        callback.onSuccess(apkFile);
                    } else {
                        // 已下载，验证失败
                        callback.onError(new UpgradeException(2));
                    }
                }
            }

            @Override
            public void onProgress(Progress progress) {
                // For example, 512 of 1024 bytes gives 50.
                int percent = (int) (progress.currentSize * 100.0 / progress.totalSize);
                // Limits UI updates to one every 300 ms, but 100 percent is always passed through
                // so the final state is shown.
                if (System.currentTimeMillis() - lastProgressTime >= 300 || percent == 100) {
                    long total = progress.totalSize;
                    // 回调进度条
                    lastProgressTime = System.currentTimeMillis();
                    callback.onProgress(total, progress.currentSize);
                }
            }

            @Override
            public void onStart(Progress progress) {
                timber.log.Timber.e("<<<<<开始下载");
                // A size match alone is not enough; the file must also verify before the download
                // is skipped.
                if (apkFile.exists() && apkFile.length() == progress.totalSize) {
                    if (fileChecker.verify(apkFile, expectedSignature)) {
                        // 已下载，验证成功
                        callback.onSuccess(apkFile);
                        // Pausing stops the running task from overwriting the verified file.
                        task.pause();
                        task.unRegister(url);
                        return;
                    }
                }
                // 文件不存在或校验失败
                callback.onStart();
            }
        });
        // Started only after registering, so the listener receives onStart.
        task.start();
    }

    interface DownloadCallback {

        void onStart();

        void onProgress(long total, long current);

        void onSuccess(File file);

        void onError(UpgradeException e);
    }
}
