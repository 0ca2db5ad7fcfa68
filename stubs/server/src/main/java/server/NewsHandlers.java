/*
 * Serves the news app's content, comment, vote, survey, sign-up and e-paper endpoints from JSON
 * seeded at construction; the articles, comments, votes, surveys, entries, records and reports
 * that this class holds live only in its own maps and lists in memory, so counts, new comments,
 * ballots and sign-ups kept there are gone when the server restarts, unlike a backend that stores
 * them.
 */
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
 * News (the news, detail and video parts): a channel's feed (API and its static JSON), carousel,
 * breaking and recommended lists, search (the search screen's results) and hot words, an article's
 * detail and its HTML page, praise and collect, comments (list, replies, praise), reports, the video
 * list, a topic channel's list, a list card's vote, the vote, survey and entry pages with their forms
 * and the campaign timestamp. Seeded from resources/server/news/news.json. Praise, collect and comment
 * praise are Store marks per owner (user id, else device), so they change what later calls return;
 * a vote that allows one ballot refuses the second. Paid content (payAmount > 0) answers
 * "unpaid": there is no wallet here.
 */
final class NewsHandlers {
    static final String PRAISE = "contentPraise";
    static final String COLLECT = "contentCollect";
    static final String COMMENT_PRAISE = "newsCommentPraise";
    static final String VOTED = "newsVote";
    static final String ANSWERED = "newsSurvey";
    /** status the app reads as a refused payment */
    static final int UNPAID = 4002;

    private final Store store;
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, JsonObject> votes = new LinkedHashMap<>();
    private final Map<String, JsonObject> surveys = new LinkedHashMap<>();
    private final Map<String, JsonObject> entries = new LinkedHashMap<>();
    /**
     * sign-up records: id, entryId, owner, state as the app reads it (1 waiting for payment, 3 to
     * take part, 6 refund asked, 9 cancelled)
     */
    private final List<JsonObject> records = new ArrayList<>();
    /** reports on items: contentId, informType, informReason, informerId, phone, file names */
    private final List<JsonObject> accusations = new ArrayList<>();
    private final JsonArray hotWords;
    private final AtomicInteger ids = new AtomicInteger(100);

    private NewsHandlers(Store store) {
        this.store = store;
        JsonObject seed = store.load("news/news.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            String id = str(a, "id");
            a.addProperty("url", store.baseUrl() + "news/article/" + id + ".html");
            articles.put(id, a);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("votes")) {
            JsonObject v = e.getAsJsonObject();
            votes.put(str(v, "voteId"), v);
        }
        for (JsonElement e : seed.getAsJsonArray("surveys")) {
            JsonObject v = e.getAsJsonObject();
            surveys.put(str(v, "surveyId"), v);
        }
        for (JsonElement e : seed.getAsJsonArray("entries")) {
            JsonObject v = e.getAsJsonObject();
            // sign-up closes (endtime) and the activity ends (stopTime) so many days after the start
            v.addProperty("endtime", daysFromNow(intOf(v, "endDays")));
            v.addProperty("stopTime", daysFromNow(intOf(v, "stopDays")));
            entries.put(str(v, "entryId"), v);
        }
        // sign-ups the server already holds (a paid one, paid up: state 3)
        for (JsonElement e : seed.getAsJsonArray("entryRecords")) {
            JsonObject x = e.getAsJsonObject();
            x.addProperty("createtime", now());
            records.add(x);
        }
        hotWords = seed.getAsJsonArray("hotWords");
    }

    static void register(Router router, Store store) {
        new NewsHandlers(store).routes(router);
    }

    private void routes(Router router) {
        paperRoutes(router);
        myCommentRoutes(router);
        // ---- lists ----
        get(router, "contentapi/api/content/getContentList", r -> page(items(byChannel(r.param("channelId"))), r));
        get(router, "contentapi/api/content/getContentListByPublishTime", r -> page(items(byChannel(r.param("channelId"))), r));
        // json/channel/<id>.json: a parent channel's document is its child channel list (as
        // ConfigHandlers serves it); a leaf channel's (its jsonPath) is its content list
        router.prefix("GET", "json/channel/", r -> {
            synchronized (this) {
                String id = r.tail().replaceAll("\\.json$", "");
                JsonObject children = store.channelList(id);
                if (children != null) {
                    return Reply.ok(children);
                }
                return page(items(byChannel(id)), r);
            }
        });
        get(router, "contentapi/api/content/getCarouselList", r -> list(items(carousel(r.param("channelId")))));
        get(router, "contentapi/api/sharechannel/getShareCarouselList", r -> list(items(carousel(r.param("channelId")))));
        get(router, "contentapi/api/content/getBreakingNews", r -> list(items(latest(5))));
        // a channel's own items (its top and frozen ones lead the recommended feed); all when none is named
        get(router, "contentapi/api/content/getRecommendContentList", r -> page(items(byChannel(r.param("channelId"))), r));
        get(router, "contentapi/api/content/getStyleCardListByChannelIdV2", r -> list(new JsonArray()));
        get(router, "contentapi/api/sharechannel/getStyleCardList", r -> list(new JsonArray()));
        get(router, "contentapi/api/styleCard/getStyleCardContentList", r -> list(new JsonArray()));
        // the swipe list: videos, served as the video type (4), as the video tab serves them
        get(router, "contentapi/api/content/getVideoList", r -> page(asVideos(items(videos())), r));
        get(router, "contentapi/api/video/getVideoList", r -> page(items(videos()), r));
        post(router, "recommend/relateContentList", r -> {
            JsonObject a = articles.get(r.param("contentId"));
            return list(items(related(a)));
        });
        feedRoutes(router);
        // ---- search ----
        get(router, "contentapi/api/content/search", r -> {
            String keyword = r.param("keyword", r.param("keyWord", "")).trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : articles.values()) {
                if (!keyword.isEmpty() && (str(a, "title").contains(keyword) || str(a, "description").contains(keyword))) {
                    found.add(a);
                }
            }
            return page(items(found), r);
        });
        // the search screen's results: a channel's items and those of every channel under it (all
        // when no channel is named) whose title or description holds the keyword
        post(router, "contentapi/api/content/getChannelAllContents", r -> {
            String keyword = r.param("keyword", "").trim();
            List<String> channels = channelTree(r.param("channelId"), new ArrayList<>());
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : byChannel(null)) {
                if ((channels.isEmpty() || channels.contains(str(a, "channelId")))
                        && (str(a, "title").contains(keyword) || str(a, "description").contains(keyword))) {
                    found.add(a);
                }
            }
            return page(items(found), r);
        });
        post(router, "contentapi/api/content/getHotWordList", r -> {
            JsonArray arr = new JsonArray();
            int rank = 1;
            for (JsonElement w : hotWords) {
                JsonObject o = new JsonObject();
                o.addProperty("id", "hw" + rank);
                o.addProperty("keyword", w.getAsString());
                o.addProperty("title", w.getAsString());
                o.addProperty("value", w.getAsString());
                o.addProperty("weight", hotWords.size() - rank + 1);
                o.addProperty("sort", rank++);
                arr.add(o);
            }
            return list(arr);
        });
        // ---- detail ----
        get(router, "contentapi/api/content/getContentDetail", r -> {
            JsonObject a = articles.get(r.param("id"));
            if (a == null) {
                return Reply.httpError(404, "no such content: " + r.param("id"));
            }
            a.addProperty("initvisitCount", a.get("initvisitCount").getAsInt() + 1);
            return Reply.ok(detail(a, Store.owner(r.params())));
        });
        router.prefix("GET", "news/article/", r -> {
            synchronized (this) {
                JsonObject a = articles.get(r.tail().replace(".html", ""));
                if (a == null) {
                    return Reply.httpError(404, "no such page");
                }
                if (paid(a)) {
                    return Reply.fail(UNPAID, "unpaid");
                }
                return Reply.text("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>"
                        + str(a, "title") + "</title></head><body>" + str(a, "html") + "</body></html>");
            }
        });
        post(router, "contentapi/api/content/getArticlesTxtInfo", r -> {
            // ids: "<id>_<contentType>" joined by commas; each article's title and plain text
            JsonArray list = new JsonArray();
            for (String key : r.param("ids", r.param("contentId", r.param("id", ""))).split(",")) {
                JsonObject a = articles.get(key.trim().replaceAll("_\\d+$", ""));
                if (a != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(a, "id"));
                    o.addProperty("title", str(a, "title"));
                    o.addProperty("txt", str(a, "html").replaceAll("<[^>]+>", ""));
                    list.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return Reply.ok(o);
        });
        get(router, "contentapi/api/content/addReadCountByLog", r -> Reply.ok());
        router.get("addReadCountByLog", r -> Reply.ok());
        post(router, "contentapi/api/content/addShareCount", r -> {
            JsonObject a = articles.get(r.param("id", r.param("contentId")));
            if (a != null) {
                a.addProperty("shareCount", intOf(a, "shareCount") + 1);
            }
            return Reply.ok();
        });
        // ---- praise and collect ----
        post(router, "contentapi/api/content/addPraise", r -> praise(r, true));
        post(router, "contentapi/api/content/delPraise", r -> praise(r, false));
        post(router, "contentapi/api/content/collect", r -> collect(r, r.param("contentId"), true));
        post(router, "contentapi/api/content/deleteCollect", r -> {
            for (String id : r.param("contentIds", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    store.mark(Store.owner(r.params()), COLLECT, id.trim(), false);
                }
            }
            return Reply.ok();
        });
        post(router, "contentapi/api/content/getCollectList", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (String id : store.marked(Store.owner(r.params()), COLLECT)) {
                if (articles.containsKey(id)) {
                    found.add(articles.get(id));
                }
            }
            JsonArray rows = items(found);
            for (JsonElement e : rows) { // my collections (CollectionBean) read these at the top
                JsonObject row = e.getAsJsonObject(), a = row.getAsJsonObject("data");
                row.addProperty("title", str(a, "title"));
                row.addProperty("mListpattern", String.valueOf(intOf(a, "mListpattern")));
                row.addProperty("createtime", str(a, "publishTime"));
            }
            return page(rows, r);
        });
        // ---- comments ----
        get(router, "contentapi/api/content/getCommentList", r -> page(firstComments(r.param("id", r.param("contentId")), Store.owner(r.params())), r));
        post(router, "contentapi/api/content/getFirstCommentList", r -> page(firstComments(r.param("id", r.param("contentId")), Store.owner(r.params())), r));
        post(router, "contentapi/api/content/getChildCommentList", r -> {
            String first = r.param("firstCommentId", r.param("id"));
            JsonArray arr = new JsonArray();
            for (JsonObject c : comments) {
                if (first != null && first.equals(str(c, "firstCommentId"))) {
                    arr.add(comment(c, Store.owner(r.params())));
                }
            }
            return page(arr, r);
        });
        post(router, "contentapi/api/content/addComment", r -> {
            String contentId = r.param("contentId");
            String txt = r.param("txt", "").trim();
            JsonObject a = articles.get(contentId);
            if (a == null) {
                return Reply.fail(404, "no such content");
            }
            if (intOf(a, "isComment") != 1) {
                return Reply.fail(4003, "评论已关闭");
            }
            if (txt.isEmpty()) {
                return Reply.fail(4004, "评论内容不能为空");
            }
            String owner = Store.owner(r.params());
            JsonObject c = new JsonObject();
            c.addProperty("id", "c" + ids.incrementAndGet());
            c.addProperty("contentId", contentId);
            c.addProperty("txt", txt);
            c.addProperty("userId", owner);
            JsonObject user = store.user(r.param("userId"));
            c.addProperty("username", user != null && user.has("nickname") ? str(user, "nickname") : "网友");
            c.addProperty("createTime", now());
            c.addProperty("praiseNum", 0);
            c.addProperty("state", 1); // passed review: it is listed at once
            String first = r.param("firstCommentId");
            if (first != null && !first.isEmpty()) {
                c.addProperty("firstCommentId", first);
                c.addProperty("replyId", r.param("replyId", first));
            }
            comments.add(c);
            a.addProperty("commentCount", intOf(a, "commentCount") + 1);
            JsonObject o = new JsonObject();
            o.add("comment", comment(c, owner));
            o.addProperty("msg", "评论成功");
            return Reply.ok(o);
        });
        post(router, "contentapi/api/content/addCommentPraise", r -> commentPraise(r, true));
        post(router, "contentapi/api/content/delCommentPraise", r -> commentPraise(r, false));
        // ---- reports: the reader's phone the report form offers, and a report (a multipart form) ----
        post(router, "contentapi/inform/informPhone", r -> {
            JsonObject user = store.user(r.param("userId"));
            JsonObject data = new JsonObject();
            data.addProperty("phone", user == null ? "" : str(user, "phone"));
            JsonObject o = new JsonObject();
            o.add("data", data);
            return Reply.ok(o);
        });
        post(router, "contentapi/inform/addAccusation", r -> {
            Map<String, String> fields = new LinkedHashMap<>(r.params());
            List<String> files = new ArrayList<>();
            CommunityHandlers.Multipart.parse(r.header("Content-Type"), r.body(), fields, files);
            if (fields.getOrDefault("contentId", "").isEmpty()) {
                return Reply.fail(404, "no such content");
            }
            if (fields.getOrDefault("informType", "").isEmpty()) {
                return Reply.fail(4011, "请选择举报类型");
            }
            JsonObject x = new JsonObject();
            x.addProperty("id", "inform" + ids.incrementAndGet());
            for (String k : new String[]{"contentId", "informType", "informReason", "informerId", "phone"}) {
                x.addProperty(k, fields.getOrDefault(k, ""));
            }
            x.add("files", strings(files));
            x.addProperty("createTime", now());
            accusations.add(x);
            return Reply.ok();
        });
        // ---- votes in list cards ----
        router.get("voteapi/api/func/getTimestamp", r -> timestamp());
        router.get("entryapi/api/func/getTimestamp", r -> timestamp());
        get(router, "voteapi/api/vote/getItemRows", r -> {
            JsonObject v = votes.get(r.param("voteId"));
            if (v == null) {
                return Reply.fail(404, "no such vote");
            }
            return Reply.ok(voteRows(v, Store.owner(r.params())));
        });
        get(router, "voteapi/api/vote/getVote", r -> {
            JsonObject v = votes.get(r.param("voteId"));
            if (v == null) {
                return Reply.fail(404, "no such vote");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(v, "voteId"));
            o.addProperty("title", str(v, "title"));
            o.addProperty("url", store.baseUrl() + "news/vote/" + str(v, "voteId") + ".html");
            o.addProperty("isShare", 1);
            return Reply.ok(o);
        });
        post(router, "voteapi/api/vote/doVote", r -> {
            JsonObject v = votes.get(r.param("voteId"));
            if (v == null) {
                return Reply.fail(404, "no such vote");
            }
            String owner = Store.owner(r.params());
            if (intOf(v, "repeat") == 0 && store.isMarked(owner, VOTED, str(v, "voteId"))) {
                return Reply.fail(4005, "您已经投过票了");
            }
            int counted = 0;
            for (String itemId : r.param("itemIds", "").split(",")) {
                for (JsonElement e : v.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (str(item, "id").equals(itemId.trim())) {
                        item.addProperty("count", intOf(item, "count") + 1);
                        counted++;
                    }
                }
            }
            if (counted == 0) {
                return Reply.fail(4006, "请选择投票选项");
            }
            store.mark(owner, VOTED, str(v, "voteId"), true);
            return Reply.ok();
        });
        // ---- topics: a topic (content type 6) lists its own articles ----
        get(router, "contentapi/api/topic/getTopicContents", r -> {
            JsonObject t = articles.get(r.param("topicId"));
            List<JsonObject> found = new ArrayList<>();
            if (t != null && t.has("topicArticles")) {
                for (JsonElement e : t.getAsJsonArray("topicArticles")) {
                    JsonObject a = articles.get(e.getAsString());
                    if (a != null) {
                        found.add(a);
                    }
                }
            }
            return page(items(found), r);
        });
        // one channel (group) of a topic with sub-channels: its articles, paged
        get(router, "contentapi/api/topic/getTopicChannelContentList", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : articles.values()) {
                for (JsonElement e : t.has("topicChannels") ? t.getAsJsonArray("topicChannels") : new JsonArray()) {
                    if (str(e.getAsJsonObject(), "id").equals(r.param("groupId"))) {
                        for (JsonElement id : e.getAsJsonObject().getAsJsonArray("articles")) {
                            if (articles.containsKey(id.getAsString())) {
                                found.add(articles.get(id.getAsString()));
                            }
                        }
                    }
                }
            }
            return page(items(found), r);
        });
        // a topic with sub-channels (ischild 1): its channels, each with its articles, at the top level
        get(router, "contentapi/api/topic/getTopicChannels", r -> {
            JsonObject t = articles.get(r.param("topicId"));
            JsonArray channels = new JsonArray();
            if (t != null && t.has("topicChannels")) {
                for (JsonElement e : t.getAsJsonArray("topicChannels")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    List<JsonObject> found = new ArrayList<>();
                    for (JsonElement id : c.remove("articles").getAsJsonArray()) {
                        JsonObject a = articles.get(id.getAsString());
                        if (a != null) {
                            found.add(a);
                        }
                    }
                    c.addProperty("topicid", str(t, "id"));
                    c.add("contentList", items(found));
                    channels.add(c);
                }
            }
            JsonObject o = new JsonObject();
            o.add("channelList", channels);
            return Reply.ok(o);
        });
        // ---- surveys: detail, the survey's page and its form, one answer sheet per reader ----
        router.get("surveyapi/api/func/getTimestamp", r -> timestamp());
        get(router, "surveyapi/api/survey/getSurvey", r -> {
            JsonObject v = surveys.get(r.param("surveyId"));
            if (v == null) {
                return Reply.fail(404, "no such survey");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(v, "surveyId"));
            o.addProperty("title", str(v, "title"));
            o.addProperty("url", store.baseUrl() + "news/survey/" + str(v, "surveyId") + ".html");
            o.addProperty("isShare", 1);
            return Reply.ok(o);
        });
        router.prefix("GET", "news/survey/", r -> {
            synchronized (this) {
                JsonObject v = surveys.get(r.tail().replace(".html", ""));
                if (v == null) {
                    return Reply.httpError(404, "no such survey");
                }
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                        .append(str(v, "title")).append("</title></head><body><h1>").append(str(v, "title")).append("</h1>")
                        .append(form(r, "surveyapi/api/survey/submit", "surveyId", str(v, "surveyId"))).append("<ul>");
                for (JsonElement e : v.getAsJsonArray("options")) {
                    JsonObject option = e.getAsJsonObject();
                    html.append("<li data-id=\"").append(str(option, "id")).append("\"><label><input type=\"radio\" name=\"optionIds\" value=\"")
                            .append(str(option, "id")).append("\">").append(str(option, "title"))
                            .append(" <span>").append(intOf(option, "count")).append("</span></label></li>");
                }
                return Reply.text("text/html; charset=utf-8", html.append("</ul><button type=\"submit\">提交</button></form></body></html>").toString());
            }
        });
        post(router, "surveyapi/api/survey/submit", r -> {
            JsonObject v = surveys.get(r.param("surveyId"));
            if (v == null) {
                return Reply.fail(404, "no such survey");
            }
            String owner = Store.owner(r.params());
            if (store.isMarked(owner, ANSWERED, str(v, "surveyId"))) {
                return Reply.fail(4007, "您已经提交过问卷了");
            }
            int counted = 0;
            for (String optionId : r.param("optionIds", "").split(",")) {
                for (JsonElement e : v.getAsJsonArray("options")) {
                    JsonObject option = e.getAsJsonObject();
                    if (str(option, "id").equals(optionId.trim())) {
                        option.addProperty("count", intOf(option, "count") + 1);
                        counted++;
                    }
                }
            }
            if (counted == 0) {
                return Reply.fail(4006, "请选择答案");
            }
            store.mark(owner, ANSWERED, str(v, "surveyId"), true);
            return Reply.ok();
        });
        // ---- activity entries: detail, page, sign-up (the page's form), my entries, cancel, refund ----
        get(router, "entryapi/api/entry/getEntry", r -> {
            JsonObject v = entries.get(r.param("entryId"));
            if (v == null) {
                return Reply.fail(404, "no such entry");
            }
            JsonObject o = v.deepCopy();
            o.addProperty("id", str(v, "entryId"));
            o.addProperty("entryCount", signedUp(str(v, "entryId")));
            o.addProperty("url", store.baseUrl() + "news/entry/" + str(v, "entryId") + ".html");
            o.addProperty("isShare", 1);
            return Reply.ok(o);
        });
        router.prefix("GET", "news/entry/", r -> {
            synchronized (this) {
                JsonObject v = entries.get(r.tail().replace(".html", ""));
                if (v == null) {
                    return Reply.httpError(404, "no such entry");
                }
                return Reply.text("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + str(v, "title")
                        + "</title></head><body><h1>" + str(v, "title") + "</h1><p>" + str(v, "introduce") + "</p><p>已报名 <span>"
                        + signedUp(str(v, "entryId")) + "</span> / " + intOf(v, "maxCount") + "</p>"
                        + form(r, "entryapi/api/entry/signUp", "entryId", str(v, "entryId"))
                        + "<button type=\"submit\">报名</button></form></body></html>");
            }
        });
        post(router, "entryapi/api/entry/signUp", r -> {
            JsonObject v = entries.get(r.param("entryId"));
            if (v == null) {
                return Reply.fail(404, "no such entry");
            }
            String owner = Store.owner(r.params());
            for (JsonObject x : records) {
                if (str(x, "owner").equals(owner) && str(x, "entryId").equals(str(v, "entryId")) && holdsPlace(x)) {
                    return Reply.fail(4008, "您已经报过名了");
                }
            }
            if (signedUp(str(v, "entryId")) >= intOf(v, "maxCount")) {
                return Reply.fail(4009, "名额已满");
            }
            JsonObject x = new JsonObject();
            x.addProperty("id", "rec" + ids.incrementAndGet());
            x.addProperty("entryId", str(v, "entryId"));
            x.addProperty("owner", owner);
            // a free entry (free 0) is taken part in at once; a paid one waits for its payment
            x.addProperty("state", intOf(v, "free") == 0 ? 3 : 1);
            x.addProperty("createtime", now()); // a paid entry's pay time counts from here
            records.add(x);
            return Reply.ok(x);
        });
        get(router, "entryapi/api/entry/v2/myEntry", r -> {
            String owner = Store.owner(r.params());
            JsonArray arr = new JsonArray();
            for (JsonObject x : records) {
                if (str(x, "owner").equals(owner)) {
                    JsonObject v = entries.get(str(x, "entryId"));
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(x, "id"));
                    o.addProperty("recordId", str(x, "id"));
                    o.addProperty("entryId", str(x, "entryId"));
                    o.addProperty("name", str(v, "title"));
                    o.addProperty("title", str(v, "title")); // the entry row shows title
                    o.addProperty("introduce", str(v, "introduce"));
                    o.addProperty("free", intOf(v, "free"));
                    o.addProperty("state", intOf(x, "state"));
                    o.addProperty("cancel", holdsPlace(x));
                    o.addProperty("createtime", str(x, "createtime"));
                    o.addProperty("endtime", str(v, "endtime"));
                    o.addProperty("stopTime", str(v, "stopTime"));
                    o.addProperty("count", 1);
                    o.addProperty("total", intOf(v, "total"));
                    // the entry page of this sign-up (the app adds "&action=detail", tickets, doPay, reEntry)
                    o.addProperty("userEntryUrl", store.baseUrl() + "news/entry/" + str(x, "entryId") + ".html?recordId=" + str(x, "id"));
                    // a paid sign-up, paid up, of an entry that gives refunds can ask for one (applyRefund takes state 3)
                    o.addProperty("refund", intOf(v, "free") != 0 && intOf(v, "refundable") == 1 && intOf(x, "state") == 3);
                    arr.add(o);
                }
            }
            return page(arr, r);
        });
        get(router, "entryapi/api/order/cancelRecord", r -> record(r, 9, 1, 3));
        get(router, "entryapi/api/order/applyRefund", r -> record(r, 6, 3));
        get(router, "entryapi/api/order/cancelApplyRefund", r -> record(r, 3, 6));
        // ---- comment text moderation (the app asks before it posts a comment) ----
        router.get("memberapi/api/member/getIAMToken", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("token", "stand-in-token");
            o.addProperty("projectId", "stand-in");
            o.addProperty("url", "cn-north-4");
            o.addProperty("expiresAt", "2099-12-31T00:00:00.000000Z");
            return Reply.ok(o);
        });
        // Stands in for the cloud text moderation service, which inspects the text and can also
        // answer "review"; here any POST under v2/ gets "block" only when its raw body holds that
        // one fixed word and "pass" otherwise, whatever the request asks to be checked.
        router.prefix("POST", "v2/", r -> {
            // a text that names a blocked word is refused ("block"), anything else passes
            String body = r.body() == null ? "" : new String(r.body(), java.nio.charset.StandardCharsets.UTF_8);
            JsonObject result = new JsonObject();
            result.addProperty("suggestion", body.contains("违禁") ? "block" : "pass");
            JsonObject o = new JsonObject();
            o.add("result", result);
            return Reply.ok(o);
        });
        // the vote's own page (the vote screen shows it; its form posts doVote)
        router.prefix("GET", "news/vote/", r -> {
            synchronized (this) {
                JsonObject v = votes.get(r.tail().replace(".html", ""));
                if (v == null) {
                    return Reply.httpError(404, "no such vote");
                }
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                        .append(str(v, "title")).append("</title></head><body><h1>").append(str(v, "title")).append("</h1>")
                        .append(form(r, "voteapi/api/vote/doVote", "voteId", str(v, "voteId"))).append("<ul>");
                for (JsonElement e : v.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    html.append("<li data-id=\"").append(str(item, "id")).append("\"><label><input type=\"radio\" name=\"itemIds\" value=\"")
                            .append(str(item, "id")).append("\">").append(str(item, "title"))
                            .append(" <span>").append(intOf(item, "count")).append("</span></label></li>");
                }
                return Reply.text("text/html; charset=utf-8", html.append("</ul><button type=\"submit\">投票</button></form></body></html>").toString());
            }
        });
    }

    // ---- work ----

    private Reply praise(Request r, boolean on) {
        JsonObject a = articles.get(r.param("id"));
        if (a == null) {
            return Reply.fail(404, "no such content");
        }
        if (store.mark(Store.owner(r.params()), PRAISE, str(a, "id"), on)) {
            a.addProperty("praiseCount", Math.max(0, intOf(a, "praiseCount") + (on ? 1 : -1)));
        } else if (on) {
            return Reply.fail(4001, "您已经点过赞了");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", str(a, "id"));
        o.addProperty("praiseCount", intOf(a, "praiseCount"));
        return Reply.ok(o);
    }

    private Reply collect(Request r, String id, boolean on) {
        if (id == null || !articles.containsKey(id)) {
            return Reply.fail(404, "no such content");
        }
        store.mark(Store.owner(r.params()), COLLECT, id, on);
        return Reply.ok();
    }

    private Reply commentPraise(Request r, boolean on) {
        String id = r.param("commentId", r.param("id"));
        JsonObject c = null;
        for (JsonObject x : comments) {
            if (str(x, "id").equals(id)) {
                c = x;
            }
        }
        if (c == null) {
            return Reply.fail(404, "no such comment");
        }
        if (store.mark(Store.owner(r.params()), COMMENT_PRAISE, id, on)) {
            c.addProperty("praiseNum", Math.max(0, intOf(c, "praiseNum") + (on ? 1 : -1)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("praiseNum", intOf(c, "praiseNum"));
        return Reply.ok(o);
    }

    private JsonArray firstComments(String contentId, String owner) {
        JsonArray arr = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (str(c, "contentId").equals(contentId) && str(c, "firstCommentId").isEmpty()) {
                arr.add(comment(c, owner));
            }
        }
        return arr;
    }

    /** A comment as CommentBean, with its replies, reply count and the owner's praise flag. */
    /** My comments (newest first), each with the title, type and list pattern of what it was on. */
    private void myCommentRoutes(Router router) {
        get(router, "contentapi/api/content/getMyCommentList", r -> {
            String owner = Store.owner(r.params());
            JsonArray arr = new JsonArray();
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i);
                JsonObject a = articles.get(str(c, "contentId"));
                if (owner.equals(str(c, "userId")) && a != null) {
                    JsonObject o = comment(c, owner);
                    o.addProperty("originalTitle", str(a, "title"));
                    o.addProperty("contentType", intOf(a, "contentType"));
                    o.addProperty("mListpattern", intOf(a, "mListpattern"));
                    arr.add(o);
                }
            }
            return page(arr, r);
        });
        // comments received: replies by others to my comments, newest first
        get(router, "contentapi/api/content/getAtMeCommentList", r -> {
            String owner = Store.owner(r.params());
            JsonArray arr = new JsonArray();
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i);
                JsonObject to = null;
                for (JsonObject x : comments) {
                    if (str(x, "id").equals(str(c, "replyId"))) {
                        to = x;
                    }
                }
                JsonObject a = articles.get(str(c, "contentId"));
                if (to != null && a != null && owner.equals(str(to, "userId")) && !owner.equals(str(c, "userId"))) {
                    JsonObject o = comment(c, owner);
                    o.addProperty("originalTitle", str(a, "title"));
                    o.addProperty("contentType", intOf(a, "contentType"));
                    o.addProperty("mListpattern", intOf(a, "mListpattern"));
                    o.addProperty("replyUsername", str(to, "username"));
                    arr.add(o);
                }
            }
            return page(arr, r);
        });
    }

    private JsonObject comment(JsonObject c, String owner) {
        JsonObject o = c.deepCopy();
        o.addProperty("content", str(c, "txt"));
        o.addProperty("isPraise", store.isMarked(owner, COMMENT_PRAISE, str(c, "id")) ? 1 : 0);
        JsonArray children = new JsonArray();
        for (JsonObject x : comments) {
            if (str(c, "id").equals(str(x, "firstCommentId"))) {
                JsonObject child = x.deepCopy();
                child.addProperty("content", str(x, "txt"));
                children.add(child);
            }
        }
        o.add("list", children);
        o.addProperty("childNum", children.size());
        return o;
    }

    private JsonObject detail(JsonObject a, String owner) {
        JsonObject o = a.deepCopy();
        o.remove("html");
        o.remove("relateNews");
        o.addProperty("visitCount", intOf(a, "initvisitCount"));
        o.addProperty("isPraise", store.isMarked(owner, PRAISE, str(a, "id")) ? 1 : 0);
        o.addProperty("isCollect", store.isMarked(owner, COLLECT, str(a, "id")) ? 1 : 0);
        o.addProperty("htmlDescription", str(a, "description"));
        if (paid(a)) {
            // the play address of a paid video is withheld: the free preview is all that plays
            o.addProperty("isPaid", 0);
            o.remove("moVideoPath");
        }
        o.add("relateNews", items(related(a)));
        o.add("relateTopic", new JsonArray());
        return o;
    }

    private List<JsonObject> byChannel(String channelId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : articles.values()) {
            if (channelId == null || channelId.isEmpty() || str(a, "channelId").equals(channelId)) {
                found.add(a);
            }
        }
        found.sort((x, y) -> intOf(y, "isTop") != intOf(x, "isTop") ? intOf(y, "isTop") - intOf(x, "isTop")
                : str(y, "publishTime").compareTo(str(x, "publishTime")));
        return found;
    }

    /** id and the ids of every channel under it, into out (nothing for no id). */
    private List<String> channelTree(String id, List<String> out) {
        if (id != null && !id.isEmpty() && !out.contains(id)) {
            out.add(id);
            JsonObject children = store.channelList(id);
            for (JsonElement e : children == null ? new JsonArray() : children.getAsJsonArray("list")) {
                channelTree(str(e.getAsJsonObject(), "id"), out);
            }
        }
        return out;
    }

    private List<JsonObject> carousel(String channelId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : byChannel(channelId)) {
            if (intOf(a, "isTop") == 1) {
                found.add(a);
            }
        }
        return found;
    }

    private List<JsonObject> latest(int n) {
        List<JsonObject> all = byChannel(null);
        return all.subList(0, Math.min(n, all.size()));
    }

    private List<JsonObject> videos() {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : byChannel(null)) {
            if (intOf(a, "contentType") == 5) {
                found.add(a);
            }
        }
        return found;
    }

    private static JsonArray asVideos(JsonArray rows) {
        for (JsonElement e : rows) {
            e.getAsJsonObject().addProperty("contentType", 4);
            e.getAsJsonObject().getAsJsonObject("data").addProperty("contentType", 4);
        }
        return rows;
    }

    private List<JsonObject> related(JsonObject a) {
        List<JsonObject> found = new ArrayList<>();
        if (a != null && a.has("relateNews")) {
            for (JsonElement e : a.getAsJsonArray("relateNews")) {
                JsonObject r = articles.get(e.getAsString());
                if (r != null) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    /** List entries as the app parses them: id, contentType and the bean in "data". */
    private JsonArray items(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        for (JsonObject a : list) {
            JsonObject data = a.deepCopy();
            data.remove("html");
            data.remove("relateNews");
            if (paid(a)) {
                data.remove("moVideoPath");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "id"));
            o.addProperty("contentId", str(a, "id"));
            o.addProperty("contentType", intOf(a, "contentType"));
            o.addProperty("isTop", intOf(a, "isTop"));
            if (a.has("isFreeze")) { // a frozen item keeps its place (sort) in a recommended feed
                o.addProperty("isFreeze", intOf(a, "isFreeze"));
                o.addProperty("sort", intOf(a, "sort"));
            }
            if (java.util.Arrays.asList(11, 13, 14, 15, 17, 18).contains(intOf(a, "contentType"))) {
                // a media account's item (a show-live among them) is read as MediaBean, whose list
                // pattern is "listpattern"
                data.addProperty("listpattern", intOf(a, "mListpattern"));
            }
            o.add("data", data);
            arr.add(o);
        }
        return arr;
    }

    private JsonObject voteRows(JsonObject v, String owner) {
        JsonArray arr = new JsonArray();
        boolean joined = store.isMarked(owner, VOTED, str(v, "voteId"));
        for (JsonElement e : v.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(item, "id"));
            o.addProperty("voteId", str(v, "voteId"));
            o.addProperty("title", str(item, "title"));
            o.addProperty("amountShow", intOf(item, "count"));
            o.addProperty("amountShowS", String.valueOf(intOf(item, "count")));
            o.addProperty("userJoinVote", joined);
            arr.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", arr);
        o.addProperty("voteUserTimes", joined ? 1 : 0);
        return o;
    }

    private int signedUp(String entryId) {
        int n = 0;
        for (JsonObject x : records) {
            if (str(x, "entryId").equals(entryId) && holdsPlace(x)) {
                n++;
            }
        }
        return n;
    }

    /** A sign-up that keeps its place: waiting for payment or to take part. */
    private static boolean holdsPlace(JsonObject record) {
        return intOf(record, "state") == 1 || intOf(record, "state") == 3;
    }

    /** Moves the reader's own record "id" from one of the states "from" to "to"; anything else is refused. */
    private Reply record(Request r, int to, int... from) {
        for (JsonObject x : records) {
            if (str(x, "id").equals(r.param("id")) && str(x, "owner").equals(Store.owner(r.params()))) {
                if (!java.util.Arrays.stream(from).anyMatch(state -> state == intOf(x, "state"))) {
                    return Reply.fail(4010, "当前状态不能办理");
                }
                x.addProperty("state", to);
                return Reply.ok();
            }
        }
        return Reply.fail(404, "no such record");
    }

    /**
     * A page's form, opened: it posts to this server's path with the item's id and the reader the
     * page was fetched for (the user and device ids the app's web view names in its User-Agent).
     */
    private String form(Request r, String path, String idName, String id) {
        StringBuilder b = new StringBuilder("<form method=\"post\" action=\"").append(store.baseUrl()).append(path)
                .append("\"><input type=\"hidden\" name=\"").append(idName).append("\" value=\"").append(id).append("\">");
        String agent = r.header("User-Agent") == null ? "" : r.header("User-Agent");
        for (String k : new String[]{"userId", "appId"}) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(" " + k + "/(\\S+)").matcher(agent);
            if (m.find()) {
                b.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(m.group(1)).append("\">");
            }
        }
        return b.toString();
    }

    private static Reply timestamp() {
        JsonObject o = new JsonObject();
        o.addProperty("data", System.currentTimeMillis());
        o.addProperty("timestamp", System.currentTimeMillis());
        return Reply.ok(o);
    }

    private static boolean paid(JsonObject a) {
        return a.has("payAmount") && a.get("payAmount").getAsDouble() > 0;
    }

    // ---- helpers ----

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
        o.addProperty("pages", Math.max(1, (arr.size() + pageSize - 1) / pageSize));
        return Reply.ok(o);
    }

    private static Reply list(JsonArray arr) {
        JsonObject o = new JsonObject();
        o.add("list", arr);
        o.addProperty("total", arr.size());
        o.addProperty("pages", 1);
        o.addProperty("pageNum", 1);
        return Reply.ok(o);
    }

    private static JsonArray strings(List<String> values) {
        JsonArray arr = new JsonArray();
        for (String v : values) {
            arr.add(v);
        }
        return arr;
    }

    private static int intOf(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String daysFromNow(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + days * 24L * 3600_000L));
    }

    /**
     * The recommender (its hosts come with their own base path in front): the personalised feed
     * (free articles and galleries, newest first, pageNumber from 0), its "not interested" labels,
     * the party channel's feed (articles of "party" channels older than the max_behot_time cursor,
     * as result_list entries) and the 24-hour hot list a hot card names (json/styleCard/<card>.json:
     * the most read articles, which each detail view counts; the first three flagged hot).
     */
    private void feedRoutes(Router router) {
        router.suffix("POST", "recommend/personalizedContentList", r -> {
            synchronized (this) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject a : byChannel(null)) {
                    if ((intOf(a, "contentType") == 1 || intOf(a, "contentType") == 2) && !paid(a)) {
                        found.add(a);
                    }
                }
                int size = Math.max(1, r.intParam("itemNumber", 10));
                int from = Math.max(0, r.intParam("pageNumber", 0)) * size;
                return list(items(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))));
            }
        });
        router.suffix("POST", "recommend/getLabelList", r -> {
            JsonArray arr = new JsonArray();
            int size = Math.max(1, r.intParam("itemNumber", 4));
            int from = (Math.max(1, r.intParam("pageNumber", 1)) - 1) * size % LABELS.length;
            for (int i = 0; i < size && i < LABELS.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("label", LABELS[(from + i) % LABELS.length]);
                o.addProperty("isSub", 0);
                arr.add(o);
            }
            return list(arr);
        });
        router.get("recom", r -> {
            synchronized (this) {
                String cursor = r.param("max_behot_time", "0");
                long before = cursor.isEmpty() || "0".equals(cursor) ? Long.MAX_VALUE : Long.parseLong(cursor);
                int max = Math.max(1, r.intParam("max_count", 10));
                JsonArray result = new JsonArray();
                for (JsonObject a : byChannel(null)) {
                    JsonObject channel = store.channel(str(a, "channelId"));
                    long time = millis(str(a, "publishTime"));
                    if (channel != null && "party".equals(str(channel, "sourceType")) && time < before && result.size() < max) {
                        JsonObject o = new JsonObject();
                        o.addProperty("itemId", str(a, "id"));
                        o.addProperty("title", str(a, "title"));
                        o.addProperty("rec_time", time);
                        List<JsonObject> one = new ArrayList<>();
                        one.add(a);
                        o.add("nativeData", items(one).get(0));
                        result.add(o);
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("recomandStatus", 1);
                o.add("result_list", result);
                return Reply.json(o);
            }
        });
        router.prefix("GET", "json/styleCard/", r -> {
            synchronized (this) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject a : byChannel(null)) {
                    if (intOf(a, "contentType") == 1 && !paid(a)) {
                        found.add(a);
                    }
                }
                found.sort((x, y) -> intOf(y, "initvisitCount") - intOf(x, "initvisitCount"));
                JsonArray arr = new JsonArray();
                for (JsonObject a : found.subList(0, Math.min(10, found.size()))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", "hot-" + str(a, "id"));
                    o.addProperty("styleCardId", r.tail().replaceAll("\\.json$", ""));
                    o.addProperty("objectId", str(a, "id"));
                    o.addProperty("objectName", str(a, "title"));
                    o.addProperty("title", str(a, "title"));
                    o.addProperty("contentType", intOf(a, "contentType"));
                    o.addProperty("mListpattern", intOf(a, "mListpattern"));
                    o.addProperty("hotContentTally", arr.size() < 3 ? 2 : 0); // 2: the "hot" flag
                    o.addProperty("pubUrl", str(a, "url"));
                    o.addProperty("isShow", 1);
                    o.addProperty("publishTime", millis(str(a, "publishTime")));
                    arr.add(o);
                }
                return Reply.json(arr);
            }
        });
    }

    private static final String[] LABELS = {"时政", "文旅", "体育", "科技", "财经", "健康", "教育", "三农"};

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** The e-paper: the latest issues, newest first, each with its page (resources/server/news/papers.json). */
    private void paperRoutes(Router router) {
        JsonArray papers = store.load("news/papers.json").getAsJsonArray();
        for (JsonElement e : papers) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("url", store.baseUrl() + "epaper/" + str(p, "id") + ".html");
        }
        post(router, "newspaperapi/api/newspaper/getLastPeriodList", r -> list(papers));
        router.prefix("GET", "epaper/", r -> {
            for (JsonElement e : papers) {
                if (r.tail().equals(str(e.getAsJsonObject(), "id") + ".html")) {
                    return Reply.text("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>"
                            + str(e.getAsJsonObject(), "name") + "</title></head><body></body></html>");
                }
            }
            return Reply.httpError(404, "no such issue");
        });
    }
}
