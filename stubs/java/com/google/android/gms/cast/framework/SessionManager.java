// Stand-in for Google Cast's SessionManager (com.google.android.gms.cast.framework.SessionManager,
// play-services-cast-framework, not served). Choosing the route on the route button starts a session with the
// stand-in receiver, or ends the connected one, and tells the listeners on the main thread.
package com.google.android.gms.cast.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Unlike Cast's SessionManager, whose methods throw IllegalStateException when called off the main
 * thread, this stub checks no thread. Listeners run on whatever thread calls endCurrentSession,
 * and run on the main thread only for route clicks.
 */
public class SessionManager {
    private final List<SessionManagerListener<? extends Session>> listeners = new ArrayList<>();
    private final List<Class<? extends Session>> listenerClasses = new ArrayList<>();
    private CastSession currentSession;

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.add(listener);
        listenerClasses.add(sessionClass);
    }

    public void removeSessionManagerListener(SessionManagerListener<Session> listener) {
        int index = listeners.indexOf(listener);
        while (index >= 0) {
            listeners.remove(index);
            listenerClasses.remove(index);
            index = listeners.indexOf(listener);
        }
    }

    /** Ends the connected session; with stopCasting the receiver also stops playing. */
    public void endCurrentSession(boolean stopCasting) {
        final CastSession session = currentSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionEnding(session);
        }
        if (stopCasting && session.getRemoteMediaClient() != null) {
            session.getRemoteMediaClient().stop();
        }
        session.connected = false;
        currentSession = null;
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionEnded(session, 0);
        }
    }

    /** The route button was clicked: the stand-in receiver is chosen, or casting to it stops. */
    void onRouteButtonClicked() {
        // A click acts at once, without the device chooser dialog that Cast's route button opens.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null) {
                    endCurrentSession(true);
                } else {
                    startSession();
                }
            }
        });
    }

    private void startSession() {
        CastSession session = new CastSession(UUID.randomUUID().toString());
        currentSession = session;
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionStarting(session);
        }
        session.connected = true;
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionStarted(session, session.getSessionId());
        }
    }

    @SuppressWarnings("unchecked")
    private List<SessionManagerListener<Session>> listenersFor(Session session) {
        List<SessionManagerListener<Session>> result = new ArrayList<>();
        for (int i = 0; i < listeners.size(); i++) {
            if (listenerClasses.get(i).isInstance(session)) {
                result.add((SessionManagerListener<Session>) listeners.get(i));
            }
        }
        return result;
    }
}
