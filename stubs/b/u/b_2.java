// Stand-in for the multidex application base: the plain framework Application.
package b.u;

import android.app.Application;

public class b_2 extends Application {
}
