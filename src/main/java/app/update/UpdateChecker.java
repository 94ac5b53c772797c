/*
 * Asks the server whether the installed version needs an update and, if so, shows a dialog
 * offering to open the store page. checkForUpdate posts the current version name and package name
 * with a Volley string request. When the reply's result is "true", it sends message 0 for update
 * type M or 1 for O to the handler, which opens the dialog. The dialog's buttons hand off to
 * UpdateClickListener and LaterClickListener, which reach back to this checker's context field.
 */
package app.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.core.web.global.state.AppGlobals;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.syrorex.webapp.R;

import common.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {
    /**
     * Context used to build the dialog and read its strings; it is the one passed to the
     * constructor, not the one given to checkForUpdate.
     */
    public Context context;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * Always returns false at once; any dialog appears later from the network callback, so the
     * return value tells callers nothing about an update.
     */
    public boolean checkForUpdate(final Context context, final String updateType) {
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        final String versionName = packageInfo.versionName;
        String url = AppGlobals.buildApiUrl("/common/check_hard_update");
        Request<String> jsonReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("Ret:", response);
                        try {
                            JSONObject json = new JSONObject(response);
                            Map<String, Object> result = JsonUtils.toMap(json);
                            // Compares the string form of result with "true"; an update type other
                            // than M or O sends no message, so no dialog appears.
                            if ("true".equals(result.get("result").toString())) {
                                /*Display Popup */
                                if ("M".equals(updateType))
                                    handler.sendEmptyMessage(0);
                                else if ("O".equals(updateType))
                                    handler.sendEmptyMessage(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handle error
                        System.out.println("error message : " + error.getMessage());

                    }
                }

        ) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // the POST parameters:
                params.put("platform", "AND");
                params.put("current_version", versionName);
                params.put("app_unique_id", packageName);
                params.put("app_id", "YOUR_APP_ID");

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

        };
        // Each call builds a fresh request queue for this single request.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // Starts with a 1000 ms timeout and allows one retry; with multiplier 1, Volley doubles
        // the timeout to 2000 ms for that retry.
        jsonReq.setRetryPolicy(new DefaultRetryPolicy(1000, 1, 1f));
        requestQueue.add(jsonReq);
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
            }
        });


        return false;
    }

    /**
     * Handler bound to the looper of the thread that constructs the checker; it maps message 0 to
     * the M dialog and 1 to the O dialog and ignores other codes.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showUpdateDialog("M");
                    break;
                case 1:
                    showUpdateDialog("O");
                    break;
            }
        }
    };

    /**
     * Builds the dialog from localized strings for the message and both buttons; any exception
     * while building or showing it is caught and ignored, so no dialog appears in that case.
     */
    private void showUpdateDialog(String updateType) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String text = context
                    .getResources()
                    .getString(R.string.come_out_new_version);
            builder.setMessage(text);
            builder.setPositiveButton(
                    context.getResources()
                            .getString(R.string.update),
                    new UpdateClickListener(UpdateChecker.this));
            builder.setNegativeButton(
                    context.getResources()
                            .getString(R.string.later),
                    new LaterClickListener(UpdateChecker.this));
            builder.show();
        } catch (Exception e) {}
    }

}
