package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The service hall: service groups by level (getLevelAndServiceList with pid), the services of a
 * group (getServiceListByGroupId), the web pages the services open, and the partner platforms'
 * auto-login (getAutoLoginUrl hands a one-time ticket to a signed-in user; the platform page
 * "hall/platform/<application>" takes it once and says who is signed in), and the uni
 * mini-programs' version check (auth/authentication gives a token, system/applet/checkVersion needs it),
 * and other sites' information (name, logo, app download) for their paid content.
 * Seed data: resources/server/hall/services.json.
 */
final class HallHandlers {
    static final int NOT_LOGGED_IN = 401;
    static final int NO_SUCH_APPLICATION = 1101;
    static final int NO_SUCH_GROUP = 1102;

    /** Partner platforms that accept an auto-login ticket. */
    private static final String[] APPLICATIONS = {"integralshop", "ryplatform", "mall"};

    private HallHandlers() {
    }

    private static final class State {
        /** ticket -> "application|userId"; a ticket is used up by the platform page */
        final Map<String, String> tickets = new HashMap<>();
        /** access tokens handed out by auth/authentication */
        final java.util.Set<String> tokens = new java.util.HashSet<>();
        final SecureRandom random = new SecureRandom();
    }

    static void register(Router router, final Store store) {
        final JsonObject seed = store.load("hall/services.json").getAsJsonObject();
        final JsonArray groups = seed.getAsJsonArray("groups");
        final JsonArray services = seed.getAsJsonArray("services");
        final JsonObject pages = seed.getAsJsonObject("pages");
        final JsonObject applets = seed.getAsJsonObject("applets");
        final State state = new State();

        // groups under pid (root when empty); a group without children carries its services
        router.post("serviceapi/api/service/getLevelAndServiceList", request -> {
            String pid = request.param("pid", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : groups) {
                JsonObject g = e.getAsJsonObject();
                if (pid.equals(g.get("pid").getAsString())) {
                    JsonObject copy = g.deepCopy();
                    copy.remove("pid");
                    copy.add("serviceList", servicesOf(services, g.get("id").getAsString()));
                    list.add(copy);
                }
            }
            if (!pid.isEmpty() && list.size() == 0 && !hasGroup(groups, pid)) {
                return Reply.fail(NO_SUCH_GROUP, "分组不存在");
            }
            JsonObject o = new JsonObject();
            // level 1: one page with every group; deeper trees page by group
            o.addProperty("level", depth(groups, pid));
            o.add("list", list);
            return Reply.ok(o);
        });

        router.post("serviceapi/api/service/getServiceListByGroupId", request -> {
            String groupId = request.param("groupId", "");
            if (!hasGroup(groups, groupId)) {
                return Reply.fail(NO_SUCH_GROUP, "分组不存在");
            }
            JsonObject o = new JsonObject();
            o.add("list", servicesOf(services, groupId));
            return Reply.ok(o);
        });

        // the pages that URL services and the annual report open
        router.prefix("GET", "hall/page/", request -> {
            String name = request.tail();
            if (!pages.has(name)) {
                return Reply.httpError(404, "not found");
            }
            return Reply.text("text/html; charset=utf-8", html(pages.get(name).getAsString()));
        });

        router.post("shopapi/api/ryPlatform/getAutoLoginUrl", request -> {
            String userId = request.param("userId");
            if (!store.isLoggedIn(userId)) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            String application = request.param("application", "");
            if (!known(application)) {
                return Reply.fail(NO_SUCH_APPLICATION, "未知的应用");
            }
            String ticket = Long.toHexString(state.random.nextLong()) + Long.toHexString(state.random.nextLong());
            synchronized (state) {
                state.tickets.put(ticket, application + "|" + userId);
            }
            JsonObject data = new JsonObject();
            data.addProperty("ticket", ticket);
            data.addProperty("application", application);
            JsonObject response = new JsonObject();
            response.addProperty("baseUrl", store.baseUrl() + "hall/platform/" + application);
            response.add("data", data);
            // the app reads this body as it is (MainRepository.getAutoLoginUrl keeps it as a string)
            return Reply.json(response);
        });

        // mini-programs (uni): the big-data platform's token, then the version of an applet
        router.post("auth/authentication", request -> {
            JsonObject body = jsonBody(request);
            if (!body.has("apiKey") || body.get("apiKey").isJsonNull() || body.get("apiKey").getAsString().isEmpty()) {
                return Reply.fail(NOT_LOGGED_IN, "apiKey missing");
            }
            String token = Long.toHexString(state.random.nextLong()) + Long.toHexString(state.random.nextLong());
            synchronized (state) {
                state.tokens.add(token);
            }
            JsonObject data = new JsonObject();
            data.addProperty("access_token", token);
            data.addProperty("expires_in", 7200);
            data.addProperty("expires_time", System.currentTimeMillis() + 7200_000L);
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.add("data", data);
            return Reply.ok(o);
        });
        router.post("system/applet/checkVersion", request -> {
            boolean valid;
            synchronized (state) {
                valid = state.tokens.contains(request.header("Authorization"));
            }
            if (!valid) {
                return Reply.fail(NOT_LOGGED_IN, "token invalid");
            }
            JsonObject body = jsonBody(request);
            String appId = body.has("appId") && !body.get("appId").isJsonNull() ? body.get("appId").getAsString() : "";
            if (!applets.has(appId)) {
                return Reply.fail(NO_SUCH_APPLICATION, "小程序不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.add("data", applets.get(appId).getAsJsonObject().deepCopy());
            return Reply.ok(o);
        });

        // another site's information (json/config/<siteId>/site.sitejson): its paid content is read
        // in that site's own app
        final JsonObject sites = seed.getAsJsonObject("sites");
        router.prefix("GET", "json/config/", request -> {
            String tail = request.tail();
            String siteId = tail.endsWith("/site.sitejson") ? tail.substring(0, tail.length() - "/site.sitejson".length()) : "";
            if (!sites.has(siteId)) {
                return Reply.httpError(404, "not found");
            }
            return Reply.ok(sites.get(siteId).getAsJsonObject());
        });

        // the partner platform: a valid ticket signs its user in, once
        router.prefix("GET", "hall/platform/", request -> {
            String application = request.tail();
            String ticket = request.param("ticket", "");
            String owner;
            synchronized (state) {
                owner = state.tickets.remove(ticket);
            }
            if (owner == null || !owner.startsWith(application + "|")) {
                return Reply.httpError(403, "ticket invalid or used");
            }
            String userId = owner.substring(owner.indexOf('|') + 1);
            return Reply.text("text/html; charset=utf-8", html(application + " signed in: " + userId));
        });
    }

    private static JsonObject jsonBody(Request request) {
        try {
            JsonElement e = com.google.gson.JsonParser.parseString(request.bodyText());
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static boolean known(String application) {
        for (String a : APPLICATIONS) {
            if (a.equals(application)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasGroup(JsonArray groups, String id) {
        for (JsonElement e : groups) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** 1 when no group under pid has children, else 2. */
    private static int depth(JsonArray groups, String pid) {
        for (JsonElement e : groups) {
            JsonObject g = e.getAsJsonObject();
            if (pid.equals(g.get("pid").getAsString()) && g.get("isHaveChild").getAsInt() == 1) {
                return 2;
            }
        }
        return pid.isEmpty() ? 2 : 1;
    }

    private static JsonArray servicesOf(JsonArray services, String groupId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : services) {
            JsonObject s = e.getAsJsonObject();
            if (groupId.equals(s.get("groupId").getAsString())) {
                JsonObject copy = s.deepCopy();
                copy.remove("groupId");
                list.add(copy);
            }
        }
        return list;
    }

    private static String html(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + body
                + "</title></head><body><p>" + body + "</p></body></html>";
    }
}
