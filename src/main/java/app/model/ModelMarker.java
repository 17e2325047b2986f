/*
 * Declares an empty marker interface with no methods for the model package.
 */
package app.model;

public interface ModelMarker {
}
