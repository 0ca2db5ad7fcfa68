package com.solmelio.gansu.harness;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;

import server.StubServer;

/**
 * Starts the stand-in news-platform server (stubs/server) once per JVM on 127.0.0.1, port from
 * system property server.port (default 8090), and points the app at it through system property
 * api.base.url, which common.config.ApiConstants reads before its assets/server.properties.
 *
 * Robolectric loads this class again in each sandbox, so "once per JVM" is kept by the port: if
 * it is already bound by a stand-in server (another sandbox, or one started by the README's
 * command), that one is used.
 */
public final class StandInServer {
    private static StubServer server;
    private static String url;

    private StandInServer() {
    }

    /** Starts (or finds) the server and sets api.base.url; returns the base URL (ends in "/"). */
    public static synchronized String ensureStarted() {
        if (url == null) {
            int port = Integer.parseInt(System.getProperty("server.port", String.valueOf(StubServer.DEFAULT_PORT)));
            try {
                server = StubServer.start(port);
                url = server.url();
            } catch (BindException taken) {
                String other = "http://127.0.0.1:" + port + "/";
                if (!answers(other)) {
                    throw new IllegalStateException("port " + port + " is taken by something that is not the"
                            + " stand-in server; choose another with -Dserver.port=...", taken);
                }
                url = other;
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the stand-in server on port " + port, e);
            }
        }
        System.setProperty("api.base.url", url);
        return url;
    }

    /** The server this sandbox started, or null when an already running one is used. */
    public static synchronized StubServer server() {
        ensureStarted();
        return server;
    }

    private static boolean answers(String base) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "json/v.json").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (InputStream in = c.getInputStream()) {
                return c.getResponseCode() == 200;
            }
        } catch (IOException e) {
            return false;
        }
    }
}
