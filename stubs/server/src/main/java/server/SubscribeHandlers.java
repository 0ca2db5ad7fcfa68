package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Media accounts (the subscribe part): recommended accounts and their rank, follow/unfollow and
 * the accounts a user follows, an account's page and content, the feed of followed accounts,
 * search, questions (asked, answered, praised) and private letters. Seeded from
 * resources/server/subscribe/*.json. Follows are Store marks of kind "mpFollow" per owner
 * (user id, else device), so a follow changes every later list. Paid questions and paid
 * content answer "unpaid": there is no wallet here.
 */
final class SubscribeHandlers {
    static final String FOLLOW = "mpFollow";

    private final Store store;
    private final Map<String, JsonObject> medias = new LinkedHashMap<>();
    private final List<JsonObject> contents = new ArrayList<>();
    private final List<JsonObject> questions = new ArrayList<>();
    private final List<JsonObject> letters = new ArrayList<>();
    /** comments on media content: first-level ones with their replies in "list" */
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, Integer> uploads = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    /** MeHandlers' order maker (registered before this part), which answers a charged question */
    private Handler payOrder;

    private SubscribeHandlers(Store store) {
        this.store = store;
        for (JsonElement e : store.load("subscribe/medias.json").getAsJsonObject().getAsJsonArray("medias")) {
            JsonObject m = e.getAsJsonObject();
            medias.put(m.get("id").getAsString(), m);
        }
        for (JsonElement e : store.load("subscribe/contents.json").getAsJsonObject().getAsJsonArray("contents")) {
            contents.add(e.getAsJsonObject());
        }
        for (JsonElement e : store.load("subscribe/questions.json").getAsJsonObject().getAsJsonArray("questions")) {
            questions.add(e.getAsJsonObject());
        }
    }

    static void register(Router router, Store store) {
        new SubscribeHandlers(store).routes(router);
    }

