/*
 * Each test starts its own StubServer on port 0 and stops it afterwards, then talks to it over
 * plain HTTP at server.url() plus a path. The get and post helpers send the request and parse the
 * reply body as one JSON object, while code reads only the HTTP status. Tests check the status
 * field of each reply envelope, links that point back at this server, and the state the server
 * keeps, read directly through server.store().
 */
package com.solmelio.gansu.harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import server.StubServer;

/** The stand-in server on its own (plain JUnit, a free port): envelopes, state, refusals. */
public class StubServerTest {
    private StubServer server;

    /**
     * A new server for every test, so devices subscribed or users logged in by one test never show
     * up in the next.
     */
    @Before
    public void start() throws IOException {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void startDocumentsPointBackAtThisServer() throws IOException {
        JsonObject site = get("json/config/site.sitejson");
        assertEquals(200, site.get("status").getAsInt());
        // The site document builds its links from the server's own base URL, so they carry
        // whichever port this run was given.
        assertEquals(server.url() + "json/splash.json", site.get("adJsonPath").getAsString());
        JsonObject theme = post("configapi/api/config/appTpl/getClienttplData", "siteId=gs-site-1").getAsJsonObject("json");
        assertEquals("news", theme.getAsJsonArray("footList").get(0).getAsJsonObject().get("toolType").getAsString());
        JsonObject android = get("json/version.json").getAsJsonObject("data").getAsJsonObject("android");
        assertEquals(server.url() + "download/app-4.4.0.apk", android.get("downUrl").getAsString());
        // Only the status is read here, because getInputStream would throw an IOException on a 404
        // reply.
        assertEquals(404, code("nothing/here"));
    }

    @Test
    public void subscribeRecordsTheDevice() throws IOException {
        assertNull(server.store().subscribedDevice("dev-1"));
        assertEquals(200, post("memberapi/api/member/subscribe", "appId=dev-1&clientId=c1").get("status").getAsInt());
        // A second subscribe from the same appId updates the record instead of adding one: times
        // goes from 1 to 2 and clientId becomes c2.
        post("memberapi/api/member/subscribe", "appId=dev-1&clientId=c2");
        assertEquals(2, server.store().subscribedDevice("dev-1").get("times").getAsInt());
        assertEquals("c2", server.store().subscribedDevice("dev-1").get("clientId").getAsString());
        // With no appId the refusal comes back as status 400 inside the JSON body, and the body
        // still reads without an exception.
        assertEquals(400, post("memberapi/api/member/subscribe", "clientId=c3").get("status").getAsInt());
    }

    @Test
    public void userInfoOnlyForALoggedInUser() throws IOException {
        // The user id is sent Base64-encoded. It answers 3001 until store().logIn marks the user
        // as logged in.
        String id = Base64.getEncoder().encodeToString("u-1001".getBytes(StandardCharsets.UTF_8));
        assertEquals(3001, post("memberapi/api/member/v3/getInfo", "userId=" + id).get("status").getAsInt());
        server.store().logIn("u-1001");
        JsonObject user = post("memberapi/api/member/v3/getInfo", "userId=" + id);
        assertEquals(200, user.get("status").getAsInt());
        assertEquals("13800000001", user.get("phone").getAsString());
        // only whether a password is set, never the password
        assertEquals("1", user.get("password").getAsString());
    }

    private JsonObject get(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        return JsonParser.parseString(read(c)).getAsJsonObject();
    }

    private JsonObject post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        // setDoOutput is needed before getOutputStream can be called. Writing the form first and
        // reading afterwards sends it as the request body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(read(c)).getAsJsonObject();
    }

    private int code(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        return c.getResponseCode();
    }

    private static String read(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded once at the end, so a multi-byte UTF-8 character split across
            // two 4096-byte reads still comes out whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
