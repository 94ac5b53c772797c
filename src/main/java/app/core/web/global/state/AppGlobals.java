/*
 * Process-wide static settings that screens and requests read and write directly. init must run
 * before buildApiUrl, which only appends the path to apiBaseUrl: a base B and path /p give B/p,
 * with no slash added or removed.
 */
package app.core.web.global.state;

import android.content.Context;

import com.syrorex.webapp.R;

/**
 * Values the whole app shares. The API base comes from the api_base_url setting.
 */
public class AppGlobals {
    public static String apiBaseUrl;
    public static String uuid;
    public static String packageName;
    public static String deepLinkUrl;
    public static String menuId = "";
    public static boolean useFirstRunUrl = false;
    public static boolean hasCustomLoading = false;
    public static boolean pushEnabled = true;

    public static void init(Context context) {
        apiBaseUrl = context.getString(R.string.api_base_url);
    }

    public static String buildApiUrl(String path) {
        return apiBaseUrl + path;
    }
}
