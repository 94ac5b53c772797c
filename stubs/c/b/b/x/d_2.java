// Stand-in for the network library's disk cache: Volley's DiskBasedCache.
package c.b.b.x;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class d_2 extends DiskBasedCache {
    public d_2(File rootDirectory) {
        super(rootDirectory);
    }

    /** Clears the cache. */
    public void a() {
        clear();
    }
}
