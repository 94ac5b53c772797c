// Stand-in for the push service's foreground notification event (see OneSignal).
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    /** What the app completed the event with; null means not shown. */
    public OSNotification completedWith;
    public boolean completed;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public void complete(OSNotification notification) {
        completedWith = notification;
        completed = true;
    }
}
