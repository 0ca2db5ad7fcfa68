package app.uar.http.api;

import app.uar.api.HttpManager;

/**
 * One GET request of the uar SDK: {@code new UarApi.Builder().setUrl(url).build()} returns a request
 * for that URL (and also sets the URL of the shared instance), and {@link #execute()} fetches it and
 * returns the answer's text (null on failure).
 */
public class UarApi {

    private static final UarApi INSTANCE = new UarApi();
    private volatile String url;

    public static UarApi getInstance() {
        return INSTANCE;
    }

    public String execute() {
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(url);
        return HttpManager.getInstance().get(builder.build());
    }

    public static class Builder {
        private String url;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public UarApi build() {
            INSTANCE.url = url;
            UarApi api = new UarApi();
            api.url = url;
            return api;
        }
    }
}
