/*
 * Exercises the launcher splash and the web screen it opens: device registration, the init data
 * that picks the first page, fallback to cached init data, the error layout and retry, forwarding
 * to a running web screen, and the web screen's URL order. Most tests launch the splash, take the
 * next started intent and start it to see what its WebView loaded.
 */
package com.syrorex.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import app.core.web.global.state.AppGlobals;
import app.core.web.global.state.AppState;

import com.syrorex.webapp.activity.Splash;
import com.syrorex.webapp.activity.WebActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTest {
    /**
     * Starts the web screen from intent and returns the URL its WebView last loaded.
     */
    private String loadedUrl(Intent intent) throws Exception {
        return shadowOf(((WebActivity) start(intent)).webView).getLastLoadedUrl();
    }

    @Test
    public void splashShowsAndRegistersTheDevice() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof Splash);
        assertNotNull(splash.findViewById(R.id.error_retry_btn));
        assertNotNull(application.getSystemService(NotificationManager.class).getNotificationChannel("com.syrorex.custom.ANDROID"));
        // The uuid is the ANDROID_ID that AppTest stores before each test.
        assertEquals("device-1", AppGlobals.uuid);
        assertEquals("com.syrorex.webapp", AppGlobals.packageName);

        // The backend keys recorded devices by uuid; waiting for that entry and for the next
        // started screen ensures the registration has finished.
        assertTrue(waitFor(() -> server.devices.containsKey("device-1"), 10000));
        assertNotNull(nextStarted());
        Map<String, String> device = server.devices.get("device-1");
        assertEquals("YOUR_APP_ID", device.get("app-id"));
        assertEquals("com.syrorex.webapp", device.get("package_name"));
        // Besides the headers, the registration sends platform AND and a deviceInfor JSON string
        // with the app version and package name.
        assertEquals("AND", device.get("platform"));
        JSONObject info = new JSONObject(device.get("deviceInfor"));
        assertEquals("1.0", info.getString("app_version"));
        assertEquals("com.syrorex.webapp", info.getString("package_name"));
    }

    @Test
    public void initDataOpensTheFirstRunPageThenTheHomePage() throws Exception {
        launch();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Init data is kept in the default preferences, with the home and first-run URLs stored
        // separately, and is mirrored in AppState; a first run opens the first-run page.
        assertEquals("https://www.example.com/", prefs.getString("homeUrl", null));
        assertEquals("https://www.example.com/welcome", prefs.getString("firstRunUrl", null));
        assertEquals(prefs.getString("initData", null), AppState.instance.initData.toString());
        assertEquals("https://www.example.com/welcome", loadedUrl(web));

        // A later run, in a new process.
        AppGlobals.useFirstRunUrl = false;
        AppState.instance.webActivity = null;
        AppState.instance.activity = null;
        // Only the backend's home URL changes, so loading home2 shows the splash fetched init data
        // again and did not treat this run as a first run.
        server.homeUrl = "https://www.example.com/home2";
        launch();
        assertEquals("https://www.example.com/home2", loadedUrl(nextStarted()));
    }

    @Test
    public void failedInitUsesTheCachedData() throws Exception {
        prefs.edit().putString("initData", "{\"main_home\":{\"menuFlag\":\"MAIN_HOME\",\"linkUrl\":\"https://cached.example.com/\",\"linkMeta\":\"{}\"}}").commit();
        // A different app id makes the backend refuse init, so the splash falls back to the init
        // data cached in preferences and opens its main_home link.
        server.appId = "OTHER_APP";
        launch();
        assertEquals("https://cached.example.com/", loadedUrl(nextStarted()));
        assertEquals("https://cached.example.com/", AppState.instance.initData.getJSONObject("main_home").getString("linkUrl"));
    }

    @Test
    public void withNoCacheAndNoNetworkTheRetryButtonToastsOrRefetches() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // No active network plus a refused init with nothing cached: the splash toasts the
        // internet error and shows the error layout.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        server.appId = "OTHER_APP";
        Activity splash = launch();
        String internetError = application.getString(R.string.internet_error);
        assertTrue(waitFor(() -> internetError.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.api_error_layout).getVisibility());

        ShadowToast.reset();
        // Retrying while still offline only toasts again and starts no screen.
        splash.findViewById(R.id.error_retry_btn).performClick();
        assertEquals(internetError, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(application).peekNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        server.appId = "YOUR_APP_ID";
        // With the network and the right app id restored, retry fetches init again and opens the
        // first-run page.
        splash.findViewById(R.id.error_retry_btn).performClick();
        assertEquals("https://www.example.com/welcome", loadedUrl(nextStarted()));
    }

    @Test
    public void withNoCacheAFailedOrUnreadableInitShowsTheErrorLayout() throws Exception {
        server.appId = "OTHER_APP";
        View errorLayout = launch().findViewById(R.id.api_error_layout);
        // The error layout starts hidden and appears only after the refused init reply arrives.
        assertEquals(View.GONE, errorLayout.getVisibility());
        assertTrue(waitFor(() -> errorLayout.getVisibility() == View.VISIBLE, 10000));

        // A throwaway server answers every path with 200 and an HTML page; pointing the API base
        // at it shows that an unparsable init reply also brings up the error layout and starts
        // nothing.
        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        page.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("<html>Maintenance</html>".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        page.start();
        AppGlobals.apiBaseUrl = "http://" + page.getAddress().getHostString() + ":" + page.getAddress().getPort();
        View unreadable = launch().findViewById(R.id.api_error_layout);
        assertTrue(waitFor(() -> unreadable.getVisibility() == View.VISIBLE, 10000));
        page.stop(0);
        assertNull(shadowOf(application).peekNextStartedActivity());
    }

    @Test
    public void splashForwardsToARunningWebScreen() throws Exception {
        // A web screen already registered in AppState makes the splash start the web screen again
        // and finish itself.
        Robolectric.buildActivity(WebActivity.class).setup();
        Activity splash = launch();
        assertEquals(WebActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void webScreenPicksItsUrlInOrder() throws Exception {
        prefs.edit().putString("homeUrl", "https://home.example.com/").putString("firstRunUrl", "https://first.example.com/").commit();
        Intent intent = new Intent(application, WebActivity.class).setData(Uri.parse("https://data.example.com/"));
        // The url extra wins over the data URI; without either, the home URL loads unless
        // useFirstRunUrl is set, which switches to the first-run URL.
        assertEquals("https://extra.example.com/", loadedUrl(new Intent(intent).putExtra("url", "https://extra.example.com/")));
        assertEquals("https://data.example.com/", loadedUrl(intent));
        intent.setData(null);
        assertEquals("https://home.example.com/", loadedUrl(intent));
        AppGlobals.useFirstRunUrl = true;
        assertEquals("https://first.example.com/", loadedUrl(intent));
    }
}
