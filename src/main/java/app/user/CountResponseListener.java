/*
 * Handles the user-count reply by checking whether the server already knows the user id. A count
 * above zero takes the existing-user path with the action; otherwise the new-user path runs with
 * the fallback value.
 */
package app.user;

import android.content.Context;
import android.util.Log;

import app.helper.UserHelper;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CountResponseListener implements Response.Listener<String> {
    public final Context context;
    public final String userId;
    public final String action;
    public final String extraInfo;
    public final String fallbackValue;

    public CountResponseListener(UserManager userManager, Context context, String userId, String action, String extraInfo, String fallbackValue) {
        this.userId = userId;
        this.action = action;
        this.extraInfo = extraInfo;
        this.fallbackValue = fallbackValue;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {

        Log.i("Ret:", response);
        try {

            JSONObject json = new JSONObject(response);
            // The count is turned into a string and then parsed, so both 3 and "3" give 3.
            int resultCount = Integer.parseInt(json.get("count").toString());

            // A count of zero or below takes the new-user path, with its flag set to true.
            if (resultCount > 0) {
                UserHelper.handleExistingUser(context, userId, action);
            } else {
                UserHelper.handleNewUser(context, userId, fallbackValue, true);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
