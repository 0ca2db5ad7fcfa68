package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory state of the stand-in server, seeded from the JSON files under
 * resources/server/. In those files the text "${base}" stands for this server's own address
 * ("http://127.0.0.1:<port>/"), so every URL the app follows (splash pictures, version JSON,
 * download) comes back here whatever port was chosen. Handlers read and change the state only
 * through the synchronized methods here.
 */
public final class Store {
    private final String baseUrl;

    private final JsonObject site;
    private final JsonObject theme;
    private final JsonObject splash;
    private final JsonObject version;
    private final JsonObject runType;
    private final JsonObject webStyle;
    private final JsonObject meItems;
    private final JsonObject personOther;
    private final Map<String, JsonArray> popNews = new LinkedHashMap<>();
    /** channel lists by parent channel id */
    private final Map<String, JsonObject> channelLists = new LinkedHashMap<>();
    /** users by id */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** ids of the users that are logged in (login handlers add, sign-out removes) */
    private final Set<String> loggedIn = new LinkedHashSet<>();
    /** devices that subscribed (push registration), by device id (the app's "appId" field) */
    private final Map<String, JsonObject> subscribedDevices = new LinkedHashMap<>();
    /** app-open reports, oldest first */
    private final List<JsonObject> appOpens = new ArrayList<>();
    /**
     * what each owner (a user id, or "device:" + device id before login) has marked, by kind
     * ("contentCollect", "contentPraise", "mpContentCollect", "mpContentPraise",
     * "mpQuestionPraise", "livePraise"): ids in the order they were marked
     */
    private final Map<String, Map<String, LinkedHashSet<String>>> marks = new LinkedHashMap<>();
    /** statistics posts (module_uar), oldest first: path and raw body */
    private final List<JsonObject> statEvents = new ArrayList<>();

