package app.movie.core.server;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the current subtitle as WebVTT on this device, for the Cast receiver (which needs CORS
 * for text tracks) and for the Wi-Fi share page.
 */
public class SubtitleServer extends NanoHTTPD {
    public final String subtitle;

    public SubtitleServer(int port, String subtitle) {
        super(port);
        this.subtitle = subtitle;
    }

    @Override
    public Response serve(IHTTPSession session) {
        Response response = newFixedLengthResponse(Response.Status.OK, "text/vtt", subtitle);
        response.addHeader("Access-Control-Allow-Origin", "*");
        return response;
    }
}
