package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.spec.KeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Radio and TV (dao/api/RtfApi and the two "ForRft" calls of the auxiliary API): live channels by
 * type, level and area, each channel's EPG for a day, the on-demand programmes (by category, without
 * category, by keyword), their episodes with a play count, and the chat comments of a channel or
 * programme. Data: resources/server/rft/rft.json. Comments and play counts live in memory.
 */
final class RftHandlers {
    /** status the presenters treat as success with "no data" */
    static final int NO_DATA = 10404;
    static final int NOT_LOGGED_IN = 3001;

    /**
     * host:port of the chat socket the live screens connect to (NettyService): the system property
     * "server.chat.address" when set, else this program's own ChatSocket on the loopback address
     * ("" when it can't be opened: the screens then run without chat).
     */
    static String chatAddress() {
        String address = System.getProperty("server.chat.address", "");
        if (address.isEmpty()) {
            ChatSocket chat = ChatSocket.get();
            address = chat == null ? "" : chat.address();
        }
        return address;
    }

    private RftHandlers() {
    }

    static void register(Router router, final Store store) {
        final State s = new State(store);

        router.post("rftapi/api/rft/getLiveList", r -> list(s.channelsOfType(r.intParam("type", 0))));
        router.post("rftapi/api/rft/getRadioChannelList", r -> page(s.channelsOfType(2), r));
        router.post("rftapi/api/rft/channel/getChannelLevel", r -> list(s.levels));
        router.post("rftapi/api/rft/channel/getChannelListByLevelCode", r -> {
            String code = r.param("code", "");
            String keyword = r.param("keyword", "");
            int type = r.intParam("channelType", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.channels) {
                if ((code.isEmpty() || code.equals(str(c, "levelCode")))
                        && (type == 0 || type == c.get("type").getAsInt())
                        && (keyword.isEmpty() || str(c, "channelName").contains(keyword))) {
                    out.add(s.channelView(c));
                }
            }
            return page(out, r);
        });
        router.post("rftapi/api/rft/getChannelInArea", r -> list(s.areas));
        router.post("rftapi/api/rft/getRftChannelListByRegion", r -> {
            String area = r.param("areaId", "");
            int type = r.intParam("type", 0);
            int level = r.intParam("level", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.channels) {
                if ((area.isEmpty() || area.equals(str(c, "areaId")))
                        && (type == 0 || type == c.get("type").getAsInt())
                        && (level == 0 || level == c.get("channelLevel").getAsInt())) {
                    out.add(s.channelView(c));
                }
            }
            return page(out, r);
        });
        router.post("rftapi/api/rft/getLiveChannelInfo", r -> {
            JsonObject c = s.channel(r.param("channelId"));
            return c == null ? Reply.fail(NO_DATA, "频道不存在") : Reply.ok(s.channelView(c));
        });
        router.post("rftapi/api/rft/getEpgInfo", r -> {
            JsonObject c = s.channel(r.param("channelId"));
            if (c == null) {
                return Reply.fail(NO_DATA, "频道不存在");
            }
            return Reply.ok(s.epg(c, r.param("dateTime", "")));
        });

        // on-demand programmes
        router.post("rftapi/api/rft/isChoiceProgramCategory", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("isCategory", s.categoriesOfType(r.intParam("type", 0)).isEmpty() ? 0 : 1);
            return Reply.ok(o);
        });
        router.post("rftapi/api/rft/getCategoryChoiceProgramList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cat : s.categoriesOfType(r.intParam("type", 0))) {
                List<JsonObject> programs = s.programsOfCategory(str(cat, "categoryId"));
                JsonObject row = new JsonObject();
                row.addProperty("categoryId", str(cat, "categoryId"));
                row.addProperty("category", str(cat, "category"));
                row.addProperty("total", programs.size());
                row.add("programList", array(programs.subList(0, Math.min(8, programs.size()))));
                rows.add(row);
            }
            return page(rows, r);
        });
        Handler uncategorized = r -> page(s.programsOfType(r.intParam("type", 0)), r);
        router.post("rftapi/api/rft/getUncategoryChoiceProgramList", uncategorized);
        router.post("rftapi/api/rft/getChoiceProgramList", uncategorized);
        router.post("rftapi/api/rft/getChoiceProgramListByCategoryId", r ->
                page(s.programsOfCategory(r.param("categoryId", "")), r));
        router.post("rftapi/api/rft/queryByKeyword", r -> {
            String keyword = r.param("keyword", "").trim();
            int type = r.intParam("type", 0);
            List<JsonObject> out = new ArrayList<>();
            if (!keyword.isEmpty()) {
                // live channels come back as programmes that are on air (isLiving 1)
                for (JsonObject c : s.channels) {
                    if ((type == 0 || type == c.get("type").getAsInt()) && str(c, "channelName").contains(keyword)) {
                        out.add(s.channelAsProgram(c));
                    }
                }
                for (JsonObject p : s.programs) {
                    if ((type == 0 || type == p.get("type").getAsInt()) && str(p, "programName").contains(keyword)) {
                        out.add(p);
                    }
                }
            }
            return page(out, r);
        });
        router.post("rftapi/api/rft/getChannelProgramList", r -> {
            String channelId = r.param("channelId", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.programs) {
                if (channelId.equals(str(p, "channelId"))) {
                    out.add(p);
                }
            }
            return page(out, r);
        });
        router.post("rftapi/api/rft/getProgramDetail", r -> {
            JsonObject p = s.program(r.param("programId"));
            if (p == null) {
                return Reply.fail(NO_DATA, "节目不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(p, "id"));
            o.addProperty("channelName", str(p, "programName"));
            o.addProperty("liveProgramName", str(p, "programName"));
            o.addProperty("coverImg", str(p, "cover"));
            o.addProperty("type", p.get("type").getAsInt());
            o.addProperty("roomId", str(p, "roomId"));
            o.addProperty("chatRoomType", p.get("chatRoomType").getAsInt());
            o.addProperty("chatType", p.get("chatType").getAsInt());
            o.addProperty("shareUrl", str(p, "shareUrl"));
            o.addProperty("createtime", str(p, "createtime"));
            o.addProperty("summary", str(p, "summary"));
            o.addProperty("playCount", s.programPlayCount(str(p, "id")));
            return Reply.ok(o);
        });
        router.post("rftapi/api/rft/getProgramVodList", r -> {
            // the id is a programme's, or (from a channel's page) the channel's
            String id = r.param("programId", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : s.vods) {
                if (id.equals(str(v, "programId")) || id.equals(str(v, "channelId"))) {
                    out.add(s.vodView(v));
                }
            }
            JsonObject o = pageObject(out, r);
            return Reply.ok(o);
        });
        router.post("rftapi/api/rft/addPlayCount", r -> {
            String vodId = r.param("vodId", "");
            if (s.vod(vodId) == null) {
                return Reply.fail(NO_DATA, "点播不存在");
            }
            s.playCounts.merge(vodId, 1, Integer::sum);
            JsonObject o = new JsonObject();
            o.addProperty("playCount", s.playCounts.get(vodId));
            return Reply.ok(o);
        });
        router.post("rftapi/api/rft/getCommentActivityList", r -> list(new ArrayList<JsonObject>()));

        // chat comments
        router.post("rftapi/api/rft/doComment", r -> {
            String userId = r.param("userId", "");
            if (userId.isEmpty() || !store.isLoggedIn(userId)) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            String txt = r.param("txt", "").trim();
            if (txt.isEmpty()) {
                return Reply.fail(400, "评论内容不能为空");
            }
            JsonObject user = store.user(userId);
            JsonObject c = new JsonObject();
            c.addProperty("id", "rc-" + (s.comments.size() + 1) + "-" + System.nanoTime());
            c.addProperty("channelId", r.param("channelId", ""));
            c.addProperty("programId", r.param("programId", ""));
            c.addProperty("txt", txt);
            c.addProperty("userId", userId);
            c.addProperty("userName", user == null ? "" : str(user, "username"));
            c.addProperty("userHeadImg", user == null ? "" : str(user, "headimg"));
            c.addProperty("replyId", r.param("replyId", ""));
            c.addProperty("replyUserId", r.param("replyUserId", ""));
            c.addProperty("commentType", r.intParam("commentType", 1));
            c.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            c.addProperty("state", 1);
            synchronized (s) {
                s.comments.add(c);
            }
            // the room of the programme (or else the channel) hears the message at once
            JsonObject room = !str(c, "programId").isEmpty() ? s.program(str(c, "programId")) : s.channel(str(c, "channelId"));
            ChatSocket chat = room == null ? null : ChatSocket.get();
            if (chat != null) {
                JsonObject detail = new JsonObject();
                detail.add("extend", c);
                JsonObject msg = new JsonObject();
                msg.addProperty("msgType", 0);
                msg.addProperty("msg", txt);
                msg.add("detail", detail);
                chat.send(str(room, "roomId"), msg.toString());
            }
            return Reply.ok();
        });
        Handler comments = r -> page(s.commentsOf(r.param("channelId", ""), r.param("programId", "")), r);
        router.post("rftapi/api/rft/getCommentNewList", comments);
        router.post("rftapi/api/rft/getProgramCommentList", comments);
        router.post("rftapi/api/rft/getProgramHistoryCommentList", comments);

        // chat room configuration: who the viewer is, and (DES, keyed by the device id) where the
        // chat socket is
        router.post("auxiliaryapi/api/scene/live/getUserConfigForRft", r -> {
            String userId = r.param("userId", "");
            String device = r.param("appId", r.param("mUserId", ""));
            JsonObject user = userId.isEmpty() ? null : store.user(userId);
            JsonObject data = new JsonObject();
            String id = user == null ? device : userId;
            data.addProperty("userId", id);
            data.addProperty("accid", id);
            data.addProperty("name", user == null ? "游客" : str(user, "username"));
            data.addProperty("headimg", user == null ? "" : str(user, "headimg"));
            data.addProperty("token", chatToken(id));
            String address = chatAddress();
            data.addProperty("url", address.isEmpty() || device.isEmpty() ? "" : desEncrypt(device, address));
            JsonObject o = new JsonObject();
            o.add("data", data);
            return Reply.ok(o);
        });
        // for the tests (the app doesn't call it): how many clients have joined a chat room
        router.post("__chat/members", r -> {
            ChatSocket chat = ChatSocket.get();
            JsonObject o = new JsonObject();
            o.addProperty("members", chat == null ? 0 : chat.members(r.param("roomId", "")));
            return Reply.ok(o);
        });
        router.post("auxiliaryapi/api/scene/live/getIMRequestAddrForRft", r -> {
            JsonObject data = new JsonObject();
            String address = chatAddress();
            data.addProperty("addr", address);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return Reply.ok(o);
        });
    }

    /** The chat token the IM-config answer gives id (a user id or a device id). */
    static String chatToken(String id) {
        return "rft-" + Integer.toHexString((id + "|rft").hashCode());
    }

    /**
     * The live chat socket (the peer of the app's NettyClient): one JSON text a line. A client's
     * first line is its AutherBean (roomId, token, userId or appId); a right token joins it to the
     * room, a wrong one closes it. Later lines with a msgType go to everyone in the room;
     * "keepalive" is ignored. One socket for the program's life, on a free loopback port.
     */
    static final class ChatSocket {
        private static ChatSocket instance;
        private final java.net.ServerSocket socket;
        private final Map<String, List<java.io.Writer>> rooms = new LinkedHashMap<>();

        static synchronized ChatSocket get() {
            if (instance == null) {
                try {
                    instance = new ChatSocket();
                } catch (java.io.IOException e) {
                    return null;
                }
            }
            return instance;
        }

        private ChatSocket() throws java.io.IOException {
            socket = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
            daemon(() -> {
                while (!socket.isClosed()) {
                    try {
                        java.net.Socket client = socket.accept();
                        daemon(() -> serve(client));
                    } catch (java.io.IOException e) {
                        return;
                    }
                }
            });
        }

        private static void daemon(Runnable r) {
            Thread t = new Thread(r, "rft-chat");
            t.setDaemon(true);
            t.start();
        }

        String address() {
            return socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort();
        }

        private void serve(java.net.Socket client) {
            String room = null;
            java.io.Writer out = null;
            try (java.net.Socket c = client) {
                java.io.BufferedReader in = new java.io.BufferedReader(
                        new java.io.InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
                out = new java.io.OutputStreamWriter(c.getOutputStream(), StandardCharsets.UTF_8);
                String line;
                while ((line = in.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || "keepalive".equals(line)) {
                        continue;
                    }
                    JsonObject o;
                    try {
                        o = com.google.gson.JsonParser.parseString(line).getAsJsonObject();
                    } catch (RuntimeException e) {
                        continue;
                    }
                    if (room == null) {
                        String id = str(o, "userId").isEmpty() ? str(o, "appId") : str(o, "userId");
                        if (str(o, "roomId").isEmpty() || !chatToken(id).equals(str(o, "token"))) {
                            return;
                        }
                        room = str(o, "roomId");
                        synchronized (this) {
                            rooms.computeIfAbsent(room, k -> new ArrayList<>()).add(out);
                        }
                    } else if (o.has("msgType")) {
                        send(room, line);
                    }
                }
            } catch (java.io.IOException e) {
                // the client went away
            } finally {
                if (room != null) {
                    synchronized (this) {
                        rooms.get(room).remove(out);
                    }
                }
            }
        }

        synchronized int members(String room) {
            return rooms.getOrDefault(room, new ArrayList<>()).size();
        }

        /** Sends line to everyone in room; returns how many heard it. */
        synchronized int send(String room, String line) {
            int n = 0;
            for (java.io.Writer w : new ArrayList<>(rooms.getOrDefault(room, new ArrayList<>()))) {
                try {
                    w.write(line + "\n");
                    w.flush();
                    n++;
                } catch (java.io.IOException e) {
                    rooms.get(room).remove(w);
                }
            }
            return n;
        }
    }

    // ---- state ----

    private static final class State {
        final List<JsonObject> channels = new ArrayList<>();
        final List<JsonObject> levels = new ArrayList<>();
        final List<JsonObject> areas = new ArrayList<>();
        final List<JsonObject> epgTemplate = new ArrayList<>();
        final List<JsonObject> categories = new ArrayList<>();
        final List<JsonObject> programs = new ArrayList<>();
        final List<JsonObject> vods = new ArrayList<>();
        final List<JsonObject> comments = new ArrayList<>();
        final Map<String, Integer> playCounts = new java.util.concurrent.ConcurrentHashMap<>();

        State(Store store) {
            JsonObject data = store.load("rft/rft.json").getAsJsonObject();
            fill(channels, data, "channels");
            fill(levels, data, "levels");
            fill(areas, data, "areas");
            fill(epgTemplate, data, "epg");
            fill(categories, data, "categories");
            fill(programs, data, "programs");
            fill(vods, data, "vods");
            fill(comments, data, "comments");
        }

        private static void fill(List<JsonObject> into, JsonObject data, String key) {
            for (JsonElement e : data.getAsJsonArray(key)) {
                into.add(e.getAsJsonObject());
            }
        }

        List<JsonObject> channelsOfType(int type) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : channels) {
                if (type == 0 || type == c.get("type").getAsInt()) {
                    out.add(channelView(c));
                }
            }
            return out;
        }

        JsonObject channel(String id) {
            return byId(channels, "id", id);
        }

        JsonObject program(String id) {
            return byId(programs, "id", id);
        }

        JsonObject vod(String id) {
            return byId(vods, "id", id);
        }

        /** The channel with the programme now on air (from today's EPG). */
        JsonObject channelView(JsonObject c) {
            JsonObject o = c.deepCopy();
            JsonObject now = onAir();
            if (now != null) {
                o.addProperty("liveProgramName", str(now, "title"));
            }
            return o;
        }

        JsonObject channelAsProgram(JsonObject c) {
            JsonObject p = new JsonObject();
            p.addProperty("id", str(c, "id"));
            p.addProperty("channelId", str(c, "id"));
            p.addProperty("programName", str(c, "channelName"));
            p.addProperty("cover", str(c, "coverImg"));
            p.addProperty("type", c.get("type").getAsInt());
            p.addProperty("isLiving", 1);
            p.addProperty("roomId", str(c, "roomId"));
            p.addProperty("chatRoomType", c.get("chatRoomType").getAsInt());
            p.addProperty("chatType", c.get("chatType").getAsInt());
            p.addProperty("shareUrl", str(c, "shareUrl"));
            return p;
        }

        JsonObject vodView(JsonObject v) {
            JsonObject o = v.deepCopy();
            o.addProperty("playCount", playCounts.getOrDefault(str(v, "id"), 0));
            return o;
        }

        int programPlayCount(String programId) {
            int n = 0;
            for (JsonObject v : vods) {
                if (programId.equals(str(v, "programId"))) {
                    n += playCounts.getOrDefault(str(v, "id"), 0);
                }
            }
            return n;
        }

        List<JsonObject> categoriesOfType(int type) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : categories) {
                if (type == 0 || type == c.get("type").getAsInt()) {
                    out.add(c);
                }
            }
            return out;
        }

        List<JsonObject> programsOfType(int type) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : programs) {
                if (type == 0 || type == p.get("type").getAsInt()) {
                    out.add(p);
                }
            }
            return out;
        }

        List<JsonObject> programsOfCategory(String categoryId) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : programs) {
                if (categoryId.equals(str(p, "categoryId"))) {
                    out.add(p);
                }
            }
            return out;
        }

        /** Newest first. A programme's comments when a programme id is given, else the channel's. */
        synchronized List<JsonObject> commentsOf(String channelId, String programId) {
            List<JsonObject> out = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i);
                boolean match = !programId.isEmpty() ? programId.equals(str(c, "programId"))
                        : !channelId.isEmpty() && channelId.equals(str(c, "channelId"));
                if (match) {
                    out.add(c);
                }
            }
            return out;
        }

        private JsonObject onAir() {
            Calendar cal = Calendar.getInstance();
            String hm = String.format(Locale.ROOT, "%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
            for (JsonObject e : epgTemplate) {
                if (hm.compareTo(str(e, "start")) >= 0 && hm.compareTo(str(e, "end")) < 0) {
                    return e;
                }
            }
            return null;
        }

        /** The channel's schedule for a day (yyyy-MM-dd; today when absent or unreadable). */
        JsonObject epg(JsonObject channel, String dateTime) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            Date date;
            try {
                date = day.parse(dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime);
            } catch (Exception e) {
                date = new Date();
            }
            String dayText = day.format(date);
            SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
            JsonArray list = new JsonArray();
            int i = 0;
            for (JsonObject e : epgTemplate) {
                i++;
                JsonObject o = new JsonObject();
                String id = str(channel, "id") + "-" + dayText.replace("-", "") + "-" + i;
                o.addProperty("id", id);
                o.addProperty("title", str(e, "title"));
                try {
                    o.addProperty("startTime", full.parse(dayText + " " + str(e, "start")).getTime());
                    o.addProperty("endTime", full.parse(dayText + " " + str(e, "end")).getTime());
                } catch (Exception ex) {
                    o.addProperty("startTime", 0);
                    o.addProperty("endTime", 0);
                }
                o.addProperty("playUrl", str(channel, "url"));
                o.addProperty("playBackUrl", str(channel, "url") + "?playback=" + id);
                o.addProperty("coverImg", str(channel, "coverImg"));
                o.addProperty("createtime", dayText + " 00:00:00");
                list.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("dateTime", dayText);
            out.add("list", list);
            return out;
        }
    }

    // ---- helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject byId(List<JsonObject> list, String key, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject o : list) {
            if (id.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static Reply list(List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.add("list", array(items));
        return Reply.ok(o);
    }

    /** One page (pageNum from 1, pageSize default 10) with pageNum, pageSize, pages and total. */
    static JsonObject pageObject(List<JsonObject> items, Request r) {
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = r.intParam("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        int from = Math.min(items.size(), (pageNum - 1) * pageSize);
        int to = Math.min(items.size(), from + pageSize);
        JsonObject o = new JsonObject();
        o.add("list", array(items.subList(from, to)));
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("pages", (items.size() + pageSize - 1) / pageSize);
        o.addProperty("total", items.size());
        return o;
    }

    static Reply page(List<JsonObject> items, Request r) {
        return Reply.ok(pageObject(items, r));
    }

    /**
     * The app's DesUtils in reverse: DES/ECB/PKCS5 with the key mapped through its substitution
     * table, Base64 text.
     */
    static String desEncrypt(String key, String text) {
        try {
            KeySpec spec = new DESKeySpec(mapKey(key, 8).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(spec));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    private static final List<String> SOURCE = Arrays.asList("a", "b", "c", "d", "e", "f", "j", "h", "i", "g", "k",
            "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "0");
    private static final String[] MAPPED = {"b", "c", "d", "o", "e", "f", "j", "a", "p", "l", "m", "n", "k", "r",
            "s", "2", "3", "t", "5", "6", "7", "u", "v", "0", "w", "x", "y", "z", "1", "4", "q", "h", "i", "g", "8", "9"};

    static String mapKey(String key, int keyLength) {
        key = key.toLowerCase(Locale.ROOT);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < key.length(); i++) {
            int index = SOURCE.indexOf(String.valueOf(key.charAt(i)));
            out.append(MAPPED[index]);
            if (i > keyLength - 2) {
                break;
            }
        }
        return out.toString();
    }
}
