// Stand-in for the push service's foreground notification event (see a4).
package c.g;

public class u2 {
    /** The notification. */
    public final j2 d;
    /** What the app completed the event with; null means not shown. */
    public j2 completedWith;
    public boolean completed;

    public u2(j2 notification) {
        d = notification;
    }

    public void a(j2 notification) {
        completedWith = notification;
        completed = true;
    }
}
