// Stand-in for the push service's subscription observer (see a4).
package c.g;

public interface l3 {
    void onOSSubscriptionChanged(m3 stateChanges);
}
