// Stand-in for the network library's request queue: Volley's RequestQueue.
package c.b.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

public class o extends RequestQueue {
    /** The queue's cache. */
    public final Cache e;

    public o(Cache cache, Network network) {
        super(cache, network);
        e = cache;
    }

    public interface b_2<T> {
        void onRequestFinished(n<T> request);
    }

    public <T> n<T> a(n<T> request) {
        add(request);
        return request;
    }

    public <T> void b(b_2<T> listener) {
        addRequestFinishedListener((RequestFinishedListener<T>) request -> listener.onRequestFinished((n<T>) request));
    }
}
