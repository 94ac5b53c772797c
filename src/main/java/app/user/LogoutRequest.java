package app.user;

import app.core.web.global.state.AppGlobals;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * GET for the logout; the app id travels in the URL.
 */
public class LogoutRequest extends StringRequest {

    public LogoutRequest(UserManager userManager, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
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
