// Stand-in for the push service's JSON helper (see a4).
package c.g;

import org.json.JSONException;
import org.json.JSONObject;

public class a0 {
    public static String c(JSONObject json) throws JSONException {
        return json.toString();
    }
}