    public Store(String baseUrl) {
        this.baseUrl = baseUrl;
        site = load("site.json").getAsJsonObject();
        theme = load("apptpl.json").getAsJsonObject();
        splash = load("splash.json").getAsJsonObject();
        version = load("version.json").getAsJsonObject();
        runType = load("runType.json").getAsJsonObject();
        webStyle = load("v.json").getAsJsonObject();
        meItems = load("meitems.json").getAsJsonObject();
        personOther = load("personother.json").getAsJsonObject();
        JsonObject pops = load("popnews.json").getAsJsonObject();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : pops.entrySet()) {
            JsonArray items = e.getValue().getAsJsonArray();
            for (JsonElement item : items) {
                // a window of 0 means "from an hour ago for a week" (the app shows only items whose
                // window holds the current time)
                JsonObject o = item.getAsJsonObject();
                if (!o.has("startTime") || o.get("startTime").getAsLong() == 0) {
                    o.addProperty("startTime", now - 3600_000L);
                }
                if (!o.has("endTime") || o.get("endTime").getAsLong() == 0) {
                    o.addProperty("endTime", now + 7 * 24 * 3600_000L);
                }
            }
            popNews.put(e.getKey(), items);
        }
        for (JsonElement e : load("channels.json").getAsJsonObject().getAsJsonArray("lists")) {
            JsonObject list = e.getAsJsonObject();
            channelLists.put(list.get("id").getAsString(), list);
        }
        for (JsonElement e : load("users.json").getAsJsonObject().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("id").getAsString(), u);
        }
    }

    /** A data file under resources/server/, with ${base} replaced by this server's address. */
    public JsonElement load(String name) {
        return JsonParser.parseString(resourceText(name).replace("${base}", baseUrl));
    }

    /** The bytes of a resource under resources/server/, or null when there is none. */
    public static byte[] resourceBytes(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/server/" + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read server/" + name, e);
        }
    }

    private static String resourceText(String name) {
        byte[] bytes = resourceBytes(name);
        if (bytes == null) {
            throw new IllegalStateException("missing data file server/" + name
                    + " (stubs/server/src/main/resources must be on the class path)");
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public String baseUrl() {
        return baseUrl;
    }

    // ---- configuration documents (copies, so handlers can't change the seed by accident) ----

    public synchronized JsonObject site() {
        return site.deepCopy();
    }

    public synchronized JsonObject theme() {
        return theme.deepCopy();
    }

    public synchronized JsonObject splash() {
        return splash.deepCopy();
    }

    public synchronized JsonObject version() {
        return version.deepCopy();
    }

    public synchronized JsonObject runType() {
        return runType.deepCopy();
    }

    public synchronized JsonObject webStyle() {
        return webStyle.deepCopy();
    }

    public synchronized JsonObject meItems() {
        return meItems.deepCopy();
    }

    /** The site's other person-centre config: which rank blocks (integral, media) are on. */
    public synchronized JsonObject personOther() {
        return personOther.deepCopy();
    }

    /** The pop-up list named kind ("eject" or "float"), or null. */
    public synchronized JsonArray popNews(String kind) {
        JsonArray a = popNews.get(kind);
        return a == null ? null : a.deepCopy();
    }

    // ---- channels ----

    /** The list of channels under parent channel id, or null. */
    public synchronized JsonObject channelList(String parentId) {
        JsonObject o = parentId == null ? null : channelLists.get(parentId);
        return o == null ? null : o.deepCopy();
    }

    /** The list whose alias (channel code) is code, or null. */
    public synchronized JsonObject channelListByCode(String code) {
        for (JsonObject o : channelLists.values()) {
            if (o.has("alias") && o.get("alias").getAsString().equals(code)) {
                return o.deepCopy();
            }
        }
        return null;
    }

    /** A single channel (from any list) by id, or null. */
    public synchronized JsonObject channel(String id) {
        for (JsonObject list : channelLists.values()) {
            for (JsonElement e : list.getAsJsonArray("list")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsString().equals(id)) {
                    return c.deepCopy();
                }
            }
        }
        return null;
    }

    // ---- users and sessions ----

    public synchronized JsonObject user(String id) {
        JsonObject u = id == null ? null : users.get(id);
        return u == null ? null : u.deepCopy();
    }

    /** The user with that phone number, or null. */
    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (u.has("phone") && u.get("phone").getAsString().equals(phone)) {
                return u.deepCopy();
            }
        }
        return null;
    }

    /** Adds or replaces a user (keyed by its "id"). */
    public synchronized void putUser(JsonObject user) {
        users.put(user.get("id").getAsString(), user.deepCopy());
    }

    public synchronized void logIn(String userId) {
        loggedIn.add(userId);
    }

    public synchronized void logOut(String userId) {
        loggedIn.remove(userId);
    }

    public synchronized boolean isLoggedIn(String userId) {
        return userId != null && loggedIn.contains(userId);
    }

    // ---- praise / collect marks ----

    /**
     * Marks (on) or unmarks id of kind for owner. Returns false when nothing changed (already
     * marked, or not marked).
     */
    public synchronized boolean mark(String owner, String kind, String id, boolean on) {
        Map<String, LinkedHashSet<String>> byKind = marks.get(owner);
        if (byKind == null) {
            byKind = new LinkedHashMap<>();
            marks.put(owner, byKind);
        }
        LinkedHashSet<String> ids = byKind.get(kind);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            byKind.put(kind, ids);
        }
        return on ? ids.add(id) : ids.remove(id);
    }

    public synchronized boolean isMarked(String owner, String kind, String id) {
        return marked(owner, kind).contains(id);
    }

    /** The ids of kind that owner marked, oldest first (empty when none). */
    public synchronized List<String> marked(String owner, String kind) {
        Map<String, LinkedHashSet<String>> byKind = marks.get(owner);
        LinkedHashSet<String> ids = byKind == null ? null : byKind.get(kind);
        return ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
    }

    /** The owner of marks for a request's fields: the user id if any, else the device id. */
    public static String owner(Map<String, String> fields) {
        String user = fields.get("userId");
        if (user != null && !user.isEmpty()) {
            return user;
        }
        String device = fields.get("appId");
        return "device:" + (device == null ? "" : device);
    }

    // ---- devices and reports ----

    /**
     * Records a device's subscription (push registration). A second call for the same device
     * replaces its fields and counts up "times". Returns the record.
     */
    public synchronized JsonObject subscribeDevice(String deviceId, Map<String, String> fields) {
        JsonObject old = subscribedDevices.get(deviceId);
        JsonObject rec = new JsonObject();
        rec.addProperty("appId", deviceId);
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (!"currentTimeMillis".equals(f.getKey()) && !"apiSign".equals(f.getKey())) {
                rec.addProperty(f.getKey(), f.getValue());
            }
        }
        rec.addProperty("times", old == null ? 1 : old.get("times").getAsInt() + 1);
        rec.addProperty("subscribedAt", System.currentTimeMillis());
        subscribedDevices.put(deviceId, rec);
        return rec.deepCopy();
    }

    public synchronized JsonObject subscribedDevice(String deviceId) {
        JsonObject o = subscribedDevices.get(deviceId);
        return o == null ? null : o.deepCopy();
    }

    public synchronized int subscribedDeviceCount() {
        return subscribedDevices.size();
    }

    public synchronized void recordAppOpen(Map<String, String> fields) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            o.addProperty(f.getKey(), f.getValue());
        }
        o.addProperty("at", System.currentTimeMillis());
        appOpens.add(o);
    }

    public synchronized List<JsonObject> appOpens() {
        return Collections.unmodifiableList(new ArrayList<>(appOpens));
    }

    public synchronized void recordStat(String path, String body) {
        JsonObject o = new JsonObject();
        o.addProperty("path", path);
        o.addProperty("body", body);
        o.addProperty("at", System.currentTimeMillis());
        statEvents.add(o);
    }

    public synchronized List<JsonObject> statEvents() {
        return Collections.unmodifiableList(new ArrayList<>(statEvents));
    }
}
