/*
 * Checks what the application sets up at start: the OneSignal push setup and its subscription
 * observer, how notifications and subscription changes reach preferences and AppState, and how
 * lifecycle callbacks track started screens.
 */
package com.syrorex.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.web.global.state.AppState;

import com.onesignal.OneSignal;

import com.syrorex.webapp.activity.Bookmarks;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AppStartTest extends AppTest {
    @Test
    public void startSetsUpPushAndStoresItsUserId() {
        // Start-up has already copied the device's push user id into AppState and the preferences,
        // and registered the application as a subscription observer.
        String pushUserId = OneSignal.getDeviceState().getUserId();
        assertNotNull(pushUserId);
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
        assertTrue(OneSignal.subscriptionObservers.contains(application));
        assertEquals(pushUserId, AppState.getInstance().pushUserId);
        assertEquals(pushUserId, prefs.getString("push_user_id", null));
    }

    @Test
    public void foregroundNotificationSavesItsDataWithTitleAndBody() throws Exception {
        OneSignal.deliverNotification("Sale", "Half price", new JSONObject("{\"page\":\"shop\"}"));
        JSONObject saved = new JSONObject(prefs.getString("push_data", null));
        assertEquals("shop", saved.getString("page"));
        assertEquals("Sale", saved.getString("title"));
        assertEquals("Half price", saved.getString("body"));

        // A notification without data saves only title and body, so a length of 2 shows the
        // earlier page key was not kept.
        OneSignal.deliverNotification("News", "Hello", null);
        saved = new JSONObject(prefs.getString("push_data", null));
        assertEquals(2, saved.length());
        assertEquals("News", saved.getString("title"));
    }

    @Test
    public void onlyANewSubscriptionStoresThePushUserId() {
        // With the preferences wiped, an unsubscribe writes no push user id.
        prefs.edit().clear().commit();
        OneSignal.setSubscribed(false);
        assertNull(prefs.getString("push_user_id", null));

        // The in-memory id is cleared first, so matching values afterwards can only come from the
        // new subscription.
        AppState.getInstance().setPushUserId(null);
        OneSignal.setSubscribed(true);
        assertEquals(OneSignal.userId, AppState.getInstance().pushUserId);
        assertEquals(OneSignal.userId, prefs.getString("push_user_id", null));
    }

    @Test
    public void lifecycleCallbacksTrackTheForeground() {
        // setup drives the screen through resume, so the application counts one started activity
        // and records it as current.
        ActivityController<Bookmarks> screen = Robolectric.buildActivity(Bookmarks.class).setup();
        assertEquals(1, application.activityCount);
        assertTrue(application.inForeground);
        assertSame(screen.get(), application.currentActivity);

        // After stop the count drops back to zero and the application leaves the foreground.
        screen.pause().stop();
        assertEquals(0, application.activityCount);
        assertFalse(application.inForeground);
    }
}
