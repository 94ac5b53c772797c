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
        AppState.curR.currentUserInfo = new UserInfo();
        AppState.curR.currentUserInfo.userStringId = "u-guest";
        AppState.curR.userEmailID = null;
    }

    private boolean waitForUser(String userId) throws InterruptedException {
        return waitFor(() -> userId.equals(AppState.curR.currentUserInfo.userStringId), 10000);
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
        AppState.curR.currentUserInfo = null;
        new UserManager().checkUserCount(application, "u-demo", "open", "extra");
        assertFalse(waitFor(() -> prefs.contains("user_id"), 1500));
        assertNull(AppState.curR.currentUserInfo);
    }

    @Test
    public void logoutMakesTheReturnedGuestCurrent() throws Exception {
        AppState.curR.userEmailID = "demo@example.com";
        new UserManager().logout(application);
        assertTrue(waitFor(() -> AppState.curR.currentUserInfo.userStringId.startsWith("guest-"), 10000));
        assertEquals(AppState.curR.currentUserInfo.userStringId, prefs.getString("user_id", null));
        assertEquals(AppState.curR.currentUserInfo.userDbId, prefs.getString("user_db_id", null));
        assertNotNull(AppState.curR.currentUserInfo.userDbId);
        assertEquals("Guest", AppState.curR.currentUserInfo.userName);
        assertEquals("demo@example.com", prefs.getString("user_email", null));
    }
}
