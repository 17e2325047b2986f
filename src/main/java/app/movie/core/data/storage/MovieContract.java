package app.movie.core.data.storage;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Tables served by MovieProvider under the app's content authority.
 */
public class MovieContract {

    public static final String CONTENT_AUTHORITY = "com.calrevio.movieTAGlove.data";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /** Stream links cached for a title, keyed by the title's alias in movie_id. */
    public static final class LinkEntry implements BaseColumns {
        public static final String TABLE_NAME = "links";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_MOVIE_ID = "movie_id";
    }

    /** Streams cached for a title's detail page, keyed by the title's alias in movie_id. */
    public static final class StreamEntry implements BaseColumns {
        public static final String TABLE_NAME = "streams";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_MOVIE_ID = "movie_id";
    }

    /** Rows kept under a title's former id. */
    public static final class LegacyIdEntry implements BaseColumns {
        public static final String TABLE_NAME = "legacy_ids";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID_OLD = "id_old";
    }

    /** Titles opened from a list (MovieUtils.insertMovie). */
    public static final class MovieEntry implements BaseColumns {
        public static final String TABLE_NAME = "movies";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ALIAS = "alias";
        public static final String COLUMN_IMAGE = "image";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_QUALITY = "quality";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_YEAR = "year";
        public static final String COLUMN_RATING = "rating";
        public static final String COLUMN_DESCRIPTION = "description";
        public static final String COLUMN_GENRE = "genre";
    }
}
