/*
 * Finished-request hook for the user-count queue that does nothing when a request ends.
 */
package app.user;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class CountFinishedListener implements RequestQueue.RequestFinishedListener<Object> {
    public CountFinishedListener(UserManager userManager) {

    }

    @Override
    public void onRequestFinished(Request<Object> request) {
    }
}
