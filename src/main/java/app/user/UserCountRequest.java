/*
 * Volley string request that asks how many server records match a user id. Its parameters send the
 * app id and user_string_id, and its headers carry the app id with the global uuid and package
 * name.
 */
package app.user;

import app.core.web.global.state.AppGlobals;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class UserCountRequest extends StringRequest {
    /**
     * User id sent as the user_string_id parameter.
     */
    public final String userId;

    public UserCountRequest(UserManager userManager, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String userId) {
        super(method, url, responseListener, errorListener);
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_APP_ID");
        params.put("user_string_id", userId);

        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("app-id", "YOUR_APP_ID");
        headers.put("uuid", AppGlobals.uuid);
        headers.put("package_name", AppGlobals.packageName);

        return headers;
    }

}
