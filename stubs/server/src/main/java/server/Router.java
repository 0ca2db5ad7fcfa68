package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps "METHOD path" to a handler. Paths have no leading slash. A route registered with method
 * "*" answers any method. Prefix routes (path ending in "/") catch everything under them, and
 * suffix routes catch any path ending the same way (the statistics hosts put their own base
 * path in front). Exact routes are tried first, then the longest prefix, then suffixes.
 */
public final class Router {
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final List<String[]> prefixes = new ArrayList<>();
    private final Map<String, Handler> prefixHandlers = new LinkedHashMap<>();
    private final List<String[]> suffixes = new ArrayList<>();
    private final Map<String, Handler> suffixHandlers = new LinkedHashMap<>();

    public Router get(String path, Handler handler) {
        return add("GET", path, handler);
    }

    public Router post(String path, Handler handler) {
        return add("POST", path, handler);
    }

    public Router any(String path, Handler handler) {
        return add("*", path, handler);
    }

    public Router add(String method, String path, Handler handler) {
        exact.put(method + " " + Request.normalize(path), handler);
        return this;
    }

    /** Everything under prefix (e.g. "download/"); the handler reads the rest from request.tail(). */
    public Router prefix(String method, String prefix, Handler handler) {
        String p = Request.normalize(prefix) + "/";
        prefixes.add(new String[]{method, p});
        prefixHandlers.put(method + " " + p, handler);
        return this;
    }

    /** Any path ending in suffix (e.g. "recommend/v1/heartbeatInfo"). */
    public Router suffix(String method, String suffix, Handler handler) {
        String s = Request.normalize(suffix);
        suffixes.add(new String[]{method, s});
        suffixHandlers.put(method + " " + s, handler);
        return this;
    }

    /** The handler registered for exactly this method and path, or null (lets a part wrap another's route). */
    public Handler exact(String method, String path) {
        return exact.get(method + " " + Request.normalize(path));
    }

    Reply dispatch(Request request) throws Exception {
        String path = request.path();
        Handler h = exact.get(request.method() + " " + path);
        if (h == null) {
            h = exact.get("* " + path);
        }
        if (h != null) {
            return h.handle(request);
        }
        String[] best = null;
        for (String[] p : prefixes) {
            if (methodMatches(p[0], request.method()) && path.startsWith(p[1])
                    && (best == null || p[1].length() > best[1].length())) {
                best = p;
            }
        }
        if (best != null) {
            return prefixHandlers.get(best[0] + " " + best[1]).handle(request.withTail(path.substring(best[1].length())));
        }
        for (String[] s : suffixes) {
            if (methodMatches(s[0], request.method()) && (path.equals(s[1]) || path.endsWith("/" + s[1]))) {
                return suffixHandlers.get(s[0] + " " + s[1]).handle(request);
            }
        }
        return Reply.httpError(404, "no such path: " + request.method() + " /" + path);
    }

    private static boolean methodMatches(String routeMethod, String method) {
        return "*".equals(routeMethod) || routeMethod.equals(method);
    }
}
