/*
 * Process-wide setup: registers itself for activity lifecycle callbacks, initialises AppGlobals
 * and an ads manager, and configures OneSignal push with subscription and permission observers.
 * Notifications arriving in the foreground are not displayed; their additional data, with title
 * and body added, goes to PushStorage instead. The OneSignal user ID is saved to AppState and
 * PushStorage at startup and again when the device becomes subscribed. The started and stopped
 * callbacks keep activityCount, which drives inForeground.
 */
package com.syrorex.webapp.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.push.PushStorage;
import app.core.web.global.state.AppGlobals;
import app.core.web.global.state.AppState;

import com.onesignal.JSONUtils;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OSPermissionObserver;
import com.onesignal.OSPermissionStateChanges;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver, OSSubscriptionObserver, OSPermissionObserver {
    /**
     * True from the first started activity until the started count falls back to zero.
     */
    public boolean inForeground = false;

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        // Runs before AppGlobals.pushEnabled is read further down.
        AppGlobals.init(this);
        app.config.AppState.instance.adsManager = new app.ads.AdsManager(this);

        // Verbose output goes to logcat, and no log level is shown as an on-screen alert.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.addSubscriptionObserver(this);

        OneSignal.addPermissionObserver(this);


        OneSignal.setNotificationWillShowInForegroundHandler(new OneSignal.OSNotificationWillShowInForegroundHandler() {
            @Override
            public void notificationWillShowInForeground(OSNotificationReceivedEvent event) {

                OSNotification notification = event.getNotification();

                // Completing with null suppresses the on-screen notification; the data is still
                // collected below.
                event.complete(null);
                JSONObject pushData = notification.getAdditionalData();

                // A notification without additional data still gets an object, so that title and
                // body are stored.
                if (pushData == null) {
                    pushData = new JSONObject();
                }
                // Adds the title and the body of the notification to the json

                try {
                    pushData.put("title", notification.getTitle());
                    pushData.put("body", notification.getBody());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String jsonData = null;

                try {
                    jsonData = JSONUtils.toJSONString(pushData);
                    PushStorage.saveOpenedData(jsonData, getBaseContext());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        });


        // Push is disabled whenever AppGlobals.pushEnabled is false.
        OneSignal.disablePush(!AppGlobals.pushEnabled);

        OneSignal.setNotificationOpenedHandler(new OneSignal.OSNotificationOpenedHandler() {
        });

        // This ID is stored straight away; onOSSubscriptionChanged stores it again once the device
        // becomes subscribed.
        String osId = OneSignal.getDeviceState().getUserId();

        AppState.getInstance().setPushUserId(osId);


        PushStorage.saveUserId(osId, getBaseContext());

    }

    /**
     * The activity most recently started or resumed.
     */
    public Activity currentActivity;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
    }


    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }


    public void onActivityDestroyed(Activity activity) {
        System.out.println("onActivityDestroyed");
    }


    public void onActivityPaused(Activity activity) {
        System.out.println("onActivityPaused");
    }


    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }


    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        System.out.println("onActivitySaveInstanceState");
    }

    /**
     * Incremented on each start and decremented on each stop, so it counts the started activities
     * not yet stopped.
     */
    public int activityCount = 0;


    public void onActivityStarted(Activity activity) {

        currentActivity = activity;
        activityCount++;
        // Example: A starts (1, foreground), B starts (2), A stops (1, still foreground), B stops
        // (0, background).
        if (!inForeground) {
            if (activityCount > 0) {
                inForeground = true;
            }
        }
    }


    public void onActivityStopped(Activity activity) {
        System.out.println("onActivityStopped");
        activityCount--;
        if (inForeground) {
            if (activityCount == 0) {
                inForeground = false;
            }
        }
    }

    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        // Acts only on the unsubscribed-to-subscribed transition; every other change is only
        // logged.
        if (!stateChanges.getFrom().isSubscribed() && stateChanges.getTo().isSubscribed()) {

            String userId = stateChanges.getTo().getUserId();
            AppState.getInstance().setPushUserId(userId);

            PushStorage.saveUserId(userId, getBaseContext());

        }
        Log.i("Debug", "onOSSubscriptionChanged: " + stateChanges);

    }


    @Override
    public void onOSPermissionChanged(OSPermissionStateChanges stateChanges) {
        // Permission changes are only logged.
        Log.i("Debug", "onOSPermissionChanged: " + stateChanges);
    }
}
