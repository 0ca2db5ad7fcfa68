package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request as the handlers see it: method, path without the leading slash, query and form
 * fields (form fields win), headers and the raw body.
 */
public final class Request {
    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    private final String tail;

    Request(String method, String path, Map<String, String> query, Map<String, String> form,
            Map<String, List<String>> headers, byte[] body, String tail) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form;
        this.headers = headers;
        this.body = body;
        this.tail = tail;
    }

    static Request from(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        // the path as sent: one that starts "//" parses as a host ("//json/a" -> json, "/a"), yet is all path
        String path = normalize(exchange.getRequestURI().getRawSchemeSpecificPart().split("\\?", 2)[0]);
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> form = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            form = parseForm(new String(body, StandardCharsets.UTF_8));
        }
        return new Request(method, path, query, form, exchange.getRequestHeaders(), body, null);
    }

    /** "/a//b/" and "a/b" both become "a/b"; percent escapes are decoded. */
    static String normalize(String rawPath) {
        String p = rawPath == null ? "" : decode(rawPath);
        p = p.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.put(key, value);
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The same request with the part of the path after a matched prefix. */
    Request withTail(String tail) {
        return new Request(method, path, query, form, headers, body, tail);
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** For prefix routes: what follows the prefix ("" for exact routes). */
    public String tail() {
        return tail == null ? "" : tail;
    }

    /** A form field, else a query field, else null. */
    public String param(String name) {
        String v = form.get(name);
        return v != null ? v : query.get(name);
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * A field the app sends Base64-encoded (the member v3 calls encode every value but apiSign).
     * A value that is not valid Base64 is returned as sent.
     */
    public String base64Param(String name) {
        String v = param(name);
        if (v == null || v.isEmpty()) {
            return v;
        }
        try {
            return new String(Base64.getDecoder().decode(v.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    /** Every field, query first then form (form wins on a clash). */
    public Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>(query);
        all.putAll(form);
        return all;
    }

    /** A request header (the JDK's Headers ignore the case of the name), or null. */
    public String header(String name) {
        List<String> values = headers == null ? null : headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
