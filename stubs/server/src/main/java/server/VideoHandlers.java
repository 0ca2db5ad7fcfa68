package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The video and audio part: the video tab's list, a channel's audio playlist, a topic group's audio
 * playlist and an audio item's detail and praise. Seeded from resources/server/video/audio.json.
 * The detail and praise paths are NewsHandlers' routes: registered after them, this wraps them and
 * answers for audio ids, handing every other id on. Praise is a Store mark per owner, so a later
 * detail shows it and the count changes.
 */
final class VideoHandlers {
    private final Store store;
    private final Map<String, JsonObject> audios = new LinkedHashMap<>();
    /** the news articles that carry a video (NewsHandlers' seed), newest first */
    private final List<JsonObject> videos = new ArrayList<>();

    private VideoHandlers(Store store) {
        this.store = store;
        for (JsonElement e : store.load("video/audio.json").getAsJsonObject().getAsJsonArray("audios")) {
            JsonObject a = e.getAsJsonObject();
            audios.put(a.get("id").getAsString(), a);
        }
        for (JsonElement e : store.load("news/news.json").getAsJsonObject().getAsJsonArray("articles")) {
            if (e.getAsJsonObject().has("moVideoPath")) {
                videos.add(e.getAsJsonObject());
            }
        }
        videos.sort((x, y) -> y.get("publishTime").getAsString().compareTo(x.get("publishTime").getAsString()));
    }

    static void register(Router router, Store store) {
        new VideoHandlers(store).routes(router);
    }

    private void routes(Router router) {
        // the video tab: plain article beans (NewsVideoListResult), paged, filtered by keyword;
        // a paid video's address is withheld
        router.get("contentapi/api/video/getVideoList", r -> {
            String keyword = r.param("keyword", "");
            int pageNum = Math.max(1, r.intParam("pageNum", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 10));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject v : videos) {
                if (keyword.isEmpty() || v.get("title").getAsString().contains(keyword)) {
                    found.add(v);
                }
            }
            JsonArray part = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
                JsonObject v = found.get(i).deepCopy();
                v.remove("html");
                v.remove("relateNews");
                if (v.has("payAmount") && v.get("payAmount").getAsDouble() > 0) {
                    v.remove("moVideoPath");
                }
                v.addProperty("contentType", 4);
                part.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("list", part);
            o.addProperty("total", found.size());
            o.addProperty("pageNum", pageNum);
            return Reply.ok(o);
        });
        router.get("contentapi/api/content/getAudioListBySort", r -> {
            synchronized (this) {
                String channel = r.param("channelId", r.param("channelCode", ""));
                return list(items(select("channelId", channel)));
            }
        });
        router.get("contentapi/api/topic/getTopicAudioContents", r -> {
            synchronized (this) {
                return list(items(select("topicId", r.param("groupId", r.param("channelId", "")))));
            }
        });
        wrap(router, "GET", "contentapi/api/content/getContentDetail", "id", r -> Reply.ok(detail(audios.get(r.param("id")), r)));
        wrap(router, "POST", "contentapi/api/content/addPraise", "id", r -> praise(r, true));
        wrap(router, "POST", "contentapi/api/content/delPraise", "id", r -> praise(r, false));
    }

    /** Answers path for audio ids (read from idParam); any other id goes to the handler already there. */
    private void wrap(Router router, String method, String path, String idParam, Handler mine) {
        Handler before = router.exact(method, path);
        router.add(method, path, r -> {
            synchronized (this) {
                if (audios.containsKey(r.param(idParam, ""))) {
                    return mine.handle(r);
                }
            }
            return before == null ? Reply.httpError(404, "no such path: /" + path) : before.handle(r);
        });
    }

    private List<JsonObject> select(String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : audios.values()) {
            if (value.isEmpty() || value.equals(a.get(field).getAsString())) {
                found.add(a);
            }
        }
        return found;
    }

    private JsonObject detail(JsonObject a, Request r) {
        String owner = Store.owner(r.params());
        JsonObject o = a.deepCopy();
        o.addProperty("visitCount", a.get("initvisitCount").getAsInt());
        o.addProperty("isPraise", store.isMarked(owner, NewsHandlers.PRAISE, a.get("id").getAsString()) ? 1 : 0);
        o.addProperty("isCollect", store.isMarked(owner, NewsHandlers.COLLECT, a.get("id").getAsString()) ? 1 : 0);
        o.add("relateNews", new JsonArray());
        o.add("relateTopic", new JsonArray());
        return o;
    }

    private Reply praise(Request r, boolean on) {
        JsonObject a = audios.get(r.param("id"));
        int count = a.get("praiseCount").getAsInt();
        if (store.mark(Store.owner(r.params()), NewsHandlers.PRAISE, a.get("id").getAsString(), on)) {
            a.addProperty("praiseCount", Math.max(0, count + (on ? 1 : -1)));
        } else if (on) {
            return Reply.fail(4001, "您已经点过赞了");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", a.get("id").getAsString());
        o.addProperty("praiseCount", a.get("praiseCount").getAsInt());
        return Reply.ok(o);
    }

    /** List entries as the app parses them: id, contentType and the bean in "data". */
    private static JsonArray items(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        for (JsonObject a : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.get("id").getAsString());
            o.addProperty("contentId", a.get("id").getAsString());
            o.addProperty("contentType", a.get("contentType").getAsInt());
            o.add("data", a.deepCopy());
            arr.add(o);
        }
        return arr;
    }

    private static Reply list(JsonArray arr) {
        JsonObject o = new JsonObject();
        o.add("list", arr);
        o.addProperty("total", arr.size());
        o.addProperty("pages", 1);
        o.addProperty("pageNum", 1);
        return Reply.ok(o);
    }
}
