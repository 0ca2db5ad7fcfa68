package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Media-account certification (dao/api/MpApi, mp/media/*): the phone check, SMS codes, media types
 * (groups), services (permissions), the region tree, logo and letter-of-introduction uploads,
 * applying for or modifying an account, and the list of audit results with their read state.
 * Data: resources/server/certification/certification.json; codes and applications live in memory.
 * A new application stays "checking" (auditStatus 0) until audited; nothing here approves it.
 */
public final class CertificationHandlers {
    static final int NO_DATA = 10404;
    static final int NOT_LOGGED_IN = 3001;
    static final int BAD_CODE = 10401;
    static final int BAD_PARAM = 10400;

    /** SMS codes sent, by phone: the last one counts (read by tests in place of the phone). */
    private static final Map<String, String> CODES = new HashMap<>();

    private CertificationHandlers() {
    }

    /** The last SMS code sent to phone, or null. */
    public static synchronized String sentCode(String phone) {
        return CODES.get(phone);
    }

    static void register(Router router, final Store store) {
        final State s = new State(store);

        // a static file: the bare array of provinces with their cities and counties
        router.get("ugc/mp/media/area/area.json", r -> Reply.json(s.areas));
        router.post("mpapi/api/mp/media/getGroup", r -> RftHandlers.list(s.groups));
        router.post("mpapi/api/mp/media/getMediaService", r -> RftHandlers.list(s.services));
        router.post("mpapi/api/mp/media/verifyPhone", r -> {
            // 0 in audit, 1 already an account, 2 refused before, 3 new
            String phone = r.param("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail(BAD_PARAM, "请输入正确的手机号");
            }
            JsonObject app = s.latestByPhone(phone);
            String status = app == null ? "3" : "1".equals(str(app, "auditStatus")) ? "1"
                    : "2".equals(str(app, "auditStatus")) ? "2" : "0";
            JsonObject o = new JsonObject();
            o.addProperty("phoneStatus", status);
            return Reply.ok(o);
        });
        router.post("mpapi/api/mp/media/sendAuthCode", r -> {
            String phone = r.param("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail(BAD_PARAM, "请输入正确的手机号");
            }
            synchronized (CertificationHandlers.class) {
                CODES.put(phone, String.format(Locale.ROOT, "%06d", s.random.nextInt(1000000)));
            }
            JsonObject o = new JsonObject();
            o.addProperty("msg", "验证码已发送");
            return Reply.ok(o);
        });
        // what the phone would have received (this stand-in's SMS gateway for media-account codes)
        router.get("sms/mp/outbox", r -> {
            JsonObject o = new JsonObject();
            JsonArray codes = new JsonArray();
            String sent = sentCode(r.param("phone", ""));
            if (sent != null) {
                codes.add(sent);
            }
            o.add("codes", codes);
            return Reply.ok(o);
        });
        router.post("mpapi/api/mp/media/checkAuthCode", r -> {
            String code = r.param("inputCode", r.param("authCode", r.param("code", "")));
            return codeMatches(r.param("phone", ""), code) ? Reply.ok() : Reply.fail(BAD_CODE, "验证码错误");
        });
        router.post("mpapi/api/mp/media/uploadMediaIconUrl", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("mediaIconUrl", store.baseUrl() + "img/media-icon-" + s.next() + ".png");
            return Reply.ok(o);
        });
        router.post("mpapi/api/mp/media/getMissiveUrl", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", "");
            o.addProperty("url", store.baseUrl() + "files/missive-template.doc");
            return Reply.ok(o);
        });
        router.post("mpapi/api/mp/media/uploadMissive", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", "missive-" + s.next());
            o.addProperty("url", store.baseUrl() + "files/missive-" + s.next() + ".jpg");
            return Reply.ok(o);
        });
        router.post("mpapi/api/mp/media/applyMedia", r -> s.apply(r, false));
        router.post("mpapi/api/mp/media/modifyApplyMedia", r -> s.apply(r, true));
        router.get("mpapi/api/mp/media/registerMedia", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("mediaId", "m" + s.next());
            return Reply.ok(o);
        });
        router.post("mpapi/api/mp/media/getApplyResultList", r -> {
            String userId = r.param("userId", "");
            if (userId.isEmpty()) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            return RftHandlers.page(s.byUser(userId), r);
        });
        router.post("mpapi/api/mp/media/getAuditStatus", r -> {
            String userId = r.param("userId", "");
            List<JsonObject> apps = s.byUser(userId);
            if (apps.isEmpty()) {
                return Reply.fail(NO_DATA, "暂无认证");
            }
            JsonObject last = apps.get(0);
            boolean unread = false;
            for (JsonObject a : apps) {
                unread |= "0".equals(str(a, "readStatus"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("auditStatus", str(last, "auditStatus"));
            o.addProperty("mediaType", str(last, "mediaType"));
            o.addProperty("auditReason", str(last, "auditReason"));
            o.addProperty("hasNewAudit", unread ? "1" : "0");
            return Reply.ok(o);
        });
        router.post("mpapi/api/mp/media/readAudit", r -> {
            String userId = r.param("userId", "");
            String id = r.param("id", "");
            int marked = 0;
            for (JsonObject a : s.byUser(userId)) {
                if (id.isEmpty() || id.equals(str(a, "id"))) {
                    a.addProperty("readStatus", "1");
                    marked++;
                }
            }
            return marked == 0 ? Reply.fail(NO_DATA, "暂无认证") : Reply.ok();
        });
    }

    static synchronized boolean codeMatches(String phone, String code) {
        String sent = CODES.get(phone);
        return sent != null && !code.isEmpty() && sent.equals(code);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static final class State {
        final JsonArray areas;
        final List<JsonObject> groups = new ArrayList<>();
        final List<JsonObject> services = new ArrayList<>();
        final List<JsonObject> applications = new ArrayList<>();
        final SecureRandom random = new SecureRandom();
        private int seq = 1;

        State(Store store) {
            JsonObject data = store.load("certification/certification.json").getAsJsonObject();
            areas = data.getAsJsonArray("areas");
            for (JsonElement e : data.getAsJsonArray("groups")) {
                groups.add(e.getAsJsonObject());
            }
            for (JsonElement e : data.getAsJsonArray("services")) {
                services.add(e.getAsJsonObject());
            }
        }

        synchronized int next() {
            return seq++;
        }

        synchronized JsonObject latestByPhone(String phone) {
            for (int i = applications.size() - 1; i >= 0; i--) {
                if (phone.equals(str(applications.get(i), "mediaPhone"))) {
                    return applications.get(i);
                }
            }
            return null;
        }

        /** A user's applications, newest first, as the audit list shows them. */
        synchronized List<JsonObject> byUser(String userId) {
            List<JsonObject> out = new ArrayList<>();
            for (int i = applications.size() - 1; i >= 0; i--) {
                JsonObject a = applications.get(i);
                if (!userId.isEmpty() && userId.equals(str(a, "proposerId"))) {
                    out.add(a);
                }
            }
            return out;
        }

        /**
         * Applies for (or modifies) an account: the proposer must be signed in, the SMS code must
         * be the one sent to the media phone, a name and at least one service are needed.
         */
        synchronized Reply apply(Request r, boolean modify) {
            Map<String, String> f = MeHandlers.multipart(r);
            f.putAll(r.params());
            String proposer = f.getOrDefault("proposerId", f.getOrDefault("userId", ""));
            if (proposer.isEmpty()) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            String phone = f.getOrDefault("mediaPhone", "");
            if (!codeMatches(phone, f.getOrDefault("inputCode", ""))) {
                return Reply.fail(BAD_CODE, "验证码错误");
            }
            String name = f.getOrDefault("mediaName", "").trim();
            if (name.isEmpty()) {
                return Reply.fail(BAD_PARAM, "请填写媒体号名称");
            }
            if (f.getOrDefault("serviceAuthority", "").replace(",", "").isEmpty()) {
                return Reply.fail(BAD_PARAM, "请选择申请的权限");
            }
            JsonObject app = null;
            if (modify) {
                String mediaId = f.getOrDefault("mediaId", "");
                for (JsonObject a : applications) {
                    if (mediaId.equals(str(a, "id")) && proposer.equals(str(a, "proposerId"))) {
                        app = a;
                    }
                }
                if (app == null) {
                    return Reply.fail(NO_DATA, "媒体号不存在");
                }
            } else {
                app = new JsonObject();
                app.addProperty("id", "ma" + next());
                applications.add(app);
            }
            app.addProperty("proposerId", proposer);
            app.addProperty("mediaPhone", phone);
            app.addProperty("mediaName", name);
            app.addProperty("mediaIconUrl", f.getOrDefault("mediaIconUrl", ""));
            app.addProperty("mediaType", f.getOrDefault("mediaType", ""));
            app.addProperty("serviceAuthority", f.getOrDefault("serviceAuthority", ""));
            app.addProperty("modifyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            app.addProperty("auditStatus", "0");
            app.addProperty("auditReason", "");
            app.addProperty("readStatus", "0");
            synchronized (CertificationHandlers.class) {
                CODES.remove(phone);
            }
            JsonObject o = new JsonObject();
            o.addProperty("msg", modify ? "修改已提交" : "申请已提交");
            return Reply.ok(o);
        }
    }
}
