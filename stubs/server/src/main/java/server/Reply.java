package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * A reply: HTTP code, content type and bytes. The JSON helpers write the envelope the app parses
 * into its BaseResponse beans: the bean's own fields at the top level plus "status" (200 means
 * success to the presenters; 3001 means "not logged in") and "msg".
 */
public final class Reply {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final int code;
    public final String contentType;
    public final byte[] bytes;

    public Reply(int code, String contentType, byte[] bytes) {
        this.code = code;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    /** Any JSON document as it is (the static files fetched through the BaseUrlName header). */
    public static Reply json(JsonElement element) {
        return new Reply(200, "application/json; charset=utf-8",
                GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    /** fields plus status 200 and msg "success" (a copy; fields is not changed). */
    public static Reply ok(JsonObject fields) {
        JsonObject o = fields == null ? new JsonObject() : fields.deepCopy();
        if (!o.has("status")) {
            o.addProperty("status", 200);
        }
        if (!o.has("msg")) {
            o.addProperty("msg", "success");
        }
        return json(o);
    }

    public static Reply ok() {
        return ok(null);
    }

    /** A refusal the app reads as a failed call: HTTP 200 with the platform's own status code. */
    public static Reply fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return json(o);
    }

    /** An HTTP error with a JSON body (the app's FileDownloader maps 4xx to "offline or deleted"). */
    public static Reply httpError(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.addProperty("msg", msg);
        return new Reply(code, "application/json; charset=utf-8",
                GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] bytes) {
        return new Reply(200, contentType, bytes);
    }

    public static Reply text(String contentType, String text) {
        return new Reply(200, contentType, text.getBytes(StandardCharsets.UTF_8));
    }
}
