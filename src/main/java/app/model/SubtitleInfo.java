package app.model;

/**
 * One row of the offline subtitle list: the title shown, its rating, the subtitle id, the movie
 * alias and the internal file the subtitle is stored in.
 */
public class SubtitleInfo {
    public String languageType;
    public String languageRating;
    public String subtitleId;
    public String alias;
    public String fileName;

    public SubtitleInfo(String languageType, String languageRating, String subtitleId, String alias, String fileName) {
        this.languageType = languageType;
        this.languageRating = languageRating;
        this.subtitleId = subtitleId;
        this.alias = alias;
        this.fileName = fileName;
    }
}
