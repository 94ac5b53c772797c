/*
 * Error callback for the user-count request; it ignores the error and keeps nothing.
 */
package app.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CountErrorListener implements Response.ErrorListener {
    public CountErrorListener(UserManager userManager) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
