/*
 * Volley error callback for the login request; it ignores the activity it is given and does
 * nothing with the error.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.syrorex.webapp.activity.LoginActivity;

public class LoginErrorListener implements Response.ErrorListener {
    public LoginErrorListener(LoginActivity activity) {
    }
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
