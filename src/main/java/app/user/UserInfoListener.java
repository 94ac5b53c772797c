/*
 * Reads a user_info object from a server reply, makes it the current user in the global app state,
 * then refreshes the user by the stored email id. The reply is parsed and converted with
 * JsonUtils.toMap. The user_info value is handled either as a JSONObject, whose ids are also saved
 * to default preferences, or as a HashMap, which updates only memory.
 */
package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.config.AppState;
import app.helper.UserHelper;
import app.model.UserInfo;

import com.android.volley.Response;

import common.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoListener implements Response.Listener<String> {
    public final Context context;

    public UserInfoListener(UserManager userManager, Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        Log.i("Ret:", response);
        try {
            JSONObject json = new JSONObject(response);
            Map<String, Object> result = JsonUtils.toMap(json);
            // In this branch getString throws for a missing userStringId or userName, which skips
            // the refresh; userDbId may be absent and then becomes null.
            if (result.get("user_info") instanceof JSONObject) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

                JSONObject userInfo = (JSONObject) result.get("user_info");
                UserInfo returnedUser = new UserInfo();
                returnedUser.userStringId = userInfo.getString("userStringId");
                returnedUser.userDbId = userInfo.optString("userDbId", null);
                returnedUser.userName = userInfo.getString("userName");
                AppState.instance.currentUserInfo = returnedUser;
                editor.putString("user_id", returnedUser.userStringId);
                editor.putString("user_db_id", returnedUser.userDbId);
                // commit writes synchronously, so the ids are on disk before the refresh below
                // runs.
                editor.commit();
            }
            else{
                // Here missing keys simply give null fields, and the preferences keep their old
                // ids.
                HashMap<String, Object> userInfo = (HashMap<String, Object>) result.get("user_info");
                UserInfo returnedUser = new UserInfo();
                returnedUser.userStringId = (String) userInfo.get("userStringId");
                returnedUser.userDbId = (String) userInfo.get("userDbId");
                returnedUser.userName = (String) userInfo.get("userName");
                AppState.instance.currentUserInfo = returnedUser;
            }
            UserHelper.refreshUser(AppState.instance.userEmailID, context);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
