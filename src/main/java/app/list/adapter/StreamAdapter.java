package app.list.adapter;

import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevio.movieTAGlove.R;

import app.ui.IndexCallback;
import app.util.StringUtils;
import com.squareup.picasso.Picasso;

/**
 * Lists stream sources read from a Cursor, one row per cursor position, each showing a speed icon,
 * a bulleted name and a check mark for cast-capable entries. Three position fields link the
 * adapter with its listeners. playingPosition keeps the played row's text color across binds, and
 * focusedPosition is set by StreamFocusListener and makes the matching row request focus when
 * bound. selectedPosition is the row StreamClickListener redraws after a tap. The cursor is moved
 * on every bind, so it must stay open while the list is shown.
 */
public class StreamAdapter extends RecyclerView.Adapter {
  public final Cursor cursor;
  public IndexCallback listener;
  /**
   * StreamClickListener redraws this position after each tap; it starts at -1.
   */
  public int selectedPosition = -1;
  /**
   * Defaults to 0, so the first row keeps its color until this is set.
   */
  public int playingPosition;
  /**
   * Starts at 0, so the first row asks for focus when first bound.
   */
  public int focusedPosition = 0;

  public StreamAdapter(Cursor cursor){
    this.cursor = cursor;
  }

  @Override
  public int getItemCount() {
    return cursor != null ? cursor.getCount() : 0;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    StreamViewHolder viewHolder = ((StreamViewHolder) holder);
    String isCast = null;
    // Columns are read by index: 2 holds the cast flag text, 4 the name and 5 the speed level.
    cursor.moveToPosition(position);
    isCast = cursor.getString(2);
    String name = cursor.getString(4);
    String cast = "";
    // Any text containing "true" counts as castable, for example "true" or "istrue"; a null column
    // value throws here.
    if (cursor.getString(2).contains("true")) {
      cast = "\u2713";
    }
    int speed = cursor.getInt(5);
    // Speeds outside 1 to 5, including 0 from a null column, keep the speed-01 icon.
    int speedIcon=R.drawable.jagattraya_ic_speed_01;
    switch ( speed ) {
      case 1:
        speedIcon=R.drawable.jagattraya_ic_speed_01;
        break;
      case 2:
        speedIcon=R.drawable.jagattraya_ic_speed_02;
        break;
      case 3:
        speedIcon=R.drawable.jagattraya_ic_speed_03;
        break;
      case 4:
        speedIcon=R.drawable.jagattraya_ic_speed_04;
        break;
      case 5:
        speedIcon=R.drawable.jagattraya_ic_speed_05;
        break;
    }
    Picasso.get().load(speedIcon).into(viewHolder.iconView, null);
    viewHolder.nameText.setText("\u25e6" + " " + name);
    // Quality text and both backgrounds are cleared on every bind, so a recycled row carries none
    // over.
    viewHolder.qualityText.setText("");
    viewHolder.castText.setText(cast);
    viewHolder.qualityText.setBackgroundColor(Color.TRANSPARENT);
    viewHolder.castText.setBackgroundColor(Color.TRANSPARENT);
    // Only rows other than the playing one are reset to white (the cast text to its layout color);
    // the playing row keeps whatever color its view already had.
    if(position != playingPosition) {
      viewHolder.nameText.setTextColor(Color.WHITE);
      viewHolder.castText.setTextColor(viewHolder.castText.getResources().getColor(R.color.jagattraya_text_secondary));


    }
    // The focus listener is replaced on each bind so it refers to the holder as it is now bound.
    viewHolder.rootView.setOnFocusChangeListener(new StreamFocusListener(StreamAdapter.this,viewHolder));
    if (position == focusedPosition) {
      // Binding the remembered row pulls focus back to it; for example, after notifyDataSetChanged
      // the row last focused with the D-pad regains focus.
      viewHolder.rootView.requestFocus();
    }
    viewHolder.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new StreamViewHolder(StringUtils.inflate(parent, R.layout.jagattraya_list_streaming, parent, false));
  }

  class StreamViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView qualityText;
    public final TextView castText;
    public final View rootView;
    public final ImageView iconView;
    public IndexCallback listener;
    public StreamViewHolder(View view) {
      super(view);
      rootView = view;
      nameText = view.findViewById(R.id.stream_name);
      qualityText = view.findViewById(R.id.stream_quality);
      castText = view.findViewById(R.id.stream_cast_info);
      iconView = view.findViewById(R.id.imgStream);
      view.setClickable(true);
      view.setOnClickListener(new StreamClickListener(StreamViewHolder.this,StreamAdapter.this));
    }

    public static IndexCallback getListener(StreamViewHolder holder) {
      return holder.listener;
    }
  }
}
