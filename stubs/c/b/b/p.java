// Stand-in for the network library's response listeners: hands on to Volley's.
package c.b.b;

import com.android.volley.Response;

public class p {
    public interface b_2<T> extends Response.Listener<T> {
    }

    public interface a_2 {
        void onErrorResponse(u error);
    }
}
