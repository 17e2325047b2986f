// Stand-in for Google Cast's OptionsProvider (com.google.android.gms.cast.framework.OptionsProvider,
// play-services-cast-framework, not served): the app's class named in the manifest that gives the Cast options.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
