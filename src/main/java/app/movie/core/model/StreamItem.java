package app.movie.core.model;

/**
 * One stream row of the detail screen's stream list, as added to its cursor.
 */
public class StreamItem {
    public final String key;
    public final String url;
    public final String cast;
    public final String header;
    public final String quality;
    public final int speed;

    public StreamItem(String key, String url, String cast, String header, String quality, int speed) {
        this.key = key;
        this.url = url;
        this.cast = cast;
        this.header = header;
        this.quality = quality;
        this.speed = speed;
    }
}
