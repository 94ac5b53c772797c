// Stand-in for the support library's activity base class: the plain framework Activity.
package b.b.a;

import android.app.Activity;

public class i extends Activity {
}
