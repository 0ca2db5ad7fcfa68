package app.uar.sdk.api;

/**
 * The text a uar request answered with (null when it failed).
 */
public class UarResponse {

    private final String body;

    public UarResponse(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
