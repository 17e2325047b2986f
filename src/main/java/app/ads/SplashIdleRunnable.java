/*
 * Runnable that takes a ConfigLoader, keeps nothing of it, and does nothing when run.
 */
package app.ads;

import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_Splash;

public class SplashIdleRunnable implements Runnable {
    public SplashIdleRunnable(Bhutidayai_Splash.ConfigLoader owner) {}
    @Override
    public void run() {
    }
}
