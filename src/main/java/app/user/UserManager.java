package app.user;

import android.content.Context;

import app.core.web.global.state.AppGlobals;
import app.config.AppState;
import app.model.UserInfo;

import b.c0.t;

import c.b.b.f_2;
import c.b.b.n;
import c.b.b.o;

public class UserManager {
    public UserManager() {

    }

    /**
     * Returns early when no user is loaded or userId already matches the current user, so only a
     * changed id reaches the server.
     */
    public void checkUserCount(Context context, String userId, String action, String extraInfo) {

        UserInfo curUserInfo = AppState.curR.currentUserInfo;
        if (curUserInfo == null || userId.equals(curUserInfo.userStringId)) {
            return;
        }
        // The response listener gets the fixed "@wd" as its action and this method's action as its
        // fallbackValue. extraInfo is passed through.
        String url = AppGlobals.buildApiUrl("/user/get-count-user");

        // 1 is the POST method
        n<String> jsonReq = new UserCountRequest(UserManager.this, 1, url,
                new CountResponseListener(UserManager.this, context, userId, "@wd", extraInfo, action),
                new CountErrorListener(UserManager.this), userId);

        o requestQueue = t.k0(context);
        jsonReq.setRetryPolicy(new f_2(2000, 3, 1f));
        requestQueue.a(jsonReq);
        requestQueue.b(new CountFinishedListener(UserManager.this));

    }

    /**
     * Sends the logout GET. Its reply goes to UserInfoListener, which replaces the current user.
     */
    public void logout(Context context) {
        String url = AppGlobals.buildApiUrl("/user/logout-client-user?app_id=YOUR_APP_ID");

        // 0 is the GET method
        n<String> jsonReq = new LogoutRequest(UserManager.this, 0, url,
                new UserInfoListener(UserManager.this, context), new LogoutErrorListener(UserManager.this));

        o requestQueue = t.k0(context);
        jsonReq.setRetryPolicy(new f_2(2000, 3, 1f));
        requestQueue.a(jsonReq);
        requestQueue.b(new LogoutFinishedListener(UserManager.this));

    }

}
