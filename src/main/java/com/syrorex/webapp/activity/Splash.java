/*
 * Launch screen that either forwards at once to WebActivity, when AppState already holds one, or
 * sets up notification channels, device identifiers and preferences and then starts a SplashTimer.
 * fetchInitData requests the init JSON. On success it caches the raw response under "initData",
 * applies the main_home settings and starts WebActivity. On a parse or network failure,
 * proceedWithInitData reuses the cached copy or reveals the error layout, whose retry button calls
 * fetchInitData again. applyMainHomeSettings reads AppState.instance.initData, so that field is
 * always assigned before it runs, and each WebActivity intent built here carries the data URI, the
 * deep-link URL and the push_data extra.
 */
package com.syrorex.webapp.activity;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.config.AppKeys;
import app.network.NetworkUtils;
import app.core.web.global.state.AppGlobals;
import app.core.web.global.state.AppState;
import app.ui.SplashErrorListener;
import app.ui.SplashFinishedListener;
import app.ui.SplashRequest;
import app.ui.SplashResponseListener;
import app.ui.SplashTimer;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.syrorex.webapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends Activity {

    /**
     * Wired in onCreate so that a tap re-runs fetchInitData against initPath.
     */
    public Button retryButton;
    /**
     * Package-named private preferences holding the firstrun flag; null until onCreate assigns it,
     * so checkFirstRun depends on onCreate having run.
     */
    public SharedPreferences prefs = null;
    Timer timer = new Timer();
    /**
     * Assigned near the end of onCreate and used for every network-availability check in this
     * class.
     */
    public Context appContext;
    /**
     * Set once a SplashTimer has been started, so that onResume does not start a second one.
     */
    public boolean ready = false;
    public String initPath = AppGlobals.buildApiUrl("/webview/v3_webview_init");

    /**
     * Sends a POST to the update-device endpoint, with response, error and finished listeners
     * bound to the given splash, on a request queue created for this call alone.
     */
    public static void updateDevice(Splash splash) {
        String url = AppGlobals.buildApiUrl("/app_device/update-device");
        Request<String> request = new SplashRequest(splash, Request.Method.POST, url, new SplashResponseListener(splash), new SplashErrorListener(splash));
        RequestQueue requestQueue = Volley.newRequestQueue(splash);
        // Volley adds timeout × multiplier to the timeout after each retry, so the up to four
        // attempts time out at 2000, 4000, 8000 and 16000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1.0F));
        requestQueue.add(request);
        requestQueue.addRequestFinishedListener(new SplashFinishedListener(splash));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            System.loadLibrary("native-lib");
        } catch (Exception _e) {
            System.out.println(_e);
        }

        // Records this splash as the shared activity only when no activity has been stored yet.
        if (AppState.instance.activity == null) {
            AppState.instance.activity = Splash.this;
        }

        // With a WebActivity already present, the splash hands over the launch data and finishes
        // without inflating its layout or starting a timer.
        if (AppState.instance.webActivity != null) {

            Intent i = new Intent(Splash.this, WebActivity.class);
            if (getIntent() != null && getIntent().getData() != null) {
                i.setData(getIntent().getData());
            }
            if (AppGlobals.deepLinkUrl != null) {
                i.putExtra("url", AppGlobals.deepLinkUrl);
            }
            i.putExtra("push_data", getIntent().getStringExtra("push_data"));
            // Launches through the stored activity when there is one; otherwise NEW_TASK with
            // REORDER_TO_FRONT brings an existing WebActivity forward instead of stacking a new
            // one.
            if (AppState.instance.activity != null) {
                AppState.instance.activity.startActivity(i);
            } else {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
            }
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);


        // The global deep link is only overwritten when this intent supplies one, so an earlier
        // value survives a launch without the extra.
        String deepUrl = getIntent().getStringExtra("url");
        if (deepUrl != null) {
            AppGlobals.deepLinkUrl = deepUrl;
        }

        // Channels exist only from API 26; creating an already registered channel ID on a later
        // launch does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String channelId = "channel_id";
            CharSequence channelName = "channel_name";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);

            String channelId1 = "com.syrorex.custom.ANDROID";
            CharSequence channelName1 = "com.syrorex.custom.ANDROID";
            int importance1 = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel1 = new NotificationChannel(channelId1, channelName1, importance1);
            notificationManager.createNotificationChannel(notificationChannel1);
        }

        // hide status bar
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception _e) {
            _e.printStackTrace();
        }

        // ANDROID_ID becomes the uuid header sent with the init request.
        String uuid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        AppGlobals.uuid = uuid;
        String pn = getPackageName();
        AppGlobals.packageName = pn;
        // Kept apart from the default shared preferences, which hold initData, homeUrl,
        // firstRunUrl and the install date.
        prefs = getSharedPreferences(pn, Context.MODE_PRIVATE);

        AppKeys.primaryKey = "YOUR_APP_ID";
        AppKeys.secondaryKey = "@wd";

        boolean hasImg = false;
        try {
            // getIdentifier returns 0 when no drawable named custom_loading exists, so
            // hasCustomLoading is true only when the app ships that image.
            int resId = getResources().getIdentifier("custom_loading", "drawable", getPackageName());
            if (resId != 0) {
                hasImg = true;
            }
        } catch (Exception _e) {
        }
        AppGlobals.hasCustomLoading = hasImg;
        retryButton = findViewById(R.id.error_retry_btn);
        LinearLayout errorLayout = findViewById(R.id.api_error_layout);
        TextView errorCode = findViewById(R.id.error_code);

        // Checks connectivity before retrying; offline, a tap only shows a toast and leaves the
        // error layout as it is.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkUnavailable(appContext)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                } else {
                    fetchInitData(initPath);
                }
            }
        });

        appContext = getApplicationContext();

        // Set before the timer starts, because onResume runs right after onCreate and would
        // otherwise start a second timer.
        ready = true;
        SplashTimer splashTimer = new SplashTimer(Splash.this, 1000);
        splashTimer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When offline it only toasts and leaves ready false, so a later resume tries again.
        if (!ready) {
            if (NetworkUtils.isNetworkUnavailable(appContext)) {
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
            } else {
                ready = true;
                SplashTimer splashTimer = new SplashTimer(Splash.this, 1000);
                splashTimer.start();
            }
        }
    }

    /**
     * A missing key counts as a first run. The first call stores the install date in the default
     * preferences and commits firstrun=false synchronously, so that call returns true and every
     * later one returns false.
     */
    public final boolean checkFirstRun() {
        boolean isFirstRun = prefs.getBoolean("firstrun", true);
        if (isFirstRun) {
            // The pattern gives local time on a 24-hour clock with slashes between the date parts.
            String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("app_install_date", date).apply();
            prefs.edit().putBoolean("firstrun", false).commit();
            return true;
        }
        return false;
    }

    public final void fetchInitData(final String initUrlPath) {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        // Example: with menu id 5 and version 1.2, the query ends in
        // menu=5&version_value=1.2&platform=AND.
        String initUrl = initUrlPath + "?app=YOUR_APP_ID&menu=" + AppGlobals.menuId + "&version_value=" + version + "&platform=AND";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, initUrl,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.i("Ret:", response);
                    try {
                        // Invalid JSON falls into the catch and then the cached fallback; the
                        // cache is written only after a successful parse, so a malformed reply
                        // never replaces a stored one.
                        JSONObject respObj = new JSONObject(response);
                        AppState.instance.initData = respObj;
                        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        sharedPref.edit().putString("initData", response).apply();
                        // Runs after initData is assigned, because applyMainHomeSettings reads it
                        // from AppState.
                        applyMainHomeSettings();

                        Intent i = new Intent(Splash.this, WebActivity.class);
                        if (getIntent() != null && getIntent().getData() != null) {
                            i.setData(getIntent().getData());
                        }
                        if (AppGlobals.deepLinkUrl != null) {
                            i.putExtra("url", AppGlobals.deepLinkUrl);
                        }
                        i.putExtra("push_data", getIntent().getStringExtra("push_data"));
                        startActivity(i);
                        finish();
                    } catch (JSONException respEx) {
                        respEx.printStackTrace();
                        proceedWithInitData(Splash.this);
                    }
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached after the retry policy is exhausted or when the server returns an error
                // status.
                proceedWithInitData(Splash.this);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("app-id", "YOUR_APP_ID");
                headerMap.put("uuid", AppGlobals.uuid);
                headerMap.put("package_name", AppGlobals.packageName);
                return headerMap;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String initData = sharedPref.getString("initData", "");

        // With a cached copy, the attempts time out at 500 and 1000 ms, so the fallback comes
        // quickly. Without one, they time out at 2000, 4000 and 8000 ms, giving the live request
        // more time.
        if (initData != null && !"".equals(initData)) {
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(500, 1, 1f));
        } else {
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(2000, 2, 1f));
        }
        requestQueue.add(stringRequest);
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener() {
            @Override
            public void onRequestFinished(Request request) {
            }
        });
    }

    // Falls back to the cached init data when the init request fails; with none, shows the error layout
    public static void proceedWithInitData(Splash splash) {
        // Any failure, such as a corrupt cached string, is only printed and leaves the splash on
        // screen without the error layout.
        try {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(splash.getApplicationContext());
            String initData = sharedPref.getString("initData", "");
            if (initData != null && !"".equals(initData)) {
                JSONObject respObj = new JSONObject(initData);
                AppState.instance.initData = respObj;
                splash.applyMainHomeSettings();

                Intent i = new Intent(splash, WebActivity.class);
                if (splash.getIntent() != null && splash.getIntent().getData() != null) {
                    i.setData(splash.getIntent().getData());
                }
                if (AppGlobals.deepLinkUrl != null) {
                    i.putExtra("url", AppGlobals.deepLinkUrl);
                }
                i.putExtra("push_data", splash.getIntent().getStringExtra("push_data"));
                splash.startActivity(i);
                splash.finish();
            } else if (NetworkUtils.isNetworkUnavailable(splash.appContext)) {
                Toast.makeText(splash.getApplicationContext(), splash.getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                splash.findViewById(R.id.api_error_layout).setVisibility(View.VISIBLE);
            } else {
                splash.findViewById(R.id.api_error_layout).setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads main_home from initData. menuFlag, linkUrl and linkMeta are all required, and a
     * missing one throws JSONException, which is caught so that nothing is stored. linkMeta is a
     * JSON string parsed on its own, and a failure there only drops the first-run URL. homeUrl is
     * written only when menuFlag is MAIN_HOME.
     */
    public final void applyMainHomeSettings() {
        try {
            JSONObject menuObj = (JSONObject) AppState.instance.initData.get("main_home");
            String menuFlag = menuObj.getString("menuFlag");
            String linkUrl = menuObj.getString("linkUrl");
            String firstRunUrl = null;
            String linkMeta = menuObj.getString("linkMeta");
            try {
                JSONObject tmpMeta = new JSONObject(linkMeta);
                if (tmpMeta.has("webviewSpecificUrlYn")) {

                    String flagYN = tmpMeta.getString("webviewSpecificUrlYn");

                    // Only the exact value "Y" enables the first-run URL.
                    if ("Y".equals(flagYN)) {
                        firstRunUrl = tmpMeta.getString("webviewUrlFirstRun");
                    }

                }
            } catch (Exception x) {
                System.out.println(x);
            }

            if ("MAIN_HOME".equals(menuFlag)) {


                // checkFirstRun is evaluated first, so the flag is cleared even without a
                // first-run URL. Example: the first launch with webviewSpecificUrlYn "Y" sets
                // useFirstRunUrl and stores both URLs, while the second launch stores only
                // homeUrl.
                if (checkFirstRun() && firstRunUrl != null) {
                    AppGlobals.useFirstRunUrl = true;
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("firstRunUrl", firstRunUrl).apply();
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("homeUrl", linkUrl).apply();
                } else {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("homeUrl", linkUrl).apply();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroy() {
        // Cancels the timer before the activity is torn down.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(final int _requestCode, final String[] _permissions, final int[] _grantResults) {
        super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
    }

}
