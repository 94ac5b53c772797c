package app.helper;

import android.content.Context;
import android.preference.PreferenceManager;

import app.config.AppState;
import app.model.UserInfo;

/**
 * Switches the current user after the server's user check and keeps it in the default
 * preferences.
 */
public class UserHelper {
    /**
     * The server knows userId: it becomes the current user.
     */
    public static void handleExistingUser(Context context, String userId, String action) {
        switchUser(context, userId, action, false);
    }

    /**
     * The server does not know userId: it becomes the current user, marked new when isNew is set.
     */
    public static void handleNewUser(Context context, String userId, String value, boolean isNew) {
        switchUser(context, userId, value, isNew);
    }

    /**
     * Stores emailId as the current user's email, or removes it when there is none.
     */
    public static void refreshUser(String emailId, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user_email", emailId).apply();
    }

    private static void switchUser(Context context, String userId, String action, boolean isNew) {
        UserInfo userInfo = new UserInfo();
        userInfo.userStringId = userId;
        AppState.instance.currentUserInfo = userInfo;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user_id", userId).putString("user_action", action)
                .putBoolean("new_user", isNew).apply();
    }
}