    private void routes(Router router) {
        payOrder = router.exact("POST", "mpapi/api/mp/payment/questionWatchPay");
        myQuestionAndLetterRoutes(router);
        post(router, "mpapi/api/mp/media/getRecommendMediaList", r -> list(subscribeBeans(owner(r), new ArrayList<>(medias.values()))));
        post(router, "mpapi/api/mp/media/getMediaListByKeyword", r -> {
            String keyword = r.param("keyword", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : medias.values()) {
                if (!keyword.isEmpty() && (str(m, "name").contains(keyword) || str(m, "description").contains(keyword))) {
                    found.add(m);
                }
            }
            return list(subscribeBeans(owner(r), found));
        });
        post(router, "mpapi/api/mp/media/getMediaHotRankList", r -> {
            List<JsonObject> ranked = new ArrayList<>(medias.values());
            ranked.sort((a, b) -> followers(b) - followers(a));
            JsonArray arr = new JsonArray();
            int rank = 1;
            for (JsonObject m : ranked) {
                JsonObject o = media(owner(r), m);
                o.addProperty("rank", String.valueOf(rank++));
                arr.add(o);
            }
            return list(arr);
        });
        post(router, "mpapi/api/mp/media/addSubscribe", r -> follow(r, true));
        post(router, "mpapi/api/mp/media/delSubscribe", r -> follow(r, false));
        // the accounts the user follows, as beans (MediaFollowActivity) and as ids
        post(router, "mpapi/api/mp/media/getMediaListByUserId", r -> {
            List<JsonObject> followed = followed(owner(r));
            return page(subscribeBeans(owner(r), followed), r);
        });
        post(router, "mpapi/api/mp/media/getUserSubScribeMediaList", r -> {
            JsonArray arr = new JsonArray();
            for (JsonObject m : followed(owner(r))) {
                arr.add(str(m, "id"));
            }
            return list(arr);
        });
        post(router, "mpapi/api/mp/media/getMediaInfoV3", r -> mediaInfo(r, r.param("mediaId")));
        post(router, "mpapi/api/mp/media/getMediaInfo", r -> mediaInfo(r, r.param("mediaId")));
        post(router, "mpapi/api/mp/media/getMediaByCode", r -> mediaInfo(r, r.param("code", r.param("mediaId"))));

        post(router, "mpapi/api/mp/content/getContentListByType", r -> {
            String mediaId = r.param("mediaId", "");
            String types = r.param("contentTypes", "");
            boolean owner = "1".equals(r.param("isOwner"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : contents) {
                if (str(c, "mediaId").equals(mediaId) && (owner || published(c)) && (types.isEmpty() || !isNumberList(types)
                        || ("," + types + ",").contains("," + c.get("contentType").getAsInt() + ","))) {
                    found.add(c);
                }
            }
            return contentPage(found, r);
        });
        post(router, "mpapi/api/mp/content/getUserAttentionContentList", r -> {
            String owner = owner(r);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : contents) {
                if (published(c) && store.isMarked(owner, FOLLOW, str(c, "mediaId"))) {
                    found.add(c);
                }
            }
            return contentPage(found, r);
        });
        get(router, "mpapi/api/mp/content/getHotContentList", r -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject c : contents) {
                if (published(c)) {
                    hot.add(c);
                }
            }
            hot.sort((a, b) -> b.get("visitCount").getAsInt() - a.get("visitCount").getAsInt());
            return contentPage(hot, r);
        });
        // media content whose title or summary has the keyword (published only)
        post(router, "mpapi/api/mp/content/search", r -> {
            String keyword = r.param("keyword", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : contents) {
                if (published(c) && !keyword.isEmpty()
                        && (str(c, "title").contains(keyword) || str(c, "summary").contains(keyword))) {
                    found.add(c);
                }
            }
            return contentPage(found, r);
        });
        post(router, "mpapi/api/mp/content/getContentDetailV2", r -> {
            JsonObject c = content(r.param("id", r.param("contentId")));
            if (c == null) {
                return Reply.httpError(404, "content not found");
            }
            JsonObject o = contentData(c);
            String owner = owner(r);
            o.addProperty("isPraise", store.isMarked(owner, "mpContentPraise", str(c, "id")) ? 1 : 0);
            o.addProperty("isCollect", store.isMarked(owner, "mpContentCollect", str(c, "id")) ? 1 : 0);
            o.addProperty("isSubScribe", store.isMarked(owner, FOLLOW, str(c, "mediaId")) ? 1 : 0);
            // paid content stays unpaid: no wallet
            o.addProperty("isPaid", c.get("price").getAsInt() > 0 ? 0 : 1);
            return Reply.ok(o);
        });
        // praise and collect of media content
        post(router, "mpapi/api/mp/content/addPraise", r -> contentMark(r, "mpContentPraise", true));
        post(router, "mpapi/api/mp/content/delPraise", r -> contentMark(r, "mpContentPraise", false));
        post(router, "mpapi/api/mp/content/addCollect", r -> contentMark(r, "mpContentCollect", true));
        post(router, "mpapi/api/mp/content/delCollect", r -> contentMark(r, "mpContentCollect", false));

        // comments on media content
        post(router, "mpapi/api/mp/comment/queryFirstCommentList", r -> {
            String contentId = r.param("id", r.param("contentId", ""));
            JsonArray arr = new JsonArray();
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (contentId.equals(str(comments.get(i), "contentId"))) {
                    arr.add(commentView(owner(r), comments.get(i)));
                }
            }
            return page(arr, r);
        });
        post(router, "mpapi/api/mp/comment/queryChildCommentList", r -> {
            JsonObject first = byId(comments, r.param("id", ""));
            JsonArray arr = new JsonArray();
            if (first != null) {
                for (JsonElement e : first.getAsJsonArray("list")) {
                    arr.add(commentView(owner(r), e.getAsJsonObject()));
                }
            }
            return page(arr, r);
        });
        post(router, "mpapi/api/mp/comment/addFirstComment", r -> addComment(r, null));
        post(router, "mpapi/api/mp/comment/addChildComment", r -> {
            JsonObject first = firstOf(r.param("replyId", ""));
            return first == null ? Reply.fail(400, "评论不存在") : addComment(r, first);
        });
        // "my comments", media tab: the reader's comments and replies on media content, newest first
        post(router, "mpapi/api/mp/comment/getMyComment", r -> {
            String owner = owner(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject f : comments) {
                if (owner.equals(str(f, "userId"))) {
                    mine.add(f);
                }
                for (JsonObject c : children(f)) {
                    if (owner.equals(str(c, "userId"))) {
                        mine.add(c);
                    }
                }
            }
            java.util.Collections.reverse(mine);
            mine.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            JsonArray arr = new JsonArray();
            for (JsonObject c : mine) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "contentId", "content", "createTime"}) {
                    o.addProperty(k, str(c, k));
                }
                o.addProperty("level", c.get("level").getAsInt());
                o.addProperty("state", str(c, "state"));
                JsonObject on = content(str(c, "contentId"));
                o.addProperty("contentTitle", on == null ? "" : str(on, "title"));
                o.addProperty("contentType", on == null ? 0 : on.get("contentType").getAsInt());
                arr.add(o);
            }
            return page(arr, r);
        });
        post(router, "mpapi/api/mp/comment/addPraise", r -> commentPraise(r, true));
        post(router, "mpapi/api/mp/comment/delPraise", r -> commentPraise(r, false));

        // questions
        post(router, "mpapi/api/mp/question/queryQuestionByMedia", r -> {
            String mediaId = r.param("mediaId", "");
            JsonArray arr = new JsonArray();
            for (JsonObject q : questions) {
                if (str(q, "mediaId").equals(mediaId) && !q.has("unpaid")) {
                    arr.add(question(owner(r), q));
                }
            }
            return page(arr, r);
        });
        post(router, "mpapi/api/mp/question/queryQuestionDetail", r -> {
            JsonObject q = byId(questions, r.param("id"));
            return q == null ? Reply.httpError(404, "question not found") : Reply.ok(question(owner(r), q));
        });
        post(router, "mpapi/api/mp/question/createQuestion", r -> ask(r, false));
        post(router, "mpapi/api/mp/question/createQuestionByCharge", r -> ask(r, true));
        post(router, "mpapi/api/mp/question/answerQuestion", r -> answer(r, questions));
        post(router, "mpapi/api/mp/question/addPraise", r -> praise(r, true));
        post(router, "mpapi/api/mp/question/delPraise", r -> praise(r, false));

        // private letters
        post(router, "mpapi/api/mp/question/createMessage", r -> {
            String content = r.param("content", "").trim();
            if (content.isEmpty() || !medias.containsKey(r.param("mediaId", ""))) {
                return Reply.fail(400, "内容不能为空");
            }
            JsonObject l = new JsonObject();
            l.addProperty("id", "l" + ids.incrementAndGet());
            l.addProperty("mediaId", r.param("mediaId"));
            l.addProperty("userId", owner(r));
            l.addProperty("userName", userName(owner(r)));
            l.addProperty("userPortrait", userPortrait(owner(r)));
            l.addProperty("content", content);
            l.addProperty("createTime", now());
            l.add("list", new JsonArray());
            letters.add(l);
            return Reply.ok();
        });
        post(router, "mpapi/api/mp/question/queryMessageByMedia", r -> {
            String mediaId = r.param("mediaId", "");
            JsonArray arr = new JsonArray();
            for (int i = letters.size() - 1; i >= 0; i--) {
                if (str(letters.get(i), "mediaId").equals(mediaId)) {
                    arr.add(letter(letters.get(i)));
                }
            }
            return page(arr, r);
        });
        post(router, "mpapi/api/mp/question/queryMessageDetail", r -> {
            JsonObject l = byId(letters, r.param("id"));
            return l == null ? Reply.httpError(404, "letter not found") : Reply.ok(letter(l));
        });
        // the media account replies to a letter, or changes its last reply
        post(router, "mpapi/api/mp/question/answerMessage", r -> {
            JsonObject l = byId(letters, r.param("pid"));
            String content = r.param("content", "").trim();
            if (l == null || content.isEmpty()) {
                return Reply.fail(400, "私信不存在");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", "r" + ids.incrementAndGet());
            reply.addProperty("mediaId", str(l, "mediaId"));
            JsonObject m = medias.get(str(l, "mediaId"));
            reply.addProperty("mediaName", m == null ? "" : str(m, "name"));
            reply.addProperty("content", content);
            reply.addProperty("createTime", now());
            l.getAsJsonArray("list").add(reply);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(reply, "id"));
            return Reply.ok(o);
        });
        post(router, "mpapi/api/mp/question/editAnswerMessage", r -> editLast(byId(letters, r.param("id")), r.param("content", "")));
        post(router, "mpapi/api/mp/question/editAnswerQuestion", r -> editLast(byId(questions, r.param("id")), r.param("content", "")));

        // voice and pictures of a question or answer (multipart): kept by id
        post(router, "mpapi/api/mp/question/uploadFile", r -> upload(r));
        post(router, "mpapi/api/mp/question/uploadMedia", r -> upload(r));

        // paipai (short videos): created waiting for review (state 2), listed once published
        post(router, "mpapi/api/mp/paipai/createPaiPai", r -> {
            String mediaId = r.param("mediaId", "");
            String title = r.param("title", "").trim();
            if (!medias.containsKey(mediaId) || title.isEmpty()) {
                return Reply.fail(400, "拍拍内容不完整");
            }
            JsonObject c = content(r.param("id"));
            if (c == null) {
                if (!uploads.containsKey(r.param("videoId", ""))) {
                    return Reply.fail(400, "请先上传视频");
                }
                c = new JsonObject();
                c.addProperty("id", "p" + ids.incrementAndGet());
                c.addProperty("mediaId", mediaId);
                c.addProperty("contentType", 13);
                c.addProperty("visitCount", 0);
                c.addProperty("praiseCount", 0);
                c.addProperty("commentCount", 0);
                c.addProperty("isComment", 1);
                c.addProperty("price", 0);
                c.addProperty("sourceName", str(medias.get(mediaId), "name"));
                contents.add(c);
            }
            if (r.param("videoId") != null) {
                c.addProperty("playUrl", store.baseUrl() + "upload/" + r.param("videoId"));
            }
            c.addProperty("title", title);
            c.addProperty("state", 2);
            c.addProperty("publishTime", now());
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            return Reply.ok(o);
        });
        post(router, "mpapi/api/mp/paipai/publishPaiPai", r -> {
            JsonObject c = content(r.param("id"));
            if (c == null) {
                return Reply.fail(400, "拍拍不存在");
            }
            // published; review passes at once here
            c.addProperty("state", 3);
            return Reply.ok();
        });
        post(router, "mpapi/api/mp/paipai/deletePaiPai", r -> {
            JsonObject c = content(r.param("id"));
            if (c == null) {
                return Reply.fail(400, "拍拍不存在");
            }
            contents.remove(c);
            return Reply.ok();
        });
        // my paipai: every state, of one account
        post(router, "mpapi/api/mp/paipai/getMyPaiPaiV2", r -> {
            String mediaId = r.param("mediaId", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : contents) {
                if (c.get("contentType").getAsInt() == 13 && (mediaId.isEmpty() || str(c, "mediaId").equals(mediaId))) {
                    found.add(c);
                }
            }
            return contentPage(found, r);
        });
        // published paipai, filtered by keyword (and account)
        post(router, "mpapi/api/mp/content/searchPaiPai", r -> {
            String keyword = r.param("keyword", "").trim();
            String mediaId = r.param("mediaId", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : contents) {
                if (c.get("contentType").getAsInt() == 13 && published(c)
                        && (keyword.isEmpty() || str(c, "title").contains(keyword))
                        && (mediaId.isEmpty() || str(c, "mediaId").equals(mediaId))) {
                    found.add(c);
                }
            }
            return contentPage(found, r);
        });
        // a reader may post paipai once he has an account (status 203: he has none yet)
        get(router, "mpapi/api/mp/paipai/canPaiPai", r -> {
            for (JsonObject m : medias.values()) {
                if (str(m, "ownerId").equals(r.param("userId", "-"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("mediaId", str(m, "id"));
                    return Reply.ok(o);
                }
            }
            return Reply.fail(203, "未开通拍拍账号");
        });

        // media groups ("more accounts")
        post(router, "mpapi/api/mp/media/getGroupListByCode", r -> {
            JsonArray arr = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject m : medias.values()) {
                String code = str(m, "groupCode");
                if (!code.isEmpty() && !seen.contains(code)) {
                    seen.add(code);
                    JsonObject g = new JsonObject();
                    g.addProperty("code", code);
                    g.addProperty("name", str(m, "groupName"));
                    arr.add(g);
                }
            }
            return list(arr);
        });
        post(router, "mpapi/api/mp/media/getGroupMediaListByCode", r -> {
            String code = r.param("code", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : medias.values()) {
                if (str(m, "groupCode").equals(code)) {
                    found.add(m);
                }
            }
            return page(subscribeBeans(owner(r), found), r);
        });
    }

    /** handlers share this object's lists, so each call runs alone */
    private void post(Router router, String path, Handler h) {
        router.post(path, r -> {
            synchronized (this) {
                return h.handle(r);
            }
        });
    }

    private void get(Router router, String path, Handler h) {
        router.get(path, r -> {
            synchronized (this) {
                return h.handle(r);
            }
        });
    }

    // ---- follow ----

    private Reply follow(Request r, boolean on) {
        String mediaId = r.param("mediaId", "");
        JsonObject m = medias.get(mediaId);
        if (m == null) {
            return Reply.fail(400, "媒体号不存在");
        }
        if (store.mark(owner(r), FOLLOW, mediaId, on)) {
            m.addProperty("subscribeCount", Math.max(0, followers(m) + (on ? 1 : -1)));
        }
        return Reply.ok();
    }

    private List<JsonObject> followed(String owner) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : store.marked(owner, FOLLOW)) {
            if (medias.containsKey(id)) {
                list.add(medias.get(id));
            }
        }
        return list;
    }

    private Reply mediaInfo(Request r, String mediaId) {
        JsonObject m = mediaId == null ? null : medias.get(mediaId);
        if (m == null) {
            return Reply.httpError(404, "media not found");
        }
        return Reply.ok(media(owner(r), m));
    }

    // ---- content marks and comments ----

    private Reply contentMark(Request r, String kind, boolean on) {
        JsonObject c = content(r.param("contentId", r.param("id")));
        if (c == null) {
            return Reply.fail(400, "内容不存在");
        }
        // a like (not a collect) counts on the content, as a later detail shows
        if (store.mark(owner(r), kind, str(c, "id"), on) && kind.equals("mpContentPraise")) {
            c.addProperty("praiseCount", Math.max(0, c.get("praiseCount").getAsInt() + (on ? 1 : -1)));
        }
        return Reply.ok();
    }

    private Reply addComment(Request r, JsonObject first) {
        String content = r.param("content", "").trim();
        String contentId = r.param("contentId", "");
        if (content.isEmpty() || (first == null && content(contentId) == null)) {
            return Reply.fail(400, "评论内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", "mc" + ids.incrementAndGet());
        c.addProperty("contentId", first == null ? contentId : str(first, "contentId"));
        c.addProperty("content", content);
        c.addProperty("userId", owner(r));
        c.addProperty("userName", userName(owner(r)));
        c.addProperty("userPortrait", userPortrait(owner(r)));
        c.addProperty("createTime", now());
        c.addProperty("praiseNum", 0);
        c.addProperty("state", 1);
        c.addProperty("level", first == null ? 1 : 2);
        if (first == null) {
            c.add("list", new JsonArray());
            comments.add(c);
        } else {
            JsonObject replied = byId(children(first), r.param("replyId", ""));
            c.addProperty("beCommentName", replied == null ? str(first, "userName") : str(replied, "userName"));
            first.getAsJsonArray("list").add(c);
        }
        JsonObject o = new JsonObject();
        o.add("comment", c);
        return Reply.ok(o);
    }

    /** the first-level comment that is id, or holds the reply id */
    private JsonObject firstOf(String id) {
        for (JsonObject f : comments) {
            if (id.equals(str(f, "id")) || byId(children(f), id) != null) {
                return f;
            }
        }
        return null;
    }

    private static List<JsonObject> children(JsonObject first) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : first.getAsJsonArray("list")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private Reply commentPraise(Request r, boolean on) {
        String id = r.param("id", "");
        JsonObject first = firstOf(id);
        JsonObject c = first == null ? null : id.equals(str(first, "id")) ? first : byId(children(first), id);
        if (c == null) {
            return Reply.fail(400, "评论不存在");
        }
        if (store.mark(owner(r), "mpCommentPraise", id, on)) {
            c.addProperty("praiseNum", Math.max(0, c.get("praiseNum").getAsInt() + (on ? 1 : -1)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("praiseNum", c.get("praiseNum").getAsInt());
        return Reply.ok(o);
    }

    private JsonObject commentView(String owner, JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("isPraise", store.isMarked(owner, "mpCommentPraise", str(c, "id")) ? 1 : 0);
        if (v.has("list")) {
            v.addProperty("childNum", v.getAsJsonArray("list").size());
        }
        return v;
    }

    // ---- questions ----

    private Reply ask(Request r, boolean charged) throws Exception {
        String mediaId = r.param("mediaId", "");
        String content = r.param("content", "").trim();
        if (!medias.containsKey(mediaId) || content.isEmpty()) {
            return Reply.fail(400, "问题内容不能为空");
        }
        JsonObject q = new JsonObject();
        String id = "q" + ids.incrementAndGet();
        q.addProperty("id", id);
        q.addProperty("mediaId", mediaId);
        q.addProperty("userId", owner(r));
        q.addProperty("userName", userName(owner(r)));
        q.addProperty("userPortrait", userPortrait(owner(r)));
        q.addProperty("content", content);
        q.addProperty("category", r.intParam("category", 1));
        q.addProperty("type", charged ? 2 : 1);
        q.addProperty("praiseCount", 0);
        q.addProperty("createTime", now());
        q.add("list", new JsonArray());
        if (charged) {
            // the fee is an order as every payment here (MeHandlers): no wallet pays it, so the question waits unpaid and is not listed
            q.addProperty("unpaid", true);
            questions.add(q);
            return payOrder.handle(r);
        }
        questions.add(q);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return Reply.ok(o);
    }

    private Reply answer(Request r, List<JsonObject> from) {
        JsonObject q = byId(from, r.param("pid"));
        if (q == null) {
            return Reply.fail(400, "问题不存在");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", "a" + ids.incrementAndGet());
        a.addProperty("mediaId", str(q, "mediaId"));
        JsonObject m = medias.get(str(q, "mediaId"));
        a.addProperty("mediaName", m == null ? "" : str(m, "name"));
        a.addProperty("content", r.param("content", ""));
        a.addProperty("category", r.intParam("category", 1));
        a.addProperty("duration", r.intParam("duration", 0));
        a.addProperty("createTime", now());
        q.getAsJsonArray("list").add(a);
        return Reply.ok();
    }

    private Reply praise(Request r, boolean on) {
        JsonObject q = byId(questions, r.param("id", r.param("questionId")));
        if (q == null) {
            return Reply.fail(400, "问题不存在");
        }
        if (store.mark(owner(r), "mpQuestionPraise", str(q, "id"), on)) {
            q.addProperty("praiseCount", Math.max(0, q.get("praiseCount").getAsInt() + (on ? 1 : -1)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("praiseCount", q.get("praiseCount").getAsInt());
        return Reply.ok(o);
    }

    private JsonObject question(String owner, JsonObject q) {
        JsonObject o = q.deepCopy();
        o.addProperty("isPraise", store.isMarked(owner, "mpQuestionPraise", str(q, "id")) ? 1 : 0);
        // a paid (type 2) answer is hidden from whoever has not paid to watch it, i.e. everyone here
        if (o.has("type") && o.get("type").getAsInt() == 2 && !str(q, "userId").equals(owner)) {
            o.addProperty("isPaid", 0);
            for (JsonElement a : o.getAsJsonArray("list")) {
                a.getAsJsonObject().addProperty("content", "");
            }
        }
        return o;
    }

    /** The questions and private letters I sent (newest first), for my page. */
    private void myQuestionAndLetterRoutes(Router router) {
        // my collections of media content: id, type and pattern at the top, the rest under data
        post(router, "mpapi/api/mp/content/getMyCollectContentList", r -> {
            JsonArray arr = new JsonArray();
            for (String id : store.marked(owner(r), "mpContentCollect")) {
                JsonObject c = content(id);
                if (c != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id);
                    o.add("contentType", c.get("contentType"));
                    o.addProperty("mListpattern", 1);
                    JsonObject d = contentData(c);
                    d.addProperty("createtime", str(c, "publishTime"));
                    o.add("data", d);
                    arr.add(o);
                }
            }
            return page(arr, r);
        });
        post(router, "mpapi/api/mp/question/queryMyQuestion", r -> {
            JsonArray arr = new JsonArray();
            for (int i = questions.size() - 1; i >= 0; i--) {
                if (str(questions.get(i), "userId").equals(owner(r))) {
                    JsonObject q = question(owner(r), questions.get(i));
                    JsonObject m = medias.get(str(q, "mediaId"));
                    q.addProperty("mediaName", m == null ? "" : str(m, "name"));
                    arr.add(q);
                }
            }
            return page(arr, r);
        });
        post(router, "mpapi/api/mp/question/queryMyMessage", r -> {
            JsonArray arr = new JsonArray();
            for (int i = letters.size() - 1; i >= 0; i--) {
                if (str(letters.get(i), "userId").equals(owner(r))) {
                    arr.add(letter(letters.get(i)));
                }
            }
            return page(arr, r);
        });
    }

    /** a letter with its replies; replyContent is the latest reply, for the letter box */
    private JsonObject letter(JsonObject l) {
        JsonObject o = l.deepCopy();
        JsonArray replies = o.getAsJsonArray("list");
        JsonObject m = medias.get(str(l, "mediaId"));
        o.addProperty("mediaName", m == null ? "" : str(m, "name"));
        o.addProperty("replyContent", replies.size() == 0 ? ""
                : str(replies.get(replies.size() - 1).getAsJsonObject(), "content"));
        return o;
    }

    private Reply editLast(JsonObject item, String content) {
        if (item == null || content.trim().isEmpty() || item.getAsJsonArray("list").size() == 0) {
            return Reply.fail(400, "回复不存在");
        }
        JsonArray replies = item.getAsJsonArray("list");
        replies.get(replies.size() - 1).getAsJsonObject().addProperty("content", content.trim());
        return Reply.ok();
    }

    private Reply upload(Request r) {
        byte[] body = r.body();
        if (body == null || body.length == 0) {
            return Reply.fail(400, "文件为空");
        }
        String id = "f" + ids.incrementAndGet();
        uploads.put(id, body.length);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("url", store.baseUrl() + "upload/" + id);
        return Reply.ok(o);
    }

    // ---- shapes ----

    private JsonArray subscribeBeans(String owner, List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        for (JsonObject m : list) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "logo", "description", "sourceType", "siteId"}) {
                o.addProperty(k, str(m, k));
            }
            o.addProperty("isVipAuthentication", m.get("isVipAuthentication").getAsInt());
            o.addProperty("isSubscribe", store.isMarked(owner, FOLLOW, str(m, "id")) ? 1 : 0);
            arr.add(o);
        }
        return arr;
    }

    private JsonObject media(String owner, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("isSubScribe", store.isMarked(owner, FOLLOW, str(m, "id")) ? 1 : 0);
        o.addProperty("mediaName", str(m, "name"));
        // the groups the account belongs to (the home page reads their codes)
        JsonArray groups = new JsonArray();
        if (!str(m, "groupCode").isEmpty()) {
            JsonObject g = new JsonObject();
            g.addProperty("code", str(m, "groupCode"));
            g.addProperty("name", str(m, "groupName"));
            groups.add(g);
        }
        o.add("groups", groups);
        return o;
    }

    private JsonObject contentData(JsonObject c) {
        JsonObject d = c.deepCopy();
        JsonObject m = medias.get(str(c, "mediaId"));
        if (m != null) {
            d.addProperty("mediaName", str(m, "name"));
            d.addProperty("mediaHeadImg", str(m, "logo"));
        }
        d.addProperty("url", store.baseUrl() + "mp/content/" + str(c, "id") + ".html");
        // the full title, which the player shows and makes the title: the stored one, else the title
        if (!d.has("longTitle")) {
            d.addProperty("longTitle", str(c, "title"));
        }
        // likes are open on media content unless its data says otherwise
        if (!d.has("openPraise")) {
            d.addProperty("openPraise", 1);
        }
        // the page's related lists, in a list item as in the detail (none kept here;
        // relatedContentList is its own call)
        d.add("relateNews", new JsonArray());
        d.add("relateTopic", new JsonArray());
        return d;
    }

    private Reply contentPage(List<JsonObject> found, Request r) {
        JsonArray arr = new JsonArray();
        for (JsonObject c : found) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(c, "id"));
            item.addProperty("contentId", str(c, "id"));
            item.addProperty("contentType", c.get("contentType").getAsInt());
            item.add("data", contentData(c));
            arr.add(item);
        }
        return page(arr, r);
    }

    /** a page of arr (pageNum from 1, pageSize default 10) with the paging fields */
    private static Reply page(JsonArray arr, Request r) {
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = r.intParam("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        JsonArray part = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(arr.size(), pageNum * pageSize); i++) {
            part.add(arr.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", part);
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("total", arr.size());
        o.addProperty("pages", (arr.size() + pageSize - 1) / pageSize);
        return Reply.ok(o);
    }

    private static Reply list(JsonArray arr) {
        JsonObject o = new JsonObject();
        o.add("list", arr);
        o.addProperty("total", arr.size());
        return Reply.ok(o);
    }

    private JsonObject content(String id) {
        return byId(contents, id);
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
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

    /** seeded content has no state; a paipai is listed once published (state 3) */
    private static boolean published(JsonObject c) {
        return !c.has("state") || c.get("state").getAsInt() == 3;
    }

    private static int followers(JsonObject m) {
        return m.has("subscribeCount") ? m.get("subscribeCount").getAsInt() : 0;
    }

    private static boolean isNumberList(String s) {
        return s.matches("[0-9,]+");
    }

    /** the asker's name as the platform shows it: the member's user name, else "读者" */
    private String userName(String owner) {
        JsonObject u = store.user(owner);
        return u == null || str(u, "username").isEmpty() ? "读者" : str(u, "username");
    }

    private String userPortrait(String owner) {
        JsonObject u = store.user(owner);
        return u == null ? "" : str(u, "headimg");
    }

    private static String owner(Request r) {
        return Store.owner(r.params());
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
