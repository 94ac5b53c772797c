// Stand-in for the OneSignal push notification service (no push server here). It assigns this device
// a push user id when set up with an app id and keeps the observers and handlers that the app gives
// it. Its host side (deliverNotification, setSubscribed) does what the push server would do.
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    /** Handles a notification that arrives while the app runs. */
    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent event);
    }

    /** Handles an opened notification. */
    public interface OSNotificationOpenedHandler {
    }

    public static LOG_LEVEL logLevel;
    public static LOG_LEVEL visualLogLevel;
    public static Context context;
    public static String appId;
    public static String userId;
    public static boolean subscribed;
    public static OSNotificationWillShowInForegroundHandler foregroundHandler;
    public static OSNotificationOpenedHandler openedHandler;
    public static final List<OSSubscriptionObserver> subscriptionObservers = new ArrayList<>();
    public static final List<OSPermissionObserver> permissionObservers = new ArrayList<>();

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
        OneSignal.logLevel = logLevel;
        OneSignal.visualLogLevel = visualLogLevel;
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context;
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
        if (userId == null) {
            userId = UUID.randomUUID().toString();
        }
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        subscriptionObservers.add(observer);
    }

    public static void addPermissionObserver(OSPermissionObserver observer) {
        permissionObservers.add(observer);
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        foregroundHandler = handler;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** Disables or enables push for this device. */
    public static void disablePush(boolean disable) {
        setSubscribed(!disable);
    }

    /** The device's current subscription state. */
    public static OSSubscriptionState getDeviceState() {
        return new OSSubscriptionState(userId, subscribed);
    }

    /** Host side: a notification arrives while the app runs. */
    public static OSNotificationReceivedEvent deliverNotification(String title, String body, JSONObject additionalData) {
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(new OSNotification(title, body, additionalData));
        if (foregroundHandler != null) {
            foregroundHandler.notificationWillShowInForeground(event);
        }
        return event;
    }

    /** Host side: the device's subscription changes; the observers hear of a real change only. */
    public static void setSubscribed(boolean subscribe) {
        if (subscribe == subscribed) {
            return;
        }
        OSSubscriptionStateChanges change = new OSSubscriptionStateChanges(getDeviceState(), new OSSubscriptionState(userId, subscribe));
        subscribed = subscribe;
        for (OSSubscriptionObserver observer : new ArrayList<>(subscriptionObservers)) {
            observer.onOSSubscriptionChanged(change);
        }
    }
}
