/*
 * Success callback for the splash request that only logs the response body under the Ret: tag.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;

import com.syrorex.webapp.activity.Splash;

public class SplashResponseListener implements Response.Listener<String> {
    public SplashResponseListener(Splash splash) {
    }

    @Override
    public void onResponse(String response) {
        Log.i("Ret:", response);
    }
}
