/*
 * Serves the live, gift, show-live and cast-comment paths from one in-memory State, seeded in
 * register from the Store's live/lives.json, live/gifts.json and live/showlives.json files and
 * changed by later calls. Counters such as nextId number new comments, gift records, coin records
 * and show-lives alike. Praise and reminder flags sit in the Store's per-user marks, which is how
 * view gives each asker their own isPraise and isAppointment. Giving a gift spends from
 * State.coins or freeUsed, or from the user's availableIntegral written back with store.putUser.
 * List replies go through pageOf, which raises pageNum and pageSize to at least 1 and cuts one
 * page from the collected items.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The live part: scene lives (list, detail JSON, reports, comments, praise, statistics,
 * reminders, previews, activities), gifts (list, giving, recharge presets, records, fans rank)
 * and reporters' casts (comments).
 *
 * Giving a paid gift spends the giver's coins (type 3) or points (type 2); coins start at 0 and
 * only "wallet/topUp" (the stand-in's own payment gateway, for tests) adds any, so a paid gift
 * answers "not enough" unless topped up. The wallet's coin balance and records, and the coins a
 * media account's show-lives were given, come from these too. Free gifts (type 1) spend the per-user free count.
 * Comments, praise and reminders change what later list, detail and statistics calls return.
 */
final class LiveHandlers {
    static final int NOT_ENOUGH = 4001;
    static final int NO_SUCH_LIVE = 4004;
    static final int EMPTY_COMMENT = 4005;
    static final int NOT_AVAILABLE = 4007;
    static final int NOT_A_MEDIA = 4008;

    private LiveHandlers() {
    }

    private static final class State {
        final Map<String, JsonObject> lives = new LinkedHashMap<>();
        final List<JsonObject> reports = new ArrayList<>();
        final List<JsonObject> comments = new ArrayList<>();
        final List<JsonObject> activities = new ArrayList<>();
        final Map<String, JsonObject> gifts = new LinkedHashMap<>();
        final JsonArray rechargePresets = new JsonArray();
        final Map<String, Integer> coins = new HashMap<>();
        /** coin records, oldest first: top-ups (objValue 2) and coins spent on gifts (objValue 1) */
        final List<JsonObject> coinRecords = new ArrayList<>();
        final Map<String, Integer> freeUsed = new HashMap<>();
        /** gift records: liveId/contentId, userId, giftId, count, cost */
        final List<JsonObject> giftRecords = new ArrayList<>();
        final List<JsonObject> shops = new ArrayList<>();
        final Map<String, List<JsonObject>> castComments = new HashMap<>();
        final Map<String, JsonObject> showLives = new LinkedHashMap<>();
        final Map<String, List<JsonObject>> showComments = new HashMap<>();
        int nextId = 1;
    }

    static void register(Router router, final Store store) {
        final State state = new State();
        JsonObject seed = store.load("live/lives.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("lives")) {
            JsonObject live = e.getAsJsonObject();
            // the detail comes as a static JSON file, as the platform publishes it
            live.addProperty("detailJsonPath", store.baseUrl() + "json/live/" + live.get("id").getAsString() + ".json");
            state.lives.put(live.get("id").getAsString(), live);
        }
        seed.getAsJsonArray("reports").forEach(e -> state.reports.add(e.getAsJsonObject()));
        seed.getAsJsonArray("comments").forEach(e -> state.comments.add(e.getAsJsonObject()));
        seed.getAsJsonArray("activities").forEach(e -> state.activities.add(e.getAsJsonObject()));
        JsonObject giftSeed = store.load("live/gifts.json").getAsJsonObject();
        giftSeed.getAsJsonArray("gifts").forEach(e -> state.gifts.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject()));
        state.rechargePresets.addAll(giftSeed.getAsJsonArray("rechargePresets"));

        JsonObject showSeed = store.load("live/showlives.json").getAsJsonObject();
        // the media accounts that host the seeded show-lives sign in like any user
        for (JsonElement e : showSeed.getAsJsonArray("hosts")) {
            if (store.user(e.getAsJsonObject().get("id").getAsString()) == null) {
                store.putUser(e.getAsJsonObject());
            }
        }
        showSeed.getAsJsonArray("shops").forEach(e -> state.shops.add(e.getAsJsonObject()));
        showSeed.getAsJsonArray("showLives").forEach(e -> state.showLives.put(e.getAsJsonObject().get("contentId").getAsString(), e.getAsJsonObject()));
        showSeed.getAsJsonArray("comments").forEach(e -> state.showComments.computeIfAbsent(
                e.getAsJsonObject().get("contentId").getAsString(), k -> new ArrayList<>()).add(e.getAsJsonObject()));

