/*
 * Downloads a URL with the shared OkHttp client into a given folder, naming the file after the
 * URL's last path segment. Each request runs on one of two daemon worker threads. The body is
 * streamed into a ".tmp" file, any old file with the final name is deleted, and the temp file is
 * renamed into place. Progress is reported from the worker thread, while completion and failure
 * are posted to the main looper. isDownloaded builds the same folder-and-name path, so it finds
 * what download writes.
 */
package com.solmelio.gansu.common.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solmelio.gansu.common.config.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder, under the last segment of its URL, on a background thread.
 * The callback is told on the main thread.
 */
public class Downloader {

    /**
     * Declared volatile so that the double-checked lock in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile Downloader instance;
    /**
     * At most two downloads run at once; further requests wait in the executor's queue. The daemon
     * threads do not keep the process's JVM alive.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2, new java.util.concurrent.ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "downloader");
            t.setDaemon(true);
            return t;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Downloader getInstance() {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    /**
     * The file name a URL is saved under: its last path segment ("a/b/c.png?x=1" gives "c.png").
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Uri.parse separates the query and fragment, so they never end up in the file name.
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(url.hashCode());
        }
        return name;
    }

    public static boolean isDownloaded(String url, String dir) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dir)) {
            return false;
        }
        File file = new File(dir, getFileName(url));
        // A file of zero length counts as not downloaded.
        return file.exists() && file.length() > 0;
    }

    public void startDownload(String url, String dir, DownloadCallback callback) {
        download(url, dir, callback);
    }

    public void download(final String url, final String dir, final DownloadCallback callback) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dir)) {
            // Invalid input is reported through the main handler, the same as every other outcome,
            // so callers see it asynchronously.
            failed(callback);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File folder = new File(dir);
                if (!folder.exists()) {
                    // The result of mkdirs is not checked. If the folder cannot be made,
                    // FileOutputStream throws, and the catch below handles it.
                    folder.mkdirs();
                }
                File target = new File(folder, getFileName(url));
                // Streaming into a side file means an error partway through never leaves a partial
                // file under the final name, which isDownloaded would take for a finished
                // download.
                File temp = new File(folder, target.getName() + ".tmp");
                try {
                    Request request = new Request.Builder().url(url).build();
                    // try-with-resources closes the response on every path, including the early
                    // return below.
                    try (Response response = HttpClient.getInstance().getOkHttpClient().newCall(request).execute()) {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            failed(callback);
                            return;
                        }
                        // contentLength is -1 when the server sends no length, and then no
                        // progress is reported at all.
                        long total = body.contentLength();
                        long done = 0;
                        int lastProgress = -1;
                        byte[] buf = new byte[8192];
                        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(temp)) {
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                out.write(buf, 0, n);
                                done += n;
                                if (total > 0) {
                                    // The product is computed in long, so large files do not
                                    // overflow. For example, 4096 of 16384 bytes gives 25. Only
                                    // changes are reported, so there are at most 101 calls.
                                    int progress = (int) (done * 100 / total);
                                    if (progress != lastProgress) {
                                        lastProgress = progress;
                                        progress(callback, progress);
                                    }
                                }
                            }
                        }
                    }
                    // The old file is removed first so that the rename can take its name.
                    if (target.exists()) {
                        target.delete();
                    }
                    // When the rename fails, the .tmp file stays in the folder and failure is
                    // reported.
                    if (!temp.renameTo(target)) {
                        failed(callback);
                        return;
                    }
                    complete(callback, target);
                } catch (Exception e) {
                    LogUtils.log("Downloader: " + url + " " + e);
                    temp.delete();
                    failed(callback);
                }
            }
        });
    }

    /**
     * Called directly on the worker thread, unlike complete and failed. A UI update made from
     * onProgress has to switch to the main thread itself.
     */
    private void progress(final DownloadCallback callback, final int progress) {
        if (callback != null) {
            callback.onProgress(progress);
        }
    }

    private void complete(final DownloadCallback callback, final File file) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(file);
                }
            });
        }
    }

    private void failed(final DownloadCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed();
                }
            });
        }
    }

    /**
     * Progress (0-100, on the download thread), then onComplete or onFailed (on the main thread).
     */
    public static abstract class DownloadCallback {
        /**
         * Every hook does nothing by default, so a subclass overrides only the ones it needs.
         */
        public void onComplete(File file) {
        }

        public void onProgress(int progress) {
        }

        public void onFailed() {
        }
    }

    /**
     * The same callback with onSuccess/onFailure names.
     */
    public static abstract class DownloadListener extends DownloadCallback {
        /**
         * onComplete and onFailed are final in this class and route to onSuccess and onFailure,
         * which subclasses must implement. onProgress can still be overridden.
         */
        public abstract void onSuccess(File file);

        public abstract void onFailure();

        @Override
        public final void onComplete(File file) {
            onSuccess(file);
        }

        @Override
        public final void onFailed() {
            onFailure();
        }
    }
}
