/*
 * Volley error callback for the splash request that only prints a fixed error line; it uses
 * neither the error nor the splash.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.syrorex.webapp.activity.Splash;

public class SplashErrorListener implements Response.ErrorListener {
    public SplashErrorListener(Splash splash) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("error");
    }
}
