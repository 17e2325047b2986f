package app.model;

/**
 * Trakt id, show flag and season of one title as answered by the alias look-up.
 */
public class TraktEntry {

    public int traktId;
    public boolean show;
    public int season;

    public TraktEntry(int traktId, boolean show, int season) {
        this.traktId = traktId;
        this.show = show;
        this.season = season;
    }
}
