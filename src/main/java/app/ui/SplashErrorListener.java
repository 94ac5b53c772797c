package app.ui;

import c.b.b.p;
import c.b.b.u;

import com.syrorex.webapp.activity.Splash;

/**
 * Error callback for the splash request; it only prints a marker.
 */
public class SplashErrorListener implements p.a_2 {
    public SplashErrorListener(Splash splash) {
    }

    @Override
    public void onErrorResponse(u error) {
        System.out.println("error");
    }
}
