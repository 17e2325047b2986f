/*
 * Ties the cast framework's session callbacks to the player activity's static state. A started or
 * resumed session goes through the connect step, and an ended session through the disconnect step;
 * the other callbacks do nothing. Both steps read and write static members of the player activity,
 * such as the player, the cast session and the castPosition that CastProgressListener keeps up to
 * date.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * A started or resumed cast session takes over playback at the local position; when it ends, the
 * local player goes on from where the receiver was.
 */
public class CastSessionListener implements SessionManagerListener<Session> {
    public final Jagattraya_VideoPlayerActivity activity;

    public CastSessionListener(Jagattraya_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * The session is stored and the cast flag set before playback moves, and the cast is to
     * CastSession, so any other Session type would throw here.
     */
    private void onApplicationConnected(Session session) {
        Jagattraya_VideoPlayerActivity.castSession = (CastSession) session;
        Jagattraya_VideoPlayerActivity.setCastConnected(true);
        Jagattraya_VideoPlayerActivity.refreshResumePosition();
        Jagattraya_VideoPlayerActivity.player.setPlayWhenReady(false);
        // The local player is paused first so that only the receiver plays. Its long position is
        // narrowed to int and passed to startCastPlayback.
        Jagattraya_VideoPlayerActivity.startCastPlayback((int) Jagattraya_VideoPlayerActivity.player.getCurrentPosition(), true);
    }

    /**
     * The local player seeks to castPosition within its current window and resumes. If no progress
     * update came during the session, castPosition keeps whatever value it held before.
     */
    private void onApplicationDisconnected() {
        Jagattraya_VideoPlayerActivity.setCastConnected(false);
        Jagattraya_VideoPlayerActivity.player.seekTo(Jagattraya_VideoPlayerActivity.player.getCurrentWindowIndex(), Jagattraya_VideoPlayerActivity.castPosition);
        Jagattraya_VideoPlayerActivity.player.setPlayWhenReady(true);
    }

    @Override
    public void onSessionStarting(Session session) {
    }

    @Override
    public void onSessionStarted(Session session, String sessionId) {
        // Both a start and a resume take the same connect path, so a resumed session also restarts
        // cast playback from the local position.
        onApplicationConnected(session);
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
    }

    @Override
    public void onSessionEnding(Session session) {
    }

    @Override
    public void onSessionEnded(Session session, int error) {
        // Runs whatever the error code, so a session that ended on an error also hands playback
        // back to the local player.
        onApplicationDisconnected();
    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {
    }

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        onApplicationConnected(session);
    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
    }

    @Override
    public void onSessionSuspended(Session session, int reason) {
    }
}
