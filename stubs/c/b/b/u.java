// Stand-in for the network library's request error: wraps Volley's.
package c.b.b;

import com.android.volley.VolleyError;

public class u extends VolleyError {
    public u(VolleyError cause) {
        super(cause);
    }
}
