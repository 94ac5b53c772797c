// Stand-in for the network library's queue factory: a started Volley queue over HttpURLConnection.
package b.c0;

import android.content.Context;

import c.b.b.o;
import c.b.b.x.d_2;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class t {
    public static o k0(Context context) {
        o queue = new o(new d_2(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
