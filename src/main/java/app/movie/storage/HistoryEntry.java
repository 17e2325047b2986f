package app.movie.storage;

/**
 * One watched or bookmarked title as stored in history_film and bookmark_film. All values are
 * kept as strings; createAt is null when the six-value constructor is used.
 */
public class HistoryEntry {

    public String alias;
    public String isShow;
    public String traktId;
    public String season;
    public String title;
    public String poster;
    public String createAt;
    // Same value for the same show flag, Trakt id and season, so two entries of one title compare
    // equal with ==.
    public int dedupKey;

    public HistoryEntry(String alias, String isShow, String traktId, String season, String title, String poster) {
        this(alias, isShow, traktId, season, title, poster, null);
    }

    public HistoryEntry(String alias, String isShow, String traktId, String season, String title, String poster, String createAt) {
        this.alias = alias;
        this.isShow = isShow;
        this.traktId = traktId;
        this.season = season;
        this.title = title;
        this.poster = poster;
        this.createAt = createAt;
        this.dedupKey = (isShow + traktId + season).hashCode();
    }
}
