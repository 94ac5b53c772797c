/*
 * Finished-request hook for the login queue that holds the queue whose cache it wipes; the login
 * activity passed in is not kept.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.syrorex.webapp.activity.LoginActivity;

public class LoginFinishedListener implements RequestQueue.RequestFinishedListener<Object> {
    public final RequestQueue requestQueue;
    public LoginFinishedListener(LoginActivity loginActivity, RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    /**
     * Runs after each request and clears the queue's cache.
     */
    @Override
    public void onRequestFinished(Request<Object> request) {
        // Clears the whole cache, not only the entry for this request.
        requestQueue.getCache().clear();
    }
}
