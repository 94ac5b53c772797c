/*
 * Handles the login server's JSON reply for the login activity. A result containing "true" shows
 * the success status, stores the login id under LoginIdData in default preferences, flags
 * Settings2 that the login changed, and closes the activity. A result containing "false" shows the
 * server's reason in the error color. Malformed JSON or a missing result only logs a stack trace.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import com.syrorex.webapp.R;
import com.syrorex.webapp.activity.LoginActivity;
import com.syrorex.webapp.activity.Settings2;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseListener implements Response.Listener<String> {
    public final LoginActivity activity;
    public final String loginId;

    public LoginResponseListener(LoginActivity activity, String loginId) {
        this.activity = activity;
        this.loginId = loginId;
    }

    @Override
    public void onResponse(String response) {

        Log.i("Ret:", response);
        try {
            JSONObject json = new JSONObject(response);
            String result = json.getString("result");
            // Uses contains rather than equals, so the word inside a longer string also counts; a
            // result with neither word leaves the screen unchanged.
            if (result.contains("true")) {

                activity.statusText.setTextColor(activity.getResources().getColor(R.color.login_success_color));
                activity.statusText.setText(R.string.login_success);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
                // apply writes in the background, so readers see the id in memory at once while
                // the disk write finishes later.
                editor.putString("LoginIdData", loginId).apply();
                Settings2.loginChanged = true;
                activity.finish();
                Toast.makeText(activity,"Login successful", Toast.LENGTH_SHORT).show();
            } else if (result.contains("false")) {
                // The inner catch means a false result without a reason leaves the status text as
                // it was.
                try{
                    String message = json.getString("reason");
                    activity.statusText.setTextColor(activity.getResources().getColor(R.color.login_error_color));
                    activity.statusText.setText(message);
                } catch (JSONException jsonEx) {
                    jsonEx.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
