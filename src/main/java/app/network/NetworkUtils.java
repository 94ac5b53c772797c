/*
 * Tells whether the device has no usable network, judged from the active network info.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtils {
    public static boolean isNetworkUnavailable(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True if there is no active network, or if it is unavailable or not connected.
        return cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isAvailable()
                || !cm.getActiveNetworkInfo().isConnected();
    }
}
