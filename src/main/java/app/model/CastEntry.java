package app.model;

/**
 * One episode of a title's episode list (for a movie, its single entry). The detail screen reads
 * the values as quality (imdb id), alias (episode alias), source (title) and speed (episode number).
 */
public class CastEntry {
    public String quality;
    public String alias;
    public String source;
    public String speed;

    public CastEntry(String imdb, String alias, String title, String episode) {
        this.quality = imdb;
        this.alias = alias;
        this.source = title;
        this.speed = episode;
    }

    public String getName() {
        return source;
    }
}
