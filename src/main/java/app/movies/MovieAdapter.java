/*
 * Lists the categories of the YouTube movies section in a RecyclerView. Each time a row is bound,
 * it fills that row's strip with the category's videos, read straight from music_list. The row
 * position doubles as the category_id in the query, so the categories array must follow the same
 * order as the ids in the data. Each video view gets a VideoClickListener that carries what
 * Vidhatre_Second needs to open that video.
 */
package app.movies;

import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrevio.movieTAGlove.R;
import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Main;
import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Second;

/**
 * One row per category: its name and its videos from music_list, side by side. The category id is
 * the row's index. A tap on a video opens it in Vidhatre_Second.
 */
public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.CategoryViewHolder> {

    public final Vidhatre_Main activity;
    public final String[] categories;

    public MovieAdapter(Vidhatre_Main activity, String[] categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vidhatre_row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.titleView.setText(categories[position]);
        // Holders are recycled, so the videos of the row shown before are removed first; without
        // this they would pile up in the strip.
        holder.videosView.removeAllViews();
        // Runs on every bind. Columns come back as 0 song_no, 1 YoutubeCode and 2 title, in
        // song_no order; a category with no rows leaves the strip empty.
        Cursor cursor = activity.dbHelper.getReadableDatabase().rawQuery(
                "SELECT song_no, YoutubeCode, title FROM music_list WHERE category_id=? ORDER BY song_no",
                new String[]{String.valueOf(position)});
        try {
            while (cursor.moveToNext()) {
                View videoView = LayoutInflater.from(activity)
                        .inflate(R.layout.vidhatre_row_video, holder.videosView, false);
                ((TextView) videoView.findViewById(R.id.video_title)).setText(cursor.getString(2));
                // song_no 1 becomes pos 0, the zero-based index that the video screen takes.
                videoView.setOnClickListener(new VideoClickListener(cursor.getInt(0) - 1, position,
                        cursor.getString(1), cursor.getString(2)));
                holder.videosView.addView(videoView);
            }
        } finally {
            // Closed in finally so that a failed inflate still releases the cursor.
            cursor.close();
        }
    }

    /**
     * Not static, because onClick uses the adapter's activity as the Intent context.
     */
    public class VideoClickListener implements View.OnClickListener {
        public final int pos;
        public final int catId;
        public final String youtubeCode;
        public final String title;

        public VideoClickListener(int pos, int catId, String youtubeCode, String title) {
            this.pos = pos;
            this.catId = catId;
            this.youtubeCode = youtubeCode;
            this.title = title;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, Vidhatre_Second.class);
            intent.putExtra("pos", pos);
            intent.putExtra("cat_id", catId);
            intent.putExtra("youtubecode", youtubeCode);
            intent.putExtra("title", title);
            activity.startActivity(intent);
        }
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final LinearLayout videosView;

        public CategoryViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.category_title);
            videosView = view.findViewById(R.id.category_videos);
        }
    }
}
