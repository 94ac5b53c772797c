package com.syrorex.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.web.global.state.AppState;

import c.g.a4;

import com.syrorex.webapp.activity.Bookmarks;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AppStartTest extends AppTest {
    @Test
    public void startSetsUpPushAndStoresItsUserId() {
        String pushUserId = a4.t().a();
        assertNotNull(pushUserId);
        assertEquals("YOUR_ONESIGNAL_APP_ID", a4.appId);
        assertTrue(a4.subscriptionObservers.contains(application));
        assertEquals(pushUserId, AppState.getInstance().pushUserId);
        assertEquals(pushUserId, prefs.getString("push_user_id", null));
    }

    @Test
    public void foregroundNotificationSavesItsDataWithTitleAndBody() throws Exception {
        a4.deliverNotification("Sale", "Half price", new JSONObject("{\"page\":\"shop\"}"));
        JSONObject saved = new JSONObject(prefs.getString("push_data", null));
        assertEquals("shop", saved.getString("page"));
        assertEquals("Sale", saved.getString("title"));
        assertEquals("Half price", saved.getString("body"));

        a4.deliverNotification("News", "Hello", null);
        saved = new JSONObject(prefs.getString("push_data", null));
        assertEquals(2, saved.length());
        assertEquals("News", saved.getString("title"));
    }

    @Test
    public void onlyANewSubscriptionStoresThePushUserId() {
        prefs.edit().clear().commit();
        a4.setSubscribed(false);
        assertNull(prefs.getString("push_user_id", null));

        AppState.getInstance().setPushUserId(null);
        a4.setSubscribed(true);
        assertEquals(a4.userId, AppState.getInstance().pushUserId);
        assertEquals(a4.userId, prefs.getString("push_user_id", null));
    }

    @Test
    public void lifecycleCallbacksTrackTheForeground() {
        ActivityController<Bookmarks> screen = Robolectric.buildActivity(Bookmarks.class).setup();
        assertEquals(1, application.activityCount);
        assertTrue(application.inForeground);
        assertSame(screen.get(), application.currentActivity);

        screen.pause().stop();
        assertEquals(0, application.activityCount);
        assertFalse(application.inForeground);
    }
}
