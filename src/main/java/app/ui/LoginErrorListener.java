package app.ui;

import c.b.b.p;
import c.b.b.u;

import com.syrorex.webapp.activity.LoginActivity;

/**
 * Error callback for the login request; errors are ignored here.
 */
public class LoginErrorListener implements p.a_2 {
    public LoginErrorListener(LoginActivity activity) {
    }
    @Override
    public void onErrorResponse(u error) {
    }
}
