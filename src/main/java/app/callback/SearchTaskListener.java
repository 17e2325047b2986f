/*
 * Declares no methods, so implementing it adds no callbacks to a class.
 */
package app.callback;

public interface SearchTaskListener {
}
