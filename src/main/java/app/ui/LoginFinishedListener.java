package app.ui;

import c.b.b.n;
import c.b.b.o;

import com.syrorex.webapp.activity.LoginActivity;

public class LoginFinishedListener implements o.b_2<Object> {
    public final o requestQueue;
    public LoginFinishedListener(LoginActivity loginActivity, o requestQueue) {
        this.requestQueue = requestQueue;
    }

    /**
     * Runs after each request. The queue's e field must be a d_2, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onRequestFinished(n<Object> request) {
        c.b.b.x.d_2 cache = (c.b.b.x.d_2) requestQueue.e;
        cache.a();
    }
}
