package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Politics Q&A (dao/api/PoliticsApi): units and question types to pick from, the carousel, the
 * department ranking (units ordered by replied questions), open questions (by type or keyword), a
 * user's own questions, common questions and letters, a question's detail, asking a question and
 * rating a reply. Data: resources/server/politics/politics.json; asked questions, ratings and
 * visits live in memory.
 */
final class PoliticsHandlers {
    static final int NO_DATA = 10404;
    static final int NOT_LOGGED_IN = 3001;
    static final int BAD_PARAM = 10400;

    private PoliticsHandlers() {
    }

    static void register(Router router, final Store store) {
        final State s = new State(store);

        router.post("politicapi/api/politic/getUnitList", r -> RftHandlers.list(s.units));
        router.post("politicapi/api/politic/getCodeList", r -> RftHandlers.list(s.codes));
        router.get("politicapi/api/carousel/getCarouselList", r -> RftHandlers.list(s.carousel));
        router.post("politicapi/api/politic/getContentList", r -> {
            String type = r.param("contentType", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.contents) {
                if (type.isEmpty() || type.equals(RftHandlers.str(c, "contentType"))) {
                    out.add(c);
                }
            }
            return RftHandlers.list(out);
        });
        router.post("politicapi/api/politic/addContentVisit", r -> {
            JsonObject c = s.find(s.contents, r.param("id", r.param("contentId", "")));
            if (c == null) {
                return Reply.fail(NO_DATA, "内容不存在");
            }
            c.addProperty("visitCount", (c.has("visitCount") ? c.get("visitCount").getAsInt() : 0) + 1);
            return Reply.ok();
        });
        router.post("politicapi/api/politic/getOpenQaList", r -> {
            // open questions of one type (0 or none: all), newest first, optionally by keyword
            int type = r.intParam("politicType", 0);
            String keyword = r.param("keyword", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : s.newestFirst()) {
                if (q.get("isOpen").getAsInt() == 1 && (type == 0 || q.get("politicType").getAsInt() == type)
                        && (keyword.isEmpty() || RftHandlers.str(q, "title").contains(keyword))) {
                    out.add(s.view(q));
                }
            }
            return RftHandlers.page(out, r);
        });
        router.post("politicapi/api/politic/getQaList", r -> {
            // the signed-in user's own questions of one type (0 or none: all)
            String userId = r.param("userId", "");
            if (userId.isEmpty()) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            int type = r.intParam("politicType", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : s.newestFirst()) {
                if (userId.equals(RftHandlers.str(q, "userId"))
                        && (type == 0 || q.get("politicType").getAsInt() == type)) {
                    out.add(s.view(q));
                }
            }
            return RftHandlers.page(out, r);
        });
        router.post("politicapi/api/qaIndex/getQaIndexList", r -> {
            // units ranked by replied questions, then by questions received
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : s.units) {
                int total = 0;
                int replied = 0;
                for (JsonObject q : s.questions) {
                    if (RftHandlers.str(u, "id").equals(RftHandlers.str(q, "unitId"))) {
                        total++;
                        if (q.get("handleState").getAsInt() == 2) {
                            replied++;
                        }
                    }
                }
                JsonObject o = u.deepCopy();
                o.addProperty("total", total);
                o.addProperty("replyCount", replied);
                o.addProperty("replyRate", total == 0 ? 0 : replied * 100 / total);
                out.add(o);
            }
            out.sort((a, b) -> a.get("replyCount").getAsInt() != b.get("replyCount").getAsInt()
                    ? b.get("replyCount").getAsInt() - a.get("replyCount").getAsInt()
                    : b.get("total").getAsInt() - a.get("total").getAsInt());
            return RftHandlers.page(out, r);
        });
        router.post("politicapi/api/politic/getQaDetail", r -> {
            JsonObject q = s.find(s.questions, r.param("id", r.param("qaId", "")));
            if (q == null) {
                return Reply.fail(NO_DATA, "问题不存在");
            }
            JsonObject o = new JsonObject();
            o.add("data", q.deepCopy());
            return Reply.ok(o);
        });
        router.post("politicapi/api/politic/setSatisfy", r -> {
            // only the asker rates, and only a replied question
            JsonObject q = s.find(s.questions, r.param("id", r.param("qaId", "")));
            if (q == null) {
                return Reply.fail(NO_DATA, "问题不存在");
            }
            if (q.get("handleState").getAsInt() != 2) {
                return Reply.fail(BAD_PARAM, "尚未回复");
            }
            String userId = r.param("userId", "");
            if (!userId.equals(RftHandlers.str(q, "userId"))) {
                return Reply.fail(NOT_LOGGED_IN, "只能评价自己的问题");
            }
            q.addProperty("satisfy", r.intParam("satisfy", r.intParam("isSatisfy", 1)));
            return Reply.ok();
        });
        router.post("politicapi/api/politic/addQuestion", r -> s.add(r));
        router.post("politicapi/api/politic/addQa", r -> s.add(r));
    }

    static final class State {
        final List<JsonObject> units = new ArrayList<>();
        final List<JsonObject> codes = new ArrayList<>();
        final List<JsonObject> carousel = new ArrayList<>();
        final List<JsonObject> contents = new ArrayList<>();
        final List<JsonObject> questions = new ArrayList<>();
        private int nextId = 100;

        State(Store store) {
            JsonObject data = store.load("politics/politics.json").getAsJsonObject();
            copy(data, "units", units);
            copy(data, "codes", codes);
            copy(data, "carousel", carousel);
            copy(data, "contents", contents);
            copy(data, "questions", questions);
        }

        private static void copy(JsonObject data, String key, List<JsonObject> into) {
            for (JsonElement e : data.getAsJsonArray(key)) {
                into.add(e.getAsJsonObject());
            }
        }

        synchronized JsonObject find(List<JsonObject> items, String id) {
            for (JsonObject o : items) {
                if (id.equals(RftHandlers.str(o, "id"))) {
                    return o;
                }
            }
            return null;
        }

        synchronized List<JsonObject> newestFirst() {
            List<JsonObject> out = new ArrayList<>(questions);
            out.sort((a, b) -> RftHandlers.str(b, "createtime").compareTo(RftHandlers.str(a, "createtime")));
            return out;
        }

        JsonObject view(JsonObject q) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "politicType", "createtime", "handleUnitName", "isOpen",
                    "handleState"}) {
                o.add(k, q.get(k));
            }
            return o;
        }

        /** A new question (multipart form): signed in, a title or content, a known unit. */
        synchronized Reply add(Request r) {
            Map<String, String> f = MeHandlers.multipart(r);
            f.putAll(r.params());
            String userId = f.getOrDefault("userId", "");
            if (userId.isEmpty()) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            String title = f.getOrDefault("title", "").trim();
            String content = f.getOrDefault("content", "").trim();
            if (title.isEmpty() && content.isEmpty()) {
                return Reply.fail(BAD_PARAM, "请填写内容");
            }
            JsonObject unit = find(units, f.getOrDefault("unitId", f.getOrDefault("handleUnitId", "")));
            if (unit == null && !units.isEmpty()) {
                unit = units.get(0);
            }
            JsonObject q = new JsonObject();
            q.addProperty("id", "q" + (nextId++));
            q.addProperty("userId", userId);
            q.addProperty("title", title.isEmpty() ? content : title);
            q.addProperty("content", content);
            int type;
            try {
                type = Integer.parseInt(f.getOrDefault("politicType", f.getOrDefault("type", "1")));
            } catch (NumberFormatException e) {
                type = 1;
            }
            q.addProperty("politicType", type);
            q.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            q.addProperty("unitId", unit == null ? "" : RftHandlers.str(unit, "id"));
            q.addProperty("handleUnitName", unit == null ? "" : RftHandlers.str(unit, "name"));
            q.addProperty("isOpen", "1".equals(f.getOrDefault("isOpen", "0")) ? 1 : 0);
            q.addProperty("complainType", f.getOrDefault("complainType", ""));
            q.addProperty("handleState", 1);
            q.addProperty("reply", "");
            q.addProperty("satisfy", 0);
            questions.add(q);
            return Reply.ok();
        }
    }
}
