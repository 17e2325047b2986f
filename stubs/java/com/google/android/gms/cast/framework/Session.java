// Stand-in for Google Cast's Session (com.google.android.gms.cast.framework.Session, play-services-cast-framework,
// not served): a session with the stand-in receiver.
package com.google.android.gms.cast.framework;

public abstract class Session {
    private final String sessionId;
    boolean connected;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }
}
