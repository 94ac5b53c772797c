/*
 * Background thread that waits out the splash delay in 100 ms steps, then updates the device
 * record and requests the splash screen's init data.
 */
package app.ui;

import com.syrorex.webapp.activity.Splash;

public class SplashTimer extends Thread {
    public final Splash splash;
    public final int splashMilliSecond;
    public int elapsedTimeMilliSecond = 0;

    public SplashTimer(Splash splash, int splashMilliSecond) {
        this.splash = splash;
        this.splashMilliSecond = splashMilliSecond;
    }

    @Override
    public void run() {
        try {
            super.run();
            if (splashMilliSecond > 0) {
                // Counts in whole 100 ms steps, so the wait rounds up: a 250 ms delay runs three
                // sleeps and ends at 300.
                while (elapsedTimeMilliSecond < splashMilliSecond) {
                    sleep(100);
                    elapsedTimeMilliSecond = elapsedTimeMilliSecond + 100;
                }

            }
        } catch (Exception e) {
            // the init data is still loaded below
        } finally {
            // Runs in finally, so a zero or negative delay, or an interrupted sleep, still
            // triggers the update and the fetch.
            Splash.updateDevice(splash);
            splash.fetchInitData(splash.initPath);
            System.out.println("load request Url");
        }
    }
}
