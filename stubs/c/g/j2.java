// Stand-in for the push service's notification (see a4).
package c.g;

import org.json.JSONObject;

public class j2 {
    /** Title. */
    public final String g;
    /** Body. */
    public final String h;
    /** Additional data, may be null. */
    public final JSONObject i;

    public j2(String title, String body, JSONObject additionalData) {
        g = title;
        h = body;
        i = additionalData;
    }
}
