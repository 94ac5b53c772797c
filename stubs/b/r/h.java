// Stand-in for the lifecycle library's Lifecycle: only its event type.
package b.r;

public class h {
    public enum a_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }
}
