package app.user;

import c.b.b.p;
import c.b.b.u;

/**
 * Error callback for the logout request; errors are ignored here.
 */
public class LogoutErrorListener implements p.a_2 {
    public LogoutErrorListener(UserManager userManager) {
    }

    @Override
    public void onErrorResponse(u error) {
    }
}
