package app.user;

import app.core.web.global.state.AppGlobals;

import c.b.b.p;
import c.b.b.x.j;

import java.util.HashMap;
import java.util.Map;

/**
 * GET for the logout; the app id travels in the URL.
 */
public class LogoutRequest extends j {

    public LogoutRequest(UserManager userManager, int method, String url, p.b_2<String> responseListener, p.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
    }

    /**
     * The same three headers as UserCountRequest.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("app-id", "YOUR_APP_ID");
        headers.put("uuid", AppGlobals.uuid);
        headers.put("package_name", AppGlobals.packageName);

        return headers;
    }
}
