/*
 * Finished-request hook for the splash queue; it keeps no reference to the splash screen and does
 * nothing when a request ends.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.syrorex.webapp.activity.Splash;

public class SplashFinishedListener implements RequestQueue.RequestFinishedListener<Object> {
    public SplashFinishedListener(Splash splash) {
    }

    @Override
    public void onRequestFinished(Request<Object> request) {
    }
}
