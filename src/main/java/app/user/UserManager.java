/*
 * Starts user-related server calls, each on its own new Volley queue with a 2000 ms first timeout
 * and three retries. checkUserCount posts a count query for a user id and passes the reply to
 * CountResponseListener. logout sends a GET and feeds its reply to UserInfoListener, which
 * installs the returned user as current.
 */
package app.user;

import android.content.Context;

import app.core.web.global.state.AppGlobals;
import app.config.AppState;
import app.model.UserInfo;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class UserManager {
    public UserManager() {

    }

    public void checkUserCount(Context context, String userId, String action, String extraInfo) {

        UserInfo curUserInfo = AppState.instance.currentUserInfo;
        // Sends no request when there is no current user or when the id already matches that user.
        if (curUserInfo == null || userId.equals(curUserInfo.userStringId)) {
            return;
        }
        String url = AppGlobals.buildApiUrl("/user/get-count-user");

        // The response listener gets the fixed string "@wd" as its action and this method's action
        // as its fallback value; extraInfo is passed through unchanged.
        Request<String> jsonReq = new UserCountRequest(UserManager.this, Request.Method.POST, url,
                new CountResponseListener(UserManager.this, context, userId, "@wd", extraInfo, action),
                new CountErrorListener(UserManager.this), userId);

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // With multiplier 1, Volley doubles the timeout on each retry: 2000, 4000, 8000, then
        // 16000 ms.
        jsonReq.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1f));
        requestQueue.add(jsonReq);
        requestQueue.addRequestFinishedListener(new CountFinishedListener(UserManager.this));

    }

    public void logout(Context context) {
        String url = AppGlobals.buildApiUrl("/user/logout-client-user?app_id=YOUR_APP_ID");

        Request<String> jsonReq = new LogoutRequest(UserManager.this, Request.Method.GET, url,
                new UserInfoListener(UserManager.this, context), new LogoutErrorListener(UserManager.this));

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        jsonReq.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1f));
        requestQueue.add(jsonReq);
        requestQueue.addRequestFinishedListener(new LogoutFinishedListener(UserManager.this));

    }

}
