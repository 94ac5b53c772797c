/*
 * Volley string request sent from the splash screen that reports the app and the device to the
 * server. Headers carry the app id, the global uuid and the package name. The body parameters add
 * the platform code AND, the uuid, an empty metaValue and a deviceInfor field holding device and
 * app details as one JSON string. The splash activity supplies the package manager and package
 * name used to look up the app's version.
 */
package app.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.core.web.global.state.AppGlobals;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.syrorex.webapp.activity.Splash;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashRequest extends StringRequest {
    public final Splash splash;

    public SplashRequest(Splash splash, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.splash = splash;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("app-id", "YOUR_APP_ID");
        headers.put("uuid", AppGlobals.uuid);
        headers.put("package_name", AppGlobals.packageName);
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appId", "YOUR_APP_ID");
        params.put("platform", "AND");

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        int sdkVersion = Build.VERSION.SDK_INT;
        String version = Build.VERSION.RELEASE;
        String radioVersion = Build.getRadioVersion();

        // Looks up the app's own package with flags 0 to read its version name and package name.
        PackageInfo packageInfo = null;
        try {
            packageInfo = splash.getPackageManager().getPackageInfo(
                    splash.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        String app_version = packageInfo.versionName;

        // Each device value goes into one JSONObject that is sent in its string form, such as
        // {"model":...,"sdk_version":33,...}; if a put fails, the remaining keys are skipped and
        // the error is only logged.
        JSONObject json = new JSONObject();
        try {
            json.put("model", model);
            json.put("sdk_version", sdkVersion);
            json.put("version_release", version);
            json.put("manufacturer", manufacturer);
            json.put("app_version", app_version);
            json.put("radio_version", radioVersion);
            json.put("package_name", packageInfo.packageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server receives all device details as a single string parameter rather than as
        // separate fields.
        params.put("deviceInfor", json.toString());
        params.put("uuid", AppGlobals.uuid);
        params.put("metaValue", "");

        return params;
    }

}
