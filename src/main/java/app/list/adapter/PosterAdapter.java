/*
 * Each row is a PosterViewHolder made from layoutId. Binding sets the item's title and has Picasso
 * load its imageUrl into the poster, and a tap anywhere on the row reports the holder's adapter
 * position. items is held by reference, so changes to that list need a notify call.
 */
package app.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevio.movieTAGlove.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.model.MovieItem;
import app.ui.IndexCallback;
import app.util.StringUtils;

/**
 * Horizontal row of posters with their titles (the home screen's top picks, and its second row of
 * topic events). The listener is set after the adapter and is read when a poster is tapped.
 */
public class PosterAdapter extends RecyclerView.Adapter {
    public int layoutId;
    public Context context;
    public List<MovieItem> items;
    public IndexCallback listener;

    public PosterAdapter(int layoutId, Context context, List<MovieItem> items) {
        this.layoutId = layoutId;
        this.context = context;
        this.items = items;
    }

    public class PosterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView posterView;
        public TextView titleView;

        public PosterViewHolder(View v) {
            super(v);
            // Both ids must exist in the layout given as layoutId; otherwise findViewById returns
            // null and binding fails on the first setText.
            posterView = v.findViewById(R.id.img_title_item3);
            titleView = v.findViewById(R.id.tv_title_item3);
            v.setFocusable(true);
            v.setClickable(true);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // While the row is being removed or relaid out, this can be
                // RecyclerView.NO_POSITION (-1), which is passed on as is.
                listener.onSelect(getAdapterPosition());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PosterViewHolder(StringUtils.inflate(parent, layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PosterViewHolder posterHolder = (PosterViewHolder) holder;
        MovieItem item = items.get(position);
        posterHolder.titleView.setText(item.title);
        RequestCreator request = Picasso.get().load(item.imageUrl);
        // The same drawable shows while loading and after a failed load; fit() scales to the
        // ImageView's laid-out size, so the load waits until the view is measured.
        request.placeholder(R.drawable.jagattraya_default_movie);
        request.error(R.drawable.jagattraya_default_movie);
        request.fit();
        request.into(posterHolder.posterView, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
