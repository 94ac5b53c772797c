package app.user;

import c.b.b.p;
import c.b.b.u;

/**
 * Error callback for the count request; errors are ignored here.
 */
public class CountErrorListener implements p.a_2 {
    public CountErrorListener(UserManager userManager) {

    }

    @Override
    public void onErrorResponse(u error) {
    }
}
