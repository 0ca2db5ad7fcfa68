package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The program's start: site information, the app template (theme with the footer tabs), channel
 * lists, the JSON documents the app fetches through the BaseUrlName header (splash ad, version,
 * pop-up news, run type, web-style version, "me" items), the files those documents point at
 * (pictures, the update package, HTML pages), device subscription and the app-open report.
 */
final class ConfigHandlers {
    /** status the presenters treat as success with "no data" */
    static final int NO_DATA = 10404;
    /** status for a request naming a site this server doesn't host */
    static final int SITE_UNKNOWN = 10001;

    private ConfigHandlers() {
    }

    static void register(Router router, final Store store) {
        // site information: the static document first, the API as the app's fallback
        Handler siteInfo = request -> Reply.ok(store.site());
        router.get("json/config/site.sitejson", siteInfo);
        router.get("configapi/api/config/site/getSiteInfo", siteInfo);

        // app template: {"json": AppTheme} (AppConfigBean.getJson())
        router.post("configapi/api/config/appTpl/getClienttplData", request -> {
            JsonObject theme = store.theme();
            String siteId = request.param("siteId");
            if (siteId != null && !siteId.isEmpty() && !siteId.equals(theme.get("siteId").getAsString())) {
                return Reply.fail(SITE_UNKNOWN, "站点不存在: " + siteId);
            }
            JsonObject o = new JsonObject();
            o.add("json", theme);
            return Reply.ok(o);
        });

        // documents named by the site information / theme (fetched through BaseUrlName)
        router.get("json/splash.json", request -> {
            JsonObject o = new JsonObject();
            o.add("data", store.splash());
            return Reply.json(o);
        });
        router.get("json/version.json", request -> Reply.json(store.version()));
        router.get("json/eject.json", request -> popNews(store, "eject"));
        router.get("json/float.json", request -> popNews(store, "float"));
        router.get("json/runType.json", request -> Reply.json(store.runType()));
        router.get("json/v.json", request -> Reply.ok(store.webStyle()));
        router.get("json/meitems.json", request -> Reply.ok(store.meItems()));
        router.get("json/personother.json", request -> Reply.json(store.personOther()));

        // channel lists: the static document per parent channel, and the API forms
        router.prefix("GET", "json/channel/", request -> {
            String id = request.tail().replaceAll("\\.json$", "");
            JsonObject list = store.channelList(id);
            return list == null ? Reply.httpError(404, "no channel list " + id) : Reply.ok(list);
        });
        router.post("configapi/api/config/channel/getChannelList", request -> {
            String pid = request.param("pid", request.param("channelId"));
            JsonObject list = store.channelList(pid);
            if (list == null) {
                JsonObject empty = new JsonObject();
                empty.addProperty("status", NO_DATA);
                empty.addProperty("msg", "栏目不存在");
                empty.add("list", new JsonArray());
                return Reply.json(empty);
            }
            return Reply.ok(list);
        });
        router.post("configapi/api/config/channel/getChildChannelListByCode", request -> {
            String code = request.param("code", "");
            JsonObject list = store.channelListByCode(code);
            JsonObject o = new JsonObject();
            if (list == null) {
                o.addProperty("status", NO_DATA);
                o.addProperty("msg", "栏目不存在");
                o.add("children", new JsonArray());
                return Reply.json(o);
            }
            o.addProperty("id", list.get("id").getAsString());
            o.addProperty("alias", list.get("alias").getAsString());
            o.add("version", list.get("version"));
            o.add("children", list.getAsJsonArray("list"));
            return Reply.ok(o);
        });

        // a device subscribes (push registration): recorded by device id
        router.post("memberapi/api/member/subscribe", request -> {
            Map<String, String> fields = request.params();
            String deviceId = fields.get("appId");
            if (deviceId == null || deviceId.isEmpty()) {
                return Reply.fail(400, "缺少设备标识");
            }
            JsonObject rec = store.subscribeDevice(deviceId, fields);
            JsonObject o = new JsonObject();
            o.addProperty("msg", rec.get("times").getAsInt() == 1 ? "订阅成功" : "订阅已更新");
            return Reply.ok(o);
        });

        // app-open report (the app ignores the body)
        router.get("operationapi/api/operation/statistics/openApp", request -> {
            store.recordAppOpen(request.params());
            return Reply.ok();
        });

        // files the documents point at
        router.prefix("GET", "img/", request -> Reply.bytes("image/png", png(request.tail())));
        router.prefix("GET", "download/", request -> {
            String name = request.tail();
            if (!name.endsWith(".apk")) {
                return Reply.httpError(404, "no such package " + name);
            }
            return Reply.bytes("application/vnd.android.package-archive", updatePackage(name));
        });
        router.prefix("GET", "html/", request -> {
            byte[] page = Store.resourceBytes("html/" + request.tail());
            return page == null ? Reply.httpError(404, "no page " + request.tail())
                    : Reply.bytes("text/html; charset=utf-8", page);
        });
    }

    /** PopNewsBean: {"data": [items]} (the app keeps the first item whose window holds now). */
    private static Reply popNews(Store store, String kind) {
        JsonArray items = store.popNews(kind);
        JsonObject o = new JsonObject();
        o.add("data", items == null ? new JsonArray() : items);
        return Reply.ok(o);
    }

    /**
     * A plain picture for any name: a solid colour picked from the name (an "-active" icon is
     * darker), so pictures are told apart. Splash and pop-up pictures are portrait, icons small.
     */
    static byte[] png(String name) throws IOException {
        boolean big = name.startsWith("splash") || name.startsWith("pop") || name.startsWith("guide");
        int w = big ? 360 : 64;
        int h = big ? 640 : 64;
        int hash = name.replace("-active", "").hashCode();
        float hue = (hash & 0xffff) / 65535f;
        Color color = Color.getHSBColor(hue, 0.6f, name.contains("-active") ? 0.55f : 0.85f);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The update package: a zip (as an APK is) holding a note and filler, about 256 KB so a
     * download shows progress. The app only stores it; nothing here installs it.
     */
    static byte[] updatePackage(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("stand-in update package " + name + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("assets/filler.bin"));
            byte[] block = new byte[4096];
            for (int i = 0; i < block.length; i++) {
                block[i] = (byte) (i * 31 + name.length());
            }
            for (int i = 0; i < 64; i++) {
                zip.write(block);
            }
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
