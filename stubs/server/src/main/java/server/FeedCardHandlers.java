package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cards inside a channel's feed: style cards with their "more"
 * lists, the topic style card's page, a live program with its reminder state and a vote card,
 * plus the topic list (topic tab and its search) and the live cards in a keyword's search results.
 * Seeded from resources/server/feedcards/cards.json.
 * A channel with cards gets them in front of its page 1, both from the API list and from its
 * static JSON document; the articles themselves still come from NewsHandlers (registered first).
 * A live card shows the reader's reminder as LiveHandlers recorded it.
 */
final class FeedCardHandlers {
    /** the mark LiveHandlers keeps for a booked reminder */
    private static final String ADVANCE = "live-advance";

    private final Store store;
    private final Map<String, JsonArray> feeds = new LinkedHashMap<>();
    private final Map<String, JsonArray> cardContents = new LinkedHashMap<>();
    private final JsonArray topics;

    private FeedCardHandlers(Store store) {
        this.store = store;
        JsonObject seed = store.load("feedcards/cards.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("feeds")) {
            JsonObject f = e.getAsJsonObject();
            feeds.put(f.get("channelId").getAsString(), f.getAsJsonArray("items"));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("cardContents").entrySet()) {
            cardContents.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        topics = seed.getAsJsonArray("topics");
    }

    static void register(Router router, Store store) {
        new FeedCardHandlers(store).routes(router);
    }

    private void routes(Router router) {
        Handler list = router.exact("GET", "contentapi/api/content/getContentList");
        if (list != null) {
            router.get("contentapi/api/content/getContentList", r -> withCards(list.handle(r), r.param("channelId"), r));
            for (String channelId : feeds.keySet()) {
                // the channel's static document (its jsonPath) is the same list
                router.get("json/channel/" + channelId + ".json", r -> {
                    Map<String, String> query = new LinkedHashMap<>(r.params());
                    query.put("channelId", channelId);
                    Request asList = new Request("GET", r.path(), query, new LinkedHashMap<>(),
                            new LinkedHashMap<>(), r.body(), null);
                    return withCards(list.handle(asList), channelId, r);
                });
            }
        }
        Handler search = router.exact("POST", "contentapi/api/content/getChannelAllContents");
        if (search != null) {
            // a keyword's search results: live cards whose title holds it lead page 1, as seeded
            // (a listing carries no reader's reminder; the app keeps that on the device)
            router.post("contentapi/api/content/getChannelAllContents", r -> {
                Reply reply = search.handle(r);
                String keyword = r.param("keyword", "");
                if (keyword.isEmpty() || r.intParam("pageNum", 1) != 1 || reply.code != 200) {
                    return reply;
                }
                JsonObject o = JsonParser.parseString(new String(reply.bytes, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonArray lives = new JsonArray();
                for (JsonArray cards : feeds.values()) {
                    for (JsonElement e : cards) {
                        JsonObject card = e.getAsJsonObject();
                        if (card.get("contentType").getAsInt() == 7
                                && card.getAsJsonObject("data").get("title").getAsString().contains(keyword)) {
                            lives.add(card.deepCopy());
                        }
                    }
                }
                o.addProperty("total", (o.has("total") ? o.get("total").getAsInt() : 0) + lives.size());
                lives.addAll(o.getAsJsonArray("list"));
                o.add("list", lives);
                return Reply.ok(o);
            });
        }
        router.get("contentapi/api/content/getStyleCardListByChannelIdV2", r -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : feeds.getOrDefault(r.param("channelId", ""), new JsonArray())) {
                if (e.getAsJsonObject().get("contentType").getAsInt() == 20) {
                    cards.add(e);
                }
            }
            return page(cards, 1, Math.max(1, cards.size()));
        });
        // a card's whole list (the "more" page) and the topic card's page
        Handler contents = r -> {
            JsonArray items = cardContents.get(r.param("styleCardId", ""));
            if (items == null) {
                return Reply.fail(404, "no such style card");
            }
            return page(items, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        };
        router.get("contentapi/api/styleCard/getStyleCardContentList", contents);
        router.get("contentapi/api/styleCard/getTopicInfo", contents);
        router.post("contentapi/api/topic/getTopicList", r -> {
            String keyword = r.param("keyword", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : topics) {
                if (e.getAsJsonObject().get("title").getAsString().contains(keyword)) {
                    found.add(e);
                }
            }
            return page(found, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
    }

    /** Page 1 of a channel with cards: its cards first, a live card with the reader's reminder. */
    private Reply withCards(Reply reply, String channelId, Request r) {
        JsonArray cards = feeds.get(channelId == null ? "" : channelId);
        if (cards == null || r.intParam("pageNum", 1) != 1 || reply.code != 200) {
            return reply;
        }
        JsonObject o = JsonParser.parseString(new String(reply.bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray list = new JsonArray();
        String owner = Store.owner(r.params());
        for (JsonElement e : cards) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            if (card.get("contentType").getAsInt() == 7) {
                card.getAsJsonObject("data").addProperty("isAppointment",
                        store.isMarked(owner, ADVANCE, card.get("id").getAsString()) ? 1 : 0);
            }
            list.add(card);
        }
        if (o.has("list")) {
            list.addAll(o.getAsJsonArray("list"));
        }
        o.add("list", list);
        o.addProperty("total", (o.has("total") ? o.get("total").getAsInt() : 0) + cards.size());
        return Reply.ok(o);
    }

    private static Reply page(JsonArray arr, int pageNum, int pageSize) {
        pageNum = Math.max(1, pageNum);
        pageSize = pageSize <= 0 ? 20 : pageSize;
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
}
