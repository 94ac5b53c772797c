// Stand-in for the network library's request: hands on to Volley's Request.
package c.b.b;

import com.android.volley.Request;

public abstract class n<T> extends Request<T> {
    public n(int method, String url, p.a_2 errorListener) {
        super(method, url, error -> errorListener.onErrorResponse(new u(error)));
    }
}
