package app.user;

import c.b.b.n;
import c.b.b.o;

/**
 * Finished callback for the count request; it takes no action.
 */
public class CountFinishedListener implements o.b_2<Object> {
    public CountFinishedListener(UserManager userManager) {

    }

    @Override
    public void onRequestFinished(n<Object> request) {
    }
}
