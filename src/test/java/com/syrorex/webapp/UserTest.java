/*
 * Checks how UserManager switches users and logs out, against the shared AppState singleton and
 * the app's preferences. Each test starts from a guest marked current and calls UserManager.
 * Because the outcome shows up later, it polls AppState through the inherited waitFor before
 * reading the preferences it expects.
 */
package com.syrorex.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.config.AppState;
import app.model.UserInfo;
import app.user.UserManager;

import org.junit.Before;
import org.junit.Test;

public class UserTest extends AppTest {
    @Before
    public void signInAsGuest() {
        // AppState.instance is shared by every test, and tests change it (one sets the user to
        // null, another sets an email), so each test starts again from this guest.
        AppState.instance.currentUserInfo = new UserInfo();
        AppState.instance.currentUserInfo.userStringId = "u-guest";
        AppState.instance.userEmailID = null;
    }

    private boolean waitForUser(String userId) throws InterruptedException {
        return waitFor(() -> userId.equals(AppState.instance.currentUserInfo.userStringId), 10000);
    }

    @Test
    public void knownUserTakesTheExistingUserPath() throws Exception {
        new UserManager().checkUserCount(application, "u-demo", "open", "extra");
        assertTrue(waitForUser("u-demo"));
        assertEquals("u-demo", prefs.getString("user_id", null));
        assertEquals("@wd", prefs.getString("user_action", null));
        assertFalse(prefs.getBoolean("new_user", true));
    }

    @Test
    public void unknownUserTakesTheNewUserPath() throws Exception {
        new UserManager().checkUserCount(application, "u-new", "open", "extra");
        assertTrue(waitForUser("u-new"));
        assertEquals("open", prefs.getString("user_action", null));
        assertTrue(prefs.getBoolean("new_user", false));
    }

    @Test
    public void sameOrNoCurrentUserSendsNothing() throws Exception {
        new UserManager().checkUserCount(application, "u-guest", "open", "extra");
        AppState.instance.currentUserInfo = null;
        new UserManager().checkUserCount(application, "u-demo", "open", "extra");
        // Polls with a limit of 1500 and expects false: neither call above, one with the current
        // user's own id and one with no current user, may write user_id.
        assertFalse(waitFor(() -> prefs.contains("user_id"), 1500));
        assertNull(AppState.instance.currentUserInfo);
    }

    @Test
    public void logoutMakesTheReturnedGuestCurrent() throws Exception {
        AppState.instance.userEmailID = "demo@example.com";
        new UserManager().logout(application);
        // The guest's id, name and database id come from the logout reply, so the test waits for
        // the id to change before comparing these values with the preferences.
        assertTrue(waitFor(() -> AppState.instance.currentUserInfo.userStringId.startsWith("guest-"), 10000));
        assertEquals(AppState.instance.currentUserInfo.userStringId, prefs.getString("user_id", null));
        assertEquals(AppState.instance.currentUserInfo.userDbId, prefs.getString("user_db_id", null));
        assertNotNull(AppState.instance.currentUserInfo.userDbId);
        assertEquals("Guest", AppState.instance.currentUserInfo.userName);
        // The email set before logout is still expected in the preferences afterwards.
        assertEquals("demo@example.com", prefs.getString("user_email", null));
    }
}
