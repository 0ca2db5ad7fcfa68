package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Community (dao/api/CommunityApi): streets grouped by district, the streets a user follows, each
 * street's plates and child plates, the posts of a plate (or found by keyword), a post's detail and
 * comments, praise, and publishing a post with photos. Data: resources/server/community/
 * community.json; follows, posts, comments and praise live in memory.
 */
final class CommunityHandlers {
    static final int NO_DATA = 10404;
    static final int NOT_LOGGED_IN = 3001;

    private CommunityHandlers() {
    }

    static void register(Router router, final Store store) {
        final State s = new State(store);

        // streets and follows
        router.post("communityapi/api/communityGroup/getCommunityGroupList", r -> RftHandlers.list(s.groups));
        router.post("communityapi/api/communityGroup/getCommunityListByGroupId", r -> {
            // the streets of a district the user doesn't follow yet (followed ones show above)
            String group = r.param("groupId", "");
            String userId = r.param("userId", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : s.streets) {
                if (group.equals(str(st, "groupId"))
                        && (userId.isEmpty() || !s.follows(userId).contains(str(st, "id")))) {
                    out.add(s.streetView(st, userId));
                }
            }
            return RftHandlers.list(out);
        });
        router.post("communityapi/api/community/getSubscribeCommunityList", r ->
                RftHandlers.list(s.followed(r.param("userId", ""))));
        router.post("communityapi/api/community/addSubscribeCommunity", r -> {
            String userId = r.param("userId", "");
            if (userId.isEmpty()) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            int added = 0;
            for (String id : r.param("communityIds", "").split(",")) {
                if (s.street(id.trim()) != null) {
                    s.follows(userId).add(id.trim());
                    added++;
                }
            }
            return added == 0 ? Reply.fail(NO_DATA, "社区不存在") : Reply.ok();
        });
        router.post("communityapi/api/community/delSubscribeCommunity", r -> {
            String userId = r.param("userId", "");
            if (userId.isEmpty()) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            boolean removed = s.follows(userId).remove(r.param("communityId", ""));
            return removed ? Reply.ok() : Reply.fail(NO_DATA, "未关注该社区");
        });
        router.post("communityapi/api/community/attention/info", r -> {
            // the first street the user follows; else the one nearest to the given position
            String userId = r.param("userId", "");
            List<JsonObject> followed = s.followed(userId);
            JsonObject street = followed.isEmpty() ? s.nearest(r.param("latitude", ""), r.param("longitude", ""))
                    : followed.get(0);
            JsonObject o = new JsonObject();
            o.add("info", street == null ? null : s.streetView(street, userId));
            return Reply.ok(o);
        });

        // plates
        Handler childPlates = r -> {
            String parent = r.param("plateId", r.param("parentCode", r.param("pCode", "")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.plates) {
                if (!parent.isEmpty() && (parent.equals(str(p, "parentId")) || parent.equals(s.codeOfId(str(p, "parentId"))))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(p, "id"));
                    o.addProperty("name", str(p, "name"));
                    out.add(o);
                }
            }
            return RftHandlers.list(out);
        };
        router.post("bbsapi/api/bbsPlate/getChildPlateList", childPlates);
        router.post("bbsapi/api/bbsPlate/getChildPlateListByCode", childPlates);

        // posts
        router.post("bbsapi/api/content/getBbsContentList", r -> {
            String plate = r.param("childPlateId", r.param("platCode", ""));
            String keyword = r.param("keyword", "").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.contentsNewestFirst()) {
                boolean byPlate = !plate.isEmpty() && (plate.equals(str(c, "plateId")) || plate.equals(str(c, "topPlateId")));
                boolean byKeyword = !keyword.isEmpty() && (str(c, "title").contains(keyword) || str(c, "content").contains(keyword));
                if (byPlate || byKeyword) {
                    out.add(c);
                }
            }
            return RftHandlers.page(out, r);
        });
        router.post("bbsapi/api/content/getSamePlateCodeContentList", r -> {
            JsonObject c = s.content(r.param("contentId"));
            List<JsonObject> out = new ArrayList<>();
            if (c != null) {
                for (JsonObject o : s.contentsNewestFirst()) {
                    if (!str(o, "id").equals(str(c, "id")) && str(o, "plateId").equals(str(c, "plateId"))) {
                        out.add(o);
                    }
                }
            }
            return RftHandlers.page(out, r);
        });
        router.post("bbsapi/api/content/getContentDetail", r -> {
            JsonObject c = s.content(r.param("contentId"));
            if (c == null) {
                return Reply.fail(NO_DATA, "内容不存在");
            }
            JsonObject o = c.deepCopy();
            o.addProperty("isPraise", s.praised(Store.owner(r.params()), str(c, "id")) ? 1 : 0);
            return Reply.ok(o);
        });
        router.post("bbsapi/api/content/savePlateContent", r -> {
            Map<String, String> fields = new LinkedHashMap<>(r.params());
            List<String> files = new ArrayList<>();
            Multipart.parse(r.header("Content-Type"), r.body(), fields, files);
            String userId = fields.getOrDefault("userId", "");
            if (userId.isEmpty() || !store.isLoggedIn(userId)) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            String content = fields.getOrDefault("content", "").trim();
            String plateId = fields.getOrDefault("plateId", "");
            if (content.isEmpty() && files.isEmpty()) {
                return Reply.fail(400, "内容不能为空");
            }
            JsonObject plate = s.plate(plateId);
            if (plate == null) {
                return Reply.fail(NO_DATA, "板块不存在");
            }
            JsonObject user = store.user(userId);
            JsonObject c = new JsonObject();
            String id = "bbs-" + (s.contents.size() + 1) + "-" + Long.toHexString(System.nanoTime());
            String now = now();
            c.addProperty("id", id);
            c.addProperty("title", fields.getOrDefault("title", ""));
            c.addProperty("content", content);
            c.addProperty("plateId", plateId);
            String top = fields.getOrDefault("topPlateId", str(plate, "parentId"));
            c.addProperty("topPlateId", top);
            JsonObject topPlate = s.plate(top);
            c.addProperty("topPlateName", topPlate == null ? "" : str(topPlate, "name"));
            c.addProperty("userId", userId);
            c.addProperty("userName", user == null ? "" : str(user, "username"));
            c.addProperty("userImg", user == null ? "" : str(user, "headimg"));
            c.addProperty("publishTime", now);
            c.addProperty("createtime", now);
            JsonArray imgs = new JsonArray();
            int n = 0;
            for (String name : files) {
                JsonObject img = new JsonObject();
                String path = store.baseUrl() + "upload/bbs/" + id + "-" + (++n) + "-" + name;
                img.addProperty("path", path);
                img.addProperty("path_s", path);
                img.addProperty("fileType", 0);
                imgs.add(img);
            }
            c.add("imgList", imgs);
            c.addProperty("praiseCount", 0);
            c.addProperty("commentCount", 0);
            c.addProperty("shareCount", 0);
            synchronized (s) {
                s.contents.add(c);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            return Reply.ok(o);
        });

        // comments and praise
        router.post("bbsapi/api/contentComment/getContentCommentList", r -> {
            String contentId = r.param("contentId", "");
            String owner = Store.owner(r.params());
            List<JsonObject> out = new ArrayList<>();
            synchronized (s) {
                for (int i = s.comments.size() - 1; i >= 0; i--) {
                    JsonObject c = s.comments.get(i);
                    if (contentId.equals(str(c, "contentId"))) {
                        JsonObject o = c.deepCopy();
                        o.addProperty("isPraise", s.praised(owner, str(c, "id")) ? 1 : 0);
                        out.add(o);
                    }
                }
            }
            return RftHandlers.page(out, r);
        });
        router.post("bbsapi/api/contentComment/addContentComment", r -> {
            String userId = r.param("userId", "");
            if (userId.isEmpty() || !store.isLoggedIn(userId)) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            JsonObject content = s.content(r.param("contentId"));
            if (content == null) {
                return Reply.fail(NO_DATA, "内容不存在");
            }
            String text = r.param("content", "").trim();
            if (text.isEmpty()) {
                return Reply.fail(400, "评论内容不能为空");
            }
            JsonObject user = store.user(userId);
            JsonObject c = new JsonObject();
            c.addProperty("id", "bc-" + (s.comments.size() + 1) + "-" + Long.toHexString(System.nanoTime()));
            c.addProperty("contentId", str(content, "id"));
            String pid = r.param("pid", "");
            c.addProperty("pid", pid);
            JsonObject parent = pid.isEmpty() ? null : s.comment(pid);
            c.addProperty("replyName", parent == null ? "" : str(parent, "userName"));
            c.addProperty("userId", userId);
            c.addProperty("userName", user == null ? "" : str(user, "username"));
            c.addProperty("headImage", user == null ? "" : str(user, "headimg"));
            c.addProperty("content", text);
            c.addProperty("createtime", now());
            c.addProperty("praiseCount", 0);
            c.addProperty("state", 1);
            synchronized (s) {
                s.comments.add(c);
                content.addProperty("commentCount", content.get("commentCount").getAsInt() + 1);
            }
            return Reply.ok();
        });
        router.post("bbsapi/api/contentComment/addPraise", r -> praise(s, r, true));
        router.post("bbsapi/api/contentComment/delPraise", r -> praise(s, r, false));
    }

