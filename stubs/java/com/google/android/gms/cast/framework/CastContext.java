// Stand-in for Google Cast's CastContext (com.google.android.gms.cast.framework.CastContext,
// play-services-cast-framework, not served): one per process, with its session manager and the options that the
// app's OptionsProvider (manifest meta-data OPTIONS_PROVIDER_CLASS_NAME) gives.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;

public class CastContext {
    private static CastContext sharedInstance;

    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private final SessionManager sessionManager = new SessionManager();
    private final CastOptions castOptions;

    private CastContext(CastOptions castOptions) {
        this.castOptions = castOptions;
    }

    /** Throws IllegalStateException when the app names no working OptionsProvider, as Cast does. */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            try {
                String provider = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
                OptionsProvider optionsProvider = (OptionsProvider) Class.forName(provider).newInstance();
                sharedInstance = new CastContext(optionsProvider.getCastOptions(context.getApplicationContext()));
            } catch (Exception e) {
                throw new IllegalStateException("Failed to initialize CastContext.", e);
            }
        }
        return sharedInstance;
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
