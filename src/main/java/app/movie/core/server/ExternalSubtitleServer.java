package app.movie.core.server;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the Wi-Fi share page (the backend's answer) on this device, at any path.
 */
public class ExternalSubtitleServer extends NanoHTTPD {
    public final String page;

    public ExternalSubtitleServer(int port, String page) {
        super(port);
        this.page = page;
    }

    @Override
    public Response serve(IHTTPSession session) {
        return newFixedLengthResponse(Response.Status.OK, "text/html", page);
    }
}
