// Stand-in for the lifecycle library's event annotation.
package b.r;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface t {
    h.a_2 value();
}
