package app.ui;

import c.b.b.n;
import c.b.b.o;

import com.syrorex.webapp.activity.Splash;

/**
 * Finished callback for the splash request; it takes no action.
 */
public class SplashFinishedListener implements o.b_2<Object> {
    public SplashFinishedListener(Splash splash) {
    }

    @Override
    public void onRequestFinished(n<Object> request) {
    }
}
