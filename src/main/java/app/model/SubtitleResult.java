package app.model;

/**
 * One subtitle of an OpenSubtitles search reply: its language name, file name (title), rating,
 * download link and subtitle file id.
 */
public class SubtitleResult {
    public String language;
    public String title;
    public String rating;
    public String link;
    public String id;

    public SubtitleResult(String language, String title, String rating, String link, String id) {
        this.language = language;
        this.title = title;
        this.rating = rating;
        this.link = link;
        this.id = id;
    }
}
