/*
 * Each request opens its own stream on the file. The Range header picks an inclusive start and end
 * byte, the stream skips to start, and exactly end - start + 1 bytes are sent. A read error or a
 * bound that is not a number gives 404.
 */
package app.movie.core.server;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves a local video file on this device, so a Cast receiver or the Wi-Fi share page can play
 * it. Byte ranges ("bytes=start-" or "bytes=start-end") are answered with 206.
 */
public class VideoServer extends NanoHTTPD {
    public final String path;

    public VideoServer(int port, String path) {
        super(port);
        this.path = path;
    }

    @Override
    public Response serve(IHTTPSession session) {
        File file = new File(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
        try {
            long length = file.length();
            long start = 0;
            long end = length - 1;
            String range = session.getHeaders().get("range");
            if (range != null && range.startsWith("bytes=")) {
                // For a 1000-byte file, bytes=100-199 sends bytes 100 to 199 (100 bytes) and
                // bytes=500- sends 500 to 999; bytes=-500 has an empty start, fails to parse and
                // yields 404.
                String[] bounds = range.substring("bytes=".length()).split("-", 2);
                start = Long.parseLong(bounds[0].trim());
                if (bounds.length > 1 && bounds[1].trim().length() > 0) {
                    end = Math.min(end, Long.parseLong(bounds[1].trim()));
                }
                if (start > end) {
                    Response response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
                    response.addHeader("Content-Range", "bytes */" + length);
                    return response;
                }
            }
            FileInputStream inputStream = new FileInputStream(file);
            inputStream.skip(start);
            Response response = newFixedLengthResponse(range == null ? Response.Status.OK : Response.Status.PARTIAL_CONTENT,
                    "video/mp4", inputStream, end - start + 1);
            if (range != null) {
                response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
            }
            response.addHeader("Accept-Ranges", "bytes");
            // Lets pages on other origins, such as a Cast receiver, read the video.
            response.addHeader("Access-Control-Allow-Origin", "*");
            return response;
        } catch (IOException | NumberFormatException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found");
        }
    }
}
