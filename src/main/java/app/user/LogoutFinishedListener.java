package app.user;

import c.b.b.n;
import c.b.b.o;

/**
 * Finished callback for the logout request; it takes no action.
 */
public class LogoutFinishedListener implements o.b_2<Object> {
    public LogoutFinishedListener(UserManager userManager) {

    }

    @Override
    public void onRequestFinished(n<Object> request) {
    }
}
