package app.movie.core.data.storage;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The downloads table served by MovieProvider. status is "0" while DownloadManager runs, "1" when
 * done (file_path then holds the local URI) and "-1" on failure; until then file_path holds the
 * DownloadManager id.
 */
public class DownloadContract {

    /** Columns in table order: _id, id_download, status, file_path, title, thumb, serial_id, episode_alias, imdb. */
    public static final class DownloadEntry implements BaseColumns {
        public static final String TABLE_NAME = "downloads";
        public static final Uri CONTENT_URI = MovieContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID_DOWNLOAD = "id_download";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_FILE_PATH = "file_path";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_THUMB = "thumb";
        public static final String COLUMN_SERIAL_ID = "serial_id";
        public static final String COLUMN_EPISODE_ALIAS = "episode_alias";
        public static final String COLUMN_IMDB = "imdb";
    }
}
