package app.callback;

public interface FilterMarker {
}
