package server;

/**
 * One served path of the stand-in news-platform server: turns a request into a reply.
 */
public interface Handler {
    Reply handle(Request request) throws Exception;
}
