package com.solmelio.gansu.common.config;

import com.solmelio.gansu.common.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit/OkHttp factory shared by all repositories.
 * <ul>
 * <li>A request carrying the header {@code BaseUrlName: <url>} goes to that URL instead of the
 * base URL: the request path (relative to the base URL) is appended to it and the query is kept.</li>
 * <li>Every request whose host is not the base URL's host (hosts named as literals in the API
 * interfaces, or taken from a BaseUrlName header) is sent to the base URL's scheme, host and port,
 * keeping its path and query, so one setting ({@link ApiConstants#API_BASE_URL}) points the whole
 * app at one server.</li>
 * <li>Responses report their download progress to the listener set by
 * {@link #setDownloadListener}.</li>
 * </ul>
 */
public class HttpClient {

    public static final String HEADER_BASE_URL_NAME = "BaseUrlName";

    private static volatile HttpClient instance;

    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;
    private volatile DownloadProgressListener downloadListener;

    private HttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(new HostRewriteInterceptor())
                .addNetworkInterceptor(new DownloadProgressInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.API_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void setDownloadListener(DownloadProgressListener listener) {
        this.downloadListener = listener;
    }

    /**
     * Rewrites a URL that points at another host to the base URL's scheme, host and port.
     */
    public static HttpUrl toBaseHost(HttpUrl url) {
        HttpUrl base = HttpUrl.parse(ApiConstants.API_BASE_URL);
        if (url == null || base == null) {
            return url;
        }
        if (url.host().equals(base.host()) && url.port() == base.port() && url.scheme().equals(base.scheme())) {
            return url;
        }
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /**
     * Swaps the base URL for the one named by the BaseUrlName header.
     */
    static class BaseUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String target = request.header(HEADER_BASE_URL_NAME);
            if (target == null) {
                return chain.proceed(request);
            }
            Request.Builder builder = request.newBuilder().removeHeader(HEADER_BASE_URL_NAME);
            HttpUrl targetUrl = HttpUrl.parse(target.trim());
            if (targetUrl == null) {
                LogUtils.log("HttpClient: bad BaseUrlName " + target);
                return chain.proceed(builder.build());
            }
            HttpUrl original = request.url();
            HttpUrl base = HttpUrl.parse(ApiConstants.API_BASE_URL);
            String path = original.encodedPath();
            String basePath = base != null ? base.encodedPath() : "/";
            if (path.startsWith(basePath)) {
                path = path.substring(basePath.length());
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            HttpUrl.Builder urlBuilder = targetUrl.newBuilder();
            if (path.length() > 0) {
                String targetPath = targetUrl.encodedPath();
                if (!targetPath.endsWith("/")) {
                    targetPath = targetPath + "/";
                }
                urlBuilder.encodedPath(targetPath + path);
            }
            String query = original.encodedQuery();
            if (query != null) {
                String targetQuery = targetUrl.encodedQuery();
                urlBuilder.encodedQuery(targetQuery == null ? query : targetQuery + "&" + query);
            }
            return chain.proceed(builder.url(urlBuilder.build()).build());
        }
    }

    /**
     * Sends every request to the configured server.
     */
    static class HostRewriteInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl rewritten = toBaseHost(request.url());
            if (rewritten != request.url()) {
                request = request.newBuilder().url(rewritten).build();
            }
            return chain.proceed(request);
        }
    }

    class DownloadProgressInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            DownloadProgressListener listener = downloadListener;
            if (listener == null || response.body() == null) {
                return response;
            }
            MediaType type = response.body().contentType();
            if (type != null && "json".equals(type.subtype())) {
                // API answers are not downloads; only file bodies report progress.
                return response;
            }
            return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
        }
    }

    static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(wrap(body.source()));
            }
            return source;
        }

        private Source wrap(Source delegate) {
            return new ForwardingSource(delegate) {
                long total = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    total += read != -1 ? read : 0;
                    listener.onDownloadProgress(total, body.contentLength(), read == -1);
                    return read;
                }
            };
        }
    }

    /**
     * Progress of a response body being read.
     */
    public interface DownloadProgressListener {
        void onDownloadProgress(long currentSize, long totalSize, boolean done);
    }

    /**
     * Progress of a request body being written.
     */
    public interface UploadProgressListener {
        void onUploadProgress(long currentSize, long totalSize, boolean done);
    }
}
