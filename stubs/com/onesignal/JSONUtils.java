// Stand-in for the push service's JSON helper (see OneSignal).
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    public static String toJSONString(JSONObject json) throws JSONException {
        return json.toString();
    }
}
