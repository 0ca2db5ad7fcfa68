package server;

import com.google.gson.JsonObject;

/**
 * Statistics and behaviour reports (module_uar). The SDK init answers the double-wrapped
 * envelope StatisticManager reads ({"status","msg","result": "<StatisticInitResponse JSON>"})
 * and names this server as the behaviour host; every report is recorded and answered ok. The
 * bodies are encoded by the app; they are stored as sent.
 */
final class UarHandlers {
    private static final String[] REPORTS = {
            "recommend/v1/heartbeatInfo", "recommend/v1/appInstallInfo",
            "recommend/v1/updateUserBehaviorInfo", "recommend/v1/updateCustomEventInfo",
            "recommend/v1/messagePushInfo", "recommend/v1/userInfo"
    };

    private UarHandlers() {
    }

    static void register(Router router, final Store store) {
        router.suffix("POST", "oasappapi/sdk/init", request -> {
            store.recordStat(request.path(), request.bodyText());
            JsonObject init = new JsonObject();
            init.addProperty("status", 200);
            init.addProperty("appId", "uar-app-1");
            init.addProperty("platformId", "uar-platform-1");
            // the app appends "/_base/" and posts the reports there
            init.addProperty("userBehaviorReporting", store.baseUrl() + "uar");
            JsonObject o = new JsonObject();
            o.addProperty("result", Reply.GSON.toJson(init));
            return Reply.ok(o);
        });
        for (String report : REPORTS) {
            router.suffix("POST", report, request -> {
                store.recordStat(request.path(), request.bodyText());
                JsonObject o = new JsonObject();
                o.addProperty("result", "");
                return Reply.ok(o);
            });
        }
    }
}
