/*
 * Registers routes on a Router that answer the member, points, exam, payment, feedback, notice,
 * tip and snapshot calls with JSON replies, keeping what they create in memory for the life of the
 * process. Every route lambda shares the one State built inside register and reads or changes it
 * inside synchronized (state) blocks, while user records go through the Store's user, userByPhone,
 * putUser, logIn and logOut calls. The helpers at the bottom read request fields (plain, first,
 * multipart), turn uploaded files into served file records (keep, pictures), and cut a list down
 * to one page of results (page). The ids given to new users, files, orders and records draw on
 * State's single nextId counter.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "me" part: SMS codes, login (password, code), registration, profile and password changes,
 * sign-out, invite code, points, news tips (bursts) and snapshots (shots).
 * UserHandlers answers getInfo; a login here calls store.logIn so that getInfo then answers.
 *
 * The code sent by sendAuthCode is kept for its phone; the next login, register, password reset
 * or phone change with that phone must carry it, and uses it up. "sms/outbox" shows what the
 * phone would have received (the SMS gateway of this stand-in).
 */
final class MeHandlers {
    static final int WRONG_CODE = 1002;
    static final int PAY_LOCKED = 10021;
    static final int PAY_TRIES = 5;
    static final int WRONG_PASSWORD = 1003;
    static final int NO_SUCH_USER = 1004;
    static final int ALREADY_REGISTERED = 1005;
    static final int NOT_AVAILABLE = 1006;
    static final int PAY_UNPAID = 1007;

    private MeHandlers() {
    }

    /** What the part keeps beside the Store: codes by phone, tips and snapshots. */
    private static final class State {
        final Map<String, String> codes = new HashMap<>();
        final Map<String, List<String>> outbox = new LinkedHashMap<>();
        final List<JsonObject> bursts = new ArrayList<>();
        final List<JsonObject> shots = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        /** ids of the users registered here (the seed users come from users.json) */
        final List<String> newUsers = new ArrayList<>();
        /** points records, newest first */
        final List<JsonObject> points = new ArrayList<>();
        /** orders by order number: who ordered what, and paid or not (nothing here can pay) */
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
        final Map<String, List<JsonObject>> shotComments = new HashMap<>();
        /** how many users entered each invite code */
        final Map<String, Integer> invited = new HashMap<>();
        /** a media account's pay password (as the app hashes it), failed tries, cash balance in yuan */
        final Map<String, String> payPwd = new HashMap<>();
        final Map<String, Integer> payTries = new HashMap<>();
        final Map<String, Double> balance = new HashMap<>();
        /** a media account's withdrawal accounts (Alipay, WeChat) and its withdrawals, newest first */
        final Map<String, JsonObject> paySet = new HashMap<>();
        final List<JsonObject> cashOuts = new ArrayList<>();
        /** the pictures and videos sent with tips, snapshots and feedback, by their path under upload/me/ */
        final Map<String, Upload> uploads = new HashMap<>();
        final SecureRandom random = new SecureRandom();
        int nextId = 1;
    }