    /** Praise (on) or un-praise a comment or a post; the count moves only when the mark changes. */
    private static Reply praise(State s, Request r, boolean on) {
        String id = r.param("commentId", "");
        JsonObject target = s.comment(id);
        if (target == null) {
            target = s.content(id);
        }
        if (target == null) {
            return Reply.fail(NO_DATA, "内容不存在");
        }
        String owner = Store.owner(r.params());
        synchronized (s) {
            Set<String> marks = s.praises.computeIfAbsent(owner, k -> new LinkedHashSet<>());
            boolean changed = on ? marks.add(id) : marks.remove(id);
            if (changed) {
                int count = target.get("praiseCount").getAsInt() + (on ? 1 : -1);
                target.addProperty("praiseCount", Math.max(0, count));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("isPraise", on ? 1 : 0);
        o.addProperty("praiseCount", target.get("praiseCount").getAsInt());
        return Reply.ok(o);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String str(JsonObject o, String key) {
        return RftHandlers.str(o, key);
    }

    private static final class State {
        final List<JsonObject> groups = new ArrayList<>();
        final List<JsonObject> streets = new ArrayList<>();
        final List<JsonObject> plates = new ArrayList<>();
        final List<JsonObject> contents = new ArrayList<>();
        final List<JsonObject> comments = new ArrayList<>();
        /** street ids each user follows, in the order followed */
        final Map<String, LinkedHashSet<String>> follows = new LinkedHashMap<>();
        /** ids (posts and comments) each owner praised */
        final Map<String, Set<String>> praises = new LinkedHashMap<>();

        State(Store store) {
            JsonObject data = store.load("community/community.json").getAsJsonObject();
            fill(groups, data, "groups");
            fill(streets, data, "streets");
            fill(plates, data, "plates");
            fill(contents, data, "contents");
            fill(comments, data, "comments");
        }

        private static void fill(List<JsonObject> into, JsonObject data, String key) {
            for (JsonElement e : data.getAsJsonArray(key)) {
                into.add(e.getAsJsonObject());
            }
        }

        synchronized LinkedHashSet<String> follows(String userId) {
            return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        }

        synchronized List<JsonObject> followed(String userId) {
            List<JsonObject> out = new ArrayList<>();
            if (userId.isEmpty()) {
                return out;
            }
            for (String id : follows(userId)) {
                JsonObject st = street(id);
                if (st != null) {
                    out.add(streetView(st, userId));
                }
            }
            return out;
        }

        JsonObject streetView(JsonObject st, String userId) {
            JsonObject o = st.deepCopy();
            o.addProperty("from", !userId.isEmpty() && follows(userId).contains(str(st, "id")));
            return o;
        }

        JsonObject nearest(String lat, String lng) {
            double la;
            double lo;
            try {
                la = Double.parseDouble(lat);
                lo = Double.parseDouble(lng);
            } catch (NumberFormatException e) {
                return streets.isEmpty() ? null : streets.get(0);
            }
            JsonObject best = null;
            double bestD = Double.MAX_VALUE;
            for (JsonObject st : streets) {
                double d = Math.pow(Double.parseDouble(str(st, "latitude")) - la, 2)
                        + Math.pow(Double.parseDouble(str(st, "longitude")) - lo, 2);
                if (d < bestD) {
                    bestD = d;
                    best = st;
                }
            }
            return best;
        }

        JsonObject street(String id) {
            return find(streets, id);
        }

        JsonObject plate(String id) {
            return find(plates, id);
        }

        String codeOfId(String plateId) {
            JsonObject p = plate(plateId);
            return p == null ? null : str(p, "code");
        }

        synchronized JsonObject content(String id) {
            return find(contents, id);
        }

        synchronized JsonObject comment(String id) {
            return find(comments, id);
        }

        synchronized List<JsonObject> contentsNewestFirst() {
            List<JsonObject> out = new ArrayList<>(contents);
            out.sort((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime")));
            return out;
        }

        synchronized boolean praised(String owner, String id) {
            Set<String> marks = praises.get(owner);
            return marks != null && marks.contains(id);
        }

        private static JsonObject find(List<JsonObject> list, String id) {
            if (id == null) {
                return null;
            }
            for (JsonObject o : list) {
                if (id.equals(str(o, "id"))) {
                    return o;
                }
            }
            return null;
        }
    }

    /** Just enough multipart/form-data reading for the post form: text fields and file names. */
    static final class Multipart {
        private Multipart() {
        }

        static void parse(String contentType, byte[] body, Map<String, String> fields, List<String> files) {
            if (contentType == null || body == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                return;
            }
            int b = contentType.indexOf("boundary=");
            if (b < 0) {
                return;
            }
            String boundary = contentType.substring(b + 9).replace("\"", "").trim();
            int semi = boundary.indexOf(';');
            if (semi >= 0) {
                boundary = boundary.substring(0, semi);
            }
            // ISO-8859-1 keeps one char per byte, so offsets match the bytes
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String value = part.substring(headerEnd + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                String name = attr(headers, "name");
                String fileName = attr(headers, "filename");
                if (name == null) {
                    continue;
                }
                if (fileName != null) {
                    files.add(fileName.isEmpty() ? "file" : fileName);
                } else {
                    fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String attr(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }
    }
}
