package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The civilization-practice centre (nacpcapi): stations and institutes with their volunteer teams
 * and places, practice activities and sign-up, activity results and their likes, practice-base
 * bookings (each base takes dayLimit bookings a day; a full day is refused), and adding an
 * activity to my calendar (contentapi/api/calendar). Seed data: resources/server/practice/practice.json.
 */
final class PracticeHandlers {
    static final int NOT_LOGGED_IN = 401;
    static final int NOT_FOUND = 1201;
    static final int FULL = 1202;
    static final int ALREADY = 1203;
    static final int BAD_BOOKING = 1204;

    private PracticeHandlers() {
    }

    private static final class State {
        /** activity id -> user ids signed up */
        final Map<String, List<String>> signUps = new HashMap<>();
        /** bookings by id, oldest first */
        final Map<String, JsonObject> bookings = new LinkedHashMap<>();
        /** result id -> user ids that liked it */
        final Map<String, Set<String>> likes = new HashMap<>();
        int nextBooking = 1;
    }

    static void register(Router router, final Store store) {
        final JsonObject seed = store.load("practice/practice.json").getAsJsonObject();
        final JsonArray stations = seed.getAsJsonArray("stations");
        final JsonArray teams = seed.getAsJsonArray("teams");
        final JsonArray places = seed.getAsJsonArray("places");
        final JsonArray bases = seed.getAsJsonArray("bases");
        final JsonArray actions = seed.getAsJsonArray("actions");
        final JsonArray results = seed.getAsJsonArray("results");
        final State state = new State();

        router.post("nacpcapi/api/organization/queryStationList", request -> list(stations));
        router.post("nacpcapi/api/organization/queryInstituteAffiliated", request -> {
            String id = request.param("id", "");
            if (byId(stations, id) == null) {
                return Reply.fail(NOT_FOUND, "实践所站不存在");
            }
            JsonObject o = new JsonObject();
            o.add("teamList", withField(teams, "stationId", id));
            o.add("placeList", withField(places, "stationId", id));
            return Reply.ok(o);
        });
        router.post("nacpcapi/api/organization/queryVolunteerTeamInfoById", request -> one(teams, request.param("id", "")));
        router.post("nacpcapi/api/organization/queryPlaceInfoById", request -> one(places, request.param("id", "")));

        // activities: the sign-up count and mine come from the sign-ups made here
        router.post("nacpcapi/api/activity/getBaseActivityList", request -> {
            JsonArray out = new JsonArray();
            synchronized (state) {
                for (JsonElement e : actions) {
                    out.add(action(state, store, e.getAsJsonObject(), ""));
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", out);
            return Reply.ok(o);
        });
        router.post("nacpcapi/api/activity/getBaseActivityById", request -> {
            JsonObject a = byId(actions, request.param("id", ""));
            if (a == null) {
                return Reply.fail(NOT_FOUND, "活动不存在");
            }
            synchronized (state) {
                return Reply.ok(action(state, store, a, request.param("userId", "")));
            }
        });
        router.post("nacpcapi/api/activity/signUpActivityById", request -> {
            String userId = request.param("userId", "");
            if (userId.isEmpty() || !store.isLoggedIn(userId)) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            JsonObject a = byId(actions, request.param("id", ""));
            if (a == null) {
                return Reply.fail(NOT_FOUND, "活动不存在");
            }
            synchronized (state) {
                List<String> users = state.signUps.computeIfAbsent(a.get("id").getAsString(), k -> new ArrayList<>());
                if (users.contains(userId)) {
                    return Reply.fail(ALREADY, "您已报名");
                }
                if (users.size() >= a.get("limitCount").getAsInt()) {
                    return Reply.fail(FULL, "报名人数已满");
                }
                users.add(userId);
            }
            return Reply.ok();
        });

        // results and likes (the seed count plus the likes given here)
        router.post("nacpcapi/api/activity/getActivityResultList", request -> {
            String userId = request.param("userId", "");
            JsonArray out = new JsonArray();
            synchronized (state) {
                for (JsonElement e : results) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    Set<String> users = state.likes.getOrDefault(r.get("id").getAsString(), new TreeSet<>());
                    r.addProperty("praiseCount", r.get("praiseCount").getAsInt() + users.size());
                    r.addProperty("isPraise", users.contains(userId) ? 1 : 0);
                    out.add(r);
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", out);
            return Reply.ok(o);
        });
        router.post("nacpcapi/api/activity/givePraise", request -> praise(state, store, results, request, true));
        router.post("nacpcapi/api/activity/cancelPraise", request -> praise(state, store, results, request, false));

        // calendar: an activity in my calendar is a mark of kind "calendar"
        router.post("contentapi/api/calendar/subscribeActivity", request -> calendar(store, request, true));
        router.post("contentapi/api/calendar/unsubscribeActivity", request -> calendar(store, request, false));

        // practice bases and bookings
        router.post("nacpcapi/api/base/getPracticeBaseList", request -> list(bases));
        router.post("nacpcapi/api/base/getDateForIReservationList", request -> {
            String baseId = request.param("baseId", "");
            JsonObject base = byId(bases, baseId);
            if (base == null) {
                return Reply.fail(NOT_FOUND, "基地不存在");
            }
            Map<String, Integer> perDay = new LinkedHashMap<>();
            synchronized (state) {
                for (JsonObject b : state.bookings.values()) {
                    if (baseId.equals(b.get("baseId").getAsString())) {
                        perDay.merge(b.get("date").getAsString(), 1, Integer::sum);
                    }
                }
            }
            JsonArray full = new JsonArray();
            perDay.forEach((day, n) -> {
                if (n >= base.get("dayLimit").getAsInt()) {
                    full.add(day);
                }
            });
            JsonObject o = new JsonObject();
            o.add("fullDates", full);
            return Reply.ok(o);
        });
        router.post("nacpcapi/api/base/getReservationInfoByDate", request -> {
            String userId = request.param("userId", "");
            JsonArray out = new JsonArray();
            synchronized (state) {
                for (JsonObject b : state.bookings.values()) {
                    if (userId.equals(b.get("userId").getAsString())) {
                        out.add(b.deepCopy());
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", out);
            return Reply.ok(o);
        });
        router.post("nacpcapi/api/base/addReservation", request -> book(state, store, bases, request, null));
        router.post("nacpcapi/api/base/editReservation", request -> {
            synchronized (state) {
                JsonObject old = state.bookings.get(request.param("id", ""));
                if (old == null || !old.get("userId").getAsString().equals(request.param("userId", ""))) {
                    return Reply.fail(NOT_FOUND, "预约不存在");
                }
                return book(state, store, bases, request, old);
            }
        });
    }

    /** Adds a booking, or moves old to the request's base, date and head count. */
    private static Reply book(State state, Store store, JsonArray bases, Request request, JsonObject old) {
        String userId = request.param("userId", "");
        if (userId.isEmpty() || !store.isLoggedIn(userId)) {
            return Reply.fail(NOT_LOGGED_IN, "请先登录");
        }
        JsonObject base = byId(bases, request.param("baseId", ""));
        String date = request.param("date", "");
        int people = request.intParam("peopleNum", 0);
        if (base == null || !date.matches("\\d{4}-\\d{2}-\\d{2}") || people <= 0) {
            return Reply.fail(BAD_BOOKING, "请选择基地并填写正确的日期和人数");
        }
        synchronized (state) {
            int taken = 0;
            for (JsonObject b : state.bookings.values()) {
                if (b != old && b.get("baseId").equals(base.get("id")) && date.equals(b.get("date").getAsString())) {
                    taken++;
                }
            }
            if (taken >= base.get("dayLimit").getAsInt()) {
                return Reply.fail(FULL, "该日期已约满，请选择其他日期");
            }
            JsonObject b = old != null ? old : new JsonObject();
            if (old == null) {
                b.addProperty("id", "bk-" + state.nextBooking++);
                b.addProperty("userId", userId);
                state.bookings.put(b.get("id").getAsString(), b);
            }
            b.add("baseId", base.get("id"));
            b.add("baseName", base.get("name"));
            b.addProperty("date", date);
            b.addProperty("peopleNum", people);
        }
        return Reply.ok();
    }

    private static JsonObject action(State state, Store store, JsonObject a, String userId) {
        JsonObject o = a.deepCopy();
        List<String> users = state.signUps.get(a.get("id").getAsString());
        o.addProperty("signUpCount", users == null ? 0 : users.size());
        o.addProperty("isSignUp", users != null && users.contains(userId) ? 1 : 0);
        o.addProperty("subscribeState", !userId.isEmpty() && store.isMarked(userId, "calendar", a.get("id").getAsString()) ? 3 : 2);
        return o;
    }

    private static Reply praise(State state, Store store, JsonArray results, Request request, boolean on) {
        String userId = request.param("userId", "");
        if (userId.isEmpty() || !store.isLoggedIn(userId)) {
            return Reply.fail(NOT_LOGGED_IN, "请先登录");
        }
        String id = request.param("id", "");
        if (byId(results, id) == null) {
            return Reply.fail(NOT_FOUND, "成果不存在");
        }
        synchronized (state) {
            Set<String> users = state.likes.computeIfAbsent(id, k -> new TreeSet<>());
            if (on ? !users.add(userId) : !users.remove(userId)) {
                return Reply.fail(ALREADY, on ? "您已点过赞" : "您还没有点赞");
            }
        }
        return Reply.ok();
    }

    private static Reply calendar(Store store, Request request, boolean on) {
        String userId = request.param("userId", "");
        if (userId.isEmpty() || !store.isLoggedIn(userId)) {
            return Reply.fail(NOT_LOGGED_IN, "请先登录");
        }
        if (!store.mark(userId, "calendar", request.param("contentId", ""), on)) {
            return Reply.fail(ALREADY, on ? "已在日历中" : "不在日历中");
        }
        return Reply.ok();
    }

    private static Reply list(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("list", items.deepCopy());
        return Reply.ok(o);
    }

    private static Reply one(JsonArray items, String id) {
        JsonObject o = byId(items, id);
        return o == null ? Reply.fail(NOT_FOUND, "内容不存在") : Reply.ok(o);
    }

    private static JsonArray withField(JsonArray items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
