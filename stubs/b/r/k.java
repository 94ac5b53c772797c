// Stand-in for the lifecycle library's observer marker interface.
package b.r;

public interface k {
}
