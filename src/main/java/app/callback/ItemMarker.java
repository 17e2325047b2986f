package app.callback;

public interface ItemMarker {
}
