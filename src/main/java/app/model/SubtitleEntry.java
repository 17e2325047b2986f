package app.model;

/**
 * One row of the online subtitle list. languageType is the file name shown, languageRating and
 * rating hold the same rating, url is the download link, alias the movie it was found for, and
 * name the file name a pick is saved under.
 */
public class SubtitleEntry {
    public String languageType;
    public String languageRating;
    public String rating;
    public String url;
    public String alias;
    public String name;

    public SubtitleEntry(String title, String rating, String url, String alias, String id) {
        this.languageType = title;
        this.languageRating = rating;
        this.rating = rating;
        this.url = url;
        this.alias = alias;
        this.name = title;
    }
}
