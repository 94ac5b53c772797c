/*
 * Writes push values as strings into the default shared preferences, each under its own key;
 * apply() updates the in-memory preferences at once and writes to disk in the background.
 */
package app.core.push;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps push values in the default preferences.
 */
public class PushStorage {
    public static void saveOpenedData(String json, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("push_data", json).apply();
    }

    public static void saveUserId(String userId, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("push_user_id", userId).apply();
    }
}
