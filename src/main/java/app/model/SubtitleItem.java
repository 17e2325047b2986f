package app.model;

/**
 * One saved row of the subtitleoffline table: language, title, rating, subtitle id and the
 * internal file name.
 */
public class SubtitleItem {
    public String language;
    public String title;
    public String rating;
    public String subtitleId;
    public String fileName;

    public SubtitleItem(String language, String title, String rating, String subtitleId, String fileName) {
        this.language = language;
        this.title = title;
        this.rating = rating;
        this.subtitleId = subtitleId;
        this.fileName = fileName;
    }
}
