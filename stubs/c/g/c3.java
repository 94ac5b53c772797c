// Stand-in for the push service's permission observer (see a4).
package c.g;

public interface c3 {
    void onOSPermissionChanged(e3 stateChanges);
}
