// Stand-in for the push notification service (no push server here). It assigns this device a push
// user id when set up with an app id and keeps the observers and handlers that the app gives it.
// Its host side (deliverNotification, setSubscribed) does what the push server would do.
package c.g;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class a4 {
    public enum v { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    /** Handles a notification that arrives while the app runs. */
    public interface a0 {
        void a(u2 result);
    }

    /** Handles an opened notification. */
    public interface z {
    }

    public static v logLevel;
    public static v visualLogLevel;
    public static Context context;
    public static String appId;
    public static String userId;
    public static boolean subscribed;
    public static a0 foregroundHandler;
    public static z openedHandler;
    public static final List<l3> subscriptionObservers = new ArrayList<>();
    public static final List<c3> permissionObservers = new ArrayList<>();

    public static void e0(v logLevel, v visualLogLevel) {
        a4.logLevel = logLevel;
        a4.visualLogLevel = visualLogLevel;
    }

    public static void J(Context context) {
        a4.context = context;
    }

    public static void c0(String appId) {
        a4.appId = appId;
        if (userId == null) {
            userId = UUID.randomUUID().toString();
        }
    }

    public static void e(l3 observer) {
        subscriptionObservers.add(observer);
    }

    public static void d(c3 observer) {
        permissionObservers.add(observer);
    }

    public static void g0(a0 handler) {
        foregroundHandler = handler;
    }

    public static void f0(z handler) {
        openedHandler = handler;
    }

    /** Disables or enables push for this device. */
    public static void j(boolean disable) {
        setSubscribed(!disable);
    }

    /** The device's current subscription state. */
    public static m3.a_2 t() {
        return new m3.a_2(userId, subscribed);
    }

    /** Host side: a notification arrives while the app runs. */
    public static u2 deliverNotification(String title, String body, JSONObject additionalData) {
        u2 result = new u2(new j2(title, body, additionalData));
        if (foregroundHandler != null) {
            foregroundHandler.a(result);
        }
        return result;
    }

    /** Host side: the device's subscription changes; the observers hear of a real change only. */
    public static void setSubscribed(boolean subscribe) {
        if (subscribe == subscribed) {
            return;
        }
        m3 change = new m3(t(), new m3.a_2(userId, subscribe));
        subscribed = subscribe;
        for (l3 observer : new ArrayList<>(subscriptionObservers)) {
            observer.onOSSubscriptionChanged(change);
        }
    }
}
