/*
 * Finished-request hook for the logout queue; it does nothing when a request ends.
 */
package app.user;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class LogoutFinishedListener implements RequestQueue.RequestFinishedListener<Object> {
    public LogoutFinishedListener(UserManager userManager) {

    }

    @Override
    public void onRequestFinished(Request<Object> request) {
    }
}
