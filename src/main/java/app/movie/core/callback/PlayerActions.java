package app.movie.core.callback;

/**
 * Actions the player screen takes from its helpers.
 */
public class PlayerActions {
    public interface Listener {
        /** Runs the action with this index (99: the downloaded stream is remuxed). */
        void runAction(int index);

        void a(String word);
    }
}
