package app.model;

/**
 * One episode of a title's episode list (for a movie, its single entry): its imdb id, episode
 * alias, title and episode number.
 */
public class EpisodeEntry {
    public String imdbId;
    public String alias;
    public String title;
    public String episode;

    public EpisodeEntry(String imdb, String alias, String title, String episode) {
        this.imdbId = imdb;
        this.alias = alias;
        this.title = title;
        this.episode = episode;
    }

    public String getName() {
        return title;
    }
}
