package app.core.web.global.state;

import android.app.Activity;

import org.json.JSONObject;

/**
 * The running screens, the init data and the push user id.
 */
public class AppState {
    public static AppState instance = new AppState();

    public Activity activity;
    public Activity webActivity;
    public JSONObject initData;
    public String pushUserId;

    public static AppState getInstance() {
        return instance;
    }

    public void setPushUserId(String pushUserId) {
        this.pushUserId = pushUserId;
    }
}
