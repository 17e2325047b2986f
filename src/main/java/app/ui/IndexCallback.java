package app.ui;

/**
 * Receives the adapter position of a tapped or chosen item.
 */
public interface IndexCallback {
    void onSelect(int position);
}
