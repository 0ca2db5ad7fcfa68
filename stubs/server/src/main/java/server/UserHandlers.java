package server;

import com.google.gson.JsonObject;

/**
 * Member calls. At the program's start the user information is asked for; it is refused
 * (status 3001, which makes the app log the user out) unless that user is logged in. The
 * login calls (sendAuthCode, v3/doMLogin...) come with the user part and call store.logIn.
 * Also the praised/collected ids the app loads at start (Store marks; the praise and collect
 * calls of the news and media parts change them).
 */
final class UserHandlers {
    /** the platform's "not logged in / session expired" status */
    static final int NOT_LOGGED_IN = 3001;
    /** kinds of Store marks, as named in PraisedCollectedResponse without "List" */
    static final String[] MARK_KINDS = {"contentCollect", "contentPraise", "mpContentCollect",
            "mpContentPraise", "mpQuestionPraise", "livePraise"};

    private UserHandlers() {
    }

    static void register(Router router, final Store store) {
        // v3 calls send every value Base64-encoded except apiSign
        router.post("memberapi/api/member/v3/getInfo", request -> {
            String userId = request.base64Param("userId");
            if (userId == null || userId.isEmpty() || !store.isLoggedIn(userId)) {
                return Reply.fail(NOT_LOGGED_IN, "用户未登录");
            }
            JsonObject user = store.user(userId);
            if (user == null) {
                return Reply.fail(NOT_LOGGED_IN, "用户不存在");
            }
            // the app reads only whether a password is set ("1"), never the password itself
            user.addProperty("password", user.has("password") && !user.get("password").getAsString().isEmpty() ? "1" : "0");
            return Reply.ok(user);
        });

        // the ids the user (or, before login, the device) praised and collected, each kind as a
        // list of ids (PraisedCollectedResponse has List<String> fields)
        router.post("auxiliaryapi/api/content/getPraisesAndCollect", request -> {
            String owner = Store.owner(request.params());
            JsonObject o = new JsonObject();
            for (String kind : MARK_KINDS) {
                o.add(kind + "List", Reply.GSON.toJsonTree(store.marked(owner, kind)));
            }
            return Reply.ok(o);
        });
    }
}
