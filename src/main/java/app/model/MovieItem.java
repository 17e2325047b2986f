package app.model;

/**
 * One title of the catalog API, built from the 20 fields of a MOVIE object. Several fields hold
 * the same value under the names the screens read: title (name), imageUrl, image and poster
 * (cover), overview and keyword (description), traktId and id (trakt), genre (tags) and isShow
 * (tvshow). A topic event passes its query fragment ("condition") as the description, so its
 * keyword is that fragment.
 */
public class MovieItem {
    public String title;
    public String alias;
    public String imageUrl;
    public String image;
    public String poster;
    public String description;
    public String overview;
    public String keyword;
    public String isShow;
    public String rating;
    public String genre;
    public String quality;
    public String year;
    public String traktId;
    public String id;
    public String season;

    public MovieItem(String name, String alias, String cover, String backdrop, String description,
                     String director, String star, String tvshow, String rating, String tags,
                     String subtitle, String duration, String releaseDate, String trailer,
                     String quality, String year, String episodesCount, String imdb, String trakt,
                     String season) {
        this.title = name;
        this.alias = alias;
        this.imageUrl = cover;
        this.image = cover;
        this.poster = cover;
        this.description = description;
        this.overview = description;
        this.keyword = description;
        this.isShow = tvshow;
        this.rating = rating;
        this.genre = tags;
        this.quality = quality;
        this.year = year;
        this.traktId = trakt;
        this.id = trakt;
        this.season = season;
    }
}
