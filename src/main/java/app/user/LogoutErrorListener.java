/*
 * Error callback for the logout request; it ignores errors and keeps nothing.
 */
package app.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LogoutErrorListener implements Response.ErrorListener {
    public LogoutErrorListener(UserManager userManager) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
