package app.model;

/**
 * One saved row of the subtitleoffline table: language, title, rating, subtitle id and the
 * internal file name (read into url).
 */
public class SubtitleItem {
    public String language;
    public String title;
    public String rating;
    public String subtitleId;
    public String url;

    public SubtitleItem(String language, String title, String rating, String subtitleId, String url) {
        this.language = language;
        this.title = title;
        this.rating = rating;
        this.subtitleId = subtitleId;
        this.url = url;
    }
}
