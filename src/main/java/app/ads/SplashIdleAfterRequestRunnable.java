/*
 * Runnable whose constructor ignores its ConfigLoader argument and whose run() does nothing.
 */
package app.ads;

import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_Splash;

public class SplashIdleAfterRequestRunnable implements Runnable {
    public SplashIdleAfterRequestRunnable(Bhutidayai_Splash.ConfigLoader owner) {}
    @Override
    public void run() {}
}
