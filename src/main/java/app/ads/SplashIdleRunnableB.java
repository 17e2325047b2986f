package app.ads;

import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_Splash;

public class SplashIdleRunnableB implements Runnable {
    /**
     * The owner is not stored, and run() does nothing.
     */
    public SplashIdleRunnableB(Bhutidayai_Splash.ConfigLoader owner) {}
    @Override
    public void run() {}
}
