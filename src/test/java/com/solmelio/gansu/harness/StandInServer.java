package com.solmelio.gansu.harness;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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

    /**
     * Starts the server over from its seed data, with an empty request log, as each test starts
     * (through POST /__reset, so that it works from every Robolectric sandbox, also one that
     * didn't start the server).
     */
    public static synchronized void restart() {
        call("POST", ensureStarted() + "__reset");
    }

    /** "METHOD /path" of every request the server answered since the test began, oldest first. */
    public static List<String> requests() {
        List<String> lines = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(call("GET", ensureStarted() + "__requests")).getAsJsonArray()) {
            lines.add(e.getAsString());
        }
        return lines;
    }

    private static String call(String method, String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            try (InputStream in = c.getInputStream()) {
                return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new IllegalStateException(method + " " + url, e);
        }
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
