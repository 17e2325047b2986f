/*
 * Declares an empty marker interface with no methods for the callback package.
 */
package app.callback;

public interface ResultMarker {
}
