package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the news platform's server, which can't be had: a small HTTP server on
 * 127.0.0.1 that answers the paths the app calls, in the envelope the app parses, from an
 * in-memory store seeded from the JSON files under resources/server/. One handler class per
 * part of the app registers its paths in the router (ConfigHandlers: the program's start;
 * UserHandlers: member calls; UarHandlers: statistics; later parts add theirs).
 *
 * Start it with {@link #start(int)} (tests do this in-process) or from the command line:
 * {@code java -cp <classes>:<resources>:gson.jar server.StubServer [port]} (port from the
 * argument, else system property server.port, else 8090).
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8090;

    private final HttpServer http;
    private final ExecutorService executor;
    private volatile Store store;
    private volatile Router router;
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<String>());
    private final boolean log = Boolean.getBoolean("server.log");

    private StubServer(HttpServer http, ExecutorService executor) {
        this.http = http;
        this.executor = executor;
        reset();
    }

    /**
     * Starts over from the seed data: a new store and routes, an empty request log (a test's
     * harness asks for it through POST /__reset before each test; GET /__requests lists the log).
     */
    public synchronized void reset() {
        Store store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        Router router = new Router();
        ConfigHandlers.register(router, store);
        UserHandlers.register(router, store);
        UarHandlers.register(router, store);
        MeHandlers.register(router, store);
        LiveHandlers.register(router, store);
        SubscribeHandlers.register(router, store);
        RftHandlers.register(router, store);
        CommunityHandlers.register(router, store);
        NewsHandlers.register(router, store);
        FeedCardHandlers.register(router, store);
        VideoHandlers.register(router, store);
        HallHandlers.register(router, store);
        PoliticsHandlers.register(router, store);
        CertificationHandlers.register(router, store);
        PracticeHandlers.register(router, store);
        requestLog.clear();
        this.store = store;
        this.router = router;
    }

    /**
     * Binds 127.0.0.1:port (0 picks a free port) and starts serving.
     *
     * @throws IOException when the port can't be bound (java.net.BindException if it is taken)
     */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final AtomicInteger n = new AtomicInteger();
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, executor);
        http.createContext("/", server::serve);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** "http://127.0.0.1:&lt;port&gt;/" (ends with "/", as the app's base URL must). */
    public String url() {
        return store.baseUrl();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** "METHOD /path" of every request served so far, oldest first. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** Lets a later part (or a test) add paths to the running server. */
    public Router router() {
        return router;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        try {
            Request request = Request.from(exchange);
            line = request.method() + " /" + request.path();
            if ("__reset".equals(request.path())) {
                reset();
                reply = Reply.ok();
            } else if ("__requests".equals(request.path())) {
                com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
                for (String l : requests()) {
                    lines.add(l);
                }
                reply = Reply.json(lines);
            } else {
                reply = router.dispatch(request);
            }
        } catch (Exception e) {
            reply = Reply.httpError(500, "server error: " + e);
            e.printStackTrace();
        }
        if (!line.endsWith(" /__reset") && !line.endsWith(" /__requests")) {
            requestLog.add(line);
        }
        if (log) {
            System.err.println("[stub-server] " + line + " -> " + reply.code);
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.code, reply.bytes.length == 0 ? -1 : reply.bytes.length);
            if (reply.bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("server.port", DEFAULT_PORT);
        StubServer server = start(port);
        System.out.println("stand-in server listening on " + server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
