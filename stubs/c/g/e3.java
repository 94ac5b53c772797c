// Stand-in for the push service's permission change (see a4).
package c.g;

public class e3 {
}
