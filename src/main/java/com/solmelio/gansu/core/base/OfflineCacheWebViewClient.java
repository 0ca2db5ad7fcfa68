/*
 * Serves versioned script and stylesheet requests from a local cache directory and downloads them
 * in the background otherwise. The constructor scans the cache path recursively into cachedFiles;
 * shouldInterceptRequest handles only URLs whose query starts with "vcache", builds a key from the
 * path, and looks for a cached file whose path contains it. Cached names carry their version after
 * "@", so the requested version is compared with it: an equal or newer cache is streamed back, an
 * older one is deleted and fetched again through cacheResource and downloadFile. Downloads go
 * through OkHttp asynchronously, land in the download path, are copied under the cache path and
 * the download copy is removed.
 */
package com.solmelio.gansu.core.base;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.solmelio.gansu.core.utils.StorageUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class OfflineCacheWebViewClient extends WebViewClient {

    /**
     * This class adds to it only through scanCacheDirectory, so files downloaded later are served
     * only after a new scan.
     */
    public List<String> cachedFiles = new ArrayList<>();

    public OfflineCacheWebViewClient() {
        scanCacheDirectory(StorageUtils.getCachePath());
    }

    /**
     * Runs asynchronously with a new OkHttpClient per call; the callbacks run off the calling
     * thread and any partial file in dir is deleted on failure.
     */
    private void downloadFile(String url, String destName, final String dir, final String subDir) {
        if (TextUtils.isEmpty(url)) return;
        final Request request = new Request.Builder().url(url).build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                File file = new File(dir + File.separator + destName);
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An unsuccessful HTTP status leaves no file behind and writes nothing.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                BufferedSink sink = null;
                FileInputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    File file = new File(dir + File.separator + destName);
                    // Both branches end with an empty file whose parent directories exist; an
                    // existing file is deleted first so the new body is not appended to old
                    // content.
                    if (!file.exists()) {
                        File parentFile = file.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        file.createNewFile();
                    } else {
                        file.delete();
                        File parentFile = file.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        file.createNewFile();
                    }
                    // The whole response body is written before the copy, and the sink is closed
                    // so the copy reads the complete file.
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                    if (file.exists()) {
                        // 本地存储一份外部存储一份
                        inputStream = new FileInputStream(file);
                        // For example, with subDir "/static" and file name "app.js@vcache12" the
                        // copy goes to the cache path, then "/static", then that name.
                        File cacheFile = new File(StorageUtils.getCachePath() + File.separator + subDir + File.separator + file.getName());
                        if (!cacheFile.exists()) {
                            File parentFile = cacheFile.getParentFile();
                            if (!parentFile.exists()) {
                                parentFile.mkdirs();
                            }
                            cacheFile.createNewFile();
                        }
                        outputStream = new FileOutputStream(cacheFile);
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        outputStream.close();
                        inputStream.close();
                        // 删除本地资源
                        file.delete();
                    }
                } catch (Exception e) {
                    // Any error while writing or copying removes the downloaded file.
                    e.printStackTrace();
                    File file = new File(dir + File.separator + destName);
                    if (file.exists()) {
                        file.delete();
                    }
                } finally {
                    // Streams are closed again here so an exception midway still releases them.
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (sink != null) {
                        sink.close();
                    }
                }
            }
        });
    }

    /**
     * Called with the scheme-less path key as dir and the scheme-less URL as cacheKey. For
     * "host/static/app.js?vcache12" and dir "/static/app.js", dir becomes "/static" and destName
     * "app.js@vcache12", the "?" replaced so the version sits after "@" as shouldInterceptRequest
     * expects.
     */
    private void cacheResource(String url, String dir, String cacheKey) {
        if (!TextUtils.isEmpty(dir)) {
            if (dir.contains("/")) {
                dir = dir.substring(0, dir.lastIndexOf("/"));
            }
        } else {
            dir = "";
        }
        String destName = cacheKey.substring(cacheKey.lastIndexOf("/") + 1);
        if (!TextUtils.isEmpty(destName) && destName.contains("?")) {
            destName = destName.replace("?", "@");
        }
        // Both destinations are checked so the download only starts when the download file and its
        // cache copy each resolve below their base directory.
        File target = new File(StorageUtils.getDownloadPath() + dir + File.separator + destName);
        File cacheTarget = new File(StorageUtils.getCachePath() + File.separator + dir + File.separator + destName);
        if (!isInside(StorageUtils.getDownloadPath(), target) || !isInside(StorageUtils.getCachePath(), cacheTarget)) {
            return;
        }
        downloadFile(url, destName, StorageUtils.getDownloadPath() + dir, dir);
    }

    /**
     * Compares canonical paths and appends a separator to the base, so a base "cache" does not
     * match a sibling "cache2"; an IOException counts as outside.
     */
    private static boolean isInside(String base, File file) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A missing path is created as directories and adds nothing; a plain file path adds just
     * itself.
     */
    public void scanCacheDirectory(String localPath) {
        File file = new File(localPath);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isDirectory()) {
                            scanCacheDirectory(files[i].getPath());
                        } else {
                            cachedFiles.add(files[i].getAbsolutePath());
                        }
                    }
                }
            } else {
                cachedFiles.add(file.getAbsolutePath());
            }
        } else {
            file.mkdirs();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
    }

    /**
     * RequiresApi is needed because setMixedContentMode exists only from Lollipop.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);// 不允许https页面加载http资源
        handler.cancel();// 证书错误时不加载页面内容
    }

    /**
     * For "vcache9" against "vcache12" the numbers 9 and 12 compare as -1; if either tail is not a
     * number, such as "vcache1.2", the whole strings are compared lexically.
     */
    private static int compareVersion(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a.substring("vcache".length())),
                    Long.parseLong(b.substring("vcache".length())));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return a.compareTo(b);
        }
    }

    /**
     * Every branch that does not stream a cached file returns the superclass result, so any
     * download started here serves only later requests.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String urlStr) {
        Log.e("uuuuuuu", "shouldInterceptRequest=>" + urlStr);
        if (!TextUtils.isEmpty(urlStr)) {
            if (urlStr.contains("?")) {
                // The query after the last "?" is the version, for example "vcache12".
                String suffix = urlStr.lastIndexOf("?") != -1 ? urlStr.substring(urlStr.lastIndexOf("?") + 1) : "";
                if (!TextUtils.isEmpty(suffix)) {
                    if (suffix.startsWith("vcache")) {
                        String simpleUrlStr = urlStr;
                        if (urlStr.contains("http://") || urlStr.contains("https://")) {
                            simpleUrlStr = urlStr.replace("http://", "").replace("https://", "");
                        }
                        if (simpleUrlStr.contains("/")) {
                            // The key runs from the first slash to the last "?", so
                            // "host/static/app.js?vcache12" gives "/static/app.js"; a URL with no
                            // slash after the host is not cached.
                            String cacheKey = simpleUrlStr.substring(simpleUrlStr.indexOf("/"), simpleUrlStr.lastIndexOf("?"));
                            boolean hasCache = false;
                            // only the first cached file matching the key is considered
                            for (int i = 0; i < cachedFiles.size(); i++) {
                                String file = cachedFiles.get(i);
                                if (file.contains(cacheKey)) {
                                    hasCache = true;
                                    // A match without "@" still sets hasCache, so nothing is
                                    // served or downloaded and the request goes to the network.
                                    if (file.contains("@")) {
                                        String version = file.substring(file.lastIndexOf("@") + 1);
                                        if (!TextUtils.isEmpty(version)) {
                                            if (!TextUtils.isEmpty(suffix)) {
                                                // The numbers after "vcache" are compared as numbers
                                                // when both parse; otherwise the strings are compared.
                                                int k = compareVersion(suffix, version);
                                                // A requested version equal to or older than the
                                                // cached one serves the cache; a newer one deletes
                                                // the old file and downloads again.
                                                if (k <= 0) {
                                                    try {
                                                        String mimiType;
                                                        // Any key ending in "js" is served as JavaScript and
                                                        // every other key as CSS.
                                                        if (cacheKey.endsWith("js")) {
                                                            mimiType = "application/x-javascript";
                                                        } else {
                                                            mimiType = "text/css";
                                                        }
                                                        File cachedFile = new File(file);
                                                        if (cachedFile.exists()) {
                                                            FileInputStream inputStream = new FileInputStream(cachedFile);
                                                            return new WebResourceResponse(mimiType, "UTF-8", inputStream);
                                                        }
                                                    } catch (FileNotFoundException e) {
                                                        e.printStackTrace();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    // Reached when the cached file is gone or cannot be
                                                    // opened; the request falls back to the network
                                                    // without a new download.
                                                    return super.shouldInterceptRequest(webView, urlStr);
                                                } else {
                                                    // 删除原来的版本文件
                                                    File lastFile = new File(file);
                                                    if (lastFile.exists()) {
                                                        lastFile.delete();
                                                    }
                                                    // 重新缓存
                                                    cacheResource(urlStr, cacheKey, simpleUrlStr);
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                            // Only a key with no matching cached path starts a first download.
                            if (!hasCache) {
                                cacheResource(urlStr, cacheKey, simpleUrlStr);
                            }
                        }
                    }
                }
            }
        }
        Log.e("uuuuuuu", "输出网络-下=>" + urlStr);
        return super.shouldInterceptRequest(webView, urlStr);
    }

}
