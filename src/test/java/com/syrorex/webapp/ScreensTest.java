/*
 * Drives single screens against the test backend: the ad calls the web screen inherits, the
 * bookmark list built from stored JSON arrays, the login round trip and its effects, and the
 * update dialog. Tests wait on the main looper wherever a backend reply is needed.
 */
package com.syrorex.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdsManager;
import app.update.UpdateChecker;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.syrorex.webapp.activity.Bookmarks;
import com.syrorex.webapp.activity.LoginActivity;
import com.syrorex.webapp.activity.Settings2;
import com.syrorex.webapp.activity.WebActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {
    @Test
    public void webScreenShowsAdsThroughTheAppsAdsManager() throws Exception {
        launch();
        // Launching the splash makes it start the web screen; that intent is then started by hand,
        // as the system would.
        WebActivity web = (WebActivity) start(nextStarted());
        ViewGroup banner = web.findViewById(R.id.admob_layout);
        web.showBanner("top");
        web.showBanner("bottom");
        // Two showBanner calls leave one child, so a new banner replaces the previous one instead
        // of stacking.
        assertEquals(1, banner.getChildCount());
        assertEquals("Ad: bottom", ((TextView) banner.getChildAt(0)).getText().toString());
        web.closeBanner();
        // Closing removes the ad view but keeps its container in the layout.
        assertEquals(0, banner.getChildCount());
        assertNotNull(web.findViewById(R.id.admob_layout));
        // A screen with no banner container shows and closes no banner.
        app.ui.AdActivity plain = Robolectric.buildActivity(app.ui.AdActivity.class).setup().get();
        // This screen has no admob_layout, so both calls have to return without a container to put
        // a banner in.
        plain.showBanner("top");
        plain.closeBanner();

        web.showInitAd("start");
        web.showRewardAds("coins");
        web.showRewardInterstitial("bonus");
        AdsManager ads = app.config.AppState.instance.adsManager;
        // Each ad kind is logged in call order as kind:placement on the ads manager held in the
        // config AppState.
        assertEquals(Arrays.asList("interstitial:start", "reward:coins", "rewardInterstitial:bonus"), ads.shown);
    }

    @Test
    public void bookmarksListsTheStoredLinks() {
        // Bookmarks are three parallel JSON arrays under links, title and webhost in the
        // PREFERENCES_NAME file; row i takes element i of each.
        application.getSharedPreferences("PREFERENCES_NAME", 0).edit()
                .putString("links", "[\"https://a.example.com/\",\"https://b.example.com/\"]")
                .putString("title", "[\"First\",\"\"]")
                .putString("webhost", "[\"a.example.com\",\"b.example.com\"]").commit();
        Bookmarks bookmarks = Robolectric.buildActivity(Bookmarks.class).setup().get();
        assertEquals(2, bookmarks.listView.getCount());
        View row = bookmarks.listView.getAdapter().getView(1, null, bookmarks.listView);
        // The second title is empty, so the row falls back to Bookmark plus its one-based
        // position: index 1 gives Bookmark 2.
        assertEquals("Bookmark 2", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("https://b.example.com/", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        assertEquals(View.GONE, bookmarks.emptyView.getVisibility());
    }

    @Test
    public void bookmarksShowsTheEmptyViewWithoutLinks() {
        // With no stored keys at all the empty view shows and the list is hidden; the empty arrays
        // below behave the same.
        Bookmarks bookmarks = Robolectric.buildActivity(Bookmarks.class).setup().get();
        assertEquals(View.VISIBLE, bookmarks.emptyView.getVisibility());
        assertEquals(View.GONE, bookmarks.listView.getVisibility());

        application.getSharedPreferences("PREFERENCES_NAME", 0).edit()
                .putString("links", "[]").putString("title", "[]").putString("webhost", "[]").commit();
        bookmarks = Robolectric.buildActivity(Bookmarks.class).setup().get();
        assertEquals(View.VISIBLE, bookmarks.emptyView.getVisibility());
        assertEquals(View.GONE, bookmarks.listView.getVisibility());
    }

    /**
     * Puts a one-byte entry in the Volley disk cache, logs in with the given password and waits up
     * to ten seconds for the screen to close or show a status. The cache folder must then be
     * empty, so the login flow clears that cache.
     */
    private LoginActivity logIn(String password) throws Exception {
        DiskBasedCache cache = new DiskBasedCache(new File(application.getCacheDir(), "volley"));
        cache.initialize();
        Cache.Entry stale = new Cache.Entry();
        stale.data = new byte[1];
        stale.responseHeaders = new HashMap<>();
        cache.put("stale", stale);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginIdText.setText("demo");
        login.passwordText.setText(password);
        login.findViewById(R.id.login_button).performClick();
        assertTrue(waitFor(() -> login.isFinishing() || login.statusText.length() > 0, 10000));
        assertEquals(0, new File(application.getCacheDir(), "volley").list().length);
        return login;
    }

    @Test
    public void loginStoresTheLoginIdAndCloses() throws Exception {
        Settings2.loginChanged = false;
        // The backend accepts demo with demo123: the screen closes, the login id is stored, the
        // change flag is raised and a success toast shows.
        assertTrue(logIn("demo123").isFinishing());
        assertEquals("demo", prefs.getString("LoginIdData", null));
        assertTrue(Settings2.loginChanged);
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedLoginShowsTheReason() throws Exception {
        // A refused login keeps the screen open and shows the backend's reason in the error color.
        LoginActivity login = logIn("wrong");
        assertFalse(login.isFinishing());
        assertEquals("Wrong login ID or password", login.statusText.getText().toString());
        assertEquals(application.getColor(R.color.login_error_color), login.statusText.getCurrentTextColor());
    }

    @Test
    public void updateCheckOffersTheStorePage() throws Exception {
        Bookmarks screen = Robolectric.buildActivity(Bookmarks.class).setup().get();
        // Type M against a backend reporting a newer version shows the new-version dialog; its
        // positive button opens this package's store details page with ACTION_VIEW.
        new UpdateChecker(screen).checkForUpdate(screen, "M");
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(application.getString(R.string.come_out_new_version), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.syrorex.webapp", store.getDataString());
    }

    @Test
    public void updateDialogOnlyForANewerVersionAndKnownType() throws Exception {
        Bookmarks screen = Robolectric.buildActivity(Bookmarks.class).setup().get();
        // Type O also gets the dialog.
        new UpdateChecker(screen).checkForUpdate(screen, "O");
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));

        ShadowAlertDialog.reset();
        // After the reset, an unknown type X and then a latest version of 1.0, the same as this
        // app's version, both leave no dialog within 1.5 seconds.
        new UpdateChecker(screen).checkForUpdate(screen, "X");
        server.latestVersion = "1.0";
        new UpdateChecker(screen).checkForUpdate(screen, "M");
        assertFalse(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 1500));
    }
}
