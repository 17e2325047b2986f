// Stand-in for Google Cast's SessionProvider (com.google.android.gms.cast.framework.SessionProvider,
// play-services-cast-framework, not served): a provider of sessions of another kind; the stand-in knows none.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
