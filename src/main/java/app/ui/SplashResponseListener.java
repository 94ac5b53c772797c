package app.ui;

import android.util.Log;

import c.b.b.p;

import com.syrorex.webapp.activity.Splash;

/**
 * Response callback for the splash request; it only logs the body.
 */
public class SplashResponseListener implements p.b_2<String> {
    public SplashResponseListener(Splash splash) {
    }

    @Override
    public void onResponse(String response) {
        Log.i("Ret:", response);
    }
}