    static void register(Router router, final Store store) {
        final State state = new State();

        // SMS code: 6 digits, for the phone only
        router.post("memberapi/api/member/sendAuthCode", request -> {
            String phone = plain(request, "phone");
            if (phone == null || !phone.matches("\\d{11}")) {
                return Reply.fail(WRONG_CODE, "手机号格式不正确");
            }
            String code = String.format("%06d", state.random.nextInt(1_000_000));
            synchronized (state) {
                state.codes.put(phone, code);
                state.outbox.computeIfAbsent(phone, k -> new ArrayList<>()).add(code);
            }
            return Reply.ok();
        });
        router.prefix("GET", "upload/me/", request -> {
            Upload u;
            synchronized (state) {
                u = state.uploads.get(request.tail());
            }
            return u == null ? Reply.httpError(404, "文件不存在") : Reply.bytes(u.type, u.bytes);
        });
        router.get("sms/outbox", request -> {
            JsonObject o = new JsonObject();
            JsonArray codes = new JsonArray();
            synchronized (state) {
                List<String> sent = state.outbox.get(request.param("phone"));
                if (sent != null) {
                    sent.forEach(codes::add);
                }
            }
            o.add("codes", codes);
            return Reply.ok(o);
        });

        router.post("memberapi/api/member/isRegister", request -> {
            JsonObject o = new JsonObject();
            o.addProperty("isRegister", store.userByPhone(plain(request, "phone")) == null ? 0 : 1);
            return Reply.ok(o);
        });

        // password login; the app sends md5 of the lower-cased password
        router.post("memberapi/api/member/v3/doMLogin", request -> {
            String phone = request.base64Param("phone");
            String password = request.base64Param("password");
            JsonObject user = store.userByPhone(phone);
            if (user == null) {
                return Reply.fail(NO_SUCH_USER, "该手机号未注册");
            }
            if (password == null || !password.equalsIgnoreCase(passwordHash(user))) {
                return Reply.fail(WRONG_PASSWORD, "密码错误");
            }
            return loggedIn(store, user);
        });
        // one-key login needs the carrier's sign-in service, which this host does not have
        router.post("memberapi/api/member/v3/oneLogin", request ->
                Reply.fail(NOT_AVAILABLE, "一键登录不可用"));
        router.post("memberapi/api/member/v3/doMThirdLoginout", request ->
                Reply.fail(NOT_AVAILABLE, "第三方登录不可用"));

        // login or register with an SMS code
        router.post("memberapi/api/member/v3/doMLoginOrRegis", request -> {
            String phone = request.base64Param("phone");
            if (!takeCode(state, phone, request.base64Param("authCode"))) {
                return Reply.fail(WRONG_CODE, "验证码错误");
            }
            JsonObject user = store.userByPhone(phone);
            if (user == null) {
                user = newUser(state, store, phone, "");
            }
            return loggedIn(store, user);
        });

        // register: phone, the SMS code as nonce, md5 password
        router.post("memberapi/api/member/v3/doMRegis", request -> {
            String phone = request.base64Param("phone");
            if (store.userByPhone(phone) != null) {
                return Reply.fail(ALREADY_REGISTERED, "该手机号已注册");
            }
            if (!takeCode(state, phone, request.base64Param("nonce"))) {
                return Reply.fail(WRONG_CODE, "验证码错误");
            }
            JsonObject user = newUser(state, store, phone, request.base64Param("password"));
            return loggedIn(store, user);
        });

        router.post("memberapi/api/member/v3/updateInfo", request -> {
            JsonObject user = store.user(request.base64Param("userId"));
            if (user == null || !store.isLoggedIn(user.get("id").getAsString())) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            for (String key : new String[]{"username", "comment", "headimg", "background"}) {
                String v = request.base64Param(key);
                if (v != null && !v.isEmpty()) {
                    user.addProperty(key, v);
                }
            }
            String sex = request.base64Param("sex");
            if (sex != null && sex.matches("\\d+")) {
                user.addProperty("sex", Integer.parseInt(sex));
            }
            store.putUser(user);
            return Reply.ok();
        });

        // avatar upload (multipart: the picture and its fileType): the picture's address, which becomes
        // the user's head image
        router.post("memberapi/api/member/uploadFile", request -> {
            Map<String, String> fields = multipart(request);
            JsonObject user = store.user(fields.get("userId"));
            if (user == null || !store.isLoggedIn(user.get("id").getAsString())) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            if (!new String(request.body(), StandardCharsets.ISO_8859_1).contains("filename=")) {
                return Reply.fail(400, "文件为空");
            }
            String url;
            synchronized (state) {
                url = store.baseUrl() + "upload/head/" + user.get("id").getAsString() + "-" + state.nextId++
                        + "." + fields.getOrDefault("fileType", "jpg");
            }
            user.addProperty("headimg", url);
            store.putUser(user);
            JsonObject o = new JsonObject();
            o.addProperty("url", url);
            return Reply.ok(o);
        });

        // change password knowing the old one
        router.post("memberapi/api/member/doChangePass", request -> {
            JsonObject user = store.user(request.param("userId"));
            if (user == null || !store.isLoggedIn(user.get("id").getAsString())) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            String old = first(request, "oldPass", "oldPassword", "password");
            if (old == null || !old.equalsIgnoreCase(passwordHash(user))) {
                return Reply.fail(WRONG_PASSWORD, "原密码错误");
            }
            String pass = first(request, "newPass", "newPassword", "pass");
            if (pass == null || pass.isEmpty()) {
                return Reply.fail(WRONG_PASSWORD, "新密码不能为空");
            }
            user.addProperty("password", pass);
            store.putUser(user);
            return Reply.ok();
        });
        // forgotten password / set password: phone, the SMS code as nonce, new md5 password
        Handler reset = request -> {
            String phone = request.param("phone");
            JsonObject user = store.userByPhone(phone);
            if (user == null) {
                return Reply.fail(NO_SUCH_USER, "该手机号未注册");
            }
            if (!takeCode(state, phone, first(request, "nonce", "authCode", "code"))) {
                return Reply.fail(WRONG_CODE, "验证码错误");
            }
            String pass = first(request, "pass", "password", "newPass");
            if (pass == null || pass.isEmpty()) {
                return Reply.fail(WRONG_PASSWORD, "密码不能为空");
            }
            user.addProperty("password", pass);
            store.putUser(user);
            return Reply.ok();
        };
        router.post("memberapi/api/member/findBackPasswordByNoice", reset);
        router.post("memberapi/api/member/doResetPass", reset);

        // bind or change phone: the new phone and the code sent to it
        Handler changePhone = request -> {
            JsonObject user = store.user(request.param("userId"));
            if (user == null || !store.isLoggedIn(user.get("id").getAsString())) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            String phone = request.param("phone");
            JsonObject other = store.userByPhone(phone);
            if (other != null && !other.get("id").equals(user.get("id"))) {
                return Reply.fail(ALREADY_REGISTERED, "该手机号已绑定其他账号");
            }
            if (!takeCode(state, phone, request.param("nonce"))) {
                return Reply.fail(WRONG_CODE, "验证码错误");
            }
            user.addProperty("phone", phone);
            store.putUser(user);
            return Reply.ok();
        };
        router.post("memberapi/api/member/changePhone", changePhone);
        router.post("memberapi/api/member/doMergeBindPhone", changePhone);
        // a phone already used by another account would need a merge; this stand-in refuses that
        // case in doMergeBindPhone instead, so no merge is ever needed
        router.post("memberapi/api/member/doMergeBindCheck", request -> {
            JsonObject o = new JsonObject();
            o.addProperty("isNeedMerge", 0);
            return Reply.ok(o);
        });

        router.post("memberapi/api/member/userSignOut", request -> {
            String userId = request.param("userId");
            if (userId != null) {
                store.logOut(userId);
            }
            return Reply.ok();
        });

        router.post("memberapi/api/member/setInviteCode", request -> {
            JsonObject user = store.user(request.param("userId"));
            if (user == null || !store.isLoggedIn(user.get("id").getAsString())) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            String code = request.param("inviteCode");
            // a user's own code is kept Base64-encoded, as the app reads it
            if (code == null || code.isEmpty() || code.equals(decode64(str(user, "myInviteCode")))) {
                return Reply.fail(WRONG_CODE, "邀请码无效");
            }
            if (!str(user, "inviteCode").isEmpty()) {
                return Reply.fail(WRONG_CODE, "已填写过邀请码");
            }
            boolean held = false;
            for (JsonObject u : allUsers(state, store)) {
                held |= code.equals(decode64(str(u, "myInviteCode")));
            }
            if (!held) {
                return Reply.fail(WRONG_CODE, "邀请码无效");
            }
            user.addProperty("inviteCode", code);
            store.putUser(user);
            synchronized (state) {
                state.invited.merge(code, 1, Integer::sum);
            }
            return Reply.ok();
        });
        // exams and quizzes (the exam service): lists by kind ("type"), special practice; answering
        // happens on the exam's web page, so nobody has an answer record or exam points here yet.
        // examType is the state the list shows: 0 not started, 1 open, 2 ended (one with no time
        // limit is always open)
        final JsonObject exams = store.load("me/exams.json").getAsJsonObject();
        router.post("dtkapi/third/getExamList", request -> {
            List<JsonObject> found = new ArrayList<>();
            String now = now();
            for (JsonElement e : exams.getAsJsonArray("exams")) {
                if (intOf(e.getAsJsonObject(), "type") == request.intParam("type", 0)) {
                    JsonObject x = e.getAsJsonObject().deepCopy();
                    boolean limited = intOf(x, "isLimitTime") == 1;
                    x.addProperty("examType", !limited ? 1 : now.compareTo(str(x, "startTime")) < 0 ? 0
                            : now.compareTo(str(x, "endTime")) > 0 ? 2 : 1);
                    found.add(x);
                }
            }
            return page(request, found);
        });
        router.post("dtkapi/third/getSpecialList", request -> {
            List<JsonObject> found = new ArrayList<>();
            exams.getAsJsonArray("specials").forEach(e -> found.add(e.getAsJsonObject()));
            return page(request, found);
        });
        router.post("dtkapi/third/getSampleList", request -> page(request, new ArrayList<>()));
        router.post("dtkapi/third/getDetails", request -> {
            JsonObject d = new JsonObject();
            d.addProperty("totalIntegral", 0);
            d.addProperty("sampleCount", 0);
            JsonObject o = new JsonObject();
            o.add("data", d);
            return Reply.ok(o);
        });

        // withdrawal of a media account's income, guarded by its pay password (5 tries, then locked)
        router.post("mpapi/api/mp/reward/setMediaPwd", request -> {
            String pwd = request.param("pwd", "");
            if (pwd.isEmpty()) {
                return Reply.fail(WRONG_CODE, "密码不能为空");
            }
            synchronized (state) {
                state.payPwd.put(payAccount(request), pwd);
                state.payTries.remove(payAccount(request));
            }
            return Reply.ok(new JsonObject());
        });
        router.post("mpapi/api/mp/reward/checkPwd", request -> {
            String account = payAccount(request);
            JsonObject o = new JsonObject();
            synchronized (state) {
                int tries = state.payTries.getOrDefault(account, 0);
                if (!state.payPwd.containsKey(account) || tries >= PAY_TRIES) {
                    return Reply.fail(PAY_LOCKED, "支付密码已锁定");
                }
                boolean ok = state.payPwd.get(account).equals(request.param("pwd", ""));
                state.payTries.put(account, ok ? 0 : tries + 1);
                o.addProperty("check", ok);
                o.addProperty("remainingNum", ok ? PAY_TRIES : PAY_TRIES - tries - 1);
            }
            return Reply.ok(o);
        });
        router.post("mpapi/api/mp/reward/queryMediaAccount", request -> {
            JsonObject o = new JsonObject();
            synchronized (state) {
                o.addProperty("balance", state.balance.getOrDefault(payAccount(request), 200.0));
                double cashOut = 0; // the cash it has withdrawn
                for (JsonObject c : state.cashOuts) {
                    cashOut += str(c, "account").equals(payAccount(request)) && intOf(c, "type") == 1 ? c.get("money").getAsDouble() : 0;
                }
                o.addProperty("cashOut", cashOut);
            }
            o.addProperty("balanceCoin", 0);
            o.addProperty("ratio", 10);
            o.addProperty("moneyRatio", 5);
            return Reply.ok(o);
        });
        router.post("mpapi/api/mp/reward/applyCashOut", request -> {
            String account = payAccount(request);
            double money;
            try {
                money = Double.parseDouble(request.param("money", "0"));
            } catch (NumberFormatException e) {
                money = 0;
            }
            synchronized (state) {
                double left = state.balance.getOrDefault(account, 200.0);
                if (money < 1 || money > left) {
                    return Reply.fail(WRONG_CODE, "提现金额不正确");
                }
                state.balance.put(account, left - money);
                // waiting for review (kind 1): this stand-in has no desk that pays withdrawals out
                JsonObject set = state.paySet.getOrDefault(account, new JsonObject());
                boolean wx = "wx".equalsIgnoreCase(request.param("payPlatform", ""));
                JsonObject c = new JsonObject();
                c.addProperty("account", account);
                c.addProperty("type", request.intParam("type", 1));
                c.addProperty("money", money);
                c.addProperty("virtualCoin", request.intParam("virtualCoin", 0));
                c.addProperty("payChannel", request.param("payPlatform", ""));
                c.addProperty("accountName", str(set, wx ? "wechatName" : "aliPayee"));
                c.addProperty("accountNo", str(set, wx ? "wechatOpenId" : "aliAccount"));
                c.addProperty("orderSn", "w" + System.currentTimeMillis() + "-" + state.nextId++);
                c.addProperty("examineStatus", 1);
                c.addProperty("status", 0);
                c.addProperty("createTime", now());
                state.cashOuts.add(0, c);
            }
            return Reply.ok(new JsonObject());
        });
        // withdrawals of the account, of one kind (1 cash, 2 coins), up to a day (endTime)
        router.post("mpapi/api/mp/reward/queryCashOutList", request -> {
            String account = payAccount(request);
            int type = request.intParam("type", 0);
            List<JsonObject> mine = new ArrayList<>();
            synchronized (state) {
                for (JsonObject c : state.cashOuts) {
                    if (str(c, "account").equals(account) && (type == 0 || intOf(c, "type") == type)
                            && upTo(c, request.param("endTime", ""))) {
                        mine.add(c);
                    }
                }
            }
            return page(request, mine);
        });
        // the account's withdrawal settings: the Alipay/WeChat accounts bound and whether a pay
        // password is set
        router.post("mpapi/api/mp/reward/getMediaPaySet", request -> {
            String account = payAccount(request);
            JsonObject o = new JsonObject();
            synchronized (state) {
                JsonObject set = state.paySet.getOrDefault(account, new JsonObject());
                for (String key : new String[]{"aliAccount", "aliPayee", "wechatName", "wechatOpenId"}) {
                    o.addProperty(key, str(set, key));
                }
                o.addProperty("aliStatus", str(set, "aliAccount").isEmpty() ? 0 : 1);
                o.addProperty("wechatStatus", str(set, "wechatOpenId").isEmpty() ? 0 : 1);
                o.addProperty("hasPwd", state.payPwd.containsKey(account) ? 1 : 0);
            }
            return Reply.ok(o);
        });
        // binds an Alipay (or WeChat) account, with the code sent to the user's phone
        // (mpapi/api/mp/media/sendAuthCode)
        router.post("mpapi/api/mp/reward/setMediaPaySet", request -> {
            JsonObject user = store.user(request.param("userId"));
            if (user == null || !store.isLoggedIn(str(user, "id"))) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            if (!CertificationHandlers.codeMatches(str(user, "phone"), request.param("inputCode", ""))) {
                return Reply.fail(WRONG_CODE, "验证码错误");
            }
            synchronized (state) {
                JsonObject set = state.paySet.computeIfAbsent(payAccount(request), k -> new JsonObject());
                for (String key : new String[]{"aliAccount", "aliPayee", "wechatName", "wechatOpenId"}) {
                    if (!request.param(key, "").isEmpty()) {
                        set.addProperty(key, request.param(key));
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("msg", "绑定成功");
            return Reply.ok(o);
        });

        // the promotion page: the download page to share and how many entered my code
        router.post("contentapi/api/content/getDownloadPage", request -> {
            String code = request.param("inviteCode", "");
            JsonObject o = new JsonObject();
            o.addProperty("url", store.baseUrl() + "download.html");
            synchronized (state) {
                o.addProperty("inviteCount", String.valueOf(state.invited.getOrDefault(code, 0)));
            }
            return Reply.ok(o);
        });

        // points of the logged-in user
        router.post("integralapi/api/integral/user/query", request -> {
            JsonObject user = store.user(request.param("userId"));
            if (user == null) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(user, "id"));
            o.addProperty("integral", intOf(user, "integral"));
            o.addProperty("availableIntegral", intOf(user, "availableIntegral"));
            o.addProperty("grade", intOf(user, "grade"));
            int ranking = 1;
            for (JsonObject u : allUsers(state, store)) {
                ranking += intOf(u, "integral") > intOf(user, "integral") ? 1 : 0;
            }
            o.addProperty("currentRanking", ranking);
            o.addProperty("gradeName", "Lv" + intOf(user, "grade"));
            return Reply.ok(o);
        });

        // ---- points: each task adds its points up to its daily limit ----
        final JsonObject integral = store.load("me/integral.json").getAsJsonObject();
        router.post("integralapi/api/integral/event/add", request -> {
            String userId = request.param("userId");
            JsonObject user = store.user(userId);
            if (user == null || !store.isLoggedIn(userId)) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            JsonObject task = task(integral, request.param("code", ""));
            if (task == null) {
                return Reply.fail(400, "无此积分任务");
            }
            int points = intOf(task, "integral");
            synchronized (state) {
                if (doneToday(state, userId, str(task, "code")) >= intOf(task, "limitCount")) {
                    return Reply.fail(400, "今日该任务积分已满");
                }
                JsonObject record = new JsonObject();
                record.addProperty("userId", userId);
                record.addProperty("code", str(task, "code"));
                record.addProperty("ruleName", str(task, "name"));
                record.addProperty("integral", "+" + points);
                record.addProperty("day", today());
                record.addProperty("createTime", now());
                state.points.add(0, record);
            }
            user.addProperty("integral", String.valueOf(intOf(user, "integral") + points));
            user.addProperty("availableIntegral", intOf(user, "availableIntegral") + points);
            store.putUser(user);
            JsonObject o = new JsonObject();
            o.addProperty("integral", points);
            o.addProperty("power", 0);
            o.addProperty("time", now());
            return Reply.ok(o);
        });
        router.post("integralapi/api/integral/detail/list", request -> {
            String userId = request.param("userId");
            JsonObject user = store.user(userId);
            if (user == null) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            List<JsonObject> mine = new ArrayList<>();
            synchronized (state) {
                for (JsonObject r : state.points) {
                    if (str(r, "userId").equals(userId)) {
                        mine.add(r);
                    }
                }
            }
            Reply reply = page(request, mine, "createTime", "integral", "ruleName");
            JsonObject o = com.google.gson.JsonParser.parseString(new String(reply.bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            o.addProperty("integral", intOf(user, "integral"));
            o.addProperty("grade", str(user, "grade"));
            return Reply.json(o);
        });
        router.get("integralapi/api/integral/user/completionProgress", request -> {
            String userId = request.param("userId", "");
            JsonObject user = store.user(userId);
            JsonArray list = new JsonArray();
            for (JsonElement e : integral.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                int done;
                synchronized (state) {
                    done = doneToday(state, userId, str(t, "code"));
                }
                t.addProperty("completedCount", done);
                t.addProperty("totalCount", intOf(t, "limitCount"));
                // the points the task has given today (the app shows them as its reward)
                t.addProperty("completed", done * intOf(t, "integral"));
                list.add(t);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("integral", user == null ? 0 : intOf(user, "integral"));
            o.addProperty("grade", user == null ? 0 : intOf(user, "grade"));
            return Reply.ok(o);
        });
        router.post("integralapi/api/integral/rule/display", request -> {
            JsonObject o = new JsonObject();
            o.addProperty("ruleDescribe", str(integral, "ruleDescribe"));
            return Reply.ok(o);
        });
        router.post("integralapi/api/integral/user/Leaderboard", request -> {
            List<JsonObject> users = allUsers(state, store);
            users.sort((a, b) -> Integer.compare(intOf(b, "integral"), intOf(a, "integral")));
            JsonArray list = new JsonArray();
            int rank = 0;
            for (JsonObject u : users) {
                JsonObject r = new JsonObject();
                r.addProperty("id", str(u, "id"));
                r.addProperty("rank", ++rank);
                r.addProperty("username", str(u, "username"));
                r.addProperty("headimg", str(u, "headimg"));
                r.addProperty("integral", intOf(u, "integral"));
                r.addProperty("highFlag", intOf(u, "highFlag"));
                list.add(r);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return Reply.ok(o);
        });

        // ---- departments ----
        final JsonArray departments = store.load("me/departments.json").getAsJsonObject().getAsJsonArray("list");
        router.get("memberapi/api/dept/list", request -> {
            JsonObject o = new JsonObject();
            o.add("list", departments.deepCopy());
            return Reply.ok(o);
        });
        // join: realname and joinDeptJson, a JSON array of {deptId, deptName}; only known ids count
        router.get("memberapi/api/dept/joinDept", request -> {
            String userId = request.param("userId");
            JsonObject user = store.user(userId);
            if (user == null || !store.isLoggedIn(userId)) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            JsonArray joined = new JsonArray();
            try {
                for (JsonElement e : com.google.gson.JsonParser.parseString(request.param("joinDeptJson", "[]")).getAsJsonArray()) {
                    String id = str(e.getAsJsonObject(), "deptId");
                    for (JsonElement d : departments) {
                        if (str(d.getAsJsonObject(), "id").equals(id)) {
                            JsonObject dept = new JsonObject();
                            dept.addProperty("deptId", id);
                            dept.addProperty("deptName", str(d.getAsJsonObject(), "name"));
                            joined.add(dept);
                        }
                    }
                }
            } catch (RuntimeException badJson) {
                return Reply.fail(400, "部门参数错误");
            }
            if (joined.size() == 0) {
                return Reply.fail(400, "请选择部门");
            }
            user.add("deptList", joined);
            user.addProperty("realname", request.param("realname", str(user, "realname")));
            store.putUser(user);
            JsonObject o = new JsonObject();
            o.add("deptList", joined);
            o.addProperty("userId", userId);
            return Reply.ok(o);
        });

        // ---- payments: the server makes the order; the wallet app that would pay it is not on
        // this host, so every order stays unpaid and paid content stays locked ----
        Handler createOrder = request -> {
            String userId = request.param("userId");
            if (userId == null || !store.isLoggedIn(userId)) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            JsonObject o = new JsonObject();
            synchronized (state) {
                String orderSn = "o" + System.currentTimeMillis() + "-" + state.nextId++;
                JsonObject order = new JsonObject();
                order.addProperty("orderSn", orderSn);
                order.addProperty("userId", userId);
                order.addProperty("mediaId", request.param("mediaId", ""));
                order.addProperty("des", request.param("contentId", request.param("objectId", request.param("id", ""))));
                order.addProperty("money", parseMoney(request.param("price", request.param("money", "0"))));
                order.addProperty("cashTypeStr", request.path().contains("reward") ? "打赏"
                        : request.path().contains("question") ? "付费围观" : request.path().contains("recharge") ? "充值" : "付费内容");
                order.addProperty("userName", str(store.user(userId), "username"));
                order.addProperty("createTime", now());
                order.addProperty("paid", false);
                state.orders.put(orderSn, order);
                o.addProperty("orderSn", orderSn);
            }
            o.addProperty("body", request.param("contentId", request.param("id", "")));
            o.addProperty("appId", "");
            o.addProperty("merchantId", "");
            o.addProperty("prepayId", "");
            o.addProperty("nonceStr", md5(o.get("orderSn").getAsString()).substring(0, 16));
            o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("paySign", "");
            return Reply.ok(o);
        };
        for (String path : new String[]{"contentapi/api/content/payment/contentpay",
                "contentapi/api/content/payment/rewardPay", "mpapi/api/mp/payment/contentpay",
                "mpapi/api/mp/reward/rewardPay", "mpapi/api/mp/payment/questionWatchPay",
                "memberapi/api/recharge/createRechargeInfo"}) {
            router.post(path, createOrder);
        }
        Handler checkOrder = request -> {
            String orderSn = request.param("orderSn", request.param("orderNo", ""));
            JsonObject order;
            synchronized (state) {
                order = state.orders.get(orderSn);
            }
            if (order == null) {
                return Reply.fail(404, "订单不存在");
            }
            return order.get("paid").getAsBoolean() ? Reply.ok() : Reply.fail(PAY_UNPAID, "订单未支付");
        };
        for (String path : new String[]{"contentapi/api/content/payment/checkPayResult",
                "memberapi/api/recharge/queryRechargeResult", "mpapi/api/mp/reward/queryTradeResult"}) {
            router.post(path, checkOrder);
        }
        // cash records: the user's paid orders (money spent), a media account's paid ones (its
        // reward income), up to a day (endTime); no order here is ever paid
        for (String[] records : new String[][]{{"memberapi/api/recharge/getCashRecordList", "userId"},
                {"mpapi/api/mp/reward/getCashRecordList", "mediaId"}}) {
            router.post(records[0], request -> {
                List<JsonObject> paid = new ArrayList<>();
                synchronized (state) {
                    for (JsonObject order : state.orders.values()) {
                        if (order.get("paid").getAsBoolean() && str(order, records[1]).equals(request.param(records[1], ""))
                                && upTo(order, request.param("endTime", ""))) {
                            paid.add(0, order);
                        }
                    }
                }
                return page(request, paid);
            });
        }

        // ---- feedback ----
        router.post("operationapi/api/operation/feedback/doFeedback", request -> {
            List<Upload> files = new ArrayList<>();
            Map<String, String> fields = multipart(request, files);
            String content = fields.getOrDefault("content", "");
            if (content.trim().isEmpty()) {
                return Reply.fail(400, "反馈内容不能为空");
            }
            JsonObject f = new JsonObject();
            synchronized (state) {
                f.addProperty("id", "f-" + state.nextId++);
                f.addProperty("userId", fields.getOrDefault("userId", ""));
                f.addProperty("appId", fields.getOrDefault("appId", ""));
                f.addProperty("content", content);
                f.addProperty("contactInfo", fields.getOrDefault("contactInfo", ""));
                f.addProperty("name", fields.getOrDefault("name", ""));
                f.addProperty("type", intOf(fieldsObject(fields), "type"));
                f.addProperty("createtime", now());
                f.addProperty("status", 0);
                f.addProperty("replyContent", "");
                JsonArray fileList = new JsonArray();
                for (JsonObject k : keep(state, store, files)) {
                    JsonObject file = new JsonObject();
                    file.addProperty("id", str(k, "id"));
                    file.addProperty("fileName", str(k, "name"));
                    file.addProperty("path", str(k, "path"));
                    file.addProperty("type", intOf(k, "type"));
                    file.addProperty("wh", intOf(k, "width") + "*" + intOf(k, "height"));
                    file.addProperty("createtime", now());
                    fileList.add(file);
                }
                f.add("fileList", fileList);
                state.feedback.add(0, f);
            }
            return Reply.ok();
        });
        router.get("operationapi/api/operation/feedback/getList", request -> {
            String userId = request.param("userId", "");
            String appId = request.param("appId", "");
            List<JsonObject> mine = new ArrayList<>();
            synchronized (state) {
                for (JsonObject f : state.feedback) {
                    boolean byUser = !userId.isEmpty() && userId.equals(str(f, "userId"));
                    boolean byDevice = userId.isEmpty() && !appId.isEmpty() && appId.equals(str(f, "appId"));
                    if (byUser || byDevice) {
                        mine.add(f);
                    }
                }
            }
            return page(request, mine);
        });

        // ---- messages: site notices, each read or not per user (or device) ----
        final List<JsonObject> messages = new ArrayList<>();
        store.load("me/messages.json").getAsJsonObject().getAsJsonArray("messages")
                .forEach(e -> messages.add(e.getAsJsonObject()));
        router.get("operationapi/api/operation/push/pushContentList", request -> {
            String owner = Store.owner(request.params());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : messages) {
                JsonObject o = m.deepCopy();
                o.addProperty("status", store.isMarked(owner, "msgRead", str(m, "id")) ? 1 : 0);
                list.add(o);
            }
            return page(request, list);
        });
        router.get("memberapi/api/msg/readMsg", request -> {
            String owner = Store.owner(request.params());
            for (JsonObject m : messages) {
                store.mark(owner, "msgRead", str(m, "id"), true);
            }
            return Reply.ok();
        });

        // ---- news tips ----
        router.post("burstapi/api/burst/saveBurstInfo", request -> {
            List<Upload> files = new ArrayList<>();
            Map<String, String> fields = multipart(request, files);
            String userId = fields.get("userId");
            JsonObject user = store.user(userId);
            if (user == null || !store.isLoggedIn(userId)) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            String title = fields.getOrDefault("title", "");
            String content = fields.getOrDefault("content", "");
            if (title.trim().isEmpty() && content.trim().isEmpty()) {
                return Reply.fail(400, "爆料内容不能为空");
            }
            JsonObject b = new JsonObject();
            synchronized (state) {
                b.addProperty("id", "b-" + state.nextId++);
                b.addProperty("userId", userId);
                b.addProperty("userName", str(user, "username"));
                b.addProperty("title", title);
                b.addProperty("content", content);
                b.addProperty("phone", fields.getOrDefault("phone", ""));
                b.addProperty("area", fields.getOrDefault("address", fields.getOrDefault("area", "")));
                b.addProperty("createtime", now());
                // 1 = waiting to be handled (the tip list shows anything else as handled)
                b.addProperty("state", 1);
                b.add("burstFileList", pictures(state, store, files, "type", "width", "height"));
                state.bursts.add(0, b);
            }
            return Reply.ok();
        });
        router.post("burstapi/api/burst/getUserBurstList", request -> {
            String userId = request.param("userId");
            List<JsonObject> mine = new ArrayList<>();
            synchronized (state) {
                for (JsonObject b : state.bursts) {
                    if (str(b, "userId").equals(userId)) {
                        mine.add(b);
                    }
                }
            }
            return page(request, mine, "id", "title", "createtime", "area", "state");
        });
        router.post("burstapi/api/burst/getBurstDetail", request -> {
            synchronized (state) {
                for (JsonObject b : state.bursts) {
                    if (str(b, "id").equals(request.param("id"))) {
                        JsonObject o = b.deepCopy();
                        o.remove("id");
                        o.remove("phone");
                        o.addProperty("checkExplain", "");
                        o.addProperty("checkTime", "");
                        return Reply.ok(o);
                    }
                }
            }
            return Reply.fail(404, "爆料不存在");
        });

        // ---- snapshots ----
        router.post("shootapi/api/shoot/addShoot", request -> {
            List<Upload> files = new ArrayList<>();
            Map<String, String> fields = multipart(request, files);
            String userId = fields.get("userId");
            JsonObject user = store.user(userId);
            if (user == null || !store.isLoggedIn(userId)) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            String title = fields.getOrDefault("title", "");
            if (title.trim().isEmpty()) {
                return Reply.fail(400, "标题不能为空");
            }
            JsonObject s = new JsonObject();
            synchronized (state) {
                s.addProperty("id", "s-" + state.nextId++);
                s.addProperty("userId", userId);
                s.addProperty("title", title);
                s.addProperty("content", fields.getOrDefault("content", ""));
                s.addProperty("address", fields.getOrDefault("address", ""));
                s.addProperty("createtime", now());
                s.addProperty("visitCount", 0);
                // published once posted (this stand-in has no review desk)
                s.addProperty("state", 1);
                s.add("fileList", pictures(state, store, files, "fileType", "imgW", "imgH"));
                state.shots.add(0, s);
            }
            return Reply.ok();
        });
        router.post("shootapi/api/shoot/getShootList", request -> {
            List<JsonObject> all;
            synchronized (state) {
                all = new ArrayList<>(state.shots);
            }
            return page(request, all);
        });
        router.post("shootapi/api/shoot/getMyShootList", request -> {
            String userId = request.param("userId");
            List<JsonObject> mine = new ArrayList<>();
            synchronized (state) {
                for (JsonObject s : state.shots) {
                    if (str(s, "userId").equals(userId)) {
                        mine.add(s);
                    }
                }
            }
            return page(request, mine);
        });
        router.post("shootapi/api/shoot/getShootDetail", request -> {
            synchronized (state) {
                for (JsonObject s : state.shots) {
                    if (str(s, "id").equals(request.param("id"))) {
                        s.addProperty("visitCount", intOf(s, "visitCount") + 1);
                        return Reply.ok(s);
                    }
                }
            }
            return Reply.fail(404, "随手拍不存在");
        });
        router.post("shootapi/api/shoot/addShootComment", request -> {
            String userId = request.param("userId");
            JsonObject user = store.user(userId);
            if (user == null || !store.isLoggedIn(userId)) {
                return Reply.fail(UserHandlers.NOT_LOGGED_IN, "用户未登录");
            }
            String content = request.param("content", "");
            if (content.trim().isEmpty()) {
                return Reply.fail(400, "评论不能为空");
            }
            JsonObject c = new JsonObject();
            synchronized (state) {
                c.addProperty("id", "c-" + state.nextId++);
                c.addProperty("userId", userId);
                c.addProperty("username", str(user, "username"));
                c.addProperty("headImg", str(user, "headimg"));
                c.addProperty("content", content);
                c.addProperty("createTime", now());
                state.shotComments.computeIfAbsent(request.param("id", request.param("shootId", "")),
                        k -> new ArrayList<>()).add(0, c);
            }
            return Reply.ok();
        });
        router.post("shootapi/api/shoot/getShootCommentList", request -> {
            List<JsonObject> list;
            synchronized (state) {
                list = new ArrayList<>(state.shotComments.getOrDefault(
                        request.param("id", request.param("shootId", "")), new ArrayList<>()));
            }
            return page(request, list);
        });
    }

    // ---- helpers ----

    /** A field sent as it is, or (v3 calls) Base64-encoded. */
    private static String plain(Request request, String name) {
        String v = request.param(name);
        if (v != null && !v.matches("\\d+")) {
            v = request.base64Param(name);
        }
        return v;
    }

    private static String first(Request request, String... names) {
        for (String n : names) {
            String v = request.param(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /** Uses up the code sent to phone when code matches it. */
    private static boolean takeCode(State state, String phone, String code) {
        synchronized (state) {
            String sent = phone == null ? null : state.codes.get(phone);
            if (sent == null || code == null || !sent.equals(code.trim())) {
                return false;
            }
            state.codes.remove(phone);
            return true;
        }
    }

    /** The stored password as the app sends it: seed data holds plain text, new users md5. */
    private static String passwordHash(JsonObject user) {
        String p = str(user, "password");
        if (p.matches("[0-9a-fA-F]{32}")) {
            return p;
        }
        return md5(p.toLowerCase());
    }

    /** Every user: the seed users of users.json and those registered here. */
    private static List<JsonObject> allUsers(State state, Store store) {
        List<JsonObject> users = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonElement e : store.load("users.json").getAsJsonObject().getAsJsonArray("users")) {
            ids.add(str(e.getAsJsonObject(), "id"));
        }
        synchronized (state) {
            ids.addAll(state.newUsers);
        }
        for (String id : ids) {
            JsonObject u = store.user(id);
            if (u != null) {
                users.add(u);
            }
        }
        return users;
    }

    private static JsonObject newUser(State state, Store store, String phone, String passwordMd5) {
        JsonObject u = new JsonObject();
        String id;
        synchronized (state) {
            id = "u-" + (2000 + state.nextId++);
            state.newUsers.add(id);
        }
        u.addProperty("id", id);
        u.addProperty("username", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("realname", "");
        u.addProperty("phone", phone);
        u.addProperty("password", passwordMd5 == null ? "" : passwordMd5);
        u.addProperty("headimg", "");
        u.addProperty("background", "");
        u.addProperty("integral", "0");
        u.addProperty("availableIntegral", 0);
        u.addProperty("grade", "1");
        u.addProperty("sex", 0);
        u.addProperty("inviteCode", "");
        u.addProperty("myInviteCode", java.util.Base64.getEncoder().encodeToString(("LY" + id.substring(2)).getBytes(StandardCharsets.UTF_8)));
        u.addProperty("mediaId", "");
        u.addProperty("createWay", 1);
        store.putUser(u);
        return u;
    }

    /** Logs the user in and answers LoginResult / RegisterResult: the user and a session "us". */
    private static Reply loggedIn(Store store, JsonObject user) {
        String id = str(user, "id");
        store.logIn(id);
        JsonObject o = user.deepCopy();
        // whether a password is set ("1", as ModifyInfoActivity reads it), never the password itself
        o.addProperty("password", str(user, "password").isEmpty() ? "0" : "1");
        o.addProperty("us", md5(id + ":" + System.nanoTime()));
        return Reply.ok(o);
    }

    private static Reply page(Request request, List<JsonObject> items, String... keep) {
        int pageNum = Math.max(1, request.intParam("pageNum", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        int pages = (items.size() + pageSize - 1) / pageSize;
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(items.size(), pageNum * pageSize); i++) {
            JsonObject item = items.get(i);
            if (keep.length > 0) {
                JsonObject o = new JsonObject();
                for (String k : keep) {
                    if (item.has(k)) {
                        o.add(k, item.get(k));
                    }
                }
                item = o;
            }
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageNum", pageNum);
        o.addProperty("pages", pages);
        o.addProperty("total", items.size());
        o.addProperty("nextPage", pageNum < pages);
        o.add("list", list);
        return Reply.ok(o);
    }

    /** Whether the record's createTime falls on or before day ("yyyy-MM-dd"; none: every record). */
    private static boolean upTo(JsonObject record, String day) {
        String time = str(record, "createTime");
        return day.isEmpty() || time.substring(0, Math.min(10, time.length())).compareTo(day) <= 0;
    }

    private static double parseMoney(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A file part of a multipart body: its file name, content type and bytes. */
    static final class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** The text fields of a multipart/form-data body (file parts are skipped). */
    static Map<String, String> multipart(Request request) {
        return multipart(request, null);
    }

    /** The text fields of a multipart/form-data body; its file parts go into files when that is given. */
    static Map<String, String> multipart(Request request, List<Upload> files) {
        Map<String, String> fields = new LinkedHashMap<>(request.params());
        String type = request.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return fields;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String body = new String(request.body(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            if (head.contains("filename=")) {
                if (files != null) {
                    java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                    java.util.regex.Matcher partType = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\r\n;]+)").matcher(head);
                    String value = part.substring(headEnd + 4);
                    if (value.endsWith("\r\n")) {
                        value = value.substring(0, value.length() - 2);
                    }
                    files.add(new Upload(name.find() ? name.group(1) : "file", partType.find() ? partType.group(1).trim()
                            : "application/octet-stream", value.getBytes(StandardCharsets.ISO_8859_1)));
                }
                continue;
            }
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The kept files as a tip's or snapshot's file beans, under the names that screen reads. */
    private static JsonArray pictures(State state, Store store, List<Upload> files, String typeKey, String widthKey, String heightKey) {
        JsonArray fileList = new JsonArray();
        for (JsonObject k : keep(state, store, files)) {
            JsonObject file = new JsonObject();
            file.addProperty(typeKey, intOf(k, "type"));
            file.addProperty("path", str(k, "path"));
            file.addProperty("path_s", str(k, "path"));
            file.addProperty(widthKey, intOf(k, "width"));
            file.addProperty(heightKey, intOf(k, "height"));
            fileList.add(file);
        }
        return fileList;
    }

    /**
     * Keeps uploaded files, served under upload/me/, and describes each: id, name, path, type
     * (1 picture, 2 video) and, for a picture, its width and height.
     */
    private static List<JsonObject> keep(State state, Store store, List<Upload> files) {
        List<JsonObject> out = new ArrayList<>();
        for (Upload u : files) {
            String id;
            synchronized (state) {
                id = "file-" + state.nextId++;
                String ext = u.name.lastIndexOf('.') < 0 ? "" : u.name.substring(u.name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
                id += ext;
                state.uploads.put(id, u);
            }
            JsonObject k = new JsonObject();
            k.addProperty("id", id);
            k.addProperty("name", new String(u.name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            k.addProperty("path", store.baseUrl() + "upload/me/" + id);
            k.addProperty("type", u.type.startsWith("video/") ? 2 : 1);
            try {
                java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(u.bytes));
                k.addProperty("width", image == null ? 0 : image.getWidth());
                k.addProperty("height", image == null ? 0 : image.getHeight());
            } catch (java.io.IOException unreadable) {
                k.addProperty("width", 0);
                k.addProperty("height", 0);
            }
            out.add(k);
        }
        return out;
    }

    private static JsonObject task(JsonObject integral, String code) {
        for (JsonElement e : integral.getAsJsonArray("tasks")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** How often userId did the task today (call holding state's lock). */
    private static int doneToday(State state, String userId, String code) {
        int n = 0;
        String day = today();
        for (JsonObject r : state.points) {
            if (str(r, "userId").equals(userId) && str(r, "code").equals(code) && str(r, "day").equals(day)) {
                n++;
            }
        }
        return n;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static JsonObject fieldsObject(Map<String, String> fields) {
        JsonObject o = new JsonObject();
        fields.forEach(o::addProperty);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String value) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** the media account a pay request is for: its mediaId, else the signed-in user's own */
    private static String payAccount(Request request) {
        String media = request.param("mediaId", "");
        return media.isEmpty() ? "user:" + request.param("userId", "") : media;
    }

    private static String decode64(String s) {
        try {
            return new String(java.util.Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
