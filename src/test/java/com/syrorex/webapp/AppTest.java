package com.syrorex.webapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import app.core.web.global.state.AppGlobals;
import app.core.web.global.state.AppState;

import backend.ApiServer;

import com.onesignal.OneSignal;

import com.syrorex.webapp.application.MyApplication;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the application as the manifest declares it, against the backend stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MyApplication application;
    protected SharedPreferences prefs;
    protected ApiServer server;

    @Before
    public void startBackend() throws Exception {
        application = (MyApplication) RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(application);
        server = new ApiServer("stubs/backend/server.properties");
        AppGlobals.apiBaseUrl = server.start();
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // A new process starts with these empty.
        AppState.instance.activity = null;
        AppState.instance.webActivity = null;
        AppState.instance.initData = null;
        AppGlobals.deepLinkUrl = null;
        AppGlobals.useFirstRunUrl = false;
    }

    @After
    public void stopBackend() {
        server.stop();
        OneSignal.subscriptionObservers.clear();
        OneSignal.permissionObservers.clear();
        OneSignal.userId = null;
        OneSignal.subscribed = false;
    }

    /** Idles the main looper until done holds or millis pass; says whether it holds. */
    protected static boolean waitFor(BooleanSupplier done, int millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Starts the activity that intent names, as the system would: one finished in onCreate goes no further. */
    protected static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).create();
        if (!screen.get().isFinishing()) {
            screen.start().postCreate(null).resume().visible();
        }
        return screen.get();
    }

    /** Starts the manifest's launcher activity. */
    protected Activity launch() throws ClassNotFoundException {
        return start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    /** Waits for the next activity the application starts and returns its intent. */
    protected Intent nextStarted() throws InterruptedException {
        waitFor(() -> shadowOf(application).peekNextStartedActivity() != null, 10000);
        return shadowOf(application).getNextStartedActivity();
    }
}
