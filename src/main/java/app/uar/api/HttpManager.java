package app.uar.api;

import com.solmelio.gansu.common.config.HttpClient;

import java.util.concurrent.TimeUnit;

import app.uar.util.LogUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Synchronous HTTP for the uar SDK, on the app's OkHttp client (so it reaches the configured
 * server). A failed or unreachable request gives null, never an exception.
 */
public class HttpManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile HttpManager instance;
    private final OkHttpClient client;

    private HttpManager() {
        client = HttpClient.getInstance().getOkHttpClient().newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * POSTs the body to the request's URL and returns the answer's text; null when the request
     * fails or the status is not 2xx.
     */
    public String post(String body, Builder request) {
        if (request == null || request.url == null) {
            return null;
        }
        try {
            Request httpRequest = new Request.Builder()
                    .url(request.url)
                    .post(RequestBody.create(JSON, body == null ? "" : body))
                    .build();
            return execute(httpRequest);
        } catch (Exception e) {
            LogUtils.error("Http", "post " + request.url + ": " + e);
            return null;
        }
    }

    /**
     * GETs the request's URL and returns the answer's text; null on failure.
     */
    public String get(Builder request) {
        if (request == null || request.url == null) {
            return null;
        }
        try {
            return execute(new Request.Builder().url(request.url).get().build());
        } catch (Exception e) {
            LogUtils.error("Http", "get " + request.url + ": " + e);
            return null;
        }
    }

    private String execute(Request httpRequest) throws Exception {
        try (Response response = client.newCall(httpRequest).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                LogUtils.error("Http", httpRequest.url() + " -> " + response.code());
                return null;
            }
            return response.body().string();
        }
    }

    /**
     * Describes one request (its URL).
     */
    public static class Builder {
        private String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
