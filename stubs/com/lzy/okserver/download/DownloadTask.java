// Stand-in for OkServer (com.lzy.net:okserver, jcenter only): downloads one url into a file with
// OkHttp on OkDownload's pool and reports start, progress, error and finish on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    private static final long REFRESH_MILLIS = 300;

    public final Progress progress;
    private final GetRequest<File> request;
    private final Map<Object, DownloadListener> listeners = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Call call;
    private volatile boolean running;

    public DownloadTask(String tag, GetRequest<File> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** Keeps the task in OkDownload under its tag (there is no database behind this stand-in). */
    public DownloadTask save() {
        OkDownload.getInstance().addTask(progress.tag, this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public void start() {
        if (running) {
            return;
        }
        // a finished task whose file is still there finishes again at once, as in OkServer
        if (progress.status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).exists()
                && (progress.fileName == null || progress.filePath.endsWith(File.separator + progress.fileName))) {
            postFinish(new File(progress.filePath));
            return;
        }
        running = true;
        progress.status = Progress.WAITING;
        progress.exception = null;
        OkDownload.getInstance().getExecutor().execute(this);
    }

    public void pause() {
        running = false;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        if (progress.status != Progress.FINISH) {
            progress.status = Progress.PAUSE;
        }
    }

    @Override
    public void run() {
        // Each run starts again from byte 0 and truncates the file, unlike OkServer, which resumes
        // a paused download from its saved size with a Range request.
        progress.currentSize = 0;
        progress.totalSize = -1;
        progress.fraction = 0;
        try {
            call = OkDownload.getInstance().getClient().newCall(request.generateRequest());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + progress.url);
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty body for " + progress.url);
                }
                if (TextUtils.isEmpty(progress.fileName)) {
                    progress.fileName = fileNameOf(response, progress.url);
                }
                File folder = new File(progress.folder);
                if (!folder.exists() && !folder.mkdirs() && !folder.isDirectory()) {
                    throw new IOException("cannot create folder " + folder);
                }
                File file = new File(folder, progress.fileName);
                progress.filePath = file.getAbsolutePath();
                progress.totalSize = body.contentLength();
                progress.status = Progress.LOADING;
                postStart();
                if (!running) {
                    return;
                }
                write(body.byteStream(), file);
                if (!running) {
                    return;
                }
                progress.status = Progress.FINISH;
                progress.fraction = 1f;
                if (progress.totalSize < 0) {
                    progress.totalSize = progress.currentSize;
                }
                running = false;
                postFinish(file);
            }
        } catch (Exception e) {
            if (!running) {
                return; // paused
            }
            running = false;
            progress.status = Progress.ERROR;
            progress.exception = e;
            postError();
        }
    }

    private void write(InputStream in, File file) throws IOException {
        byte[] buffer = new byte[8192];
        long lastRefresh = 0;
        long lastSize = 0;
        try (OutputStream out = new FileOutputStream(file, false)) {
            int n;
            while (running && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                long now = System.currentTimeMillis();
                if (now - lastRefresh >= REFRESH_MILLIS) {
                    long elapsed = lastRefresh == 0 ? REFRESH_MILLIS : now - lastRefresh;
                    progress.speed = (progress.currentSize - lastSize) * 1000 / Math.max(1, elapsed);
                    lastSize = progress.currentSize;
                    lastRefresh = now;
                    progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0f;
                    postProgress();
                }
            }
        }
        progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 1f;
        postProgress();
    }

    /** Content-Disposition's filename, else the last path segment of the url (without query). */
    static String fileNameOf(Response response, String url) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + 9).replace("\"", "").trim();
                int semi = name.indexOf(';');
                if (semi >= 0) {
                    name = name.substring(0, semi);
                }
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            name = URLDecoder.decode(name, "UTF-8");
        } catch (Exception ignored) {
        }
        return name.isEmpty() ? "nofilename" : name;
    }

    private void postStart() {
        mainHandler.post(() -> {
            for (DownloadListener l : listeners.values()) {
                l.onStart(progress);
            }
        });
    }

    private void postProgress() {
        mainHandler.post(() -> {
            for (DownloadListener l : listeners.values()) {
                l.onProgress(progress);
            }
        });
    }

    private void postError() {
        mainHandler.post(() -> {
            for (DownloadListener l : listeners.values()) {
                l.onError(progress);
            }
        });
    }

    private void postFinish(File file) {
        mainHandler.post(() -> {
            for (DownloadListener l : listeners.values()) {
                l.onFinish(file, progress);
            }
        });
    }
}