        // ---- scene lives ----

        router.post("sceneapi/api/scene/live/getAllList", request -> {
            String keyword = request.param("keyword");
            String owner = Store.owner(request.params());
            List<JsonObject> items = new ArrayList<>();
            synchronized (state) {
                for (JsonObject live : state.lives.values()) {
                    if (keyword == null || keyword.isEmpty() || "null".equals(keyword)
                            || live.get("title").getAsString().contains(keyword)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", live.get("id").getAsString());
                        item.add("data", view(state, store, live, owner));
                        items.add(item);
                    }
                }
            }
            return page(request, items, "list");
        });

        // previews (state 1) with the asker's reminder flag
        router.post("sceneapi/api/scene/live/getLiveListByState", request -> {
            int wanted = request.intParam("state", 1);
            String owner = Store.owner(request.params());
            List<JsonObject> items = new ArrayList<>();
            synchronized (state) {
                for (JsonObject live : state.lives.values()) {
                    if (live.get("state").getAsInt() == wanted) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", live.get("id").getAsString());
                        item.addProperty("contentType", 7);
                        item.add("data", view(state, store, live, owner));
                        items.add(item);
                    }
                }
            }
            return page(request, items, "list");
        });

        // the live's detail file: json/live/<id>.json (any query, e.g. a version, is ignored)
        router.prefix("GET", "json/live/", request -> {
            String id = request.tail().replaceAll("\\.json$", "");
            synchronized (state) {
                JsonObject live = state.lives.get(id);
                if (live == null) {
                    return Reply.httpError(404, "no such live: " + id);
                }
                return Reply.json(view(state, store, live, Store.owner(request.params())));
            }
        });

        router.post("sceneapi/api/scene/live/getLiveReportList", request -> reports(state, request.param("liveId")));
        router.post("sceneapi/api/scene/live/getNoLiveReportList", request -> reports(state, request.param("liveId")));

        router.post("sceneapi/api/scene/live/getCommentList", request -> {
            String liveId = request.param("liveId");
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject c : state.comments) {
                    if (c.get("liveId").getAsString().equals(liveId)) {
                        list.add(c);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("data", list);
            o.add("list", list);
            o.addProperty("pageNum", 1);
            o.addProperty("hasNext", false);
            // the version changes with every comment, so the screen knows to rebuild
            o.addProperty("version", liveId + "-" + list.size());
            return Reply.ok(o);
        });

        router.post("sceneapi/api/scene/live/doComment", request -> {
            Map<String, String> f = request.params();
            String liveId = f.get("liveId");
            String text = f.get("comment");
            String userId = f.get("userId");
            if (userId == null || userId.isEmpty() || !store.isLoggedIn(userId)) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            if (text == null || text.trim().isEmpty()) {
                return Reply.fail(EMPTY_COMMENT, "评论内容不能为空");
            }
            synchronized (state) {
                JsonObject live = state.lives.get(liveId);
                if (live == null) {
                    return Reply.fail(NO_SUCH_LIVE, "直播不存在");
                }
                JsonObject user = store.user(userId);
                JsonObject c = new JsonObject();
                c.addProperty("id", "lc-n" + (state.nextId++));
                c.addProperty("liveId", liveId);
                c.addProperty("userId", userId);
                // the site the reader commented from (every request carries it); the chat row
                // names readers of its own site by their user name
                c.addProperty("siteId", f.getOrDefault("siteId", ""));
                c.addProperty("userName", user == null ? "" : user.get("username").getAsString());
                c.addProperty("userHead", user == null || !user.has("headimg") ? "" : user.get("headimg").getAsString());
                c.addProperty("content", text.trim());
                c.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                c.addProperty("timeStr", "刚刚");
                // lives that check comments first ("isVerif" 1) keep them pending
                c.addProperty("auditState", "1".equals(f.get("isVerif")) ? 0 : 1);
                c.addProperty("type", 0);
                if (c.get("auditState").getAsInt() == 1) {
                    state.comments.add(0, c);
                }
                return Reply.ok();
            }
        });

        router.post("sceneapi/api/scene/live/addPraise", request -> praise(state, store, request, true));
        router.post("sceneapi/api/scene/live/delPraise", request -> praise(state, store, request, false));

        router.post("sceneapi/api/scene/live/getLiveStatistics", request -> {
            synchronized (state) {
                JsonObject live = state.lives.get(request.param("liveId"));
                if (live == null) {
                    return Reply.fail(NO_SUCH_LIVE, "直播不存在");
                }
                JsonObject o = new JsonObject();
                o.addProperty("praiseCount", live.get("praiseCount").getAsInt());
                o.addProperty("visitCount", live.get("visitCount").getAsInt());
                o.addProperty("commentCount", commentCount(state, live.get("id").getAsString()));
                return Reply.ok(o);
            }
        });

        router.post("sceneapi/api/scene/live/doAdvance", request -> advance(state, store, request, true));
        router.post("sceneapi/api/scene/live/cancelAdvance", request -> advance(state, store, request, false));
        router.post("sceneapi/api/scene/live/getAdvanceCount", request -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", store.marked(Store.owner(request.params()), "live-advance").size());
            return Reply.ok(o);
        });

        router.post("sceneapi/api/scene/activity/getActivityList", request -> {
            String liveId = request.param("liveId");
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject a : state.activities) {
                    if (liveId == null || liveId.isEmpty() || liveId.equals(a.get("liveId").getAsString())) {
                        list.add(a);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("activityList", list);
            o.add("voteList", list);
            return Reply.ok(o);
        });

        // ---- gifts ----

        // the gift list: the app reads it as a published JSON file (GetGiftListParams.jsonUrl)
        Handler presents = request -> {
            String owner = Store.owner(request.params());
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject g : state.gifts.values()) {
                    JsonObject copy = g.deepCopy();
                    if (g.get("presentType").getAsInt() == 1) {
                        int used = state.freeUsed.getOrDefault(owner + "|" + g.get("id").getAsString(), 0);
                        copy.addProperty("freeGiftCount", Math.max(0, g.get("freeGiftCount").getAsInt() - used));
                    }
                    list.add(copy);
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return Reply.ok(o);
        };
        router.post("mpapi/api/mp/present/getPresentList", presents);
        router.get("json/present/presentList.json", presents);
        router.post("mpapi/api/mp/present/givePresent", request -> give(state, store, request));
        router.post("sceneapi/api/scene/live/givePresent", request -> give(state, store, request));

        router.post("memberapi/api/recharge/getRechargePreset", request -> {
            JsonObject o = new JsonObject();
            o.add("list", state.rechargePresets);
            return Reply.ok(o);
        });

        // the stand-in's payment gateway: only a test tops up coins (no wallet app here)
        router.any("wallet/topUp", request -> {
            String userId = request.param("userId");
            int add = request.intParam("coins", 0);
            synchronized (state) {
                state.coins.merge(userId, add, Integer::sum);
                // the money, at the rate of the first recharge preset (coins per yuan)
                JsonObject preset = state.rechargePresets.get(0).getAsJsonObject();
                // the platform that paid (a recharge record names it)
                coinRecord(state, userId, 2, add, add * preset.get("presetMoney").getAsDouble()
                        / preset.get("presetNumber").getAsDouble(), "充值").addProperty("payPlatform", request.param("payPlatform", "ALIPAY"));
                JsonObject o = new JsonObject();
                o.addProperty("coins", state.coins.get(userId));
                return Reply.ok(o);
            }
        });

        // my wallet: the coins topped up and not yet spent
        router.post("memberapi/api/recharge/queryMyAccount", request -> {
            String userId = request.param("userId", "");
            if (store.user(userId) == null) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            JsonObject o = new JsonObject();
            synchronized (state) {
                o.addProperty("balance", state.coins.getOrDefault(userId, 0));
            }
            return Reply.ok(o);
        });
        // my coin records, newest first, all or one kind (1 spent, 2 topped up), up to a day (endTime)
        router.post("memberapi/api/recharge/getCoinRecordList", request -> {
            String userId = request.param("userId", "");
            int type = request.intParam("type", 0);
            String day = request.param("endTime", "");
            List<JsonObject> mine = new ArrayList<>();
            synchronized (state) {
                for (JsonObject r : state.coinRecords) {
                    if (r.get("userId").getAsString().equals(userId) && (type == 0 || r.get("objValue").getAsInt() == type)
                            && (day.isEmpty() || r.get("createTime").getAsString().substring(0, 10).compareTo(day) <= 0)) {
                        mine.add(0, r);
                    }
                }
            }
            return page(request, mine, "list");
        });
        // the coins a media account's show-lives were given, one record a show-live
        router.post("mpapi/api/mp/present/getPresentRecordList", request -> {
            String mediaId = request.param("mediaId", "");
            List<JsonObject> items = new ArrayList<>();
            synchronized (state) {
                for (JsonObject live : state.showLives.values()) {
                    if (!live.get("mediaId").getAsString().equals(mediaId)) {
                        continue;
                    }
                    int coins = 0;
                    String last = null;
                    for (JsonObject r : state.giftRecords) {
                        if (r.get("contentId").getAsString().equals(live.get("contentId").getAsString())
                                && state.gifts.get(r.get("presentId").getAsString()).get("presentType").getAsInt() == 3) {
                            coins += r.get("price").getAsInt();
                            last = r.get("createtime").getAsString();
                        }
                    }
                    if (last != null) {
                        JsonObject o = new JsonObject();
                        o.addProperty("contentId", live.get("contentId").getAsString());
                        o.addProperty("title", live.get("title").getAsString());
                        o.addProperty("startTime", live.get("startTime").getAsString());
                        o.addProperty("endTime", last);
                        o.addProperty("createTime", last);
                        o.addProperty("presentPrice", coins);
                        items.add(o);
                    }
                }
            }
            return page(request, items, "list");
        });

        // a live's gift records, newest first (with the giver's name, the gift and its price), and
        // the live's totals: the gifts given and how many gave them
        router.post("mpapi/api/mp/present/getContentPresentList", request -> {
            String contentId = request.param("contentId", request.param("liveId"));
            JsonArray list = new JsonArray();
            int given = 0;
            java.util.Set<String> givers = new java.util.HashSet<>();
            synchronized (state) {
                for (int i = state.giftRecords.size() - 1; i >= 0; i--) {
                    JsonObject r = state.giftRecords.get(i);
                    if (contentId == null || contentId.equals(r.get("contentId").getAsString())) {
                        JsonObject o = r.deepCopy();
                        JsonObject u = store.user(r.get("userId").getAsString());
                        o.addProperty("userName", u == null ? "" : u.get("username").getAsString());
                        o.addProperty("des", r.get("presentName").getAsString());
                        o.addProperty("presentPrice", r.get("price").getAsInt());
                        list.add(o);
                        given += r.get("presentNum").getAsInt();
                        givers.add(r.get("userId").getAsString());
                    }
                }
            }
            JsonObject o = pageOf(request, toList(list), "list");
            o.addProperty("presentTotal", given);
            o.addProperty("sendUserNum", givers.size());
            return Reply.ok(o);
        });

        // the fans rank: the app reads it as a published file json/fansRank/<contentId>.json, or asks
        router.prefix("GET", "json/fansRank/", request -> fansRank(state, store, request.tail().replaceAll("\\.json$", "")));
        router.post("mpapi/api/mp/reward/queryFansRank", request -> fansRank(state, store,
                request.param("contentId", request.param("liveId"))));

        // the live's shop: the goods a show-live sells
        Handler shops = request -> {
            String contentId = request.param("contentId");
            List<JsonObject> items = new ArrayList<>();
            synchronized (state) {
                for (JsonObject shop : state.shops) {
                    if (contentId == null || contentId.equals(shop.get("contentId").getAsString())) {
                        items.add(shop.deepCopy());
                    }
                }
            }
            return page(request, items, "list");
        };
        router.post("mpapi/api/liveShop/queryAll", shops);
        router.post("mpapi/api/liveShop/queryUserShopList", shops);


        // ---- media accounts' show-lives ----

        router.post("mpapi/api/mp/showlive/getShowLiveList", request -> {
            List<JsonObject> items = new ArrayList<>();
            synchronized (state) {
                for (JsonObject live : state.showLives.values()) {
                    if (live.get("castState").getAsInt() != 3) {
                        items.add(live.deepCopy());
                    }
                }
            }
            return page(request, items, "list");
        });
        router.post("mpapi/api/mp/showlive/getMyShowLive", request -> {
            String userId = request.param("userId");
            List<JsonObject> items = new ArrayList<>();
            synchronized (state) {
                for (JsonObject live : state.showLives.values()) {
                    if (userId != null && userId.equals(live.get("userId").getAsString())
                            && live.get("castState").getAsInt() != 3) {
                        items.add(live.deepCopy());
                    }
                }
            }
            return page(request, items, "list");
        });
        // a media account's own show-lives, as its page lists them (the app's path ends in "Liste")
        router.post("mpapi/api/mp/showlive/getMediaShowLiveListe", request -> {
            String mediaId = request.param("mediaId");
            List<JsonObject> items = new ArrayList<>();
            synchronized (state) {
                for (JsonObject live : state.showLives.values()) {
                    if (mediaId != null && mediaId.equals(live.get("mediaId").getAsString())
                            && live.get("castState").getAsInt() != 3) {
                        items.add(live.deepCopy());
                    }
                }
            }
            return page(request, items, "list");
        });
        router.post("mpapi/api/mp/showlive/getShowLiveDetail", request -> {
            synchronized (state) {
                JsonObject live = state.showLives.get(request.param("contentId"));
                if (live == null || live.get("castState").getAsInt() == 3) {
                    return Reply.fail(NO_SUCH_LIVE, "直播不存在");
                }
                return Reply.ok(live);
            }
        });
        router.post("mpapi/api/mp/showlive/addShowLivePrise", request -> {
            synchronized (state) {
                JsonObject live = state.showLives.get(request.param("contentId"));
                if (live == null) {
                    return Reply.fail(NO_SUCH_LIVE, "直播不存在");
                }
                int count = Math.max(1, request.intParam("priseCount", request.intParam("count", 1)));
                live.addProperty("sumPraiseCount", live.get("sumPraiseCount").getAsInt() + count);
                JsonObject o = new JsonObject();
                o.addProperty("sumPraiseCount", live.get("sumPraiseCount").getAsInt());
                return Reply.ok(o);
            }
        });
        // the chat of a show-live goes through the comment endpoints (the IM service is not here)
        router.post("mpapi/api/mp/showlive/addCommentV2", request -> {
            Map<String, String> f = request.params();
            String userId = f.get("userId");
            if (userId == null || userId.isEmpty() || !store.isLoggedIn(userId)) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            String text = f.get("content") != null ? f.get("content") : f.get("comment");
            if (text == null || text.trim().isEmpty()) {
                return Reply.fail(EMPTY_COMMENT, "评论内容不能为空");
            }
            String contentId = f.get("contentId");
            synchronized (state) {
                if (!state.showLives.containsKey(contentId)) {
                    return Reply.fail(NO_SUCH_LIVE, "直播不存在");
                }
                JsonObject u = store.user(userId);
                JsonObject c = new JsonObject();
                c.addProperty("id", "sc-" + (state.nextId++));
                c.addProperty("contentId", contentId);
                c.addProperty("userId", userId);
                c.addProperty("userName", u == null ? "" : u.get("username").getAsString());
                c.addProperty("content", text.trim());
                c.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                state.showComments.computeIfAbsent(contentId, k -> new ArrayList<>()).add(c);
            }
            return Reply.ok();
        });
        router.post("mpapi/api/mp/showlive/getPlayBackComment", request -> {
            List<JsonObject> list;
            synchronized (state) {
                list = new ArrayList<>(state.showComments.getOrDefault(request.param("contentId"), new ArrayList<>()));
            }
            return page(request, list, "list");
        });
        router.post("mpapi/api/mp/showlive/intoImRoom", request -> Reply.fail(NOT_AVAILABLE, "聊天室服务不可用"));
        router.post("mpapi/api/mp/showlive/getIMRequestAddr", request -> Reply.fail(NOT_AVAILABLE, "聊天室服务不可用"));

        // hosting: only a media account (a user with a mediaId) may go live
        router.post("mpapi/api/mp/showlive/canLive", request -> {
            JsonObject user = store.user(request.param("userId"));
            if (user == null || !store.isLoggedIn(user.get("id").getAsString())) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            String mediaId = user.has("mediaId") ? user.get("mediaId").getAsString() : "";
            if (mediaId.isEmpty() || !mediaId.equals(request.param("mediaId", mediaId))) {
                return Reply.fail(NOT_A_MEDIA, "您还不是媒体号，无法开播");
            }
            return Reply.ok();
        });
        router.post("mpapi/api/mp/showlive/createShowLive", request -> {
            JsonObject user = store.user(request.param("userId"));
            if (user == null || !store.isLoggedIn(user.get("id").getAsString())) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            if (!user.has("mediaId") || user.get("mediaId").getAsString().isEmpty()) {
                return Reply.fail(NOT_A_MEDIA, "您还不是媒体号，无法开播");
            }
            String title = request.param("title", "我的直播");
            synchronized (state) {
                String id = "show-n" + (state.nextId++);
                JsonObject live = new JsonObject();
                live.addProperty("contentId", id);
                live.addProperty("title", title);
                live.addProperty("mediaId", user.get("mediaId").getAsString());
                live.addProperty("userId", user.get("id").getAsString());
                live.addProperty("mediaLogo", user.has("headimg") ? user.get("headimg").getAsString() : "");
                live.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                live.addProperty("castState", 1);
                live.addProperty("notice", request.param("notice", ""));
                live.addProperty("sumPraiseCount", 0);
                live.addProperty("isLiveShop", 0);
                live.addProperty("playUrl", "");
                live.addProperty("recordUrl", "");
                live.addProperty("shareUrl", "");
                state.showLives.put(id, live);
                JsonObject o = new JsonObject();
                o.addProperty("contentId", id);
                // the push URL names this stand-in's address; no stream server listens on it
                o.addProperty("pushUrl", "rtmp://" + hostOf(store.baseUrl()) + "/live/" + id);
                return Reply.ok(o);
            }
        });
        router.post("mpapi/api/mp/showlive/reGetPushUrl", request -> {
            String id = request.param("contentId");
            synchronized (state) {
                JsonObject live = state.showLives.get(id);
                if (live == null || live.get("castState").getAsInt() != 1) {
                    return Reply.fail(NO_SUCH_LIVE, "直播不存在");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("contentId", id);
            o.addProperty("pushUrl", "rtmp://" + hostOf(store.baseUrl()) + "/live/" + id);
            return Reply.ok(o);
        });
        router.post("mpapi/api/mp/showlive/closeShowLive", request -> ownLive(state, store, request, 2));
        router.post("mpapi/api/mp/showlive/deleteShowLive", request -> ownLive(state, store, request, 3));

        // ---- reporters' casts ----

        router.post("mpapi/api/mp/cast/queryCastCommentList", request -> {
            String castId = request.param("castId", request.param("id"));
            List<JsonObject> list;
            synchronized (state) {
                list = new ArrayList<>(state.castComments.getOrDefault(castId, new ArrayList<>()));
            }
            return page(request, list, "list");
        });
        router.post("mpapi/api/mp/cast/addCastComment", request -> {
            Map<String, String> f = request.params();
            String userId = f.get("userId");
            if (userId == null || userId.isEmpty() || !store.isLoggedIn(userId)) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            String text = f.get("content") != null ? f.get("content") : f.get("comment");
            if (text == null || text.trim().isEmpty()) {
                return Reply.fail(EMPTY_COMMENT, "评论内容不能为空");
            }
            String castId = f.get("castId") != null ? f.get("castId") : f.get("id");
            JsonObject u = store.user(userId);
            JsonObject c = new JsonObject();
            synchronized (state) {
                c.addProperty("id", "cc-" + (state.nextId++));
                c.addProperty("castId", castId);
                c.addProperty("userId", userId);
                c.addProperty("userName", u == null ? "" : u.get("username").getAsString());
                c.addProperty("content", text.trim());
                c.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                state.castComments.computeIfAbsent(castId, k -> new ArrayList<>()).add(0, c);
            }
            return Reply.ok();
        });
    }

    /** Close (castState 2) or delete (3) one of the asker's own show-lives. */
    /** Givers of a live's gifts, the biggest first, with the totals. */
    private static Reply fansRank(State state, Store store, String contentId) {
        Map<String, int[]> byUser = new LinkedHashMap<>();
        synchronized (state) {
            for (JsonObject r : state.giftRecords) {
                if (contentId == null || contentId.equals(r.get("contentId").getAsString())) {
                    byUser.computeIfAbsent(r.get("userId").getAsString(), k -> new int[1])[0] += r.get("price").getAsInt();
                }
            }
        }
        List<Map.Entry<String, int[]>> ranked = new ArrayList<>(byUser.entrySet());
        ranked.sort((a, b) -> b.getValue()[0] - a.getValue()[0]);
        JsonArray list = new JsonArray();
        int total = 0;
        for (Map.Entry<String, int[]> e : ranked) {
            JsonObject u = store.user(e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("userId", e.getKey());
            row.addProperty("userName", u == null ? "" : u.get("username").getAsString());
            row.addProperty("totalPrice", e.getValue()[0]);
            list.add(row);
            total += e.getValue()[0];
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalPrice", total);
        o.addProperty("sendUserNum", ranked.size());
        return Reply.ok(o);
    }

    private static Reply ownLive(State state, Store store, Request request, int newState) {
        String userId = request.param("userId");
        if (userId == null || userId.isEmpty() || !store.isLoggedIn(userId)) {
            return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
        }
        synchronized (state) {
            JsonObject live = state.showLives.get(request.param("contentId"));
            if (live == null || live.get("castState").getAsInt() == 3) {
                return Reply.fail(NO_SUCH_LIVE, "直播不存在");
            }
            if (!userId.equals(live.get("userId").getAsString())) {
                return Reply.fail(NOT_A_MEDIA, "不是您的直播");
            }
            live.addProperty("castState", newState);
            JsonObject o = new JsonObject();
            o.addProperty("contentId", live.get("contentId").getAsString());
            o.addProperty("sumPraiseCount", live.get("sumPraiseCount").getAsInt());
            return Reply.ok(o);
        }
    }

    private static String hostOf(String baseUrl) {
        return baseUrl.replaceFirst("^https?://", "").replaceAll("/.*$", "");
    }

    /** A live as the app reads it, with this asker's praise and reminder flags and live counts. */
    private static JsonObject view(State state, Store store, JsonObject live, String owner) {
        JsonObject v = live.deepCopy();
        String id = live.get("id").getAsString();
        v.addProperty("commentCount", commentCount(state, id));
        v.addProperty("isPraise", store.isMarked(owner, "livePraise", id) ? 1 : 0);
        v.addProperty("isAppointment", store.isMarked(owner, "live-advance", id) ? 1 : 0);
        return v;
    }

    private static int commentCount(State state, String liveId) {
        int n = 0;
        for (JsonObject c : state.comments) {
            if (c.get("liveId").getAsString().equals(liveId)) {
                n++;
            }
        }
        return n;
    }

    private static Reply reports(State state, String liveId) {
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonObject r : state.reports) {
                if (r.get("liveId").getAsString().equals(liveId)) {
                    list.add(r);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("data", list);
        o.addProperty("pageNum", 1);
        o.addProperty("hasNext", false);
        return Reply.ok(o);
    }

    private static Reply praise(State state, Store store, Request request, boolean on) {
        String liveId = request.param("liveId");
        String owner = Store.owner(request.params());
        synchronized (state) {
            JsonObject live = state.lives.get(liveId);
            if (live == null) {
                return Reply.fail(NO_SUCH_LIVE, "直播不存在");
            }
            // a live's praise can be tapped many times ("count" taps at once); removing takes one back
            int count = Math.max(1, request.intParam("count", 1));
            int now = live.get("praiseCount").getAsInt();
            if (on) {
                store.mark(owner, "livePraise", liveId, true);
                live.addProperty("praiseCount", now + count);
            } else if (store.isMarked(owner, "livePraise", liveId)) {
                store.mark(owner, "livePraise", liveId, false);
                live.addProperty("praiseCount", Math.max(0, now - 1));
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", liveId);
            o.addProperty("praiseCount", live.get("praiseCount").getAsInt());
            return Reply.ok(o);
        }
    }

    private static Reply advance(State state, Store store, Request request, boolean on) {
        String liveId = request.param("liveId");
        String userId = request.param("userId");
        if (userId == null || userId.isEmpty() || !store.isLoggedIn(userId)) {
            return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
        }
        synchronized (state) {
            JsonObject live = state.lives.get(liveId);
            if (live == null) {
                return Reply.fail(NO_SUCH_LIVE, "直播不存在");
            }
            store.mark(userId, "live-advance", liveId, on);
            JsonObject o = new JsonObject();
            o.addProperty("id", liveId);
            return Reply.ok(o);
        }
    }

    private static Reply give(State state, Store store, Request request) {
        Map<String, String> f = request.params();
        String userId = f.get("userId");
        if (userId == null || userId.isEmpty() || !store.isLoggedIn(userId)) {
            return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
        }
        String giftId = f.get("presentId") != null ? f.get("presentId") : f.get("giftId");
        String contentId = f.get("contentId") != null ? f.get("contentId") : f.get("liveId");
        int count = 1;
        for (String k : new String[]{"presentNum", "count", "groupCount", "num"}) {
            if (f.get(k) != null && f.get(k).matches("\\d+")) {
                count = Math.max(1, Integer.parseInt(f.get(k)));
                break;
            }
        }
        synchronized (state) {
            JsonObject gift = giftId == null ? null : state.gifts.get(giftId);
            if (gift == null) {
                return Reply.fail(4006, "礼物不存在");
            }
            int type = gift.get("presentType").getAsInt();
            int price = gift.get("cost").getAsInt() * count;
            if (type == 1) {
                String key = userId + "|" + giftId;
                int used = state.freeUsed.getOrDefault(key, 0);
                if (used + count > gift.get("freeGiftCount").getAsInt()) {
                    return notEnough(type, "免费礼物已用完");
                }
                state.freeUsed.put(key, used + count);
            } else if (type == 2) {
                JsonObject user = store.user(userId);
                int points = user == null || !user.has("availableIntegral") ? 0 : user.get("availableIntegral").getAsInt();
                if (points < price) {
                    return notEnough(type, "积分不足");
                }
                user.addProperty("availableIntegral", points - price);
                store.putUser(user);
            } else {
                int coins = state.coins.getOrDefault(userId, 0);
                if (coins < price) {
                    return notEnough(type, "金币不足");
                }
                state.coins.put(userId, coins - price);
                coinRecord(state, userId, 1, price, 0, gift.get("presentName").getAsString());
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", "gr-" + (state.nextId++));
            r.addProperty("contentId", contentId == null ? "" : contentId);
            r.addProperty("userId", userId);
            r.addProperty("presentId", giftId);
            r.addProperty("presentName", gift.get("presentName").getAsString());
            r.addProperty("presentIcon", gift.get("presentIcon").getAsString());
            r.addProperty("presentNum", count);
            r.addProperty("price", price);
            r.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            state.giftRecords.add(r);
            JsonObject o = new JsonObject();
            o.addProperty("presentType", type);
            return Reply.ok(o);
        }
    }

    /** Adds a coin record (objValue 1 spent, 2 topped up); call holding state's lock. */
    /** Adds a coin record and returns it. */
    private static JsonObject coinRecord(State state, String userId, int objValue, int coins, double money, String des) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("objValue", objValue);
        r.addProperty("coinNumber", coins);
        r.addProperty("money", money);
        r.addProperty("des", des);
        r.addProperty("orderSn", "cr-" + (state.nextId++));
        r.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        state.coinRecords.add(r);
        return r;
    }

    private static Reply notEnough(int type, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", NOT_ENOUGH);
        o.addProperty("msg", msg);
        o.addProperty("presentType", type);
        return Reply.json(o);
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** One page of items (pageNum from 1, pageSize default 10) under key, with the paging fields. */
    private static Reply page(Request request, List<JsonObject> items, String key) {
        return Reply.ok(pageOf(request, items, key));
    }

    private static JsonObject pageOf(Request request, List<JsonObject> items, String key) {
        int pageNum = Math.max(1, request.intParam("pageNum", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        int from = Math.min(items.size(), (pageNum - 1) * pageSize);
        int to = Math.min(items.size(), from + pageSize);
        JsonArray list = new JsonArray();
        for (JsonObject o : items.subList(from, to)) {
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add(key, list);
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("pages", Math.max(1, (items.size() + pageSize - 1) / pageSize));
        o.addProperty("total", items.size());
        o.addProperty("isNextPage", to < items.size());
        o.addProperty("nextPage", to < items.size());
        return o;
    }
}
