// Stand-in for the push service's subscription change, from one state to another (see a4).
package c.g;

public class m3 {
    /** A subscription state: a() the push user id, b() whether subscribed. */
    public static class a_2 {
        private final String userId;
        private final boolean subscribed;

        public a_2(String userId, boolean subscribed) {
            this.userId = userId;
            this.subscribed = subscribed;
        }

        public String a() {
            return userId;
        }

        public boolean b() {
            return subscribed;
        }
    }

    private final a_2 from;
    private final a_2 to;

    public m3(a_2 from, a_2 to) {
        this.from = from;
        this.to = to;
    }

    public a_2 a() {
        return from;
    }

    public a_2 b() {
        return to;
    }
}
