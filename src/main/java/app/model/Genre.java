package app.model;

/**
 * One genre of the catalog's genre list: the title shown, the keyword the category screen filters
 * by (cat=keyword) and its picture.
 */
public class Genre {
    public String title;
    public String keyword;
    public String image;

    public Genre(String title, String keyword, String image) {
        this.title = title;
        this.keyword = keyword;
        this.image = image;
    }
}
